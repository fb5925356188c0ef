/*
 * Share request from a web page: a link address, title, description and type tag. All four are
 * plain strings with no defaults or validation, so any value the sender leaves out stays null.
 */
package com.sp.baselibrary.entity.jsbridgeentity;

/**
 * 网页传来的分享内容
 */
public class IucpShareEntity {
    private String url;
    private String title;
    private String desc;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
