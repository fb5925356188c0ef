package com.sp.baselibrary.entity;

/**
 * BaseHttpRequestV2 的应答外层：error 为错误码（0 成功，10001 登录失效，2 参数错误，3 需重启），message 为服务器提示。
 * 应答类型须继承本类。
 */
public class ResEntity {
    private int error;
    private String message;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
