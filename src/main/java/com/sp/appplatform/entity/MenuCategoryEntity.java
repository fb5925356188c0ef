package com.sp.appplatform.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 应用分类，lstMenus 同时作为可展开的下级条目。
 */
public class MenuCategoryEntity extends AbstractExpandableItem<MenuItemEntity> implements MultiItemEntity {
    private String name;
    private int order;
    private List<MenuItemEntity> lstMenus;

    /**
     * Also registers the menus as sub-items, so the category expands to show them.
     */
    public void setLstMenus(List<MenuItemEntity> lstMenus) {
        this.lstMenus = lstMenus;
        setSubItems(lstMenus);
    }

    /**
     * Category row (AllMenuListAdapter.TYPE_CATEGORY) at the top level.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public List<MenuItemEntity> getLstMenus() {
        return lstMenus;
    }
}
