/*
 * Vertical index strip that draws each entry of a letter list in an equal-height row. As a finger
 * presses or slides over it, the touch height is mapped to one entry. Each change of entry is
 * shown in an optional bubble TextView and passed to an optional listener. Lifting or cancelling
 * the touch hides the bubble and clears the selection, so the next press reports again.
 */
package com.sp.baselibrary.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 通讯录右侧的字母索引条：按住/滑动时提示当前字母并回调
 */
public class IndexBar extends View {

    public interface OnIndexChangedListener {
        void onIndexChanged(String letter);
    }

    /**
     * The default entries are A to Z followed by "#". setIndexs keeps the caller's list itself
     * rather than a copy.
     */
    private List<String> indexs = new ArrayList<>(Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    private OnIndexChangedListener onIndexChangedListener;
    private TextView selectedIndexTextView;
    private Paint paint;
    /**
     * -1 means no entry is under the finger, so the first entry touched always counts as a change.
     */
    private int selectedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setIndexs(List<String> indexs) {
        this.indexs = indexs;
        invalidate();
    }

    public void setSelectedIndexTextView(TextView selectedIndexTextView) {
        this.selectedIndexTextView = selectedIndexTextView;
    }

    public void setOnIndexChangedListener(OnIndexChangedListener onIndexChangedListener) {
        this.onIndexChangedListener = onIndexChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexs.isEmpty()) {
            return;
        }
        // Each entry gets an equal slice of the height. For a 540 px view with 27 entries that is
        // 20 px, so entry 3 is centred at 70.
        float itemHeight = (float) getHeight() / indexs.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexs.size(); i++) {
            // Subtracting the mean of ascent and descent moves the baseline so the glyphs are
            // centred in the slice rather than sitting on its middle.
            float y = itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(indexs.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (indexs.isEmpty()) {
                    return true;
                }
                // Touch height is scaled to an entry. y 95 in a 540 px view with 27 entries gives
                // 4.75, truncated to 4, which is "E" in the default list.
                int index = (int) (event.getY() / getHeight() * indexs.size());
                // Clamped because a finger dragged above or below the strip gives a negative or
                // too-large index.
                index = Math.max(0, Math.min(indexs.size() - 1, index));
                if (index != selectedIndex) {
                    selectedIndex = index;
                    String letter = indexs.get(index);
                    if (selectedIndexTextView != null) {
                        selectedIndexTextView.setText(letter);
                        selectedIndexTextView.setVisibility(VISIBLE);
                    }
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(letter);
                    }
                }
                // Returning true on ACTION_DOWN is what makes the view receive the following MOVE
                // and UP events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                if (selectedIndexTextView != null) {
                    selectedIndexTextView.setVisibility(GONE);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
