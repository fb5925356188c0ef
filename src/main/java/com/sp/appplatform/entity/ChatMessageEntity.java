/*
 * Plain holder for one chat message, with sender display name, time and content all kept as
 * strings; nothing is parsed or validated, and every field is null until set.
 */
package com.sp.appplatform.entity;

public class ChatMessageEntity {
    private String senderName;
    private String time;
    private String content;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
