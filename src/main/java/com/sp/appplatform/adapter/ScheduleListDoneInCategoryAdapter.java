/*
 * Lists completed schedule items in a category. Each row shows the title and a "完成时间：" label
 * followed by a time.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.ScheduleEntity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.tools.CommonTools;

import java.util.List;

public class ScheduleListDoneInCategoryAdapter extends BaseBaseQuickAdapter<ScheduleEntity.Schedule, BaseViewHolder> {

    public ScheduleListDoneInCategoryAdapter(Activity aty, List data) {
        super(R.layout.item_schedule_done_in_cagetory,data);
        acty = aty;

    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        ScheduleEntity.Schedule data = (ScheduleEntity.Schedule) item;

        holder.setText(R.id.tvTitle,data.getTitle());
        // The time shown under the completion label comes from the begin field, formatted as
        // HH:mm.
        holder.setText(R.id.tvTime,"完成时间：" + CommonTools.Date2Str(CommonTools.getDateTimeFromStr(data.getBegin()).getTime(),"HH:mm"));

    }
}
