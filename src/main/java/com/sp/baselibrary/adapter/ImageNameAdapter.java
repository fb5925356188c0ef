/*
 * Feeds a youth banner with ReportCommonEntity slides: attr2 is the image URL, attr1 the optional
 * caption, and condition decides what a tap does. An empty condition opens ImagesViewPagerActivity
 * with every slide's image URL and the tapped index. A condition starting with "url" or
 * "noTitleUrl" goes through openWebPage to BaseTXWebActivity, and any other condition does nothing
 * on tap.
 */
package com.sp.baselibrary.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseTXWebActivity;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageNameAdapter extends BannerAdapter<ReportCommonEntity, ImageTitleHolder> {
    /**
     * The attr2 values in slide order, copied once in the two-argument constructor; changes to the
     * data list afterwards are not reflected.
     */
    ArrayList<String> lstPictureTinyUrls ;
    FragmentActivity context;
    public ImageNameAdapter(List<ReportCommonEntity> mDatas) {
       super(mDatas);
    }


    public ImageNameAdapter(List<ReportCommonEntity> mDatas,FragmentActivity context) {
        super(mDatas);

        lstPictureTinyUrls =new ArrayList<>();
        // The index order matches the data order, so indexClicked lines up with this list.
        for (int i=0;i<mDatas.size();i++){
            ReportCommonEntity entity =mDatas.get(i);
            lstPictureTinyUrls.add(entity.getAttr2());

        }
        this.context =context;

    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but does not attach, as RecyclerView
        // attaches the view itself.
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, ReportCommonEntity data, int position, int size) {
        // Images get 30-pixel rounded corners and show the placeholder until the load finishes.
        Glide.with(holder.itemView)
                .load(data.getAttr2())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .placeholder(R.mipmap.banner_placeholder)
                .into(holder.imageView);
        // Both branches set visibility, so a recycled slide does not keep a caption state from
        // another slide.
        if (TextUtils.isEmpty(data.getAttr1())){
            holder.title.setVisibility(View.GONE);
        }else{
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(data.getAttr1());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no condition, the tap opens the image viewer, starting at this slide's
                // image.
                if (TextUtils.isEmpty(data.getCondition())) {
                    Intent intent = new Intent(context, ImagesViewPagerActivity.class);
                    intent.putStringArrayListExtra("imgURLs", lstPictureTinyUrls);
                    intent.putExtra("indexClicked", position);
                    context.startActivity(intent);
                }else{
                    String condition=data.getCondition();
                    // "url:page" and "noTitleUrl:page" both reach openWebPage. A "fullScrUrl:"
                    // condition matches neither prefix, so the tap does nothing.
                    if (condition.startsWith("url")||condition.startsWith("noTitleUrl")){
                        openWebPage(condition);

                    }
                }
            }
        });


    }


    public void openWebPage(String url) {
        // An empty url returns before any Intent is started.
        if (TextUtils.isEmpty(url)) {//如果该项的url未空时，不能进行跳转

            return;
        }
        Intent intent = new Intent(context, BaseTXWebActivity.class);
        if (url.startsWith("url")) {
            // replaceFirst strips "url:", so "url:page/a" becomes makeForwardUrl("page/a"). A
            // string such as "urlpage" has no "url:" and is forwarded unchanged.
            intent.putExtra("url", BaseHttpRequestUtil.makeForwardUrl(url.replaceFirst("url:", "")));
            intent.putExtra("isHideHead", false);//显示头部，类似APP内跳转
        } else if (url.startsWith("noTitleUrl")) {//无头部的URL
            // This branch is reached only when the "url" check failed, and it strips "noTitleUrl:"
            // before forwarding.
            intent.putExtra("url", BaseHttpRequestUtil.makeForwardUrl(url.replaceFirst("noTitleUrl:", "")));
            intent.putExtra("isHideHead", true);//隐藏头部


        } else if (url.startsWith("fullScrUrl")) {
            // Sets isFull instead of isHideHead and forwards the path after "fullScrUrl:".
            intent.putExtra("url", BaseHttpRequestUtil.makeForwardUrl(url.replaceFirst("fullScrUrl:", "")));
            intent.putExtra("isFull", true);//全屏显示

        } else {//其他的直接进行跳转

            // Strings with none of the prefixes are passed as given, without makeForwardUrl.
            intent.putExtra("url", url);

        }
        context.startActivity(intent);
    }

}
