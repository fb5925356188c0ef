/*
 * Binds related-data records as cards, inflating one field row per field into fieldLayout on each
 * bind. A record with more fields than defaultShowFieldNumber gets an expand control. Its isZK
 * flag decides whether only the first few rows or up to maxShowFieldNumber rows are drawn, and the
 * control's label follows that flag. Tapping the control flips isZK and rebinds the row. Tapping
 * flayout flips the select flag, rebinds and reports select, and tapping the rest of the row
 * reports details.
 */
package com.sp.baselibrary.smre.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.SmreRelationEntity;

import java.util.List;

public class SmreItemAdapter extends BaseBaseQuickAdapter<SmreRelationEntity.SmreRelationDataBean, BaseViewHolder> {
    OnOnClickSelectListener onOnClickSelectListener;

    /**
     * Number of rows drawn while collapsed, and the field count the record must exceed before the
     * expand control appears.
     */
    int defaultShowFieldNumber = 3;
    /**
     * Cap on rows drawn even when the record is expanded.
     */
    int maxShowFieldNumber = 20;
    String topTitle;

    public SmreItemAdapter(List data, String topTitle) {
        super(R.layout.item_relation_data, data);
        this.topTitle = topTitle;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        SmreRelationEntity.SmreRelationDataBean entity = (SmreRelationEntity.SmreRelationDataBean) item;

        LinearLayout fieldLayout = baseViewHolder.getView(R.id.fieldLayout);

        // Hidden first, so a record whose field list is null, which returns early below, shows no
        // expand control.
        baseViewHolder.setGone(R.id.rlRight, false);

        if (entity.isSelect()) {
            baseViewHolder.setChecked(R.id.cbSelect, true);
        } else {
            baseViewHolder.setChecked(R.id.cbSelect, false);
        }

        boolean isZK = entity.isZK();
        if (isZK) {
            baseViewHolder.setText(R.id.tvZK, "收缩");
        } else {
            baseViewHolder.setText(R.id.tvZK, "展开");
        }

        if (entity == null) return;

        List<SmreRelationEntity.SmreRelationDataBean.FieldinfoBean> fieldinfo = entity.getFieldinfo();
        if (fieldinfo == null) return;

        baseViewHolder.setText(R.id.tvTopTile, "" + entity.getTitle());
        baseViewHolder.setGone(R.id.rlRight, true);

        // Clears the rows left by whatever record this recycled holder showed before; otherwise
        // rows would pile up on every rebind.
        fieldLayout.removeAllViews();

        Context context = baseViewHolder.itemView.getContext();
        // With exactly 3 fields nothing would be cut off, so the control is dropped; with 4 or
        // more it is shown.
        if (defaultShowFieldNumber >= fieldinfo.size()) {
            // 如果展示字段不多于默认展示数量
            baseViewHolder.setGone(R.id.rlRight, false); // 隐藏右侧展开控件,不需要了
        } else {
            baseViewHolder.setGone(R.id.rlRight, true);
        }

        for (int i = 0; i < fieldinfo.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cnfield_value, null);

            TextView tvTag = view.findViewById(R.id.tvTag);
            TextView tvValue = view.findViewById(R.id.tvValue);

            SmreRelationEntity.SmreRelationDataBean.FieldinfoBean bean = fieldinfo.get(i);

            String cnfield = bean.getCnfield();
            String value = bean.getValue();

            // A null or empty label or value is shown as an empty string rather than left unset.
            if (TextUtils.isEmpty(cnfield)) {
                cnfield = "";
            }
            if (TextUtils.isEmpty(value)) {
                value = "";
            }

            tvTag.setText(cnfield);
            tvValue.setText(value);

            fieldLayout.addView(view);
            // Each row is added before these checks, so breaking at index i leaves i + 1 rows.
            // Collapsed with 5 fields, rows 0, 1 and 2 are added and the loop stops at i = 2.
            // Expanded with 25 fields, it stops at i = 19, giving 20 rows.
            if (!isZK && i >= defaultShowFieldNumber - 1) {
                // 如果是未展开
                break;
            }
            if (i >= maxShowFieldNumber - 1) {
                break;
            }
        }

        baseViewHolder.getView(R.id.rlRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag changes here; notifyItemChanged runs convert again, which redraws
                // the rows and the label from the new value.
                boolean isZK = entity.isZK();
                entity.setZK(!isZK);

                notifyItemChanged(baseViewHolder.getLayoutPosition());
            }
        });

        baseViewHolder.getView(R.id.flayout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                boolean isSelect = entity.isSelect();
                entity.setSelect(!isSelect);
                // The position is read when the tap happens rather than at bind time, so it
                // matches the row's current place in the layout.
                notifyItemChanged(baseViewHolder.getLayoutPosition());

                if (onOnClickSelectListener != null) {
                    onOnClickSelectListener.select(baseViewHolder.getLayoutPosition(), entity);
                }
            }
        });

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
        void select(int position, SmreRelationEntity.SmreRelationDataBean entity);

        void details(int position, SmreRelationEntity.SmreRelationDataBean entity);
    }

    public void setOnOnClickSelectListener(OnOnClickSelectListener onOnClickSelectListener) {
        this.onOnClickSelectListener = onOnClickSelectListener;
    }
}
