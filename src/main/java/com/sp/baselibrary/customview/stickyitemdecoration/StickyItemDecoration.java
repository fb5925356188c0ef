/*
 * On every list draw, finds the nearest sticky-type item at or above the first visible item. It
 * passes that item's position to the StickyHeadContainer and shows the container, or hides the
 * container if there is no such item. It then shifts the container's children up when the next
 * sticky item's top enters the container's height.
 */
package com.sp.baselibrary.customview.stickyitemdecoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 悬停分组头：列表滚动时把第一个可见项所属的分组头(类型为 stickyType)显示在 StickyHeadContainer 中
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private StickyHeadContainer stickyHeadContainer;
    private int stickyType;

    public StickyItemDecoration(StickyHeadContainer stickyHeadContainer, int stickyType) {
        this.stickyHeadContainer = stickyHeadContainer;
        this.stickyType = stickyType;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            stickyHeadContainer.setVisibility(View.INVISIBLE);
            return;
        }
        // Child 0 is the topmost laid-out view. If it has no adapter position (-1), the loop below
        // does not run and the header is hidden.
        int firstVisiblePos = parent.getChildAdapterPosition(parent.getChildAt(0));
        int stickyPos = -1;
        // Walking back from the first visible item finds the header of the group that item belongs
        // to.
        for (int i = firstVisiblePos; i >= 0; i--) {
            if (adapter.getItemViewType(i) == stickyType) {
                stickyPos = i;
                break;
            }
        }
        if (stickyPos < 0) {
            stickyHeadContainer.setVisibility(View.INVISIBLE);
            return;
        }
        stickyHeadContainer.onDataChange(stickyPos);
        stickyHeadContainer.setVisibility(View.VISIBLE);

        // 下一个分组头进入悬停头范围时，悬停头随之上移
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION && adapter.getItemViewType(pos) == stickyType) {
                int top = child.getTop();
                // Only the first header below the top child counts. With a 40 px container and
                // that header's top at 25, the offset is -15, which pushes the sticky header up 15
                // px.
                if (top < stickyHeadContainer.getHeight()) {
                    offset = top - stickyHeadContainer.getHeight();
                }
                break;
            }
        }
        stickyHeadContainer.scrollChild(offset);
    }
}
