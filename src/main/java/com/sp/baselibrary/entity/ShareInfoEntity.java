/*
 * Plain holder for share content: a url, a title and description text, each a string with a getter
 * and setter and no checks.
 */
package com.sp.baselibrary.entity;

public class ShareInfoEntity {
    private String url;
    private String title;
    private String desc;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
