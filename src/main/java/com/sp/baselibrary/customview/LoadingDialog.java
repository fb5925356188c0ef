/*
 * Shows a frameless, non-dimmed Dialog with a text message and a spinning image while work is in
 * progress. The constructor sets the layout and looks up both views once. show sets the text,
 * attaches a newly loaded rotation and displays the dialog, and dismiss hides it. Both check
 * isShowing first, so a second show while visible changes nothing.
 */
package com.sp.baselibrary.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.sp.baselibrary.R;

public class LoadingDialog {
    private Context ctx;
    private Dialog dialog;
    private ImageView imgLoading;
    private TextView tvContent;
    private Animation animation;

    public LoadingDialog(Context context) {
        ctx = context;
        dialog = new Dialog(ctx, R.style.no_frame_no_dim_dialog);
        dialog.setContentView(R.layout.loading_dialog);
        imgLoading = dialog.findViewById(R.id.loading_img);
        tvContent = dialog.findViewById(R.id.loading_content);
        // Only touches outside the dialog are blocked from closing it; its cancelable setting is
        // left as the Dialog default.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show(String content) {
        // While the dialog is already visible the call is ignored, so the message text is not
        // replaced.
        if (!isShowing()) {
            if (tvContent == null) {
                tvContent = dialog.findViewById(R.id.loading_content);
            }
            if (tvContent != null) {
                tvContent.setText(content);
            }
            if (imgLoading == null) {
                imgLoading = dialog.findViewById(R.id.loading_img);
            }
            // A fresh animation is loaded on every show, and the linear interpolator keeps the
            // spin at a constant speed with no easing at each turn.
            animation = AnimationUtils.loadAnimation(ctx, R.anim.rotate_repeat);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            imgLoading.setAnimation(animation);
            // Any exception from showing the window is printed and swallowed, so the caller
            // carries on.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Null-safe check shared by show and dismiss.
     */
    private boolean isShowing() {
        if (dialog != null && dialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }
}
