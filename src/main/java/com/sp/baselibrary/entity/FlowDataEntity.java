/*
 * Holds one row of a flow list: the flow and record ids that identify the item, plus title, sender
 * and time text for display. All five are strings stored as set; the time is not parsed, so
 * sorting by it would compare text.
 */
package com.sp.baselibrary.entity;

/**
 * 流程数据列表项
 */
public class FlowDataEntity {
    private String flowId;
    private String recordId;
    private String msgTitle;
    private String msgSender;
    private String msgTime;

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgSender() {
        return msgSender;
    }

    public void setMsgSender(String msgSender) {
        this.msgSender = msgSender;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }
}
