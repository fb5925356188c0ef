/*
 * Shows a centered dialog listing related records, where the user picks entries and confirms the
 * picks or opens a record's detail screen. onCreate inflates the layout, sizes the window to three
 * quarters of the screen, finds the views, builds the list adapter and wires the buttons. The
 * caller then passes the rows to addSmreRelationShowDataList. The select callback recounts the
 * selected rows into the counter text, and the details callback routes to a table or flow detail
 * activity. Confirm posts the selected rows on RxBusUtils and dismisses. setReadonly must be
 * called before the dialog is first shown, because onCreate reads the flag.
 */
package com.sp.baselibrary.smre.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.SmreRelationShowData;
import com.sp.baselibrary.entity.SmreSaveRelationShowDataList;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.smre.adapter.SmrePopwindowAdapter;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.ArrayList;
import java.util.List;

public class SmreDialog extends Dialog {
    Activity activity;
    Button btnConfirm;
    ImageView ivClose;
    protected RecyclerView rvList;
    protected BaseQuickAdapter adapter;
    TextView tvYxz;
    /**
     * Read only in onCreate and in the counter text. In read-only mode the confirm button is
     * hidden, the counter shows a total, and the adapter is built read-only.
     */
    private boolean isReadonly = false;
    /**
     * Read once when the list is set up, so a subclass must set it before onCreate runs; the
     * default here draws no dividers.
     */
    protected boolean isNeedItemDecoration = false;

    public SmreDialog(@NonNull Activity activity) {
        // R.style.Smer_Dialog_Style is the default theme; the second constructor lets a caller
        // supply its own style resource.
        super(activity, R.style.Smer_Dialog_Style);
        this.activity = activity;
    }
    public SmreDialog(@NonNull Activity activity,int style) {
        super(activity, style);
        this.activity = activity;
    }

    /**
     * adapter only exists after onCreate, so call this after the dialog has been shown; a null
     * list is replaced by an empty one so the list and counter show zero.
     */
    public void addSmreRelationShowDataList(List<SmreRelationShowData> dataList) {
        if (dataList == null) {
            dataList = new ArrayList<SmreRelationShowData>();
        }
        adapter.setNewData(dataList);
        // The counter here gets the full list size in both modes, not the number of rows already
        // marked selected; the select callback later replaces it with the selected count.
        setTextBySpannable(dataList.size());
    }

