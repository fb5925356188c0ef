/*
 * A text button that counts down after startCountDown, showing prefix, time left and suffix on
 * each tick, then goes back to normalText. Setters return this for chaining. Settings other than
 * normalText take effect at the next startCountDown. countDownTimer is non-null only while a
 * countdown runs. setNormalText, onFinish and onDetachedFromWindow use it to decide who owns the
 * text. Unless closeKeepCountDown is set, detaching from the window cancels the countdown and
 * restores the button.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 倒计时按钮(获取验证码)：startCountDown 后显示 前缀+剩余时间+后缀，结束后恢复 normalText
 */
public class CountDownTextView extends AppCompatTextView {

    public interface OnCountDownStartListener {
        void onStart();
    }

    public interface OnCountDownTickListener {
        void onTick(long untilFinished);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    private String normalText = "";
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    private boolean closeKeepCountDown;
    private boolean countDownClickable;
    private boolean showFormatTime;
    /**
     * Both the unit of the time argument and the tick spacing. Remaining time is reported in this
     * unit.
     */
    private TimeUnit intervalUnit = TimeUnit.SECONDS;
    private OnCountDownStartListener onCountDownStartListener;
    private OnCountDownTickListener onCountDownTickListener;
    private OnCountDownFinishListener onCountDownFinishListener;
    /**
     * The running timer, or null when idle.
     */
    private CountDownTimer countDownTimer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView setNormalText(String normalText) {
        this.normalText = normalText;
        // While counting down, the new text is only stored and appears when the countdown ends or
        // is cancelled on detach.
        if (countDownTimer == null) {
            setText(normalText);
        }
        return this;
    }

    /**
     * 关闭界面后是否继续倒计时
     */
    public CountDownTextView setCloseKeepCountDown(boolean closeKeepCountDown) {
        this.closeKeepCountDown = closeKeepCountDown;
        return this;
    }

    /**
     * 倒计时期间是否可点击
     */
    public CountDownTextView setCountDownClickable(boolean countDownClickable) {
        this.countDownClickable = countDownClickable;
        return this;
    }

    /**
     * 是否以 时:分:秒 格式显示剩余时间
     */
    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    /**
     * startCountDown 参数的时间单位，也是刷新间隔
     */
    public CountDownTextView setIntervalUnit(TimeUnit intervalUnit) {
        this.intervalUnit = intervalUnit;
        return this;
    }

    public CountDownTextView setOnCountDownStartListener(OnCountDownStartListener onCountDownStartListener) {
        this.onCountDownStartListener = onCountDownStartListener;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener onCountDownTickListener) {
        this.onCountDownTickListener = onCountDownTickListener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener onCountDownFinishListener) {
        this.onCountDownFinishListener = onCountDownFinishListener;
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        this.countDownPrefix = prefix;
        this.countDownSuffix = suffix;
        return this;
    }

    public void startCountDown(long time) {
        // Restarting cancels the old timer so only one updates the text. CountDownTimer.cancel
        // does not call onFinish, so the finish listener is not called for the replaced run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // One unit in milliseconds, such as 1000 for SECONDS. With time 60, the timer runs 60000
        // ms and ticks every 1000 ms.
        final long intervalMillis = intervalUnit.toMillis(1);
        // With countDownClickable false, the view is both unclickable and disabled until the
        // countdown finishes.
        setClickable(countDownClickable);
        setEnabled(countDownClickable);
        if (onCountDownStartListener != null) {
            onCountDownStartListener.onStart();
        }
        countDownTimer = new CountDownTimer(intervalUnit.toMillis(time), intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 向上取整，使第一次显示为完整的 time
                long untilFinished = (millisUntilFinished + intervalMillis - 1) / intervalMillis;
                // With a 1000 ms step, 59990 ms left gives (59990+999)/1000 = 60 and 1 ms left
                // gives 1, so ticks never show 0.
                setText(countDownPrefix + formatTime(untilFinished) + countDownSuffix);
                if (onCountDownTickListener != null) {
                    onCountDownTickListener.onTick(untilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Cleared first so later setNormalText calls write straight to the text again.
                countDownTimer = null;
                setClickable(true);
                setEnabled(true);
                setText(normalText);
                if (onCountDownFinishListener != null) {
                    onCountDownFinishListener.onFinish();
                }
            }
        }.start();
    }

    private String formatTime(long untilFinished) {
        if (!showFormatTime) {
            return String.valueOf(untilFinished);
        }
        // The count is converted from intervalUnit to seconds before splitting. For example, 3725
        // seconds gives "01:02:05", and 5 with MINUTES gives "00:05:00". Hours are not capped, so
        // 100 hours or more print three digits.
        long seconds = intervalUnit.toSeconds(untilFinished);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // When closeKeepCountDown is true, the timer keeps running after detach and its callbacks
        // still set this view's text. A cancel here skips the finish listener.
        if (!closeKeepCountDown && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            setClickable(true);
            setEnabled(true);
            setText(normalText);
        }
    }
}
