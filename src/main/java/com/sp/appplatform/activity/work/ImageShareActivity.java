/*
 * Loads the image from the "url" extra into the full-screen view with Glide, then shares that same
 * URL as an image to the tapped WeChat target. The activity is both the click listener for the
 * four buttons and the share callback, which init stores in shareListener for share to pass on. A
 * successful share shows a toast and closes the screen, a failure shows the error text, and start
 * or cancel do nothing.
 */
package com.sp.appplatform.activity.work;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.sp.appplatform.R;
import com.sp.baselibrary.activity.BaseFullScreenActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Full-screen preview of the image at the "url" extra. It offers three WeChat share targets and a
 * cancel button.
 */
public class ImageShareActivity extends BaseFullScreenActivity implements View.OnClickListener, UMShareListener {
    @Override
    protected int getContentView() {
        return R.layout.activity_image_share;
    }

    @Override
    protected void init() {
               // The preview and every share reuse this one URL, so both always show the same
               // image.
               imageurl = getIntent().getStringExtra("url");
               // share hands this field to each share action as its callback, so it has to be set
               // here before any button can be tapped.
               shareListener = this;
               ivTextBg = findViewById(R.id.ivTextBg);
               findViewById(R.id.ivWxCircle).setOnClickListener(this);
               findViewById(R.id.ivWechat).setOnClickListener(this);
               findViewById(R.id.ivFav).setOnClickListener(this);
               findViewById(R.id.ivCancel).setOnClickListener(this);

               // Center-crops the image, rounds its corners with a 1-pixel radius and shows the
               // company logo when loading fails.
               options = options.centerCrop().transform(new RoundedCorners(1)).error(R.mipmap.company_logo);
               Glide.with(this)
               .load(imageurl)
               .apply(options)
               .transition(new DrawableTransitionOptions())
               .into(ivTextBg);
    }

    private UMShareListener shareListener;
    String imageurl;
    ImageView ivTextBg;
    private RequestOptions options = new RequestOptions();

    @Override
    public void onClick(View v) {
        // Each share icon maps to one WeChat target, and cancel closes the screen. Any other id is
        // ignored.
        int resId = v.getId();

        if(resId == R.id.ivWxCircle) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        else if(resId == R.id.ivWechat) {
            share(SHARE_MEDIA.WEIXIN);
        }
        else if(resId == R.id.ivFav) {
            share(SHARE_MEDIA.WEIXIN_FAVORITE);
        }

        else if(resId == R.id.ivCancel) {
            finish();
        }
    }

    private void share(SHARE_MEDIA shareMedia) {
        // Each tap builds a new share action, and its outcome comes back only through the listener
        // methods below.
        new ShareAction(this).setPlatform(shareMedia).withMedia(new UMImage(this, imageurl)).setCallback(shareListener)
                .share();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        showToastShort("分享成功");
        // Only a successful share closes the screen. An error leaves it open, so another target
        // can be tried.
        finish();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        showToastShort("分享失败：" + t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
