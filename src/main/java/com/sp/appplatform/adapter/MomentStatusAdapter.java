/*
 * Binds each row of a moment notification list: the sender, content and time, plus either a like
 * icon or the sent text. The choice depends on whether the action text contains "点赞". The sender's
 * avatar image is loaded from a URL built from the sender id and cropped to a rounded square. A
 * text initial is also set from the last character of the sender name.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.MomentStatusEntity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CommonTools;

import java.util.List;

/**
 * 新消息
 */

public class MomentStatusAdapter  extends BaseBaseQuickAdapter {

    private RequestOptions options = new RequestOptions();

    public MomentStatusAdapter(Activity acty, List data) {
        super(R.layout.item_moment_status,data);
        this.acty = acty;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        MomentStatusEntity data = (MomentStatusEntity) item;
        String name = data.getFromUser();

        holder.setText(R.id.tvName,name);
        holder.setText(R.id.tvContent,data.getContent());
        holder.setText(R.id.tvTime,data.getTime());
        // A substring match, so any action text containing "点赞" takes the like branch. The other
        // branch shows the sent text instead.
        if(data.getAction().contains("点赞")) {
            holder.getView(R.id.ivLike).setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps each hidden view's space, so rows keep the same
            // layout in both cases.
            holder.getView(R.id.tvSendContent).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.ivLike).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tvSendContent).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvSendContent,data.getSendContent());
        }

        // The avatar text is the last character of the name, so "张三" shows "三". An empty name
        // clears both the text and the background.
        if(name.length() > 0) {
            holder.setText(R.id.tvNameAvatar,name.substring(name.length()-1,name.length()));
            holder.setBackgroundRes(R.id.tvNameAvatar, CommonTools.getNameBackground(name));
        } else {
            holder.setText(R.id.tvNameAvatar, "");
            holder.setBackgroundRes(R.id.tvNameAvatar, 0);
        }

        // The same center-crop plus 100 px rounding is set again on each bind. A 100 px radius
        // rounds the avatar image heavily.
        options = options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(100)));
        // The avatar URL comes from the sender id, not the name, and is wrapped in
        // GlideUrlWithoutSession before loading.
        Glide.with(acty).load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(data.getFromUserId()))).apply(options).transition(new DrawableTransitionOptions()).into((ImageView) holder.getView(R.id.ivAvatar));
    }
}
