/*
 * Pairs a user id with a user name for one tagged user; AnnotationEntity keeps a list of these.
 */
package com.sp.baselibrary.entity;

/**
 * 被@的用户
 */
public class MentionUserEntity {
    private String userid;
    private String username;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
