/*
 * Lists check-in records, each with its clock time, the record's name in brackets, and the place.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.KaoqinEntity;

import java.util.List;

public class CheckInDownAdapter  extends BaseBaseQuickAdapter<KaoqinEntity, BaseViewHolder> {
    public CheckInDownAdapter(Activity acty, List <KaoqinEntity> data) {
        super(R.layout.item_check_in_record, data);
        this.acty = acty;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        KaoqinEntity entity = (KaoqinEntity) o;
        // substring(11) drops the first 11 characters, so a timestamp with a ten-character date
        // and a space keeps only its time.
        baseViewHolder.setText(R.id.tvCheckIn, String.format("打卡时间：%s %s", entity.getTime().substring(11), "【" + entity.getName() + "】"));
        baseViewHolder.setText(R.id.tvCheckInLocation, entity.getPlace());
    }
}
