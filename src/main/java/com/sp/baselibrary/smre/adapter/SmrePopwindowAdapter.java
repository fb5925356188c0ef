/*
 * Binds the relation entries listed in a popup, one row per SmreRelationShowData with its type
 * name, short field label and value. The read-only flag given to the constructor decides whether
 * the checkbox is shown and whether tapping flayout toggles selection and reports select. Tapping
 * the rest of the row reports details whenever a listener is set.
 */
package com.sp.baselibrary.smre.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.SmreRelationShowData;

import java.util.List;

public class SmrePopwindowAdapter extends BaseBaseQuickAdapter<SmreRelationShowData, BaseViewHolder> {
    OnOnClickSelectListener onOnClickSelectListener;
    boolean isReadonly = false;

    public SmrePopwindowAdapter(List data, boolean isReadonly) {
        super(R.layout.item_relation_popwindow, data);

        this.isReadonly = isReadonly;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        SmreRelationShowData entity = (SmreRelationShowData) item;

        String typeName = entity.getTypename();
        String value = entity.getShowfieldValue();
        String name = entity.getCnfieldShortView();

        baseViewHolder.setText(R.id.tvTopTile, typeName);
        baseViewHolder.setText(R.id.tvTag, name);
        baseViewHolder.setText(R.id.tvValue, value);

        // Set in both branches because recycled holders keep their last checked state.
        if (entity.isSelect()) {
            baseViewHolder.setChecked(R.id.cbSelect, true);
        } else {
            baseViewHolder.setChecked(R.id.cbSelect, false);
        }

        // In read-only mode the checkbox is hidden and flayout gets no listener from this bind.
        if (!isReadonly) {
            // 如果可以编辑
            baseViewHolder.setVisible(R.id.cbSelect, true);
            baseViewHolder.getView(R.id.flayout).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The flag is flipped on the entity itself and the row is rebound from it. The
                    // listener then gets the position read at click time.
                    boolean isSelect = entity.isSelect();
                    entity.setSelect(!isSelect);
                    notifyItemChanged(baseViewHolder.getLayoutPosition());

                    if (onOnClickSelectListener != null) {
                        onOnClickSelectListener.select(baseViewHolder.getLayoutPosition(), entity);
                    }
                }
            });

        } else {
            baseViewHolder.setVisible(R.id.cbSelect, false);
        }

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOnClickSelectListener != null) {
                    onOnClickSelectListener.details(baseViewHolder.getLayoutPosition(), entity);
                }
            }
        });
    }

    public interface OnOnClickSelectListener {
        void select(int position, SmreRelationShowData entity);

        void details(int position, SmreRelationShowData entity);
    }

    public void setOnOnClickSelectListener(OnOnClickSelectListener onOnClickSelectListener) {
        this.onOnClickSelectListener = onOnClickSelectListener;
    }
}
