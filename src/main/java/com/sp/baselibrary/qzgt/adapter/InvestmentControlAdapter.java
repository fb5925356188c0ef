/*
 * Lists investment items as a name, a value and a progress bar, with every bar scaled against one
 * shared maximum passed in by the caller.
 */
package com.sp.baselibrary.qzgt.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.tools.CommonTools;

import java.util.List;

public class InvestmentControlAdapter extends BaseBaseQuickAdapter<ReportCommonEntity, BaseViewHolder> {

    /**
     * This is the shared scale for all bars; it is truncated to int when applied.
     */
    private float max;

    public InvestmentControlAdapter(Activity acty,List<ReportCommonEntity>lstData, float max) {
        super(R.layout.item_investment_control,lstData);
        this.acty=acty;
        this.max=max;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,Object o) {

        ReportCommonEntity entity=(ReportCommonEntity)o;
        baseViewHolder.setText(R.id.tvName,entity.getAttr1());
        baseViewHolder.setText(R.id.tvNum,entity.getAttr2());

        // The value text is parsed to a float and truncated. For example, attr2 "45.8" with max
        // 100.5 shows progress 45 of 100.
        baseViewHolder.setProgress(R.id.pb,(int)CommonTools.string2Float(entity.getAttr2()),(int)max);
    }
}
