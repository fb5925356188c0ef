/*
 * Holds a list of FlowInfo items in createFlowList, read and replaced through plain accessors; it
 * is null until set.
 */
package com.sp.baselibrary.entity;

import java.util.List;

public class DakaReturnEntity {

    private List<FlowInfo> createFlowList ;

    public void setCreateFlowList(List<FlowInfo> createFlowList) {
        this.createFlowList = createFlowList;
    }

    public List<FlowInfo> getCreateFlowList() {
        return createFlowList;
    }
}
