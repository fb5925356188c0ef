/*
 * Shows salary as a two-level expandable list: a month row (SalaryEntity) and its detail rows
 * (SalaryItemEntity). The layout for each row follows the view type registered in the constructor.
 * Tapping a month row expands or collapses its details in place, and the fold icon shows which
 * state it is in.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.SalaryEntity;

import java.util.List;

public class SalaryItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_DETAIL_ITEM = 1;

    private Activity acty;

    public SalaryItemAdapter(Activity acty, List<MultiItemEntity> data) {
        super(data);
        this.acty = acty;
        // The view type ids must match what each item's entity reports as its type, or convert's
        // switch will not match the row.
        addItemType(TYPE_ITEM, R.layout.item_salary);
        addItemType(TYPE_DETAIL_ITEM, R.layout.item_salary_detail);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        switch (baseViewHolder.getItemViewType()) {
            case TYPE_ITEM:
                final SalaryEntity entity = (SalaryEntity) multiItemEntity;
                // Year and month are joined with 年 and 月, and the value is suffixed with 元, so a
                // value of 3500 shows "3500元".
                baseViewHolder.setText(R.id.tvDate,entity.getYear() + "年" + entity.getMonth() + "月");
                baseViewHolder.setText(R.id.tvValue,entity.getValue() + "元");
                baseViewHolder.setImageResource(R.id.ivFold, entity.isExpanded() ? R.mipmap.ic_expand : R.mipmap.ic_collapse);
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing other rows shifts positions.
                        int pos = baseViewHolder.getAdapterPosition();
                        if (entity.isExpanded()) {
                            collapse(pos, true);
                        } else {
                            expand(pos, true);
                        }
                    }
                });
                break;
            case TYPE_DETAIL_ITEM:
                SalaryEntity.SalaryItemEntity itemEntity = (SalaryEntity.SalaryItemEntity) multiItemEntity;
                // The item name is shown followed by a full-width colon.
                baseViewHolder.setText(R.id.tvItemName,itemEntity.getItemName() + "：");
                baseViewHolder.setText(R.id.tvItemValue, itemEntity.getValue());
                break;
        }
    }
}
