/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseItemDraggableAdapter (not served). The code
 * never turns dragging or swiping on, so this is a plain BaseQuickAdapter.
 */
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
