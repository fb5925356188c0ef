/*
 * Wraps a centred, cancelable BaseDialog whose single layout holds two modes: a progress bar with
 * a percentage label, and a rotating image with a waiting message. The constructor inflates the
 * layout and shows the dialog at once. show switches to progress mode, and setMaxProgress and
 * setProgressBar drive the bar; showLayoutLoading switches to the waiting mode instead. tvContent
 * and loadingContent are bound to the same view id, so both modes write the same text view.
 */
package com.sp.baselibrary.field;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.BaseDialog;

public class ProgressIdentifierDialog {

    Context ctx;
    private BaseDialog dialog;
    private ProgressBar progressBar;
    RelativeLayout layoutProgressBar;
    LinearLayout layoutLoading;
    private ImageView imgLoading;
    private TextView tvContent;

    private TextView loadingContent;

    private Animation animation;

    private TextView tvProgress;


    public ProgressIdentifierDialog(Context context) {
        this.ctx = context;
        dialog = new BaseDialog.Builder(context)
                .create();
        dialog.setCancelable(true);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_progress_identifier, null, true);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        this.layoutProgressBar = (RelativeLayout) v.findViewById(R.id.layoutProgressBar);
        this.layoutLoading = (LinearLayout) v.findViewById(R.id.layoutLoading);
        this.imgLoading = (ImageView) v.findViewById(R.id.loading_img);
        this.tvContent = (TextView) v.findViewById(R.id.loading_content);
        this.loadingContent = (TextView) v.findViewById(R.id.loading_content);
        this.tvProgress = (TextView) v.findViewById(R.id.tvProgress);
        dialog.setContentView(v);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Dims what lies behind the dialog to half brightness.
            params.dimAmount = 0.5f;
            window.setAttributes(params);
        }
        dialog.show();
        dialog.show();
    }

    public void show(String resourceTipsStr) {
        // The constructor already shows the dialog, so the text is set here only after it has been
        // dismissed or cancelled; errors from showing again are caught and printed.
        if (!isShowing()) {
            if (this.tvContent == null) {
                this.tvContent = (TextView) dialog.findViewById(R.id.loading_content);
            }
            if (this.tvContent != null) {
                this.tvContent.setText(resourceTipsStr);
            }
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Switches to progress mode on every call, even when the dialog was already showing.
        this.layoutProgressBar.setVisibility(View.VISIBLE);
        this.layoutLoading.setVisibility(View.GONE);

    }


    /**
     * Resets the bar to 0. The label shows the raw value, so it matches the bar's percentage only
     * when max is 100; e.g. max 200 and value 50 show "50 %" while the bar is a quarter full.
     */
    public void setMaxProgress(int max) {
        this.progressBar.setMax(max);
        this.progressBar.setProgress(0);
        this.tvProgress.setText("0 %");
    }


    public void setProgressBar(int value) {
        this.progressBar.setProgress(value);
        this.tvProgress.setText(value + " %");
    }

    /**
     * Loads the rotation animation on each call; the linear interpolator keeps its speed constant
     * instead of slowing at each end.
     */
    public void showLayoutLoading(String waitStr) {
        this.layoutProgressBar.setVisibility(View.GONE);
        this.layoutLoading.setVisibility(View.VISIBLE);
        this.loadingContent.setText("" + waitStr);
        // 加载动画
        this.animation = AnimationUtils.loadAnimation(this.ctx, R.anim.rotate_repeat);
        // 使用ImageView显示动画
        // 防止过快结束，调用LinearInterpolator
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // 设置插补器
        animation.setInterpolator(linearInterpolator);
        this.imgLoading.setAnimation(animation);
    }

    /**
     * Only dismisses when showing, so repeated calls do nothing.
     */
    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    private boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

}
