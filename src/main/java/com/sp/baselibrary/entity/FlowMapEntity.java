/*
 * Carries one row of a flow's history as plain text: the handler, their number, the step, when it
 * ended and how long it took, plus a title, time limit, remark, status and sender. Each field has
 * a getter and setter that store or return the value unchanged, with no checks.
 */
package com.sp.baselibrary.entity;

import java.io.Serializable;

/**
 * Java serialization works here without extra code because every field is a String. A field that
 * is never set stays null.
 */
public class FlowMapEntity implements Serializable {
    private String rownum;//行号
    private String flowman;//操作人员
    private String flowenum;//操作人员工号
    private String flowstep;//操作步骤
    /**
     * Times are kept as text, so this class neither parses nor checks their format; callers must
     * agree on it between themselves.
     */
    private String endtime;//结束时间
    private String spendtime;//持续时间
    private String title;
    private String timelimit;
    private String remark;
    /**
     * No allowed set of values is enforced here; any string, including null, is accepted.
     */
    private String status;
    private String flowsender;

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getFlowman() {
        return flowman;
    }

    public void setFlowman(String flowman) {
        this.flowman = flowman;
    }

    public String getFlowenum() {
        return flowenum;
    }

    public void setFlowenum(String flowenum) {
        this.flowenum = flowenum;
    }

    public String getFlowstep() {
        return flowstep;
    }

    public void setFlowstep(String flowstep) {
        this.flowstep = flowstep;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getSpendtime() {
        return spendtime;
    }

    public void setSpendtime(String spendtime) {
        this.spendtime = spendtime;
    }

    public String getTitle(){
        return title;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getTimelimit(){
        return timelimit;
    }

    public void setTimelimit(String timelimit){
        this.timelimit = timelimit;
    }

    public String getRemark(){
        return remark;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFlowsender() {
        return flowsender;
    }

    public void setFlowsender(String flowsender) {
        this.flowsender = flowsender;
    }
}
