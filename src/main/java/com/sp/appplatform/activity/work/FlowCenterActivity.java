/*
 * Shows the flow center: three wave progress views with count texts from getWaitFlowCount,
 * getWorkingcount and getFinishcount, plus a four-column grid of flows from the server. init sets
 * up the waves and the count texts from RuntimeParams; initData loads the grid, builds a fresh
 * adapter on each success and attaches the wave click listeners again. Tapping a flow or a wave
 * opens FlowListActivity.
 */
package com.sp.appplatform.activity.work;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseListActivity;
import com.sp.baselibrary.activity.FlowListActivity;
import com.sp.baselibrary.adapter.FlowCenterListAdapter;
import com.sp.baselibrary.customview.WaveProgress;
import com.sp.baselibrary.entity.FlowListEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.ToDoEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.List;

/**
 * 流程中心界面
 * 网络请求获取数据
 */

public class FlowCenterActivity extends BaseListActivity {
    @BindView(R.id.tvNum1)
    TextView tvNum1;
    @BindView(R.id.tvNum2)
    TextView tvNum2;
    @BindView(R.id.tvNum3)
    TextView tvNum3;
    @BindView(R.id.waterView1)
    WaveProgress waterView1;
    @BindView(R.id.waterView2)
    WaveProgress waterView2;
    @BindView(R.id.waterView3)
    WaveProgress waterView3;
    /**
     * A single request object is reused for every tap; only its fid is overwritten before it is
     * passed to FlowListActivity.
     */
    private FlowListEntity.Request requestFlow = new FlowListEntity.Request();

    @Override
    protected void initData(final int page) {
        showLoadingDialog();
        BaseHttpRequestUtil.webgetFlowIndex(new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                ResEnv resEnv = (ResEnv) result;
                // A new adapter replaces the old one after each successful load, so the layout
                // manager and click listener are rebuilt along with it.
                adapter = new FlowCenterListAdapter(acty, (List) resEnv.getContent());
                final GridLayoutManager manager = new GridLayoutManager(acty, 4);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Flow items (type 0) take one of the four columns; other rows span the
                        // full width.
                        return adapter.getItemViewType(position) == 0 ? 1 : manager.getSpanCount();
                    }
                });
                rvList.setAdapter(adapter);
                rvList.setLayoutManager(manager);
                adapter.expandAll();
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only type-0 rows are flows; taps on other rows do nothing.
                        if (FlowCenterActivity.this.adapter.getItemViewType(position) == 0) {
                            FlowListEntity item = (FlowListEntity) FlowCenterActivity.this.adapter.getItem(position);
                            requestFlow.setFid(item.getFlowid());
                            Intent intent = new Intent(acty, FlowListActivity.class);
                            intent.putExtra("request", requestFlow);
                            startActivity(intent);
                        }
                    }
                });
                // The dialog is closed on both the success path and the failure path.
                dismissLoadingDialog();
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String message) {
                showSnackbarLong(message);
                dismissLoadingDialog();
            }
        }, acty);

        // Called right after the request starts rather than after it answers, so the wave
        // listeners are set even if the load fails.
        initListener();
    }


    private void initListener() {
        waterView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(acty, FlowListActivity.class);
                // Each wave passes a different value (0, 1 or 2) under the same extra key.
                intent.putExtra("258", 0);
                acty.startActivity(intent);
            }
        });
        waterView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(acty, FlowListActivity.class);
                intent.putExtra("258", 1);
                acty.startActivity(intent);
            }
        });
        waterView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(acty, FlowListActivity.class);
                intent.putExtra("258", 2);
                acty.startActivity(intent);
            }
        });
    }



    @Override
    protected void init() {
        setTitleText("流程中心");
        // Turned off before super.init() runs.
        isNeedItemDecoration = false;
        super.init();
        // Pull-to-refresh is disabled, so data loads only through initData.
        swipeLayout.setEnabled(false);
        rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);




        // All three waves show a fixed 55 out of 100; only their colours differ (blue, yellow and
        // red).
        waterView1.setMaxValue(100);
        waterView1.setValue(55);
        waterView1.setWaveColor(getResources().getColor(R.color.waveprogress_blue_light), getResources().getColor(R.color.waveprogress_blue_dark));

        ToDoEntity entity = RuntimeParams.getToDoEntity();
        waterView2.setMaxValue(100);
        waterView2.setValue(55);
        waterView2.setWaveColor(getResources().getColor(R.color.waveprogress_yellow_light), getResources().getColor(R.color.waveprogress_yellow_dark));

        waterView3.setMaxValue(100);
        waterView3.setValue(55);
        waterView3.setWaveColor(getResources().getColor(R.color.waveprogress_red_light), getResources().getColor(R.color.waveprogress_red_dark));

        if (entity != null) {
            tvNum1.setText(entity.getWaitFlowCount() + "条");
            tvNum2.setText(entity.getWorkingcount() + "条");
            tvNum3.setText(entity.getFinishcount() + "条");
        } else {
            tvNum1.setText("0条");
            tvNum2.setText("0条");
            tvNum3.setText("0条");
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_flow_center;
    }
}
