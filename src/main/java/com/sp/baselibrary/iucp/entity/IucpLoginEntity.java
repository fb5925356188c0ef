/*
 * Same shape as the base wrapper: one data field of type T, set and read unchanged.
 */
package com.sp.baselibrary.iucp.entity;

/**
 * IUCP 登录相关接口的返回，data 为内容
 */
public class IucpLoginEntity<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
