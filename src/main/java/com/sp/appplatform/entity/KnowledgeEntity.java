/*
 * Describes one knowledge-base entry or category by id, title, type, writer and a boolean
 * iscollect flag. Implementing Serializable lets an instance be put into an Intent or Bundle as an
 * extra.
 */
package com.sp.appplatform.entity;

import java.io.Serializable;

/**
 * 知识库条目；type 为 "category" 时是分类。
 */
public class KnowledgeEntity implements Serializable {
    private String id;
    private String title;
    private String type;
    private String writer;
    /**
     * Exposed through isIscollect and setIscollect, and false until set.
     */
    private boolean iscollect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public boolean isIscollect() {
        return iscollect;
    }

    public void setIscollect(boolean iscollect) {
        this.iscollect = iscollect;
    }
}
