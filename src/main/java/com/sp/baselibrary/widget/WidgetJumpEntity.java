/*
 * Mutable holder pairing the url of the page to open with its title; both are set in the
 * constructor and can be replaced later.
 */
package com.sp.baselibrary.widget;

/**
 * 桌面小部件点击后要打开的网页
 */
public class WidgetJumpEntity {
    private String url;
    private String title;

    public WidgetJumpEntity(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
