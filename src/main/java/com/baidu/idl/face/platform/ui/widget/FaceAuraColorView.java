package com.baidu.idl.face.platform.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The colour check's cover over the face frame: around the circle the screen shows the colour being flashed (the
 * light the face must give back), the circle is drawn in the colour checked, and the prompts are white or black to
 * stay readable on it.
 */
public class FaceAuraColorView extends FaceDetectRoundView {

    public FaceAuraColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorBg(int color) {
        shadeColor = color;
        setIsShowShade(true);
    }

    public void updateTextColor(boolean white) {
        setTextColor(white ? Color.WHITE : Color.BLACK);
    }

    /** running: a colour is being checked, and the circle is drawn in it. */
    public void start(boolean running, int color) {
        circleColor = running ? color : Color.LTGRAY;
        invalidate();
    }

    public void release() {
        start(false, 0);
        setIsShowShade(false);
    }
}
