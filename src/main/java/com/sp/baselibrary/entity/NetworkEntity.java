/*
 * Pairs a connectivity flag with an error message, set together by the constructor and changeable
 * later through setters; the fields are package-private, so classes in this package can also read
 * them directly.
 */
package com.sp.baselibrary.entity;

public class NetworkEntity {
    String errMsg;
    boolean isConnected;

    public NetworkEntity(boolean isConnected, String errMsg) {
        this.isConnected = isConnected;
        this.errMsg = errMsg;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
