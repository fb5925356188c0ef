/*
 * Holds the host and port of a messaging server as part of the login data; it is Serializable, so
 * it can be stored or passed along inside the object that contains it.
 */
package com.sp.baselibrary.entity;

import java.io.Serializable;

/**
 * 登录信息中的即时通讯（IM）配置：IM 登录服务器的地址与端口；随 LoginInfoEntity 一起序列化。
 */
public class BigAntEntity implements Serializable {
    private String serverIP;
    private int serverPort;

    public String getServerIP() {
        return serverIP;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }
}
