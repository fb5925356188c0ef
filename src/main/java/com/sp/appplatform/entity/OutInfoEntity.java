/*
 * Holds one absence record as three strings, id, ename and detail, each returned exactly as set
 * and null until a setter runs.
 */
package com.sp.appplatform.entity;

/**
 * 外出信息
 */
public class OutInfoEntity {
    private String id;
    private String ename;
    private String detail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
