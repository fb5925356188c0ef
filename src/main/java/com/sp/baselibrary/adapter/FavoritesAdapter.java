/*
 * Lists favorite groups with their name and entry count and reports the name of the tapped group.
 * The quick adapter calls convert for each row; convert casts the item, fills the title and count,
 * and attaches a click handler. That handler forwards the name to the listener set with
 * setMyOnItemClickListener, and setData replaces the list both in this field and in the base.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.FavoritesEntity;

import java.util.List;

public class FavoritesAdapter extends BaseBaseQuickAdapter<FavoritesEntity, BaseViewHolder> {

    protected MyOnItemClickListener myOnItemClickListener;
    protected List<FavoritesEntity> lstRecords;

    public FavoritesAdapter(Activity acty, List<FavoritesEntity> lstRecords) {
        super(R.layout.item_favorites, lstRecords);
        this.acty = acty;
        this.lstRecords = lstRecords;
    }

    public void setData(List<FavoritesEntity> lstRecords) {
        this.lstRecords = lstRecords;
        setNewData(lstRecords);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, Object item) {
        FavoritesEntity client = (FavoritesEntity) item;

        final String name = client.getName();
        final String count = client.getCount();
        baseViewHolder.setText(R.id.tvTitle, "" + name);
        // The count is shown as given, followed by " 条"; for example "12" gives "12 条", and a null
        // count gives "null 条".
        baseViewHolder.setText(R.id.tvCount, count + " 条");

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so one set after binding still receives
                // clicks.
                if(myOnItemClickListener != null) {
                    myOnItemClickListener.onItemClick(name);
                }
            }
        });
    }

    public interface MyOnItemClickListener {
        public void onItemClick(String name);
    }

    public MyOnItemClickListener getMyOnItemClickListener() {
        return myOnItemClickListener;
    }

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }
}
