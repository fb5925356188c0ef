/*
 * Pairs a flow id with its name; both strings stay null until set.
 */
package com.sp.baselibrary.entity;

/**
 * 流程编号与名称
 */
public class FlowInfo {
    private String flowId;
    private String flowName;

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }
}
