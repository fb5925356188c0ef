/*
 * Wraps one string, fixed at construction, as an event payload.
 */
package com.sp.baselibrary.entity;

/**
 * RxBus 事件：网页要求显示或隐藏底部 tab，data 为网页传来的原始参数。
 */
public class BottomBarTabLayout {
    private String data;

    public BottomBarTabLayout(String data) {
        this.data = data;
    }
}
