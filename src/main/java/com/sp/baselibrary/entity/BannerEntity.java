/*
 * Describes one carousel slide: a title and a picture URL for display, plus a type and either a
 * table and record id pair or a content string that says what tapping opens.
 */
package com.sp.baselibrary.entity;

/**
 * 首页轮播图：打开表记录（tableId + recordId）或 content 指向的网页
 */
public class BannerEntity {
    private String title;
    private String pictureUrl;
    /**
     * Kept as a String; this class does not itself choose between the record target and the
     * content target.
     */
    private String type;
    private String tableId;
    private String recordId;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
