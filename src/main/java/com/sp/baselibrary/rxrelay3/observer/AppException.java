/*
 * Checked exception that keeps its message in msg and an int code. code stays 0 when the
 * two-argument constructor is used, and subclasses can set it directly because it is protected.
 */
package com.sp.baselibrary.rxrelay3.observer;

/**
 * 网络请求处理中的异常：带错误码和提示信息，ApiObserver 统一提示
 */
public class AppException extends Exception {
    /**
     * 错误码
     */
    protected int code;
    /**
     * 错误信息
     */
    private String msg;

    public AppException(String msg, Throwable cause) {
        super(msg, cause);
        this.msg = msg;
    }

    public AppException(int code, String msg, Throwable cause) {
        this(msg, cause);
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }
}
