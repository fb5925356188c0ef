/*
 * Describes one extra button on the flow detail page: its label, a URL and a type string, all
 * stored as given with no checks.
 */
package com.sp.baselibrary.entity;

/**
 * 流程详情页的自定义按钮
 */
public class CustomBtnEntity {
    private String name;
    private String url;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
