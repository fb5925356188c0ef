/*
 * Links to one related item by flow id, record id and table id, with a name to display; all four
 * are strings that stay null until set, and none is checked against the others.
 */
package com.sp.baselibrary.entity;

/**
 * 关联数据：流程、记录、表与显示名称
 */
public class DataInfo {
    private String flowId;
    private String recordId;
    private String tableId;
    private String name;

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

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
