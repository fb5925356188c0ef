/*
 * Describes one item of the app's bottom navigation bar: its menu id, its name, actModule, normal
 * and selected icon addresses, and an int splitScreen value. All members are plain fields with
 * accessors and no checks.
 */
package com.sp.baselibrary.entity;

/**
 * description：App底部导航栏实体
 */
public class BottomEntity {

    /**
     * 菜单ID
     */
    String menuId;
    /**
     * 菜单名称
     */
    String menuName;
    /**
     * 菜单URL
     */
    String actModule;
    /**
     * 正常图标地址
     */
    String normalIcon ;
    /**
     * 选中图标地址
     */
    String selectedIcon ;
    /**
     * 分屏
     */
    int splitScreen;

    /**
     * Sets only menuName and actModule, so menuId and both icons stay null and splitScreen stays
     * 0.
     */
    public BottomEntity(String menuName, String actModule) {
        this.actModule = actModule;
        this.menuName = menuName;
    }

    /**
     * Leaves every String null and splitScreen at 0, to be filled through the setters.
     */
    public BottomEntity() {

    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getActModule() {
        return actModule;
    }

    public void setActModule(String actModule) {
        this.actModule = actModule;
    }

    public String getNormalIcon() {
        return normalIcon;
    }

    public void setNormalIcon(String normalIcon) {
        this.normalIcon = normalIcon;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public int getSplitScreen() {
        return splitScreen;
    }

    public void setSplitScreen(int splitScreen) {
        this.splitScreen = splitScreen;
    }
}
