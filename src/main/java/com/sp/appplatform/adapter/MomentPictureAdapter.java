/*
 * Shows one moment's picture URLs as thumbnails. Tapping a thumbnail opens ImagesViewPagerActivity
 * with the whole list and the tapped index. Tapping the delete icon removes that URL from this
 * adapter's own list and redraws it.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;
import com.sp.baselibrary.net.GlideUrlWithoutSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈图片适配器
 */
public class MomentPictureAdapter extends BaseBaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    private RequestOptions options = new RequestOptions();

    public MomentPictureAdapter(Activity acty, List<String> data) {
        super(R.layout.item_moment_picture, data);
        this.acty = acty;
        // Shows img_loading while loading, then centre-crops with rounded corners of radius 10.
        options = options.placeholder(R.mipmap.img_loading).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)));
        this.setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item is already a full URL and is loaded through GlideUrlWithoutSession.
        Glide.with(acty).load(new GlideUrlWithoutSession((String) item)).apply(options).into((ImageView) helper.getView(R.id.imageview));
        // The two ids that onItemChildClick switches on.
        helper.addOnClickListener(R.id.imageview);
        helper.addOnClickListener(R.id.ivDelete);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.imageview) {
            Intent intent = new Intent(acty, ImagesViewPagerActivity.class);
            // The cast needs the data list to be an ArrayList, which is true of the list
            // MomentListAdapter builds.
            intent.putStringArrayListExtra("imgURLs", (ArrayList<String>) mData);
            intent.putExtra("showCopy", true);
            intent.putExtra("indexClicked", position);
            acty.startActivity(intent);
        } else if (id == R.id.ivDelete) {
            // Changes only this adapter's list; in the feed that list is rebuilt from the moment
            // each time its row is bound.
            mData.remove(position);
            this.notifyDataSetChanged();
        }
    }
}
