/*
 * Serializable so a child page can go through Java serialization, for example inside a Bundle;
 * title, tableid and showid are plain strings.
 */
package com.sp.baselibrary.entity;

import java.io.Serializable;

/**
 * 关联配置下的一个子页
 */
public class SmreChildren implements Serializable {
    private String title;
    private String tableid;
    private String showid;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public String getShowid() {
        return showid;
    }

    public void setShowid(String showid) {
        this.showid = showid;
    }
}
