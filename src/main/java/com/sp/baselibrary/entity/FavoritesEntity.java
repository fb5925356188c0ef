/*
 * Holds a favourites folder name and its item count; the count is a string, and the one-argument
 * constructor leaves it null.
 */
package com.sp.baselibrary.entity;

/**
 * 收藏夹
 */
public class FavoritesEntity {
    private String name;
    private String count;

    public FavoritesEntity() {
    }

    public FavoritesEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
