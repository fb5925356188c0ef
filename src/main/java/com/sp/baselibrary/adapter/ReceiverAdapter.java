/*
 * Binds each CirculatedRecordEntity.Receiver to one item_receiver row. The row shows the
 * receiver's name and end time, and the name's color follows the receiver's status.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.CirculatedRecordEntity;

import java.util.List;

public class ReceiverAdapter extends BaseBaseQuickAdapter<CirculatedRecordEntity.Receiver, BaseViewHolder> {

    /**
     * Uses the fixed item_receiver layout and keeps the activity in the inherited acty field.
     */
    public ReceiverAdapter(List<CirculatedRecordEntity.Receiver> data, Activity activity) {
        super(R.layout.item_receiver, data);
        this.acty = activity;
    }

    /**
     * Leaves acty unset and lets the caller choose the row layout.
     */
    public ReceiverAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the list must be a Receiver, or this cast throws ClassCastException.
        CirculatedRecordEntity.Receiver receiver = (CirculatedRecordEntity.Receiver) item;
        helper.setText(R.id.receiver, receiver.getReceiver());
        helper.setText(R.id.time, receiver.getEndTime());
        // Only a status of exactly "1" changes the name's color; any other value, null included,
        // gets the layout's default.
        if ("1".equals(receiver.getStatus())){
            helper.setTextColor(R.id.receiver, helper.itemView.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setTextColor(R.id.receiver, helper.itemView.getResources().getColor(R.color.font_main_black));
        }

    }

}
