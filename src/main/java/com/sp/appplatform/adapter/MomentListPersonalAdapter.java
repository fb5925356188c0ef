/*
 * Binds a compact moment row for a personal page: a date block, the text, like and comment counts,
 * and a thumbnail of the first picture only. setTime picks between a "today" label and a day/month
 * block with or without the year, based on the day count and the calendar year.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.MomentEntity;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.tools.CommonTools;

import java.util.Calendar;
import java.util.List;

/**
 * 个人页面-朋友圈
 */
public class MomentListPersonalAdapter extends BaseBaseQuickAdapter<MomentEntity, BaseViewHolder> {
    /**
     * Thumbnail options: centre-crop with rounded corners of radius 10.
     */
    private RequestOptions options = new RequestOptions();

    public MomentListPersonalAdapter(Activity acty, List<MomentEntity> data) {
        super(R.layout.item_moments_personal, data);
        this.acty = acty;
        options = options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        final MomentEntity entity = (MomentEntity) item;

        // The date block is built from getTime4show, not from the getTime field the feed adapter
        // uses.
        setTime(entity.getTime4show(), baseViewHolder);

        //文本内容
        baseViewHolder.setText(R.id.tvContent, entity.getContent());

        //点赞数量设置
        baseViewHolder.setText(R.id.tvLikeCount, entity.getLikes() != null ? ("" + entity.getLikes().size()) : "0");

        //评论数量设置
        baseViewHolder.setText(R.id.tvCommentCount, entity.getComments() != null ? ("" + entity.getComments().size()) : "0");

        if (entity.getPictures() != null && entity.getPictures().size() > 0) {
            baseViewHolder.setGone(R.id.imageview, true);
            String path = RuntimeParams.getServerProtocol() + "://" + RuntimeParams.getServerIp() + ":" + RuntimeParams.getServerPort();
            Glide.with(acty).load(path + entity.getPictures().get(0)).apply(options).transition(new DrawableTransitionOptions()).into((ImageView) baseViewHolder.getView(R.id.imageview));
        } else {
            baseViewHolder.setGone(R.id.imageview, false);
        }
    }

    /**
     * An empty time hides the today label and clears all date texts. A day count of 0 shows the
     * today label and hides the date block. A time in the current calendar year shows day and
     * month but no year. An earlier year shows all three, for example "05", "03月" and the
     * four-digit year.
     */
    private void setTime(String msgTime, BaseViewHolder baseViewHolder) {
        if (TextUtils.isEmpty(msgTime)) {
            baseViewHolder.setVisible(R.id.tvToday, false);
            baseViewHolder.setText(R.id.tvDay, "");
            baseViewHolder.setText(R.id.tvMonth, "");
            baseViewHolder.setText(R.id.tvYear, "");
            return;
        }

        Calendar nowCalendar = Calendar.getInstance();
        Calendar msgCalendar = Calendar.getInstance();

        msgCalendar.setTime(CommonTools.getDateFromStr(msgTime, "yyyy-MM-dd HH:mm:ss"));

        int dayBetween = CommonTools.getDateBetween2Days(msgCalendar, nowCalendar);
        // A day count of 0 is checked first, so the year comparison below applies only to other
        // days.
        if (dayBetween == 0) {
            baseViewHolder.setVisible(R.id.tvToday, true);
            baseViewHolder.setGone(R.id.rlDate, false);
        } else if (msgCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            baseViewHolder.setVisible(R.id.tvToday, false);
            baseViewHolder.setGone(R.id.rlDate, true);
            baseViewHolder.setGone(R.id.tvYear, false);
            baseViewHolder.setText(R.id.tvDay, CommonTools.Date2Str(msgCalendar.getTime().getTime(), "dd"));
            baseViewHolder.setText(R.id.tvMonth, CommonTools.Date2Str(msgCalendar.getTime().getTime(), "MM月"));
        } else {
            baseViewHolder.setVisible(R.id.tvToday, false);
            baseViewHolder.setGone(R.id.rlDate, true);
            baseViewHolder.setGone(R.id.tvYear, true);
            baseViewHolder.setText(R.id.tvDay, CommonTools.Date2Str(msgCalendar.getTime().getTime(), "dd"));
            baseViewHolder.setText(R.id.tvMonth, CommonTools.Date2Str(msgCalendar.getTime().getTime(), "MM月"));
            baseViewHolder.setText(R.id.tvYear, CommonTools.Date2Str(msgCalendar.getTime().getTime(), "yyyy"));
        }
    }
}
