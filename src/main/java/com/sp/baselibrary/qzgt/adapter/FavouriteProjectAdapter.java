/*
 * Shows a draggable list of favourite projects, one row per record, where each record is a list of
 * fields. Taps on a row are forwarded to a single optional listener with that row's fields.
 */
package com.sp.baselibrary.qzgt.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.TableListEntity;

import java.util.List;

public class FavouriteProjectAdapter extends BaseItemDraggableAdapter<List<TableListEntity.Field>, BaseViewHolder> {
    private Activity acty;
    private MyOnItemClickListener myOnItemClickListener;

    public FavouriteProjectAdapter(Activity acty, List<List<TableListEntity.Field>> lstRecords) {
        super(R.layout.item_dragable_info, lstRecords);
        this.acty = acty;
    }

    /**
     * Replaces the whole data set, not appending to it.
     */
    public void setData(List<List<TableListEntity.Field>> lstRecords) {
        this.setNewData(lstRecords);
    }

    /**
     * Each record needs at least two fields: index 0 supplies the project name, and index 1 gives
     * a "label:value" line such as "状态:在建". The second attribute view is always hidden.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final List<TableListEntity.Field> fields) {
        baseViewHolder.setText(R.id.tvPrjName, fields.get(0).getVal());
        baseViewHolder.setText(R.id.tvAttr1, fields.get(1).getCnf() + ":" + fields.get(1).getVal());
        baseViewHolder.setGone(R.id.tvAttr2, false);

        baseViewHolder.setOnClickListener(R.id.llRoot, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                if (myOnItemClickListener != null) {
                    myOnItemClickListener.onItemClick(fields);
                }
            }
        });
    }

    public MyOnItemClickListener getMyOnItemClickListener() {
        return myOnItemClickListener;
    }

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public interface MyOnItemClickListener {
        void onItemClick(List<TableListEntity.Field> fields);
    }
}
