/*
 * Binds each work task entity to one row, copying title, status, creator, receiver, end time and
 * progress into six text views, each passed through the base adapter's getShowText; it holds no
 * state and handles no taps.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.TaskMenuEntity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;

import java.util.List;

/**
 * 工作任务列表：任务名称、状态、创建人/接收人、截止时间和进度
 */
public class TaskMenuAdapter extends BaseBaseQuickAdapter {

    public TaskMenuAdapter(Activity acty, List data) {
        super(R.layout.item_task_menu, data);
        this.acty = acty;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The list is untyped, so any item that is not a TaskMenuEntity fails here with a
        // ClassCastException.
        TaskMenuEntity entity = (TaskMenuEntity) item;
        holder.setText(R.id.tvTitle, getShowText(entity.getJobtitle()));
        holder.setText(R.id.tvStatus, getShowText(entity.getStatusc()));
        holder.setText(R.id.tvFrom, getShowText(entity.getCreatorname()));
        holder.setText(R.id.tvTo, getShowText(entity.getReceivername()));
        holder.setText(R.id.tvTime, getShowText(entity.getEndtime()));
        holder.setText(R.id.tvPercent, getShowText(entity.getProgress()));
    }
}
