/*
 * Built once with a code and an info message; there are no setters, and getInfo gives the message
 * to the receiver.
 */
package com.sp.baselibrary.entity;

/**
 * RxBus 事件：登录凭证失效，code 为服务器返回码，info 为提示。
 */
public class TokenFailure {
    private int code;
    private String info;

    public TokenFailure(int code, String info) {
        this.code = code;
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
