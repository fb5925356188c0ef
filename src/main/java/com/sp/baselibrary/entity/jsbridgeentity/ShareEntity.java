/*
 * Four strings a page sends for sharing: type, content, title and description. They are stored
 * without checks, so content and type need not agree and any of them may be null.
 */
package com.sp.baselibrary.entity.jsbridgeentity;

/**
 * 网页传来的分享内容，type 为 "h5" 时 content 为网址
 */
public class ShareEntity {
    private String type;
    private String content;
    private String title;
    private String description;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * content is whatever text the sender put there, and the class never reads type to check it.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