    private void initAdpater() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvList.setLayoutManager(layoutManager);
        if(isNeedItemDecoration) {
            rvList.addItemDecoration(new SimpleDividerItemDecoration(activity, R.drawable.
                    list_gray_block_divider, CommonTools.dip2px(activity, 1.0F)));
        }
        // The read-only flag is passed at construction, so changing it later does not alter an
        // adapter that already exists.
        adapter = new SmrePopwindowAdapter(new ArrayList<>(), isReadonly);
        ((SmrePopwindowAdapter) adapter).setOnOnClickSelectListener(onItemChildClickListener);
        rvList.setAdapter(adapter);
        rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private void setOnClickListener(){
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects every row whose isSelect is set; with nothing selected an empty list is
                // still posted.
                List<SmreRelationShowData> allDataList = adapter.getData();
                List<SmreRelationShowData> selectDataList = new ArrayList<>();
                for (SmreRelationShowData showData : allDataList) {
                    if (showData.isSelect()) {
                        selectDataList.add(showData);
                    }
                }
                SmreSaveRelationShowDataList saveRelationShowDataList =
                        new SmreSaveRelationShowDataList();
                saveRelationShowDataList.setData(selectDataList);
                // Subscribers receive the selection as an SmreSaveRelationShowDataList event; the
                // dialog returns nothing directly.
                RxBusUtils.post(saveRelationShowDataList);
                dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        if (isReadonly) {
            btnConfirm.setVisibility(View.GONE);
        } else {
            btnConfirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter calls select when a row's selection changes and details when a row asks for its
     * detail view; select rescans the whole list rather than tracking a running count.
     */
    SmrePopwindowAdapter.OnOnClickSelectListener onItemChildClickListener = new SmrePopwindowAdapter.OnOnClickSelectListener(){
        @Override
        public void select(int position, SmreRelationShowData entity) {
            List<SmreRelationShowData> allDataList = adapter.getData();
            List<SmreRelationShowData> selectDataList = new ArrayList<>();
            for (SmreRelationShowData showData : allDataList) {
                if (showData.isSelect()) {
                    selectDataList.add(showData);
                }
            }
            setTextBySpannable(selectDataList.size());
        }

        @Override
        public void details(int position, SmreRelationShowData entity) {
            toDetails(entity);
        }
    };

    /**
     * The number is tinted opaque blue only when above zero. Example, editable with size 3: text
     * is "已选中(3)", the prefix is 4 chars, so the span covers 4 to 5. Read-only with size 12: the
     * prefix is 7 chars, so the span covers 7 to 9.
     */
    private void setTextBySpannable(int size) {
        String content = "" + size;
        String prefix = "";
        String suffix = "";
        if (isReadonly) {
            prefix = "关联信息数量:";
            suffix = "条";
        } else {
            prefix = "已选中(";
            suffix = ")";
        }
        SpannableString spannableString = new SpannableString(prefix + content + suffix);
        if (size > 0) {
            spannableString.setSpan(new ForegroundColorSpan(0xFF0000FF),
                    prefix.length(), (prefix + content).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvYxz.setText(spannableString);
    }

    private void toDetails(SmreRelationShowData entity) {
        String isWorkflow = entity.getType();
        // An empty type or any value other than "0" goes to the table detail page; only "0" takes
        // the flow route.
        if (TextUtils.isEmpty(isWorkflow) || !isWorkflow.equals("0")) {
            String rowid = entity.getRecordid();
            Postcard postcard = ARouter.getInstance().build(FlowDetailManagement.getTableDetailUrl());
            // completion resolves the routed path into the postcard's destination class, so an
            // explicit Intent can be built instead of using ARouter navigation.
            LogisticsCenter.completion(postcard);
            Class<?> destination = postcard.getDestination();
            Intent intent = new Intent(activity, destination);
            intent.putExtra("tid", entity.getTableid());
            intent.putExtra("rid", rowid);
            intent.putExtra("ACT", "DETAIL");
            intent.putExtra("title", "" + entity.getTablename());
            activity.startActivity(intent);
        } else {
            String flowid = entity.getFlowid();
            // A flow row without a flow id opens nothing.
            if (TextUtils.isEmpty(flowid)) {
                return;
            }
            // Flow id "9999" selects the random-flow detail activity, which gets the show-field
            // value as both title and name; other ids get the table name as flowName.
            if (flowid.equals("9999")) {
                Intent intent = FlowDetailManagement.getRandomFlowDetailActivity(activity);
                intent.putExtra("fid", flowid);
                intent.putExtra("rid", entity.getRecordid());
                intent.putExtra("tid", entity.getTableid());
                intent.putExtra("israndomflow", true);
                intent.putExtra("flowTitle", entity.getShowfieldValue());
                intent.putExtra("flowName", entity.getShowfieldValue());
                // The result returns to the host activity's onActivityResult with request code
                // 4486, not to this dialog, which stays open.
                activity.startActivityForResult(intent, 4486);
            } else {
                Intent intent = FlowDetailManagement.getFlowDetailActivity(activity);
                intent.putExtra("fid", flowid);
                intent.putExtra("rid", entity.getRecordid());
                intent.putExtra("tid", entity.getTableid());
                intent.putExtra("israndomflow", false);
                intent.putExtra("flowTitle", entity.getShowfieldValue());
                intent.putExtra("flowName", entity.getTablename());
                activity.startActivityForResult(intent, 4486);
            }
        }
    }

    public void setReadonly(boolean isReadonly) {
        this.isReadonly = isReadonly;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since window features can't be requested after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_smre_relation_data);
        fullScreen();
        rvList = (RecyclerView) findViewById(R.id.rvList);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        ivClose = (ImageView) findViewById(R.id.ivClose);
        tvYxz = (TextView) findViewById(R.id.tvYxz);
        // initAdpater runs before setOnClickListener, and both read isReadonly at this moment.
        initAdpater();
        setOnClickListener();
    }


    public void fullScreen() {
        Window window = this.getWindow();
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        int weigth = activity.getResources().getDisplayMetrics().widthPixels;
        window.setBackgroundDrawable(new ColorDrawable(0));// 设置透明背景
        // Example: on a 1080×1920 display the dialog is 810×1440; integer math multiplies before
        // dividing.
        window.setLayout(weigth * 3 / 4, height * 3 / 4);// 设置Dialog大小
        window.setGravity(Gravity.CENTER);
    }
}
