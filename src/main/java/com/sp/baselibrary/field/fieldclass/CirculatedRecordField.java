/*
 * Shows the circulation records stored in the field value as a divided list beneath the label, and
 * tapping a record opens its detail screen. The value is parsed as a JSON array of
 * CirculatedRecordEntity, and an empty value builds no views.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.CirculatedDetailActivity;
import com.sp.baselibrary.adapter.CirculatedAdapter;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.CirculatedRecordEntity;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;

import java.util.List;
import java.util.Map;

public class CirculatedRecordField extends BaseField {
    private LinearLayout llSigns;
    private RecyclerView recyclerView;
    private CirculatedAdapter circulatedAdapter;
    private List<CirculatedRecordEntity> lstRecord;

    public CirculatedRecordField(final Activity ctx, Map<String, Object> map, FieldMaker fieldMaker) {
        super(ctx, map, fieldMaker);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Views exist only for a non-empty value, so showBelow returns null otherwise.
        if (!TextUtils.isEmpty(value)) {
            lstRecord = JSON.parseArray(value, CirculatedRecordEntity.class);
            recyclerView = new RecyclerView(ctx);
            recyclerView.setLayoutParams(lp);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
            circulatedAdapter = new CirculatedAdapter(lstRecord, ctx);
            // Dividers use a gray drawable, with their height taken from the dialog divider
            // dimension.
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ctx, R.drawable.list_gray_block_divider, (int) ctx.getResources().getDimension(R.dimen.height_item_divider_dialog)));
            circulatedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    CirculatedRecordEntity recordEntity = (CirculatedRecordEntity) adapter.getItem(i);
                    // The detail activity receives the tapped record's table, record id, sender
                    // and begin time as extras.
                    Intent intent = new Intent(ctx, CirculatedDetailActivity.class);
                    intent.putExtra("table", recordEntity.getTable());
                    intent.putExtra("recordId", recordEntity.getRecordId());
                    intent.putExtra("sender", recordEntity.getSender());
                    intent.putExtra("beginTime", recordEntity.getBeginTime());
                    ctx.startActivity(intent);
                }
            });
            recyclerView.setAdapter(circulatedAdapter);
            llSigns = new LinearLayout(ctx);
            llSigns.setGravity(Gravity.CENTER);
            llSigns.setLayoutParams(lp);
            llSigns.setOrientation(LinearLayout.VERTICAL);
            llSigns.addView(recyclerView);
        }
    }

    @Override
    public View showBelow() {
        return llSigns;
    }

    @Override
    public View show() {
        return null;
    }
}
