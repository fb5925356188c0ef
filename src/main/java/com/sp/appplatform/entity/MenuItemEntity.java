/*
 * Carries one app menu entry as read by the menu adapters: display fields, server ids, a to-do
 * count and an all-apps-button flag. It always reports item type 0, so in a multi-type list it is
 * laid out as a menu row whatever its flag says.
 */
package com.sp.appplatform.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 应用菜单项。icon 为本地图标资源 id（0 表示用 iconUrl），allAppBtn 标记“全部应用”按钮。
 */
public class MenuItemEntity implements MultiItemEntity {
    private String id;
    private String name;
    private String actionId;
    /**
     * When iconUrl is empty, UserMenuListAdapter builds the icon address from tableId and id
     * through BaseHttpRequestUtil.showPicture.
     */
    private String tableId;
    private String iconUrl;
    private int icon;
    private int status;
    /**
     * Kept as text; UserMenuListAdapter hides the badge for null or "0", shows "99+" above 99 and
     * otherwise shows the text itself.
     */
    private String todoCount;
    /**
     * The query, ordering, news-field and split-screen values are stored as opaque strings that
     * this class neither parses nor checks.
     */
    private String queryCondition;
    private String orderField;
    private String orderBy;
    private String newsFields;
    private String splitScreen;
    /**
     * Set only through setAllAppBtn; when true, UserMenuListAdapter shows the fixed all-apps label
     * and icon and skips the name, icon address and badge.
     */
    private boolean allAppBtn;

    public void setAllAppBtn(boolean allAppBtn) {
        this.allAppBtn = allAppBtn;
    }

    /**
     * Always a menu row (AllMenuListAdapter.TYPE_MENU).
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTodoCount() {
        return todoCount;
    }

    public void setTodoCount(String todoCount) {
        this.todoCount = todoCount;
    }

    public String getQueryCondition() {
        return queryCondition;
    }

    public void setQueryCondition(String queryCondition) {
        this.queryCondition = queryCondition;
    }

    public String getOrderField() {
        return orderField;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getNewsFields() {
        return newsFields;
    }

    public void setNewsFields(String newsFields) {
        this.newsFields = newsFields;
    }

    public String getSplitScreen() {
        return splitScreen;
    }

    public void setSplitScreen(String splitScreen) {
        this.splitScreen = splitScreen;
    }

    public boolean isAllAppBtn() {
        return allAppBtn;
    }
}
