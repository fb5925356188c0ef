/*
 * Adapts a title and two icon resource ids to the tab library's CustomTabEntity interface. All
 * three values are fixed in the constructor, and each interface getter returns one of them
 * unchanged.
 */
package com.sp.baselibrary.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 顶部 tab，图标为资源 id（0 表示无图标）。
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
