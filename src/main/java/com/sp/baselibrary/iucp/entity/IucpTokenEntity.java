/*
 * Pairs a token string with an address string; both are plain fields that start null.
 */
package com.sp.baselibrary.iucp.entity;

public class IucpTokenEntity {
    private String token;
    private String url;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
