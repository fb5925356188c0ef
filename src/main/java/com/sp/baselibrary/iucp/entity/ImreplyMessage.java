/*
 * Serializable bean with plain get/set pairs and no logic. It holds an id, a head icon, a latest
 * message and its date, an unread count, and other fields. Every getter returns exactly what its
 * setter last stored.
 */
package com.sp.baselibrary.iucp.entity;

import java.io.Serializable;

public class ImreplyMessage implements Serializable {

    private String id;
    /**
     * realName, latestMessage, messageType and account are typed Object. Callers must check or
     * cast whatever value was stored, and an unset field is null.
     */
    private Object realName;
    private String headIcon;
    private Object latestMessage;
    /**
     * latestDate (long) and unreadMessage (int) default to 0 when never set, never null.
     */
    private long latestDate;
    private int unreadMessage;
    private Object messageType;
    private Object account;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getRealName() {
        return realName;
    }

    public void setRealName(Object realName) {
        this.realName = realName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public Object getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(Object latestMessage) {
        this.latestMessage = latestMessage;
    }

    public long getLatestDate() {
        return latestDate;
    }

    public void setLatestDate(long latestDate) {
        this.latestDate = latestDate;
    }

    public int getUnreadMessage() {
        return unreadMessage;
    }

    public void setUnreadMessage(int unreadMessage) {
        this.unreadMessage = unreadMessage;
    }

    public Object getMessageType() {
        return messageType;
    }

    public void setMessageType(Object messageType) {
        this.messageType = messageType;
    }

    public Object getAccount() {
        return account;
    }

    public void setAccount(Object account) {
        this.account = account;
    }
}
