package com.sp.baselibrary.entity;

/**
 * RxBus 事件：服务器返回内容中 JSON 之外的错误信息。
 */
public class ErrorMessage {
    private String message;

    public ErrorMessage(String message) {
        this.message = message;
    }
}
