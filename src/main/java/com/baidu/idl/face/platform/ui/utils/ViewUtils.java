package com.baidu.idl.face.platform.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.ui.R;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;
import com.baidu.idl.face.platform.utils.DensityUtils;

public class ViewUtils {

    /** The face screens' look (light, no title bar); called before their content is set. */
    public static void changeTheme(Activity activity) {
        activity.setTheme(R.style.Theme_White);
    }

    /** Puts the countdown (a clock and the seconds left) into the layout, centred just below the face circle. */
    public static void addTimeView(Context context, RelativeLayout layout, ImageView image, TextView text,
                                   FaceDetectRoundView roundView) {
        image.setImageResource(R.mipmap.icon_time_count);
        LinearLayout row = new LinearLayout(context);
        row.addView(image);
        row.addView(text);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = (int) (roundView.getCircleCenterY() + roundView.getRound()) + DensityUtils.dip2px(context, 8);
        layout.addView(row, params);
    }
}
