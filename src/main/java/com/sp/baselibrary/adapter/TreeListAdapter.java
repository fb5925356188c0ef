package com.sp.baselibrary.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.SelectTreeEntity;

import java.util.List;

/**
 * Shows only each node's name. convert reads the item passed in, not lstData.
 */
public class TreeListAdapter extends BaseBaseQuickAdapter<SelectTreeEntity, BaseViewHolder> {
    List<SelectTreeEntity> lstData;

    public TreeListAdapter(Activity acty, List data) {
        super(R.layout.item_tree, data);
        this.lstData = data;
        this.acty = acty;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        SelectTreeEntity entity = (SelectTreeEntity) o;

        baseViewHolder.setText(R.id.title, entity.getName());
    }

}
