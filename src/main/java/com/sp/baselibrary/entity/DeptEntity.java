/*
 * Serves as a top-level, expandable row in a list adapter; the users under it are kept as
 * sub-items by AbstractExpandableItem.
 */
package com.sp.baselibrary.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 部门，展开后的下级条目为该部门的用户。
 */
public class DeptEntity extends AbstractExpandableItem<UserEntity> implements MultiItemEntity {
    private String deptId;
    private String deptName;

    /**
     * Department row (DeptAndUserAdapter.TYPE_DEPT) at the top level.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 tells the expandable adapter that this row is a root, so expanding it inserts
        // its user sub-items below it.
        return 0;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
