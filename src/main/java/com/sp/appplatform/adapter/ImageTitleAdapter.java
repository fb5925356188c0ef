/*
 * Binds banner slides to an image with rounded corners and an optional title, and turns a tap into
 * navigation chosen by the slide's type. The type string selects the target: a news detail page, a
 * web page, a moment list or single moment, a positive-share screen, or an image-share screen. Any
 * other type does nothing. Navigation goes through the context field, so only slides built with
 * the two-argument constructor can navigate.
 */
package com.sp.appplatform.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.moments.LabelMomentsListActivity;
import com.sp.appplatform.activity.moments.SingleMomentActivity;
import com.sp.appplatform.activity.work.ImageShareActivity;
import com.sp.appplatform.activity.work.PositiveShareActivity;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.detail.NewsTableDetailActivity;
import com.sp.baselibrary.adapter.ImageTitleHolder;
import com.sp.baselibrary.entity.BannerEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<BannerEntity, ImageTitleHolder> {
    FragmentActivity context;

    /**
     * Leaves context null, so slides still render, but a tap on any type that navigates cannot
     * start a screen.
     */
    public ImageTitleAdapter(List<BannerEntity> mDatas) {
        super(mDatas);
    }

    public ImageTitleAdapter(List<BannerEntity> mDatas, FragmentActivity context) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }


    @Override
    public void onBindView(ImageTitleHolder holder, BannerEntity data, int position, int size) {
        // Uses a 30-pixel corner radius. The placeholder shows until the picture has loaded, and
        // the request is tied to the holder's view.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));
        ((RequestBuilder) Glide.with(holder.itemView)
                .load(data.getPictureUrl())
                .apply(requestOptions)
                .placeholder(R.mipmap.banner_placeholder))
                .into(holder.imageView);

        // Hides the title view instead of leaving it empty, and shows it again for recycled
        // holders that get a title.
        if (TextUtils.isEmpty(data.getTitle())) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(data.getTitle());
        }

        // 设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data==null || data.getType()==null){
                    return;
                }
                if (data.getType().equals("news")) {
                    // A news slide opens only when both tableId and recordId are set; otherwise
                    // the tap is ignored.
                    if(!TextUtils.isEmpty(data.getTableId())&& !TextUtils.isEmpty(data.getRecordId())){
                        // 文章
                        Intent intent = new Intent(context, NewsTableDetailActivity.class);
                        intent.putExtra("tid", data.getTableId());
                        intent.putExtra("rid", data.getRecordId());
                        intent.putExtra("ACT", "DETAIL");
                        intent.putExtra("newsAttrs", "newstitle,issueman,issuetime,content,newsclass");
                        intent.putExtra("title",data.getTitle());
                        context.startActivity(intent);
                    }
                } else if (data.getType().equals("h5")) {
                    // H5
                    String jumpurl = BaseHttpRequestUtil.makeForwardUrl(data.getContent());
                    // The slide content is turned into a forwarding URL and opened as a web page
                    // titled with the slide title. This needs context to be a BaseActivity.
                    LogUtils.i("jumpurl:"+jumpurl);
                    ((BaseActivity)context).openWebPage(jumpurl,data.getTitle());

            } else if (data.getType().equals("moment")) {
                    // 动态
                    if(!TextUtils.isEmpty(data.getTableId())){
                        // 标签
                        Intent intent =new Intent(context, LabelMomentsListActivity.class);
                        // For moments, tableId wins and is passed as a label. A recordId alone
                        // opens a single moment, and with neither, the label list opens with no
                        // label.
                        intent.putExtra("label",data.getTableId());
                        context.startActivity(intent);
                    }else if(!TextUtils.isEmpty(data.getRecordId())){
                        // 单独动态
                        Intent intent =new Intent(context, SingleMomentActivity.class);
                        intent.putExtra("momentId",data.getRecordId());
                        context.startActivity(intent);
                    }else{
                        Intent intent =new Intent(context, LabelMomentsListActivity.class);
                        context.startActivity(intent);
                    }

            } else if (data.getType().equals("positive")) {
                    Intent intent =new Intent(context, PositiveShareActivity.class);
                    context.startActivity(intent);
                } else if (data.getType().equals("share")) {
                    // 分享图片
                    Intent intent =new Intent(context, ImageShareActivity.class);
                    // The share screen gets the same picture URL that the banner shows.
                    intent.putExtra("url",data.getPictureUrl());
                    context.startActivity(intent);
                }
            }
        });

    }

}
