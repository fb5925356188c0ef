package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;

import java.util.List;

/**
 * Until setThisPosition is called, convert sets only the text and leaves the layout's own styling.
 */
public class TimeFilter extends BaseBaseQuickAdapter<String, BaseViewHolder> {
    protected List<String> lstFilter;
    private boolean isSelected = false;
    int position;

    public TimeFilter(Activity acty, List data) {
        super(R.layout.item_time_filter, data);
        this.lstFilter = data;
        this.acty = acty;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        String text = ((String) o);
        TextView tvItem = baseViewHolder.getView(R.id.tvItem);
        tvItem.setText(text);
        if (isSelected) {
            // After the first selection, every bound row is restyled. The row at the stored
            // adapter position gets the blue style and all others the unselected style.
            if (position == baseViewHolder.getAdapterPosition()) {
                tvItem.setBackground(acty.getResources().getDrawable(R.drawable.selector_btn_blue));
                tvItem.setTextColor(acty.getResources().getColor(R.color.white));
            } else {
                tvItem.setBackground(acty.getResources().getDrawable((R.drawable.bg_item_filter)));
                tvItem.setTextColor(acty.getResources().getColor(R.color.font_work_user_menu));
            }
        }

    }

    /**
     * Only stores the choice. Rows change only when they are rebound.
     */
    public void setThisPosition(int p) {
        isSelected = true;
        position = p;
    }
}
