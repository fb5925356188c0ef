/*
 * Restyles a Snackbar's view in place: red background and white message text held to three lines
 * with a trailing ellipsis.
 */
package com.sp.baselibrary.tools;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;

public class SnackBarTools {

    public static void setSnackBarStyle(View view) {
        if (view == null) return;
        try {
            // Colors are read from the application context's resources rather than from the view's
            // own context.
            Context context = RuntimeParams.getAppContext();
            /**
             * 背景
             */
            view.setBackgroundColor(context.getResources().getColor(R.color.bg_flow_button_red));

            // snackbar_text is looked up inside the passed view, so it must be the Snackbar's root
            // view; the catch covers only a missing resource.
            TextView txtMsg = view.findViewById(R.id.snackbar_text);
            txtMsg.setTextColor(context.getResources().getColor(R.color.white));
            /**
             * 文字最大行数
             */
            txtMsg.setMaxLines(3);
            /**
             * 文字超出长度以省略号结尾
             */
            txtMsg.setEllipsize(TextUtils.TruncateAt.END);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
