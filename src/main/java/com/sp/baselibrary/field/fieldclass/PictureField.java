/*
 * Shows a server-hosted picture below the field label, and opens a full-screen viewer when it is
 * tapped. The field value is a path on the server. The constructor joins it with the server
 * protocol, host and port from RuntimeParams, then has Glide load the result into an ImageView
 * with a loading placeholder, center-inside scaling and rounded corners. show() returns null.
 * showBelow() returns the image, or null when the value was empty.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PictureField extends BaseField {
    private RequestOptions options = new RequestOptions();
    private ImageView imageView = null;

    public PictureField(Activity context, Map<String, Object> fieldParams, FieldMaker fieldMaker) {
        super(context, fieldParams, fieldMaker);

        value = fieldParams.get("value") != null ? (String) fieldParams.get("value") : "";

        // With an empty value no view is built, so imageView stays null and nothing is shown.
        if (!TextUtils.isEmpty(value)) {
            imageView = new ImageView(ctx);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // RoundedCorners takes a radius in pixels. CenterInside scales the image down to fit
            // the view without cropping.
            options = options.placeholder(R.mipmap.img_loading).transform(new MultiTransformation(new CenterInside(), new RoundedCorners(10)));
            final String picUrl = String.format(Locale.getDefault(), "%s://%s:%d/%s", RuntimeParams.getServerProtocol(), RuntimeParams.getServerIp(), RuntimeParams.getServerPort(), value);
            // Holds a single URL. The cast to ArrayList below is needed for
            // putStringArrayListExtra.
            final List<String> lstPictureUrls = new ArrayList<String>() {
                {
                    add(picUrl);
                }
            };

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ctx, ImagesViewPagerActivity.class);
                    intent.putStringArrayListExtra("imgURLs", (ArrayList<String>) lstPictureUrls);
                    // Index 0, because the list always holds just this one picture.
                    intent.putExtra("indexClicked", 0);
                    ctx.startActivity(intent);
                }
            });
            LogUtils.i("图片上传Url[" + fieldParams.get("name") + "]:" + picUrl);
            Glide.with(ctx).load(picUrl).apply(options).into(imageView);
        }
    }

    @Override
    public View showBelow() {
        return imageView;
    }

    @Override
    public View show() {
        return null;
    }


}
