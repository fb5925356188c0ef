/*
 * A mutable holder for one tag read, filled through setters; count is the only field with a
 * getter. The boxed Longs stay null until set, so getCount() before setCount() returns null.
 */
package com.sp.uhfg.entity;

/**
 * 读到的一个 RFID 标签：count 为读到的次数
 */
public class TagInfo {
    private Long index;
    private String type;
    private String epc;
    private String tid;
    private String rssi;
    private Long count;
    private boolean isShowTid;

    public void setIndex(Long index) {
        this.index = index;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEpc(String epc) {
        this.epc = epc;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setIsShowTid(boolean isShowTid) {
        this.isShowTid = isShowTid;
    }
}
