/*
 * Holds one favourite entry of any kind: a title and a time for the list, a type string, and the
 * ids that locate the item.
 */
package com.sp.baselibrary.entity;

/**
 * 收藏记录。type：1.邮件 2.流程 3.表中心
 */
public class CollectEntity {
    /**
     * A boxed Integer, so it can be null, unlike an int field, which would read as 0.
     */
    private Integer collectId;
    private String title;
    private String time;
    /**
     * A String that holds the digit, so compare it with "1", "2" or "3", not with numbers.
     */
    private String type;
    /**
     * Which of msgid, fid, tid and rid a reader uses depends on type; this class keeps all four
     * and does not clear the ones a type does not use.
     */
    private String msgid;
    private String fid;
    private String tid;
    private String rid;

    public Integer getCollectId() {
        return collectId;
    }

    public void setCollectId(Integer collectId) {
        this.collectId = collectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
