/*
 * Supplies the page views for a ConvenientBanner whose items are image URL strings. createView
 * builds one centered ImageView per holder, and UpdateUI loads a URL into it through Glide.
 */
package com.sp.baselibrary.customview.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sp.baselibrary.R;
import com.sp.baselibrary.net.GlideUrlWithoutSession;

public class NetworkImageHolderView implements Holder<String> {
    private ImageView imageView;

    private RequestOptions options = new RequestOptions();

    @Override
    public View createView(Context context) {

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);

        // UpdateUI applies these options, so the loading image shows until each URL arrives.
        options = options.placeholder(R.mipmap.img_loading);

        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Needs createView to have run first, because imageView is set there.
        Glide.with(context).load(new GlideUrlWithoutSession(data)).apply(options).into(imageView);
    }
}
