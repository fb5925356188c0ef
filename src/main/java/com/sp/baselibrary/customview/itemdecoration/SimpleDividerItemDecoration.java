/*
 * Draws a divider line under every visible RecyclerView child, on top of the row contents. A
 * divider id of 0 picks list_simple_divider. A positive height sets both the drawn thickness and
 * an equal bottom gap per item. Otherwise the drawable's own height is drawn and no gap is
 * reserved for it. With isLeft, the line starts 10dp from the view's left edge instead of at the
 * left padding.
 */
package com.sp.baselibrary.customview.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.tools.CommonTools;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private int height;
    /**
     * Only the four-argument constructor can clear this, so the other two always indent.
     */
    private boolean isLeft = true;

    /**
     * divider为0时使用默认分割线；未设置高度时使用分割线自身高度
     */
    public SimpleDividerItemDecoration(Context context, int divider) {
        divider = divider == 0 ? R.drawable.list_simple_divider : divider;
        mDivider = context.getResources().getDrawable(divider);
    }

    public SimpleDividerItemDecoration(Context context, int divider, int height) {
        divider = divider == 0 ? R.drawable.list_simple_divider : divider;
        this.height = height;
        mDivider = context.getResources().getDrawable(divider);
    }

    public SimpleDividerItemDecoration(Context context, int divider, int height, boolean isLeft) {
        divider = divider == 0 ? R.drawable.list_simple_divider : divider;
        this.height = height;
        mDivider = context.getResources().getDrawable(divider);
        this.isLeft = isLeft;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();// 确定左边distance
        int right = parent.getWidth() - parent.getPaddingRight();// 确定右边distence

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;// 获取控件底部位置。
            // E.g. a child bottom of 200, a bottom margin of 8, height 0 and an intrinsic height
            // of 2 give top 208 and bottom 210.
            int bottom = top + (height > 0 ? height : mDivider.getIntrinsicHeight());// divider对应高度，用来修改底部位置
            if (isLeft) {
                // The indent ignores the parent's left padding, while the right end still stops at
                // the right padding.
                mDivider.setBounds(CommonTools.dip2px(parent.getContext(),10), top, right, bottom);// 设置divider左，上，右，下的偏移
            } else {
                mDivider.setBounds(left, top, right, bottom);// 设置divider左，上，右，下的偏移
            }


            mDivider.draw(c);// 绘制该项divider
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (height > 0) {
            // Only the bottom grows, matching the strip drawn below each child in onDrawOver.
            outRect.bottom += height;// 为divider预留底部空间
        }
    }
}
