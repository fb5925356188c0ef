package com.sp.baselibrary.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.SelectTreeEntity;

import java.util.List;

/**
 * Shows a path of tree nodes. Every node but the last is followed by an arrow.
 */
public class TreePathAdapter extends BaseBaseQuickAdapter<SelectTreeEntity, BaseViewHolder> {
    List<SelectTreeEntity> lstData;

    public TreePathAdapter(Activity acty, List data) {
        super(R.layout.item_tree_path, data);
        this.lstData = data;
        this.acty = acty;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        SelectTreeEntity entity = (SelectTreeEntity) o;

        baseViewHolder.setText(R.id.tvName, entity.getName());

        List<SelectTreeEntity> lstData = getData();
        if (lstData != null && lstData.size() >= 1) {
            // The last node is blue with no arrow, and the others are grey with an arrow. Because
            // this depends on list size, adding a node needs the previous last row rebound to
            // restore its arrow.
            int lastPosition = lstData.size() - 1;
            if (baseViewHolder.getAdapterPosition() == lastPosition) {
                baseViewHolder.setTextColor(R.id.tvName, acty.getResources().getColor(R.color.bg_flow_button_blue));
                baseViewHolder.setVisible(R.id.ivArrow, false);
            } else {
                baseViewHolder.setTextColor(R.id.tvName, acty.getResources().getColor(R.color.default_line_indicator_unselected_color));
                baseViewHolder.setVisible(R.id.ivArrow, true);
            }
        }
    }
}
