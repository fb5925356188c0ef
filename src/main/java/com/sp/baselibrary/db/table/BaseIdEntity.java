/*
 * Base for stored entities, giving each one a Serializable int id with a getter and setter.
 */
package com.sp.baselibrary.db.table;

import java.io.Serializable;

/**
 * 本地表实体的基类：xUtils 以名为 id 的字段作自增主键。
 */
public class BaseIdEntity implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
