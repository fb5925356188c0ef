/*
 * Wraps a single string in data, read and written through one getter and setter.
 */
package com.sp.baselibrary.iucp.entity;

public class IucpMobileUrl {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
