/*
 * Holds eight string fields for one notice that is tied to a post, with momentNum naming that
 * post. Every setter stores its argument as given, with no check, trim or conversion, so a field
 * that is never set stays null. The time is kept as text, so any sorting or comparing by time has
 * to parse it in the code that reads it.
 */
package com.sp.appplatform.entity;

/**
 * 同事圈消息（点赞、评论），momentNum 为所属动态
 */
public class MomentStatusEntity {
    private String id;
    private String momentNum;
    private String action;
    private String content;
    /**
     * sendContent and content are separate fields. Setting one never changes the other, and a
     * caller that fills only one leaves the other null.
     */
    private String sendContent;
    private String fromUser;
    private String fromUserId;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMomentNum() {
        return momentNum;
    }

    public void setMomentNum(String momentNum) {
        this.momentNum = momentNum;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendContent() {
        return sendContent;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
