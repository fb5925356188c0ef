/*
 * Binds each flow message record to a row that shows its title, its sender after the "发起人："
 * prefix, and its time.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.FlowDataEntity;

import java.util.List;

public class FlowDataAdapter extends BaseBaseQuickAdapter<List<FlowDataEntity>, BaseViewHolder> {
    /**
     * Holds the same list reference that was given to the base adapter.
     */
    protected List<FlowDataEntity> lstRecords;


    public FlowDataAdapter(Activity acty, List<FlowDataEntity> lstRecords) {
        super(R.layout.item_flow_data, lstRecords);
        this.acty = acty;
        this.lstRecords = lstRecords;
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item is bound as a single FlowDataEntity.
        FlowDataEntity entity = (FlowDataEntity) item;
        //标题
        helper.setText(R.id.tvAttr1, entity.getMsgTitle());
        helper.setText(R.id.tvAttr3, "发起人：" + entity.getMsgSender());
        helper.setText(R.id.tvAttr4, entity.getMsgTime());

    }


}
