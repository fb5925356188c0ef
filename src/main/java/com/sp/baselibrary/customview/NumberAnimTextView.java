/*
 * TextView that counts a decimal string up from zero to its value over a set duration, keeping the
 * target's decimal places in every frame. Text that BigDecimal cannot parse is shown at once, and
 * so is any text when animation is disabled. Each call cancels the previous animation first.
 */
package com.sp.baselibrary.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字从 0 滚动到目标值的 TextView；不是数字时直接显示
 */
public class NumberAnimTextView extends AppCompatTextView {

    private long duration = 1000L;
    private boolean enableAnim = true;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEnableAnim(boolean enableAnim) {
        this.enableAnim = enableAnim;
    }

    public void setNumberString(final String numberString) {
        if (animator != null) {
            // Cancelling before anything else keeps an older animation from overwriting the new
            // text, including plain text shown without animation.
            animator.cancel();
        }
        final BigDecimal number;
        try {
            // A null string throws NullPointerException here and is passed to setText unchanged.
            number = new BigDecimal(numberString);
        } catch (NumberFormatException | NullPointerException e) {
            setText(numberString);
            return;
        }
        if (!enableAnim) {
            setText(numberString);
            return;
        }
        // 保持目标值的小数位数
        final int scale = Math.max(number.scale(), 0);
        // Frames run over a 0 to 1 fraction. A negative scale, such as that of "1E+3", was raised
        // to 0 above, so those frames show whole numbers.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                if (fraction >= 1f) {
                    // The last frame shows the caller's string verbatim, so the final text keeps
                    // its original form.
                    setText(numberString);
                } else {
                    // Each frame is the value times the fraction, rounded half up: "12.50" at 0.5
                    // gives "6.25".
                    setText(number.multiply(new BigDecimal(fraction)).setScale(scale, RoundingMode.HALF_UP).toPlainString());
                }
            }
        });
        animator.start();
    }
}
