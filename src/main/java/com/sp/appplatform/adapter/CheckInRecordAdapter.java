/*
 * Binds check-in history rows for a RecyclerView, and one list can hold two record kinds: uploaded
 * KaoqinEntity records and DakaEntity records saved offline but not yet uploaded. convert chooses
 * a branch by runtime type. It fills the time, type and location lines, sets the offline tag and
 * wires a row click that opens either the record's table detail screen or the offline check-in
 * screen. The update link on the last uploaded row goes through onItemChildClick to an optional
 * OnUpdateClickListener.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.me.OfflineCheckInActivity;
import com.sp.appplatform.tools.DateTools;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.DakaEntity;
import com.sp.baselibrary.entity.KaoqinEntity;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.Date;
import java.util.List;

public class CheckInRecordAdapter extends BaseBaseQuickAdapter<KaoqinEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * When true, the list is shown under a calendar and the update link is hidden on every row.
     */
    private boolean isCalendar;

    public CheckInRecordAdapter(Activity acty, List data, boolean isCalendar) {
        super(R.layout.item_check_in_record, data);
        this.acty = acty;
        this.isCalendar = isCalendar;
        // The adapter is its own child-click listener, so clicks on views registered with
        // addOnClickListener reach onItemChildClick.
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        if (item instanceof KaoqinEntity) {
            // Holders are recycled, so the offline tag is first collapsed and is shown again below
            // only for records flagged offline. Without this reset, an online row could keep a
            // previous row's tag.
            baseViewHolder.setGone(R.id.tvOfflineCheck, false);
            final KaoqinEntity entity = (KaoqinEntity) item;
            String isOffline = entity.getIsOffline();
            if(!StringUtils.isEmpty(isOffline) && isOffline.equals("1")) {
                baseViewHolder.setGone(R.id.tvOfflineCheck, true);
                baseViewHolder.setText(R.id.tvOfflineCheck, "离线打卡");
                baseViewHolder.setTextColor(R.id.tvOfflineCheck, Color.parseColor("#00BC12"));
            }

            baseViewHolder.setText(R.id.tvCheckIn, String.format("打卡时间：%s\r\n打卡类型：%s", entity.getDay(), entity.getStatus()));
            baseViewHolder.setText(R.id.tvCheckInLocation, entity.getLocation());
            if (!isCalendar) {
                // The update link shows only on the row whose indexOf position is the last one,
                // and only when the login info carries updateCheckIn "1". With five records, only
                // index 4 qualifies.
                if (mData.indexOf(item) == mData.size() - 1 && RuntimeParams.getLoginInfoEntity().getUpdateCheckIn() != null && RuntimeParams.getLoginInfoEntity().getUpdateCheckIn().equals("1")) {
                    baseViewHolder.setVisible(R.id.tvUpdate, true);
                    // Registering the child click here is what lets onItemChildClick fire for this
                    // link.
                    baseViewHolder.addOnClickListener(R.id.tvUpdate);
                } else {
                    baseViewHolder.setVisible(R.id.tvUpdate, false);
                }
            } else {
                baseViewHolder.setVisible(R.id.tvUpdate, false);
            }
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
                    intent.putExtra("tid", "GPS定位表");
                    intent.putExtra("rid", entity.getId());
                    intent.putExtra("ACT", "DETAIL");
                    intent.putExtra("title", "打卡详情");
                    acty.startActivity(intent);
                }
            });
        } else if (item instanceof DakaEntity){
            final DakaEntity entity = (DakaEntity) item;
            baseViewHolder.setVisible(R.id.tvUpdate, false);
            String tempTime = entity.getUptime();
            // An uptime from today is reformatted to show only HH:mm:ss, while an earlier one is
            // printed exactly as stored.
            boolean isToday = DateTools.isToday(DateTools.FORMAT_LONG, tempTime);
            Date date = DateTools.parse(tempTime, DateTools.FORMAT_LONG);
            baseViewHolder.setText(R.id.tvCheckIn, String.format("打卡时间：%s\r\n打卡类型：%s", isToday ? DateTools.format(date, "HH:mm:ss") : tempTime, entity.getCheckType()));
            baseViewHolder.setText(R.id.tvCheckInLocation, entity.getLocation());


            // Every DakaEntity row gets the red not-uploaded tag.
            baseViewHolder.setGone(R.id.tvOfflineCheck,true);
            baseViewHolder.setText(R.id.tvOfflineCheck,"离线打卡(未上传)");
            baseViewHolder.setTextColor(R.id.tvOfflineCheck,Color.parseColor("#ff0000"));

            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        OfflineCheckInActivity.startOfflineCheckInActivity(acty, entity, false);
                }
            });
        }
    }

    private OnUpdateClickListener onUpdateClickListener;

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.tvUpdate) {
            if (onUpdateClickListener != null) {
                // Only KaoqinEntity rows register tvUpdate for clicks, which is what this cast
                // depends on; DakaEntity rows hide the link and never add the listener. With no
                // listener set, the click is ignored.
                onUpdateClickListener.onUpdateClick((KaoqinEntity) mData.get(i));
            }
        }
    }

    public void setOnUpdateClickListener(OnUpdateClickListener onUpdateClickListener) {
        this.onUpdateClickListener = onUpdateClickListener;
    }

    public interface OnUpdateClickListener {
        void onUpdateClick(KaoqinEntity entity);
    }
}
