/*
 * Data holder for one signature badge. All nine fields are strings, including the act code and the
 * permission flags, so callers test them by string equality, for example "1".equals(getAct())
 * rather than a numeric compare.
 */
package com.sp.baselibrary.entity;

/**
 * 签章。act："0" 未改，"1" 修改，"2" 删除；add/del/edit 为 "1" 时允许对应操作。
 */
public class SignBadgesEntity {
    private String id;
    private String userid;
    /**
     * Stays null until set, and null matches none of the three codes.
     */
    private String act;
    /**
     * Stored as received; this class does no date parsing or formatting.
     */
    private String date;
    private String opinion;
    /**
     * Image location string; it is neither loaded nor checked here.
     */
    private String picurl;
    private String add;
    private String del;
    private String edit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }
}
