/*
 * Describes one side-menu entry with a numeric id, a display name, an action string and an enabled
 * flag, each stored as set.
 */
package com.sp.baselibrary.entity;

/**
 * 侧边栏菜单项
 */
public class AppPlatformMenuEntity {
    private long id;
    private String name;
    private String action;
    /**
     * Defaults to false, so an entry whose flag is never set reads as disabled through isEnable().
     */
    private boolean enable;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isEnable() {
        return enable;
    }
}
