/*
 * TextView that draws its text turned 30 degrees counter-clockwise about the view centre.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 水印文字：以倾斜角度绘制的 TextView
 */
public class WaterMarkText extends AppCompatTextView {

    private static final float DEGREE = -30;

    public WaterMarkText(Context context) {
        super(context);
    }

    public WaterMarkText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Save and restore confine the rotation to this view's text, so later drawing on the
        // shared canvas is not tilted.
        canvas.rotate(DEGREE, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
