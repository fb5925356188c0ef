package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.ReportCommonEntity;

import java.util.List;

/**
 * convert treats each item as a ReportCommonEntity, the type of the list the constructor takes.
 */
public class TableGridAdapter extends BaseBaseQuickAdapter<List<List<String>>, BaseViewHolder> {
    protected List<ReportCommonEntity> lstData;
    protected TableGridAdapter.MyOnItemClickListener myOnItemClickListener;

    public TableGridAdapter(Activity acty, List<ReportCommonEntity> lstData) {
        super(R.layout.item_report_tablegrid, lstData);
        this.acty = acty;
        this.lstData = lstData;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        final ReportCommonEntity cellData= (ReportCommonEntity) o;
        baseViewHolder.setText(R.id.tvAttr1,"");
        baseViewHolder.setText(R.id.tvAttr2,"");
        baseViewHolder.setText(R.id.tvAttr3,"");
        baseViewHolder.setText(R.id.tvAttr4,"");
        baseViewHolder.setVisible(R.id.tvAttr2,false);
        baseViewHolder.setVisible(R.id.tvAttr3,false);
        baseViewHolder.setVisible(R.id.tvAttr4,false);
        // An item with no cells shows a long toast and returns, leaving the row cleared and
        // without a click listener.
        if (cellData == null || cellData.getCell()==null || cellData.getCell().size()==0) {
            showToastLong("单元格数据为空");
            baseViewHolder.setOnClickListener(R.id.llRoot, (View.OnClickListener) null);
            return;
        }

        // Cells map by index onto tvAttr1 to tvAttr4, and cells past the fourth are ignored.
        // tvAttr2 to tvAttr4 are made visible only when their cell exists. tvAttr1 is never
        // toggled.
        int iSize= cellData.getCell().size();
        for (int i=0;i<iSize;i++){
            String temp = cellData.getCell().get(i);
            switch (i){
                case 0:
                    baseViewHolder.setText(R.id.tvAttr1,temp);
                    break;
                case 1:
                    baseViewHolder.setText(R.id.tvAttr2,temp);
                    baseViewHolder.setVisible(R.id.tvAttr2,true);
                    break;
                case 2:
                    baseViewHolder.setText(R.id.tvAttr3,temp);
                    baseViewHolder.setVisible(R.id.tvAttr3,true);
                    break;
                case 3:
                    baseViewHolder.setText(R.id.tvAttr4,temp);
                    baseViewHolder.setVisible(R.id.tvAttr4,true);
                    break;
                default:
            }
        }

        // The index is found with indexOf at click time. It is the first equal entry in lstData,
        // or -1 if the item is no longer there.
        baseViewHolder.setOnClickListener(R.id.llRoot, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnItemClickListener!=null)
                    myOnItemClickListener.onItemClick(lstData.indexOf(cellData));
            }
        });
    }

    public TableGridAdapter.MyOnItemClickListener getMyOnItemClickListener() {
        return myOnItemClickListener;
    }

    public void setMyOnItemClickListener(TableGridAdapter.MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public interface MyOnItemClickListener{
        void onItemClick(int position);
    }
}
