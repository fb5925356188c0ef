/*
 * Renders region titles in a row, each followed by an arrow except the last, which is highlighted
 * in blue. Items that are not region entities show the title passed to the constructor instead.
 * Title taps report the position, the view and the entity to an optional listener.
 */
package com.sp.baselibrary.field.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.RegionChoiceDataEntity;

import java.util.ArrayList;

public class RegionChoiceRecyclerViewAdapter extends BaseBaseQuickAdapter<RegionChoiceDataEntity, BaseViewHolder> {

    /**
     * Shown for any item that is null or is not a RegionChoiceDataEntity.
     */
    String baseTitle;

    public RegionChoiceRecyclerViewAdapter(String baseTitle){
        super(R.layout.item_center_horizontal_s, new ArrayList<>());
        this.baseTitle = baseTitle;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        RegionChoiceDataEntity entity = null;
        if(o != null && o instanceof RegionChoiceDataEntity) entity = (RegionChoiceDataEntity)o;
        Context context = baseViewHolder.itemView.getContext();


        TextView tvTitle = baseViewHolder.getView(R.id.tvTile);
        ImageView ivArrow = baseViewHolder.getView(R.id.img);


        tvTitle.setText(entity != null ? ""+entity.getTitle() : ""+baseTitle);

        // Captured at bind time; the click listener reports this value even if the row later
        // moves.
        int layoutPosition = baseViewHolder.getLayoutPosition();
        int size = getData().size();

        // With three items, position 2 is last and gets blue text with no arrow, while positions 0
        // and 1 get black text and an arrow. This depends on the list size, so earlier rows are
        // restyled only when they are rebound.
        if(size == layoutPosition + 1){
            tvTitle.setTextColor(context.getResources().getColor(R.color.blue));
            ivArrow.setVisibility(View.GONE);
        }else{
            tvTitle.setTextColor(context.getResources().getColor(R.color.rtp_black));
            ivArrow.setVisibility(View.VISIBLE);
        }

        // An effectively final copy for the anonymous listener; it can be null, and the listener
        // then receives null.
        RegionChoiceDataEntity finalEntity = entity;
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClicListener != null) onItemClicListener.itemClick(layoutPosition, view, finalEntity);
            }
        });
    }

    /**
     * Package-private and optional; the click handler checks it for null.
     */
    OnItemClicListener onItemClicListener;

    public void setOnItemClicListener(OnItemClicListener onItemClicListener) {
        this.onItemClicListener = onItemClicListener;
    }

    public interface OnItemClicListener{
        void itemClick(int position, View view, RegionChoiceDataEntity regionChoiceDataEntity);
    }
}
