/*
 * Models one flow category as a top-level expandable row: flowClass names the group and flows are
 * its children. setFlows stores the list and also passes it to setSubItems of
 * AbstractExpandableItem. getItemType returns 1 and getLevel returns 0, which marks the row as the
 * first tier.
 */
package com.sp.baselibrary.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 功能描述：流程中心列表数据
 */
public class FlowCenterListEntity extends AbstractExpandableItem<FlowListEntity> implements MultiItemEntity {

    /**
     * flowClass : 公司流程
     * flows : [{"flowContent":"公司流程_转正申请","flowImg":"...","flowName":"...","flowType":null}, ...]
     */

    private String flowClass;
    private List<FlowListEntity> flows;

    public String getFlowClass() {
        return flowClass;
    }

    public void setFlowClass(String flowClass) {
        this.flowClass = flowClass;
    }

    public List<FlowListEntity> getFlows() {
        return flows;
    }

    public void setFlows(List<FlowListEntity> flows) {
        this.flows = flows;

        setSubItems(flows);
    }


    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }

}
