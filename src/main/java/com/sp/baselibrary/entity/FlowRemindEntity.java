/*
 * Holds one reminder: the target user id, the sender's name, the creation time and the message
 * content, all as plain strings with no parsing.
 */
package com.sp.baselibrary.entity;

/**
 * 流程催办提醒
 */
public class FlowRemindEntity {
    private String userId;
    private String senderName;
    /**
     * The time is kept as text, so any formatting or time-zone handling is up to the code that
     * reads it.
     */
    private String createTime;
    private String content;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
