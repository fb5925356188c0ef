/*
 * Lists region choices by title and shows an extra select view only on rows whose entity is lazy.
 * Taps go to an optional listener along with the row's layout position. Tapping the title of a
 * non-lazy row counts as a selection, tapping the title of a lazy row counts as an item click, and
 * tapping the select view always counts as a selection.
 */
package com.sp.baselibrary.field.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.RegionChoiceDataEntity;

import java.util.ArrayList;

public class RegionChoiceAdapter extends BaseBaseQuickAdapter<RegionChoiceDataEntity, BaseViewHolder> {

    public RegionChoiceAdapter(){
        // Starts with an empty list of its own.
        super(R.layout.item_region_choice, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        RegionChoiceDataEntity entity = (RegionChoiceDataEntity)o;
        String title = entity.getTitle();
        // Concatenating with "" turns a null title into the text "null" instead of passing null to
        // setText.
        baseViewHolder.setText(R.id.tvTile, ""+title);
        TextView xzView = baseViewHolder.getView(R.id.tvXZ);
        boolean lazy = entity.isLazy();
        // The select view appears only on lazy rows, because only those use title taps for
        // itemClick rather than for selection.
        if(lazy){
            xzView.setVisibility(View.VISIBLE);
        }else{
            xzView.setVisibility(View.GONE);
        }

        baseViewHolder.getView(R.id.tvTile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lazy == false){
                    if(onRegionChoiceAdapterClickListener != null) onRegionChoiceAdapterClickListener.selectClick
                            (baseViewHolder.getLayoutPosition(), entity);
                    return;
                }
               // Reached only for lazy entries.
               if(onRegionChoiceAdapterClickListener != null) onRegionChoiceAdapterClickListener.itemClick
                       (baseViewHolder.getLayoutPosition(), entity);
            }
        });

        xzView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The select view is visible only on lazy rows, so in practice this selects lazy
                // entries.
                if(onRegionChoiceAdapterClickListener != null ) onRegionChoiceAdapterClickListener.selectClick
                        (baseViewHolder.getLayoutPosition(), entity);
            }
        });
    }

    /**
     * Package-private and optional; every call site checks it for null.
     */
    OnRegionChoiceAdapterClickListener onRegionChoiceAdapterClickListener;

    public void setOnRegionChoiceAdapterClickListener(OnRegionChoiceAdapterClickListener onRegionChoiceAdapterClickListener) {
        this.onRegionChoiceAdapterClickListener = onRegionChoiceAdapterClickListener;
    }

    /**
     * selectClick means the entry was chosen; itemClick comes only from a lazy entry's title.
     */
    public interface OnRegionChoiceAdapterClickListener{
        void selectClick(int position, RegionChoiceDataEntity regionChoiceDataEntity);
        void itemClick(int position, RegionChoiceDataEntity regionChoiceDataEntity);
    }
}
