/*
 * Shows moment labels in one of two modes fixed at construction. In the selectable mode each label
 * is a chip that toggles its membership in a selected list, restyling itself in place without a
 * rebind. In the list mode each label is shown with a "#" prefix and, when enabled, opens a
 * label-filtered moments screen. The selected list is read back through getLabels.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.moments.LabelMomentsListActivity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MomentLabelAdapter extends BaseBaseQuickAdapter {

    /**
     * True selects the toggleable chip view, false the "#" list view.
     */
    private boolean isNew;
    private boolean isEnableClick = true;
    /**
     * Selection is kept by label text, so equal labels in the data share one selected state.
     */
    private ArrayList<String> lstSelectedLabels = new ArrayList<>();

    public MomentLabelAdapter(Activity acty,List lstData, boolean isNew, boolean isEnableClick) {
        super(R.layout.item_label, lstData);
        this.isNew = isNew;
        this.isEnableClick = isEnableClick;
        this.acty = acty;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        // Items must be Strings; any other type fails this cast.
        final String label = (String) item;
        TextView tvNewLabel = helper.getView(R.id.tvNewLabel);
        TextView tvListLabel = helper.getView(R.id.tvListLabel);
        if (isNew) {
            tvNewLabel.setVisibility(View.VISIBLE);
            tvListLabel.setVisibility(View.GONE);
            tvNewLabel.setText(label);
            // Restores the chip style from the selection list on each bind, since recycled holders
            // keep the old style.
            if (lstSelectedLabels.contains(label)) {
                helper.setBackgroundRes(R.id.tvNewLabel, R.drawable.bg_label_selected);
                helper.setTextColor(R.id.tvNewLabel, acty.getResources().getColor(R.color.font_main_navi_selected));
            } else {
                helper.setBackgroundRes(R.id.tvNewLabel, R.drawable.bg_label_unselected);
                helper.setTextColor(R.id.tvNewLabel, acty.getResources().getColor(R.color.gray_bg_search));
            }
            // A fresh listener is set on every bind. It updates only this holder's views, with no
            // notify call.
            tvNewLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (lstSelectedLabels.contains(label)) {
                        lstSelectedLabels.remove(label);
                        helper.setBackgroundRes(R.id.tvNewLabel, R.drawable.bg_label_unselected);
                        helper.setTextColor(R.id.tvNewLabel, acty.getResources().getColor(R.color.gray_bg_search));
                    } else {
                        lstSelectedLabels.add(label);
                        helper.setBackgroundRes(R.id.tvNewLabel, R.drawable.bg_label_selected);
                        helper.setTextColor(R.id.tvNewLabel, acty.getResources().getColor(R.color.font_main_navi_selected));
                    }
                }
            });
        } else {
            tvNewLabel.setVisibility(View.GONE);
            tvListLabel.setVisibility(View.VISIBLE);
            tvListLabel.setText("#" + label);
            // When clicks are disabled, no listener is attached in this bind.
            if (isEnableClick) {
                tvListLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intentLabel = new Intent(acty, LabelMomentsListActivity.class);
                        // The target screen reads the label under the extra key "label".
                        intentLabel.putExtra("label", label);
                        acty.startActivity(intentLabel);
                    }
                });
            }
        }

    }

    /**
     * Returns the live selection list rather than a copy.
     */
    public ArrayList<String> getLabels() {
        return lstSelectedLabels;
    }
}
