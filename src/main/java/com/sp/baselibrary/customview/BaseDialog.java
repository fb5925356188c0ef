/*
 * A Dialog whose window is fully configured from a Builder at construction: gravity, an animation
 * picked from the gravity unless one was set, dim, size, content view and cancel on outside touch.
 * Size is the screen size minus margins in fill mode, an explicit builder value, or 3/4 of the
 * screen when unset. The builder is kept, so notifyHeight can resize later and show and dismiss
 * can check the owning Activity's state. A single Toast is reused by the toast helpers.
 */
package com.sp.baselibrary.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.sp.baselibrary.R;

/**
 * 基于Android样式的、Builder{描述}的Dialog
 */
public class BaseDialog extends Dialog {
    /**
     * 0 marks width, height and animStyle as unset, so an explicit value of 0 selects the default
     * instead.
     */
    private static final int INVALID = 0;
    private Builder builder;
    private Snackbar snackbar;
    private Toast toast;

    /**
     * Plain width and height pair, returned in pixels by getScreen.
     */
    public static class Rect {
        private int width;
        private int height;

        public Rect() {
        }

        public Rect(int width, int height) {
            super();
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

    }

    // 重写父类的含参构造方法
    private BaseDialog(Builder builder) {
        // dialogStyle is used as the dialog theme: no_frame_dialog unless setDialogStyle changed
        // it.
        super(builder.context, builder.dialogStyle);

        this.builder = builder;
        Window window = getWindow();


        window.setGravity(builder.gravity);
        // 动画效果
        if (builder.animStyle == INVALID) {
            // Only exact CENTER, BOTTOM or TOP match; a combined value such as BOTTOM |
            // CENTER_HORIZONTAL falls to default and keeps the window's own animation.
            switch (builder.gravity) {
                case Gravity.CENTER:
                    window.setWindowAnimations(R.style.center_dialog_animation);
                    break;
                case Gravity.BOTTOM:
                    window.setWindowAnimations(R.style.bottom_dialog_animation);
                    break;
                case Gravity.TOP:
                    window.setWindowAnimations(R.style.top_dialog_animation);
                    break;
                default:
                    break;
            }
        } else {
            window.setWindowAnimations(builder.animStyle);
        }
        // Dimming is only removed here; with isShowDim true the theme's dim setting stays as it
        // is.
        if (!builder.isShowDim) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        // 属性设置
        WindowManager.LayoutParams lp = window.getAttributes();

        // 设置窗口内边距，实现可以对`margin`设置更大的值
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 获取屏幕宽高
        Rect rect = getScreen((Activity) builder.context);


        // Like getScreen, this casts the context to Activity, so the Builder must be given an
        // Activity or construction throws ClassCastException.
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) builder.context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        // 窗口大小设置
        if (builder.isFillHeight) {
            // Fill mode subtracts the top and bottom margins; with the default 60 each, a 1920 px
            // screen gives 1800.
            int marginHeight = builder.margin != null ? (builder.margin[1] + builder.margin[3]) : 0;
            lp.height = rect.getHeight() - marginHeight;
        } else {
            // Unset height means 3/4 of the screen, e.g. 1440 on a 1920 px screen.
            if (builder.height == INVALID) {
                lp.height = outMetrics.heightPixels * 3 / 4;
            } else {
                lp.height = builder.height;
            }

        }
        if (builder.isFillWidth) {
            // Fill mode subtracts the left and right margins; with the defaults a 1080 px screen
            // gives 960, while an unset width gives 810.
            int marginWidth = builder.margin != null ? (builder.margin[0] + builder.margin[2]) : 0;
            lp.width = rect.getWidth() - marginWidth;

        } else {

            if (builder.width == INVALID) {
                lp.width = outMetrics.widthPixels * 3 / 4;
            } else {
                lp.width = builder.width;
            }

        }

        getWindow().setAttributes(lp);
        onWindowAttributesChanged(lp);

        // 设置布局内容
        if (builder.contentView != null) {
            // Without a content view the dialog stays empty until show(View) supplies one.
            setContentView(builder.contentView);
        }

        // 设置点击外部可以取消
        setCanceledOnTouchOutside(true);
        this.toast = Toast.makeText(builder.context, "", Toast.LENGTH_SHORT);
    }


