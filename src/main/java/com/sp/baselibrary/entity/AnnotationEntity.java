/*
 * Holds one comment on a workflow as plain fields with getters and setters; nothing is checked or
 * converted, so each getter returns exactly what was last set, or the Java default (0 or null) if
 * nothing was.
 */
package com.sp.baselibrary.entity;

import java.util.List;

/**
 * 流程批注（评论）
 */
public class AnnotationEntity {
    private int id;
    private String username; //用户名
    private String content; //评论内容
    /**
     * Kept as an int rather than a boolean, so its meaning is carried by the number itself; 0 is
     * also the value when it was never set.
     */
    private int canDelete; //是否可删除
    private String createtime; //创建时间
    /**
     * The users tagged in the comment, each with an id and a name; it stays null until set, so
     * readers should check for null before iterating.
     */
    private List<MentionUserEntity> mentionUsers;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(int canDelete) {
        this.canDelete = canDelete;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public List<MentionUserEntity> getMentionUsers() {
        return mentionUsers;
    }

    public void setMentionUsers(List<MentionUserEntity> mentionUsers) {
        this.mentionUsers = mentionUsers;
    }
}
