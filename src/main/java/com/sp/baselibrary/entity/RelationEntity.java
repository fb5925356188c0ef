/*
 * Plain data holder for one related record: the display value val plus the tid and rid strings,
 * each with a getter and setter.
 */
package com.sp.baselibrary.entity;

/**
 * 关联记录：显示值 val 与记录位置
 */
public class RelationEntity {
    private String val;
    private String tid;
    private String rid;

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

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
}