    /**
     * 刷新高度
     */
    public void notifyHeight(boolean isFull) {
        // Recomputes the height only; width and the other window settings stay as the constructor
        // set them.
        Window window = getWindow();
        // 获取屏幕宽高
        Rect rect = getScreen((Activity) builder.context);

        WindowManager.LayoutParams lp = window.getAttributes();

        if (isFull) {
            int marginHeight = builder.margin != null ? (builder.margin[1] + builder.margin[3]) : 0;
            lp.height = rect.getHeight() - marginHeight;
        } else {
            // Unlike the constructor, an unset height here becomes WRAP_CONTENT rather than 3/4 of
            // the screen.
            if (builder.height == INVALID) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                lp.height = builder.height;
            }

        }



        getWindow().setAttributes(lp);
        onWindowAttributesChanged(lp);
    }

    public void show(View view) {
        // Replaces any builder content view, then goes through the same Activity check as show().
        this.setContentView(view);
        show();
    }

    @Override
    public void show() {
        // A call while the Activity is finishing, or with a non-Activity context, does nothing.
        if (builder != null && builder.context != null&&builder.context instanceof Activity&&!((Activity)builder.context).isFinishing())
            super.show();
    }

    @Override
    public void dismiss() {
        // Dismiss still runs while the Activity is finishing, so its window is removed; it is
        // skipped only once the Activity is destroyed and its windows are gone.
        if (builder != null && builder.context != null&& builder.context instanceof Activity&&!((Activity)builder.context).isDestroyed())
            super.dismiss();
    }

    /**
     * 获取屏幕长宽
     */
    public static Rect getScreen(Activity ctx) {
        // Measured fresh on each call rather than cached.
        DisplayMetrics outMetrics = new DisplayMetrics();
        ctx.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        return new Rect(width, height);
    }

    /**
     * 链式构造器（Builder模式）
     */
    public static class Builder {
        private Context context;
        private View contentView;  // 布局View
        private int gravity = Gravity.CENTER; // 默认是CENTER
        private int width = INVALID; // 默认是屏幕宽度的3/4
        private int height = INVALID;   // 默认是屏幕高度的3/4
        private boolean isFillWidth = false;  // 默认不填充
        private boolean isFillHeight = false;   // 默认不填充
        private boolean isShowDim = true;   // 默认显示Dim
        private int animStyle = INVALID;    // 默认按gravity选择动画
        private int dialogStyle = R.style.no_frame_dialog;    // 使用Android样式
        private int[] margin = new int[4];  // 填充后的左上右下边距


        public Builder(Context context) {
            this.context = context;
            // Margins start at 60 px on every side and only matter in fill mode.
            margin[0] = 60;
            margin[1] = 60;
            margin[2] = 60;
            margin[3] = 60;
        }

        // 设置MainDialog的位置
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        // 设置动画资源id
        public Builder setAnimStyle(int id) {
            this.animStyle = id;
            return this;
        }

        // 设置自定义的Dialog style样式（如透明度、背景等）
        public Builder setDialogStyle(int style) {
            this.dialogStyle = style;
            return this;
        }

        // 设置是否填充宽高
        public Builder setFillWidth(boolean isFillWidth) {
            this.isFillWidth = isFillWidth;
            return this;
        }

        public Builder setFillHeight(boolean isFillHeight) {
            this.isFillHeight = isFillHeight;
            return this;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setMargin(int left, int top, int right, int bottom) {
            // A fresh array replaces the old one; the values are pixels, subtracted directly from
            // the screen size.
            this.margin = new int[4];
            this.margin[0] = left;
            this.margin[1] = top;
            this.margin[2] = right;
            this.margin[3] = bottom;
            return this;
        }

        public Builder setShowDim(boolean isShowDim) {
            this.isShowDim = isShowDim;
            return this;
        }


        /**
         * The dialog keeps this Builder, so margin or height changes made after create still
         * affect notifyHeight.
         */
        public BaseDialog create() {
            return new BaseDialog(this);
        }
    }

    /**
     * 显示短的Toast提示内容
     */
    public void showToastShort(String sContent) {
        // Reuses the one Toast made in the constructor, changing its text and duration before each
        // show.
        toast.setText(sContent);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 显示长的toast提示内容
     */
    public void showToastLong(String sContent) {
        toast.setText(sContent);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
