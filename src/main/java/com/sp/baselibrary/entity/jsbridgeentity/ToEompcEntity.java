/*
 * Holds four strings, account, host, token and datasource, each with a plain getter and setter.
 */
package com.sp.baselibrary.entity.jsbridgeentity;

/**
 * Only the implicit no-argument constructor exists, so every value stays null until its setter
 * runs.
 */
public class ToEompcEntity {
    private String account;
    private String host;
    private String token;
    private String datasource;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDatasource() {
        return datasource;
    }

    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }
}
