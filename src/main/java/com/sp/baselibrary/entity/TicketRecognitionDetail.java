/*
 * Holds a recordid string and an int tableid. tableid reads as 0 until set, and its type differs
 * from the string table ids used elsewhere.
 */
package com.sp.baselibrary.entity;

public class TicketRecognitionDetail {
    private String recordid;
    private int tableid;

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public int getTableid() {
        return tableid;
    }

    public void setTableid(int tableid) {
        this.tableid = tableid;
    }
}
