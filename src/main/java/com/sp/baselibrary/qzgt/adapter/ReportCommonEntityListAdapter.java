/*
 * Abstract base for quick adapters whose rows are ReportCommonEntity items. It stores the activity
 * and data list, and holds an optional row-click listener that subclasses call with the tapped
 * entity; subclasses supply convert.
 */
package com.sp.baselibrary.qzgt.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.ReportCommonEntity;

import java.util.List;

public abstract class ReportCommonEntityListAdapter extends BaseBaseQuickAdapter<List<ReportCommonEntity>, BaseViewHolder> {
    /**
     * Holds the same list reference that is passed to the super constructor.
     */
    protected List<ReportCommonEntity> lstData;
    protected MyOnItemClickListener myOnItemClickListener;

    public ReportCommonEntityListAdapter(Activity acty, int layoutResId, List<ReportCommonEntity> data) {
        super(layoutResId, data);
        this.acty = acty;
        this.lstData = data;
    }

    public MyOnItemClickListener getMyOnItemClickListener() {
        return myOnItemClickListener;
    }

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    /**
     * Subclasses call this with the entity of the tapped row.
     */
    public interface MyOnItemClickListener {
        void onItemClick(ReportCommonEntity entity);
    }
}
