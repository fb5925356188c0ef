/*
 * Pairs a numeric table id with a table name through plain getters and setters with no checks;
 * tableid defaults to 0.
 */
package com.sp.appplatform.entity;

public class KhTableEntity {
    private int tableid;
    private String tablename;

    public int getTableid() {
        return tableid;
    }

    public void setTableid(int tableid) {
        this.tableid = tableid;
    }

    public String getTablename() {
        return tablename;
    }

    public void setTablename(String tablename) {
        this.tablename = tablename;
    }
}
