/*
 * Groups a type and a name with a list of SmreChildren pages. The list is stored as given and
 * stays null until set, so callers need a null check before iterating it.
 */
package com.sp.baselibrary.entity;

import java.util.List;

/**
 * 关联配置
 */
public class SmreRelationConfig {
    private String type;
    private String name;
    private List<SmreChildren> children;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SmreChildren> getChildren() {
        return children;
    }

    public void setChildren(List<SmreChildren> children) {
        this.children = children;
    }
}
