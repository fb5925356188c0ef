/*
 * Wraps any payload with a row type for a multi-type list adapter. getItemType satisfies
 * MultiItemEntity so the adapter can pick a layout per row. data holds the payload for data rows
 * and stickyHeadName holds the text for header rows. itemType and stickyHeadName have no setters,
 * so a row's kind is fixed when it is built.
 */
package com.sp.baselibrary.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 悬停头部列表的条目：itemType 为 StickyHeadBaseAdapter.TYPE_DATA（data 为数据）或
 * TYPE_STICKY_HEAD 等头部类型（stickyHeadName 为头部文字）。
 */
public class StickyHeadEntity<T> implements MultiItemEntity {
    private T data;
    private int itemType;
    private String stickyHeadName;

    public StickyHeadEntity(T data, int itemType, String stickyHeadName) {
        this.data = data;
        this.itemType = itemType;
        this.stickyHeadName = stickyHeadName;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getStickyHeadName() {
        return stickyHeadName;
    }
}
