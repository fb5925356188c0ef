/*
 * Shows each signature badge as a picture loaded by Glide with its opinion text underneath. Both
 * Glide caches are turned off, so each bind loads the picture from its URL again. A badge that has
 * a picture URL opens the full-screen image viewer when its picture is tapped.
 */
package com.sp.baselibrary.field.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;
import com.sp.baselibrary.entity.SignBadgesEntity;

import java.util.ArrayList;
import java.util.List;

public class FlowSignBadgeAdapter extends BaseBaseQuickAdapter<SignBadgesEntity, BaseViewHolder> {
    private RequestOptions options=new RequestOptions();
    public FlowSignBadgeAdapter(List<SignBadgesEntity> data,Activity activity) {
        super(R.layout.item_flow_sign_badge,data);
        acty=activity;
        // With disk caching set to NONE and memory caching skipped, every bind requests the
        // picture from its URL instead of reusing a cached copy.
        options = options.diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, Object item) {
        SignBadgesEntity data = (SignBadgesEntity) item;
        ImageView imageView = baseViewHolder.getView(R.id.ivSignBadges);
        Glide.with(acty)
                .load(data.getPicurl())
                .apply(options)
                .transition(new DrawableTransitionOptions())
                .into(imageView);
        TextView etText= baseViewHolder.getView(R.id.etText);
        etText.setVisibility(View.VISIBLE);
        etText.setText(data.getOpinion());
        // ScrollingMovementMethod lets a long opinion scroll inside the TextView instead of being
        // cut off.
        etText.setMovementMethod(ScrollingMovementMethod.getInstance());
        etText.setGravity(Gravity.START);
        if(!TextUtils.isEmpty(data.getPicurl())){
            // The viewer takes a list of URLs, so the single picture is wrapped in a one-element
            // list.
            final ArrayList<String> lstPictureUrls=new ArrayList<String>(){
                {
                    add(data.getPicurl());
                }
            };
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(acty, ImagesViewPagerActivity.class);
                    intent.putStringArrayListExtra("imgURLs", lstPictureUrls);
                    // Index 0 opens the viewer on the first and only image.
                    intent.putExtra("indexClicked",0);
                    acty.startActivity(intent);
                }
            });
        }else{
            // Recycled holders may still have the listener from an earlier badge with a picture.
            // setOnClickListener makes the view clickable again, so setClickable(false) has to
            // come after it.
            imageView.setOnClickListener(null);
            imageView.setClickable(false);
        }
    }
}
