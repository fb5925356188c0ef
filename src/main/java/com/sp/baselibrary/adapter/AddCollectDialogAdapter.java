/*
 * Lists favorite entries by name for a picker dialog and reports the tapped name to a listener.
 * The quick adapter calls convert for each row it binds; convert casts the item to
 * FavoritesEntity, sets the title and attaches a click handler. setMyOnItemClickListener supplies
 * the receiver of those taps, and setData swaps the list both in this field and in the adapter.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.FavoritesEntity;

import java.util.List;

public class AddCollectDialogAdapter extends BaseBaseQuickAdapter<FavoritesEntity, BaseViewHolder> {

    protected MyOnItemClickListener myOnItemClickListener;
    protected List<FavoritesEntity> lstRecords;

    public AddCollectDialogAdapter(Activity acty, List<FavoritesEntity> lstRecords) {
        super(R.layout.item_add_collect, lstRecords);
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
        // Concatenating with "" turns a null name into the text "null" instead of passing null to
        // setText.
        baseViewHolder.setText(R.id.tvTitle, "" + name);

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it can be set after rows are bound; with
                // none set, a tap does nothing.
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
