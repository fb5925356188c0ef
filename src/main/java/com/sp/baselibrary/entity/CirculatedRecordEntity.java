/*
 * Carries one circulated record and who it was shared with. The record's id, begin time, finish
 * rate, sender, department, remark and table are kept as Strings, and shareList holds Receiver
 * entries, each with a receiver, a completion status and an end time. Every member is a plain
 * field with a getter and setter, and nothing is validated or defaulted, so unset fields stay
 * null.
 */
package com.sp.baselibrary.entity;

import java.util.List;

public class CirculatedRecordEntity {

    String beginTime;
    String recordId;
    /**
     * finishRate is text, so any arithmetic on it needs parsing first.
     */
    String finishRate;
    String sender;
    String dept;
    String remark;
    String table;

    /**
     * shareList is null until setShareList is called, so code that iterates it has to allow for
     * that.
     */
    List<Receiver> shareList ;

    public void setTable(String table) {
        this.table = table;
    }

    public String getTable() {
        return table;
    }
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }
    public String getBeginTime() {
        return beginTime;
    }
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
    public String getRecordId() {
        return recordId;
    }
    public void setFinishRate(String finishRate) {
        this.finishRate = finishRate;
    }
    public String getFinishRate() {
        return finishRate;
    }
    public void setSender(String sender) {
        this.sender = sender;
    }
    public String getSender() {
        return sender;
    }
    public void setDept(String dept) {
        this.dept = dept;
    }
    public String getDept() {
        return dept;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getRemark() {
        return remark;
    }
    public void setShareList(List<Receiver> shareList) {
        this.shareList = shareList;
    }
    public List<Receiver> getShareList() {
        return shareList;
    }
    /**
     * 接收人信息
     */
    public static class Receiver{

        String receiver ;
        /**
         * 完成状态
         */
        String status;

        /**
         * endTime is kept as the String received, with no date parsing.
         */
        String endTime;

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }
        public String getReceiver() {
            return receiver;
        }
        public void setStatus(String status) {
            this.status = status;
        }
        public String getStatus() {
            return status;
        }
        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
        public String getEndTime() {
            return endTime;
        }
    }

}
