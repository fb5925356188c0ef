/*
 * Holds a document's display name and url as two plain strings with getters and setters; nothing
 * is validated.
 */
package com.sp.baselibrary.entity;

/**
 * 签署文件：名称与地址
 */
public class SignDocEntity {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
