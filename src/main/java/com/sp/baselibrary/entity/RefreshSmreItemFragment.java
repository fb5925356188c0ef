/*
 * Carries one type string, set only through the constructor; the class has no setter, so the value
 * cannot change afterwards.
 */
package com.sp.baselibrary.entity;

/**
 * RxBus 事件：刷新指定类型的关联列表页。
 */
public class RefreshSmreItemFragment {
    private String type;

    public RefreshSmreItemFragment(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
