/*
 * Serializable record of one chosen relation: its type and type name, the source as a flowid or as
 * tableid, tablename and recordid, and two display strings. The select flag is UI state kept on
 * the same object, so toggling it changes the shared instance for every holder of that reference.
 * Because select is a normal field, it is serialized along with the data.
 */
package com.sp.baselibrary.entity;

import java.io.Serializable;

/**
 * 已选关联数据；select 为弹窗中的勾选状态
 */
public class SmreRelationShowData implements Serializable {
    private String type;
    private String typename;
    private String flowid;
    private String tableid;
    private String tablename;
    private String recordid;
    /**
     * The short view text and the shown field value are stored as received; the class builds no
     * display text from them.
     */
    private String cnfieldShortView;
    private String showfieldValue;
    /**
     * A primitive boolean, so it is false until setSelect is called.
     */
    private boolean select;

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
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

    public String getTablename() {
        return tablename;
    }

    public void setTablename(String tablename) {
        this.tablename = tablename;
    }

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public String getCnfieldShortView() {
        return cnfieldShortView;
    }

    public void setCnfieldShortView(String cnfieldShortView) {
        this.cnfieldShortView = cnfieldShortView;
    }

    public String getShowfieldValue() {
        return showfieldValue;
    }

    public void setShowfieldValue(String showfieldValue) {
        this.showfieldValue = showfieldValue;
    }

    public boolean isSelect() {
        return select;
    }
}
