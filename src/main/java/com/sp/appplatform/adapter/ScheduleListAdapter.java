/*
 * Renders the day's schedule as a timeline. Each row shows a type icon, its start time as HH:mm, a
 * title, a subtitle and a marker for items still to do. The first row hides its top connector line
 * and the last row hides its bottom one. A single-item list hides both. The icon is a fixed
 * resource for schedule, attendance and journal types, and for flow types it comes from
 * BaseHttpRequestUtil.getFlowIcon keyed by the flow id.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.ScheduleEntity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CommonTools;

import java.util.List;

public class ScheduleListAdapter extends BaseBaseQuickAdapter<ScheduleEntity.Schedule,BaseViewHolder> {

    private Drawable drawableDefault;//默认图片资源，加载图标时作为占位图

    private RequestOptions options;

    //构造
    public ScheduleListAdapter(Activity aty, List data) {
        super(R.layout.item_schedule,data);
        acty = aty;
        drawableDefault = acty.getResources().getDrawable(R.mipmap.ico_flow_common);
        // The placeholder covers the icon while it loads. DiskCacheStrategy.ALL caches both the
        // source and the transformed result.
        options = new RequestOptions()
                .placeholder(drawableDefault)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    protected void convert(final BaseViewHolder holder, Object item) {
        ScheduleEntity.Schedule data = (ScheduleEntity.Schedule) item;

        // The position is found by indexOf, which uses equality on the schedule objects, so equal
        // duplicates resolve to the first match.
        int pos = mData.indexOf(data);//单前item的pos
        if(pos == 0)//第一个没有上边的线
            holder.setVisible(R.id.vLineTop,false);
        else
            holder.setVisible(R.id.vLineTop,true);
        if(pos == mData.size() -1)//最后一个没有下边的线
            holder.setVisible(R.id.vLineBottom,false);
        else
            holder.setVisible(R.id.vLineBottom,true);

        Glide.with(acty).load(getTypeIcon(data)).apply(options).into((ImageView) holder.getView(R.id.ivType));
        // The begin string is parsed into a date and reformatted to hours and minutes only, so a
        // start at half past nine shows "09:30".
        holder.setText(R.id.tvTime,CommonTools.Date2Str(CommonTools.getDateTimeFromStr(data.getBegin()).getTime(),"HH:mm"));
        holder.setText(R.id.tvTitle,data.getTitle());
        holder.setText(R.id.tvSubTitle,data.getSubTitle());
        if("todo".equals(data.getStatus())) {
            holder.setVisible(R.id.ivStatus,true);
        } else {
            holder.setVisible(R.id.ivStatus,false);
        }
    }

    /**
     * Returns Object because Glide's load accepts either a resource id or whatever getFlowIcon
     * returns. Unmatched types fall back to the generic flow icon.
     */
    private Object getTypeIcon(ScheduleEntity.Schedule data) {
        switch (data.getType()) {
            case schedule:
                return R.mipmap.ico_schedule_schedule;
            case attendance:
                return R.mipmap.message_daka;
            case journal:
                return R.mipmap.message_work_log;
            case flow:
                return BaseHttpRequestUtil.getFlowIcon(data.getFlowid());
            default:
                return R.mipmap.ico_flow_common;
        }
    }
}
