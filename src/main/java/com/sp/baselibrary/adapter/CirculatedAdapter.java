/*
 * Shows circulation records, one row each, with sender, remark, department, start time and
 * completion rate. The adapter calls convert for each row; it casts the item to
 * CirculatedRecordEntity and puts its getters straight into the layout's text views. There is no
 * placeholder for empty values and no click handling.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.CirculatedRecordEntity;

import java.util.List;

public class CirculatedAdapter extends BaseBaseQuickAdapter<CirculatedRecordEntity, BaseViewHolder> {

    public CirculatedAdapter(List<CirculatedRecordEntity> data, Activity activity){
        super(R.layout.item_circulate,data);
        this.acty=activity;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final Object o) {
        CirculatedRecordEntity ne = (CirculatedRecordEntity) o;
        baseViewHolder.setText(R.id.tv_sender,ne.getSender());
        baseViewHolder.setText(R.id.tv_remark,ne.getRemark());
        baseViewHolder.setText(R.id.tv_dept,ne.getDept());
        baseViewHolder.setText(R.id.tv_time,ne.getBeginTime());
        baseViewHolder.setText(R.id.tv_rate,ne.getFinishRate());
    }
}
