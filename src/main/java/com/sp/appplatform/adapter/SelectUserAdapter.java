/*
 * Binds each customer entity's field2 as a row label and ticks only the row holding the currently
 * selected entity.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.KhEntity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;

import java.util.List;

/**
 * 选择客户：单选列表，选中项打勾
 */
public class SelectUserAdapter extends BaseBaseQuickAdapter {
    private KhEntity selectedKhEntity;

    public SelectUserAdapter(Activity acty, List data) {
        super(R.layout.item_simple_string_checkbox, data);
        this.acty = acty;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        KhEntity entity = (KhEntity) item;
        holder.setText(R.id.tvDisplayName, getShowText(entity.getField2()));
        // Compared by reference, so only the exact object passed to setSelectedKhEntity is ticked;
        // with no selection (null) every box is cleared.
        holder.setChecked(R.id.checkbox, entity == selectedKhEntity);
    }

    public KhEntity getSelectedKhEntity() {
        return selectedKhEntity;
    }

    /**
     * 单选：新的选中项替换旧的，所有行重绘
     */
    public void setSelectedKhEntity(KhEntity selectedKhEntity) {
        this.selectedKhEntity = selectedKhEntity;
        notifyDataSetChanged();
    }
}
