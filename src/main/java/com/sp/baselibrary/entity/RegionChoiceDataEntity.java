/*
 * Plain data holder for one region node: an id and title with getters and setters, plus the lazy
 * flag.
 */
package com.sp.baselibrary.entity;

/**
 * 区域选择节点；lazy 为 true 时下级需另行加载
 */
public class RegionChoiceDataEntity {
    private String id;
    private String title;
    /**
     * A primitive boolean, so it is false until setLazy is called and a node with no value set is
     * not marked lazy.
     */
    private boolean lazy;

    public void setLazy(boolean lazy) {
        this.lazy = lazy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isLazy() {
        return lazy;
    }
}
