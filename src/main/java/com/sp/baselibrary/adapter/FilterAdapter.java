/*
 * Shows filter options as text chips and highlights one chosen position. setThisPosition records
 * the index and turns on highlighting. Once it is on, convert paints the matching row blue with
 * white text and every other row with the plain filter style.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;

import java.util.List;

public class FilterAdapter extends BaseBaseQuickAdapter<String, BaseViewHolder> {

    protected List<String> lstFilter;
    /**
     * Adapter index of the highlighted row; it has meaning only once isSelected is true.
     */
    int position;
    private boolean isSelected = false;//默认没有选中


    public FilterAdapter(Activity acty, List data) {
        super(R.layout.item_filter, data);
        this.lstFilter = data;
        this.acty = acty;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, Object item) {
        final String name = (String) item;
        TextView tvItem = baseViewHolder.getView(R.id.tvItem);
        tvItem.setText(name);
        // Before any selection, convert only sets the text and leaves the background and color as
        // the layout gives them.
        if (isSelected) {
            if (position == baseViewHolder.getAdapterPosition()) {
                tvItem.setBackground(acty.getResources().getDrawable(R.drawable.selector_btn_blue));
                tvItem.setTextColor(acty.getResources().getColor(R.color.white));
            } else {
                tvItem.setBackground(acty.getResources().getDrawable(R.drawable.bg_item_filter));
                tvItem.setTextColor(acty.getResources().getColor(R.color.font_work_user_menu));
            }
        }
    }

    /**
     * Only stores state; the caller must refresh the list, for example with notifyDataSetChanged,
     * before the rows repaint.
     */
    public void setThisPosition(int position) {
        isSelected = true;
        this.position = position;
    }
}
