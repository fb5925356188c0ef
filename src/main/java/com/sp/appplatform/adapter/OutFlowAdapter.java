/*
 * Binds each FlowInfo row to a single text showing the flow name.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.FlowInfo;

import java.util.List;

public class OutFlowAdapter extends BaseBaseQuickAdapter<FlowInfo, BaseViewHolder> {

    private List<FlowInfo> lstData;

    public OutFlowAdapter(Activity acty, List data) {
        super(R.layout.item_out_flow,data);
        lstData = data;
        this.acty = acty;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        FlowInfo data = (FlowInfo) item;
        holder.setText(R.id.flow_name,data.getFlowName());
    }
}
