/*
 * A form field that lists linked records below its label. The constructor reads the "value" entry
 * as a List of DataInfo, or parses it from JSON text, and builds a vertical RecyclerView whose
 * adapter reports item taps to toDetails. show returns the emptied, right-aligned text view, and
 * showBelow returns the list. A tapped item opens a flow detail screen when it has a flow id, and
 * a table detail screen otherwise. In both cases the record and table ids must be non-empty.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.sp.baselibrary.entity.DataInfo;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.field.adapter.ListMultiRelateFieldAdapter;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.sp.uhfg.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListMultiRelateField extends BaseField {

    List<DataInfo> dataInfoList;
    RecyclerView recyclerView;
    ListMultiRelateFieldAdapter adapter;

    public ListMultiRelateField(Activity activity, Map<String, Object> map, FieldMaker fieldMaker) {
        super(activity, map, fieldMaker);
        // value is a List of DataInfo, or its JSON text as a table form's field value holds it.
        dataInfoList = map.get("value") instanceof List ? (List<DataInfo>) map.get("value")
                : JSON.parseArray((String) map.get("value"), DataInfo.class);
        // Parsing a missing or empty value can give null. An empty list here means the adapter
        // always receives a list.
        if (dataInfoList == null) {
            dataInfoList = new ArrayList<>();
        }

        // The label row shows no text because the entries appear in the list below it.
        tvValue.setText("");
        tvValue.setGravity(Gravity.RIGHT);
        initView();
    }


    @Override
    public View show() {
        return tvValue;
    }

    @Override
    public View showBelow() {
        return recyclerView;
    }

    private void initView() {
        recyclerView = new RecyclerView(ctx);
        // initView is called only from the constructor, so the adapter is created once. It gets
        // the same dataInfoList instance, and its click callback routes to toDetails.
        if (adapter == null) {
            adapter = new ListMultiRelateFieldAdapter(dataInfoList, ctx);
            adapter.setOnClickListMultiRelateFieldAdapterListener((position, info) -> toDetails(position, info));
        }
        recyclerView.setAdapter(adapter);
        // Nested scrolling is off so the list scrolls with the enclosing form instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void toDetails(int position, DataInfo mDataInfo) {
        // A tap that carries no item is logged and ignored.
        if (mDataInfo == null) {
            LogUtil.e("toDetails：DataInfo null ,禁止点击");
            return;
        }

        String flowId = mDataInfo.getFlowId();
        String recordId = mDataInfo.getRecordId();
        String tableId = mDataInfo.getTableId();
        String title = mDataInfo.getName();
        if (!TextUtils.isEmpty(flowId)) {

            // Both detail screens need the record and table ids. An item with either one missing
            // is logged and ignored.
            if (TextUtils.isEmpty(recordId) || TextUtils.isEmpty(tableId)) {
                LogUtil.e("toDetails：recordId null || tableId null,禁止点击");
                return;
            }

            // A flow id of "9999" opens the random-flow detail screen with israndomflow true. Any
            // other id opens the regular flow detail screen.
            if (flowId.equals("9999")) {

                Intent intent = FlowDetailManagement.getRandomFlowDetailActivityContext(ctx);
                intent.putExtra("fid", flowId);
                intent.putExtra("rid", recordId);
                intent.putExtra("tid", tableId);
                intent.putExtra("israndomflow", true);
                intent.putExtra("flowTitle", title);
                intent.putExtra("flowName", title);
                // With request code 4486, the detail screen's result is delivered to this field's
                // activity.
                ctx.startActivityForResult(intent, 4486);

            } else {
                Intent intent = FlowDetailManagement.getFlowDetailActivityToContext(ctx);
                intent.putExtra("fid", flowId);
                intent.putExtra("rid", recordId);
                intent.putExtra("tid", tableId);
                intent.putExtra("israndomflow", false);
                intent.putExtra("flowTitle", "" + title);
                intent.putExtra("flowName", "" + title);
                ctx.startActivityForResult(intent, 4486);
            }

        } else {

            if (TextUtils.isEmpty(recordId) || TextUtils.isEmpty(tableId)) {
                LogUtil.e("toDetails：recordId null || tableId null,禁止点击");
                return;
            }

            // completion resolves the route's destination class. An explicit Intent can then carry
            // the extras, and it is started without a result.
            Postcard postcard = ARouter.getInstance().build(FlowDetailManagement.getTableDetailUrl());
            LogisticsCenter.completion(postcard);
            Class destination = postcard.getDestination();
            Intent intent = new Intent(ctx, destination);
            intent.putExtra("tid",tableId);
            intent.putExtra("rid",recordId);
            intent.putExtra("ACT","DETAIL");
            intent.putExtra("title",""+title);

            ctx.startActivity(intent);
        }


    }

}
