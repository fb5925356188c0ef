/*
 * Forms a tree of filter options, each with a display name, a code and an optional list of child
 * options for the next level down.
 */
package com.sp.baselibrary.entity;

import java.util.List;

/**
 * 筛选的一个选项，children 为下一层选项。
 */
public class FilterItemEntity {
    private String name;
    private String code;
    /**
     * Null or empty at the last level; this class does not limit how deep the tree goes.
     */
    private List<FilterItemEntity> children;

    public FilterItemEntity() {
    }

    public FilterItemEntity(String name, String code, List<FilterItemEntity> children) {
        this.name = name;
        this.code = code;
        this.children = children;
    }

    /**
     * The option picker shows an item by its text, so this is the name.
     */
    @Override
    public String toString() {
        // Returns null if the name was never set.
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<FilterItemEntity> getChildren() {
        return children;
    }

    public void setChildren(List<FilterItemEntity> children) {
        this.children = children;
    }
}
