/*
 * Base adapter for lists that mix data rows with sticky header rows: each entity supplies its own
 * view type, and header rows are widened to the full span in grid or staggered layouts.
 */
package com.sp.baselibrary.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.sp.baselibrary.customview.stickyitemdecoration.FullSpanUtil;
import com.sp.baselibrary.entity.StickyHeadEntity;

import java.util.List;

public abstract class StickyHeadBaseAdapter<T, V extends StickyHeadEntity<T>> extends BaseBaseQuickAdapter<T, BaseViewHolder> {
    protected List<V> lstData;

    //数据类型
    public static final int TYPE_DATA = 1;
    //悬停头部
    public static final int TYPE_STICKY_HEAD = 2;
    //小的悬停头部(不占一行)+数据于同一行
    public static final int TYPE_SMALL_STICKY_HEAD_WITH_DATA = 3;


    public StickyHeadBaseAdapter(List<V> data) {
        super(data);
        // Same list reference as given to super, kept typed as V so subclasses can read entity
        // fields.
        lstData = data;
        setMultiTypeDelegate(new MultiTypeDelegate<V>() {
            @Override
            protected int getItemType(V entity) {
                return entity.getItemType();
            }
        });
    }

    /*该方法需要添加的悬停头实现的时候*/
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only TYPE_STICKY_HEAD rows get the full span; small headers stay inline with their data
        // row.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_STICKY_HEAD);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_STICKY_HEAD);
    }
}
