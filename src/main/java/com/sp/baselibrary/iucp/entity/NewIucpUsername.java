/*
 * Same two values as IucpUsername, but the name field is realName with a capital N, so mapping by
 * property name needs that spelling.
 */
package com.sp.baselibrary.iucp.entity;

public class NewIucpUsername {
    private String id;
    private String realName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
