/*
 * Binds FlowRemindEntity reminders into item_flow_remind rows: sender name with a one-character
 * badge, a rounded avatar loaded by user id, creation time and content. The Activity and list
 * constructor stores the Activity for Glide and sets up the avatar transform used in convert.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.FlowRemindEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CommonTools;

import java.util.List;

public class FlowRemindAdapter extends BaseBaseQuickAdapter<FlowRemindEntity, BaseViewHolder> {

    private List<FlowRemindEntity> lstData;
    /**
     * Centre-crop plus 100-pixel rounded corners, set in the first constructor and reused for
     * every avatar.
     */
    private RequestOptions options = new RequestOptions();
    public FlowRemindAdapter(Activity acty, List data) {
        super(R.layout.item_flow_remind,data);
        // Keeps its own reference to the list passed to the adapter.
        lstData=data;
        options = options.transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(100)));
        this.acty=acty;
    }

    public FlowRemindAdapter(List data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        FlowRemindEntity flowRemindEntity= (FlowRemindEntity) o;
        String fMan=flowRemindEntity.getSenderName();

        // The length check avoids substring on an empty name. A name like "ABC" gives the badge
        // "C", and an empty name leaves the badge text and background as they were.
        if (fMan.length()>0){
            baseViewHolder.setText(R.id.tvNameAvatar,fMan.substring(fMan.length()-1,fMan.length()));
            baseViewHolder.setBackgroundRes(R.id.tvNameAvatar, CommonTools.getNameBackground(fMan));
        }

        // The avatar is requested by the reminder's user id, and loading into the view replaces
        // any earlier request on a recycled row.
        Glide.with(acty)
                .load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(flowRemindEntity.getUserId())))
                .apply(options)
                .transition(new DrawableTransitionOptions())
                .into((ImageView)baseViewHolder.getView(R.id.ivAvatar));

        // The full sender name, time and content are shown as given, with no trimming.
        baseViewHolder.setText(R.id.tvName,flowRemindEntity.getSenderName());
        baseViewHolder.setText(R.id.tvTime,flowRemindEntity.getCreateTime());
        baseViewHolder.setText(R.id.tvContent,flowRemindEntity.getContent());

    }

}
