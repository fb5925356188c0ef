/*
 * Draws a circular progress ring: a full track circle in roundColor, then an arc from the top in
 * roundProgressColor that sweeps progress / max of 360 degrees, drawn as an outline (STROKE) or a
 * filled pie (FILL). In STROKE mode a centred label follows. It shows either the numeric progress
 * plus unitText, as a percentage when isTransform is set, or a custom progressStr laid out with
 * StaticLayout. Colours, sizes, max and style come from the RoundProgressBar XML attributes and
 * can be changed through setters.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.sp.baselibrary.R;

/**
 * 圆形进度条，setProgress 通过 postInvalidate 刷新，可在子线程中调用
 *
 */
public class RoundProgressBar extends View {
    /**
     * When true, the label shows progress as a percentage of max instead of the raw value.
     */
    private boolean isTransform=true;
    private Paint paint;

    private int roundColor;

    private int roundProgressColor;

    private int textColor;

    private float textSize;

    private float roundWidth;

    private float max;

    private float progress;

    private boolean textIsDisplayable;

    /**
     * STROKE or FILL. Any other value draws only the track, with no arc and no label.
     */
    private int style;

    /**
     * When non-empty, this replaces the numeric label text.
     */
    private CharSequence progressStr;

    public static final int STROKE = 0;
    public static final int FILL = 1;
    /**
     * Suffix added after the numeric label. It is also counted when measuring the width of a
     * custom label.
     */
    private String unitText="%";

    public boolean isTransform() {
        return isTransform;
    }

    public void setTransform(boolean transform) {
        isTransform = transform;
    }

    public String getUnitText() {
        return unitText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unset attributes fall back to a red track, green arc and text, 15 px text, a 5 px ring, max
     * 100 and STROKE.
     */
    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundProgressBar);

        roundColor = mTypedArray.getColor(
                R.styleable.RoundProgressBar_roundColor, Color.RED);

        roundProgressColor = mTypedArray.getColor(
                R.styleable.RoundProgressBar_roundProgressColor,
                Color.GREEN);

        textColor = mTypedArray
                .getColor(R.styleable.RoundProgressBar_textColor, Color.GREEN);
        textSize = mTypedArray.getDimension(
                R.styleable.RoundProgressBar_textSize, 15);

        roundWidth = mTypedArray.getDimension(
                R.styleable.RoundProgressBar_roundWidth, 5);
        // max is read as an integer and stored as a float, so XML can only set whole numbers.
        max = mTypedArray.getInteger(R.styleable.RoundProgressBar_max, 100);

        textIsDisplayable = mTypedArray.getBoolean(
                R.styleable.RoundProgressBar_textIsDisplayable, true);

        style = mTypedArray.getInt(R.styleable.RoundProgressBar_borderStyle, 0);

        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre and radius come from the width alone, so the ring assumes a square view. The
        // radius is pulled in by half the stroke width to keep the ring inside the view; for
        // example, width 200 and roundWidth 10 give centre 100 and radius 95.
        int centre = getWidth() / 2;
        int radius = (int) (centre - roundWidth / 2);
        paint.setColor(roundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(centre, centre, radius, paint);

        Log.e("log",centre+"");
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundProgressColor);
        RectF oval = new RectF(centre - radius,centre - radius,centre + radius,centre + radius);
        switch (style) {
            case STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                // The sweep starts at -90 degrees (12 o'clock) and runs clockwise; for example,
                // progress 25 of max 100 sweeps 90 degrees. A zero max gives no sweep instead of
                // dividing by zero.
                canvas.drawArc(oval, -90, max > 0 ? 360 * progress / max : 0, false, paint);
                break;
            }
            case FILL: {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // useCenter true draws a pie wedge, and nothing is drawn at zero progress.
                if (progress != 0)
                    canvas.drawArc(oval, -90, max > 0 ? 360 * progress / max : 0, true, paint);
                break;
            }
        }
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // This local copy is what the label shows. For example, progress 30 of max 60 becomes 50.0
        // with isTransform on, so the label reads "50.0%".
        float progress=this.progress;
        if(isTransform){//是否转为百分形式
            progress=max > 0 ? this.progress/max*100 : 0;
        }
        float textWidth = paint.measureText(progress+unitText);
        // With a custom string, its width plus unitText sets the layout width, but only
        // progressStr itself is drawn.
        if (!TextUtils.isEmpty(progressStr)) {
            textWidth = paint.measureText(progressStr+unitText);
        }



        if (textIsDisplayable && style == STROKE) {
            if (!TextUtils.isEmpty(progressStr)) {
                canvas.save();
                TextPaint mTextPaint = new TextPaint(paint);
                // The width is rounded up and kept at least 1 px for StaticLayout. The translate
                // centres the laid-out block, and save/restore undoes that shift afterwards.
                StaticLayout mStaticLayout = new StaticLayout(progressStr, 0, progressStr.length(),
                        mTextPaint, (int) Math.max(Math.ceil(textWidth), 1), Layout.Alignment.ALIGN_CENTER, 1,
                        0, false);
                canvas.translate(centre - textWidth / 2, centre - mStaticLayout.getHeight() / 2);
                mStaticLayout.draw(canvas);
                canvas.restore();
            } else
                canvas.drawText(progress+unitText, centre - textWidth / 2, centre
                        + textSize / 2, paint);
        }

    }

    public synchronized float getMax() {
        return max;
    }

    /**
     * Rejects negative values and allows zero, which onDraw handles. No redraw is posted.
     */
    public synchronized void setMax(float max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized CharSequence getprogressStr() {
        return progressStr;
    }

    /**
     * Sets the custom label text, which appears on the next redraw.
     */
    public synchronized void setProgress(CharSequence progress) {
        this.progressStr = progress;
    }

    public synchronized float getProgress() {
        return progress;
    }

    /**
     * Rejects negatives and clamps values above max; for example, 150 with max 100 is stored as
     * 100.
     */
    public synchronized void setProgress(float progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public int getCricleColor() {
        return roundColor;
    }

    /**
     * Colour and size setters post no redraw, so changes appear on the next draw.
     */
    public void setCricleColor(int cricleColor) {
        this.roundColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return roundProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.roundProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

}
