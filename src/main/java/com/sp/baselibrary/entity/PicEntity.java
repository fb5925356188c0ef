/*
 * Holds one picture id string, which stays null until setPicid is called.
 */
package com.sp.baselibrary.entity;

public class PicEntity {
    private String picid;

    public String getPicid() {
        return picid;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }
}
