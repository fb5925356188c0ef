/*
 * Binds each weekday entity to a cell showing the week label and the day of month, coloured with
 * the entity's color value.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.WeekDayEntity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;

import java.util.List;

/**
 * 本周考勤：每格显示星期和日期，日期用考勤状态颜色显示
 */
public class WeekDayAdapter extends BaseBaseQuickAdapter {

    public WeekDayAdapter(Activity acty, List data) {
        super(R.layout.item_weekday, data);
        this.acty = acty;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        WeekDayEntity entity = (WeekDayEntity) item;
        holder.setText(R.id.tvDay, entity.week);
        // day 为 yyyy-MM-dd，只显示日
        holder.setText(R.id.tvDate, entity.day.substring(entity.day.length() - 2));
        holder.setTextColor(R.id.tvDate, entity.color);
    }
}
