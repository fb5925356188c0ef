/*
 * Shows a full-screen card and shares a picture of it through the Umeng share API. init fills the
 * card: text from AppParamsOperatorInApp, an optional background read from POSITIVE_IMG_PATH, a
 * footer with the current time, login name and app name, and a logo and a QR image that Glide
 * loads from the server. Each share icon calls share, which renders rlPositive into a bitmap and
 * sends it to the chosen WeChat target. shareListener closes the screen when the result comes
 * back. tvText and tvMe are bound by the binding class, and init looks up the other views itself.
 */
package com.sp.appplatform.activity.work;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.AppParamsOperatorInApp;
import com.sp.appplatform.ConstValuesInApp;
import com.sp.appplatform.R;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseFullScreenActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.Date;

public class PositiveShareActivity extends BaseFullScreenActivity implements View.OnClickListener {
    /**
     * Like ivLogo, ivTextBg and rlPositive, this is looked up with findViewById in init rather
     * than by the binding, so it is null until init runs.
     */
    ImageView ivQr;
    ImageView ivLogo;

    private RequestOptions options = new RequestOptions();
    @BindView(R.id.tvText)
    TextView tvText;
    ImageView ivTextBg;
    @BindView(R.id.tvMe)
    TextView tvMe;
    RelativeLayout rlPositive;

    @Override
    protected int getContentView() {
        return R.layout.activity_positive_share;
    }

    private UMShareListener shareListener;


    @Override
    protected void init() {
        ivTextBg = findViewById(R.id.ivTextBg);
        ivLogo = findViewById(R.id.ivLogo);
        ivQr = findViewById(R.id.ivQr);
        rlPositive = findViewById(R.id.rlPositive);
        findViewById(R.id.ivWxCircle).setOnClickListener(this);
        findViewById(R.id.ivWechat).setOnClickListener(this);
        findViewById(R.id.ivFav).setOnClickListener(this);
        findViewById(R.id.ivCancel).setOnClickListener(this);

        // The logo and QR loads share these options: center-crop, corners rounded by 1 pixel, and
        // company_logo as the error image.
        options = options.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(1)))
                .error(R.mipmap.company_logo);
        // Every callback except onStart ends with finish(), so the screen closes however the share
        // ends.
        shareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                showToastShort("分享成功");
                finish();
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                showToastShort("分享成功");
                finish();
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                showToastShort("分享成功");
                finish();
            }
        };

        //======================数据
        tvText.setText(AppParamsOperatorInApp.getInstance().getPositivestr());
        File file = new File(ConstValuesInApp.POSITIVE_IMG_PATH);
        // The background is replaced only when the file exists and is larger than 1000 bytes;
        // otherwise the layout's own image stays.
        if (file.exists() && file.length()>1000) {
            Uri uri = Uri.fromFile(file);
            ivTextBg.setImageURI(uri);
        }

        Date now = new Date();
        // The footer fills the pattern with the current time as month, day, hour and minute, then
        // the login name, then the app_name string.
        tvMe.setText(String.format("%s 来自%s的%s", CommonTools.Date2Str(now.getTime(), "MM月dd日 HH:mm"), RuntimeParams.getLoginInfoEntity().getEname(), getResources().getString(R.string.app_name)));


        // Both image URLs are built over plain http from the server IP and port held in
        // RuntimeParams.
        String picLogo = "http://" + RuntimeParams.getServerIp() + ":" + RuntimeParams.getServerPort() + "/images/login/logo.png";
        Glide.with(this).load(picLogo)
                .apply(options)
                .transition(new DrawableTransitionOptions())
                .into(ivLogo);

        String picQr = "http://" + RuntimeParams.getServerIp() + ":" + RuntimeParams.getServerPort() + "/images/login/wxgzhqr.png";
        Glide.with(this).load(picQr)
                .apply(options)
                .transition(new DrawableTransitionOptions())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed QR load hides the view, so the error image from options never
                        // appears in the QR slot.
                        ivQr.setVisibility(View.GONE);
                        LogUtils.i("加载失败");
                        // Both callbacks return false, so Glide still puts the loaded or error
                        // drawable on the target itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ivQr.setVisibility(View.VISIBLE);
                        LogUtils.i("加载成功");
                        return false;
                    }
                })

                .into(ivQr);


    }


    private void share(SHARE_MEDIA type) {
        // The picture is whatever rlPositive shows at click time, so images that are still loading
        // are not in it.
        Bitmap bitmap = getCacheBitmapFromView(rlPositive);
        UMImage image = new UMImage(this, bitmap);
        new ShareAction(this).setPlatform(type).withMedia(image).setCallback(shareListener)
                .share();
    }


    @Override
    public void onClick(View v) {
        // Each share icon maps to one WeChat target; the cancel icon only closes the screen.
        if (v.getId() == R.id.ivWxCircle) {

            share(SHARE_MEDIA.WEIXIN_CIRCLE);

        } else if (v.getId() == R.id.ivWechat) {

            share(SHARE_MEDIA.WEIXIN);
        } else if (v.getId() == R.id.ivFav) {
            share(SHARE_MEDIA.WEIXIN_FAVORITE);

        } else if (v.getId() == R.id.ivCancel) {
            finish();

        }
    }

    private Bitmap getCacheBitmapFromView(View view) {
        final boolean drawingCacheEnabled = true;
        // Caching is turned on and the cache built, so getDrawingCache returns the view's current
        // pixels.
        view.setDrawingCacheEnabled(drawingCacheEnabled);
        view.buildDrawingCache(drawingCacheEnabled);
        final Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap = null;
        if (drawingCache != null) {
            // The bitmap is made from the cache before caching is turned off, since turning it off
            // discards the cache; if no cache was built, null is returned.
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }
}
