package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.tools.CommonTools;

import java.util.List;

public class TopXAdapter extends BaseBaseQuickAdapter<List<List<String>>, BaseViewHolder> {
    protected List<ReportCommonEntity> lstData;
    protected TopXAdapter.MyOnItemClickListener myOnItemClickListener;
    /**
     * Starts at 1 and is replaced by the first item's value when that row binds. Rows bound before
     * row 0 use the previous value.
     */
    private float fMax;

    public TopXAdapter(Activity acty, List<ReportCommonEntity> lstData) {
        super(R.layout.item_report_topx, lstData);
        this.acty = acty;
        this.lstData = lstData;
        fMax = 1;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        final ReportCommonEntity cellData = (ReportCommonEntity) o;
        // Rows missing a name or a value are shown blank.
        if (cellData == null || TextUtils.isEmpty(cellData.getAttr1()) || TextUtils.isEmpty(cellData.getAttr2())) {
            baseViewHolder.setText(R.id.tvComp1, "");
            baseViewHolder.setProgress(R.id.pb1, 0);
            baseViewHolder.setText(R.id.tvOrder1, "");
            baseViewHolder.setText(R.id.tvNum1, "");
            return;
        }

        // Rank and scale both come from indexOf, so they follow the item's position in lstData.
        int position = lstData.indexOf(cellData);
        if (position == 0 && !TextUtils.isEmpty(cellData.getAttr2())) {
            fMax = Float.parseFloat(cellData.getAttr2());
        }

        baseViewHolder.setText(R.id.tvComp1, cellData.getAttr1());
        float temp = Float.parseFloat(cellData.getAttr2());
        // Bars are scaled to the first item, which gets 90. For example, with a first value of 200
        // and this value of 50: 50 / 200 * 90 = 22.5, truncated to 22.
        int percent = (int) ((temp / fMax) * 90);
        baseViewHolder.setProgress(R.id.pb1, percent);
        // The rank shown is one-based.
        baseViewHolder.setText(R.id.tvOrder1, "" + (position + 1));
        baseViewHolder.setText(R.id.tvNum1, CommonTools.decimal2String(temp));

        baseViewHolder.setOnClickListener(R.id.rlRoot, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnItemClickListener != null)
                    myOnItemClickListener.onItemClick(lstData.indexOf(cellData));
            }
        });
    }

    public TopXAdapter.MyOnItemClickListener getMyOnItemClickListener() {
        return myOnItemClickListener;
    }

    public void setMyOnItemClickListener(TopXAdapter.MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public interface MyOnItemClickListener {
        void onItemClick(int position);
    }
}
