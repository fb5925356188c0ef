/*
 * Divider decoration that reserves a 1 px gap below each item except the last and fills that gap
 * with a line in the given colour.
 */
package com.sp.baselibrary.customview.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：每项下方一条 1px 的线，最后一项下方不画
 */
public class NoShowLastItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public NoShowLastItemDecoration(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With 5 items, positions 0 to 3 get the gap and position 4 does not.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.bottom = 1;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < state.getItemCount() - 1) {
                // The line spans the list's width inside its left and right padding and sits in
                // the gap reserved below the child.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + 1, paint);
            }
        }
    }
}
