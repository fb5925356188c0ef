/*
 * Holds a title and three ids (flowid, tableid, recordid) that identify a related flow or table
 * record; this class does not say which of the ids must be present for a given relation.
 */
package com.sp.baselibrary.entity;

/**
 * 关联的流程或表记录
 */
public class FlowRelationEntity {
    private String title;
    private String flowid;
    private String tableid;
    private String recordid;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFlowid() {
        return flowid;
    }

    public void setFlowid(String flowid) {
        this.flowid = flowid;
    }

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }
}
