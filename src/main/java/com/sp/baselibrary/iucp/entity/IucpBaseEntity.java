/*
 * Generic wrapper whose single data field holds the response body, typed by T.
 */
package com.sp.baselibrary.iucp.entity;

/**
 * IUCP 接口返回的外层，data 为内容
 */
public class IucpBaseEntity<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
