/*
 * Lists pending schedule items in a category. Each row shows the start time as HH:mm and the
 * title.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.ScheduleEntity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.tools.CommonTools;

import java.util.List;

public class ScheduleListTodoInCategoryAdapter extends BaseBaseQuickAdapter<ScheduleEntity.Schedule, BaseViewHolder> {

    //构造
    public ScheduleListTodoInCategoryAdapter(Activity aty, List data) {
        super(R.layout.item_schedule_todo_in_cagetory,data);
        acty = aty;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        final ScheduleEntity.Schedule data = (ScheduleEntity.Schedule) item;


        // The begin string is parsed and reformatted to hours and minutes, so a start at half past
        // nine shows "09:30".
        holder.setText(R.id.tvTime,CommonTools.Date2Str(CommonTools.getDateTimeFromStr(data.getBegin()).getTime(),"HH:mm"));
        holder.setText(R.id.tvTitle,data.getTitle());

    }
}
