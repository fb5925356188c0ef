/*
 * Carries what a page sends to open a record: tableId, recordId and flowId, plus passv, subpassv,
 * fup_flag, condition and title. Every value is stored as given, and the class accepts any mix of
 * the ids, including none.
 */
package com.sp.baselibrary.entity.jsbridgeentity;

/**
 * 网页要求打开的表记录或流程记录
 */
public class TableEntity {
    private String tableId;
    private String recordId;
    private String flowId;
    private String passv;
    private String subpassv;
    private String fup_flag;
    /**
     * condition is kept as an opaque string; nothing here parses or escapes it.
     */
    private String condition;
    private String title;

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getPassv() {
        return passv;
    }

    public void setPassv(String passv) {
        this.passv = passv;
    }

    public String getSubpassv() {
        return subpassv;
    }

    public void setSubpassv(String subpassv) {
        this.subpassv = subpassv;
    }

    /**
     * The accessors keep the underscore of fup_flag, so their names match the field name exactly.
     */
    public String getFup_flag() {
        return fup_flag;
    }

    public void setFup_flag(String fup_flag) {
        this.fup_flag = fup_flag;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
