/*
 * Shows related records as underlined titles and opens a detail screen on tap. A flow id together
 * with a record id opens the flow detail activity. Failing that, a table id together with a record
 * id opens the table detail activity in DETAIL mode. If neither pair is present, the tap does
 * nothing.
 */
package com.sp.baselibrary.field.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.FlowRelationEntity;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.List;

/**
 * 关联记录列表适配器，点击打开对应的流程或表单详情
 */
public class RelationExtAdapter extends BaseBaseQuickAdapter<FlowRelationEntity, BaseViewHolder> {


    public RelationExtAdapter(Activity acty, List data) {
        // The activity is kept because the click handler builds and starts the detail intents from
        // it.
        super(R.layout.item_flow_relatation, data);
        this.acty = acty;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        FlowRelationEntity entity = (FlowRelationEntity) o;
        baseViewHolder.setText(R.id.tvItem, entity.getTitle());

        TextView tvItem = baseViewHolder.getView(R.id.tvItem);
        // setPaintFlags replaces every flag with underline alone, so anti-aliasing is switched
        // back on in the next step.
        tvItem.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvItem.getPaint().setAntiAlias(true);

        baseViewHolder.getView(R.id.tvItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When both a flow id and a table id are present, the flow detail takes
                // precedence.
                if (!(TextUtils.isEmpty(entity.getFlowid()) || TextUtils.isEmpty(entity.getRecordid()))) {
                    //查看流程
                    Intent intent = FlowDetailManagement.getFlowDetailActivity(acty);
                    intent.putExtra("fid", entity.getFlowid());
                    intent.putExtra("rid", entity.getRecordid());
                    acty.startActivity(intent);
                } else if (!(TextUtils.isEmpty(entity.getTableid()) || TextUtils.isEmpty(entity.getRecordid()))) {
                    Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
                    intent.putExtra("tid", entity.getTableid());
                    intent.putExtra("rid", entity.getRecordid());
                    // ACT set to DETAIL opens the table screen for viewing rather than editing.
                    intent.putExtra("ACT", "DETAIL");
                    acty.startActivity(intent);
                }
            }
        });

    }
}
