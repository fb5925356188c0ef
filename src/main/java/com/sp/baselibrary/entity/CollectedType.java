/*
 * Lists the common item kinds Mail and Flow, each with an int code, 1 and 2, returned by
 * getName().
 */
package com.sp.baselibrary.entity;

/**
 * 功能描述：常用的类型
 */
public enum CollectedType {

    Mail(1),

    Flow(2),
    ;

    private final int name;

    private CollectedType(int name) {
        this.name = name;
    }

    public int getName() {
        return name;
    }

}
