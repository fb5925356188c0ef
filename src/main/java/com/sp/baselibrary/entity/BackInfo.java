/*
 * Pairs a sender with a remark text for one notice; both are plain strings and stay null until
 * set.
 */
package com.sp.baselibrary.entity;

/**
 * 退回/委托/加签等通知：发送人与说明
 */
public class BackInfo {
    private String sender;
    private String remark;

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
