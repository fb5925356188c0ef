/*
 * Serializable holder for a field's relation target, so it can go through Java serialization; tid,
 * rid and condition are plain strings with getters and setters.
 */
package com.sp.baselibrary.entity;

import java.io.Serializable;

/**
 * 字段关联：有 tid+rid 时打开记录，有 condition 时打开数据列表
 */
public class RelateInfoEntity implements Serializable {
    private String tid;
    private String rid;
    /**
     * Null until set. The class does not choose between opening a record and opening a list, so
     * callers must check which fields are present.
     */
    private String condition;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
