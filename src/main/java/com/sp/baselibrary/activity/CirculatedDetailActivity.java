/*
 * Shows one circulation record and its receivers. init reads the query keys from the intent, sets
 * up the list and finds the header views, then calls BaseHttpRequestUtil.getCirculatedRecord. The
 * views are filled only inside the success callback: it writes the header text and attaches a
 * ReceiverAdapter built from the record's share list. The failure callback only shows a toast.
 */
package com.sp.baselibrary.activity;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.ReceiverAdapter;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.CirculatedRecordEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.List;

public class CirculatedDetailActivity extends BaseActivity {
    private List<CirculatedRecordEntity.Receiver> lstReceiver;
    private RecyclerView recyclerView;
    private TextView tvSender, tvRemark, tvRate, tvTime, tvDept;
    private CirculatedRecordEntity entity;

    /**
     * Query keys for the record request, read once in init. A missing extra stays null and is
     * passed to the request as it is.
     */
    String table, sender, recordId, beginTime;//由Intent传入

    @Override
    protected int getContentView() {
        return R.layout.activity_circulate_detail;
    }

    @Override
    protected void init() {
        setTitleText("传阅详情");
        table = getIntent().getStringExtra("table");
        sender = getIntent().getStringExtra("sender");
        recordId = getIntent().getStringExtra("recordId");
        beginTime = getIntent().getStringExtra("beginTime");

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView = findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider height comes from height_item_circulate. getDimension returns pixels as a
        // float and the cast truncates, so 24.5 becomes 24.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                this, R.drawable.list_gray_block_divider, (int) getResources().getDimension(R.dimen.height_item_circulate)));

        tvSender = findViewById(R.id.tv_sender);
        tvRemark = findViewById(R.id.tv_remark);
        tvRate = findViewById(R.id.tv_rate);
        tvTime = findViewById(R.id.tv_time);
        tvDept = findViewById(R.id.tv_dept);

        //获取传阅列表
        BaseHttpRequestUtil.getCirculatedRecord(table, recordId, sender, beginTime,
                new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObject) {
                        // Runs only after the request succeeds; until then entity and lstReceiver
                        // are null and the text views keep their layout text. The casts assume the
                        // response wraps a CirculatedRecordEntity and throw ClassCastException
                        // otherwise.
                        ResEnv resEnv = (ResEnv) resObject;

                        entity = (CirculatedRecordEntity) resEnv.getContent();
                        tvTime.setText(entity.getBeginTime());
                        tvRate.setText(entity.getFinishRate());
                        tvSender.setText(entity.getSender());
                        tvRemark.setText(entity.getRemark());
                        tvDept.setText(entity.getDept());

                        // The adapter is created here, once per successful response, so the list
                        // stays empty if the request fails.
                        lstReceiver = entity.getShareList();
                        ReceiverAdapter customerAdapter = new ReceiverAdapter(lstReceiver, acty);
                        recyclerView.setAdapter(customerAdapter);
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String msg) {
                        // On failure only a toast with the returned message appears, and the
                        // header fields stay unfilled.
                        showToastLong("请求失败：" + msg);
                    }
                }, acty);
    }
}
