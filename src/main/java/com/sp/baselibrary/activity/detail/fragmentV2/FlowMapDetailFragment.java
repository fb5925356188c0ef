/*
 * Shows a document's flow (approval) records in a list that folds to its first five entries.
 * initView binds the views, and init reads the fid/tid/rid/flag/title/name arguments. init then
 * attaches an adapter over the shared lstFlowMap, wires the header bar to toggle isShowAll, and
 * calls initData. initData clears the list, fetches the records, and calls showList, which hands
 * the adapter either the first five records or all of them. lstFlowMap and isShowAll are the state
 * shared by the click handler, showList and the network callback.
 */
package com.sp.baselibrary.activity.detail.fragmentV2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.adapter.FlowMapFragmentAdapter;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.FlowMapEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批记录 Fragment
 */

public class FlowMapDetailFragment extends BaseFragment {
    /**
     * Holds every record fetched. When folded, the adapter gets a subList view of this list rather
     * than a copy.
     */
    private List<FlowMapEntity> lstFlowMap = new ArrayList<>(); //处理记录列表
    protected BaseQuickAdapter adapter;
    /**
     * When false and there are more than five records, only the first five are shown.
     */
    boolean isShowAll = false;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flow_map_detail, container, false);
        rvList = view.findViewById(R.id.rvList);
        layoutTableTag = view.findViewById(R.id.layoutTableTag);
        tvTableName = view.findViewById(R.id.tvTableName);
        ivFold = view.findViewById(R.id.ivFold);
        flowMapTag=(TextView) view.findViewById(R.id.flow_map_tag);
        return view;
    }

    public static final String ARG_FID = "fid";
    public static final String ARG_TID = "tid";
    public static final String ARG_RID = "rid";
    public static final String ARG_ISRANDOMFLOW = "israndomflow";
    public static final String ARG_FLOW_TITLE = "flowTitle";
    public static final String ARG_FLOW_NAME = "flowName";
    String fid;
    boolean isRandomflow;
    String tid;
    String rid;
    String flowName;
    String flowTitle;
    TextView flowMapTag;
    RecyclerView rvList;
    TextView tvTableName;
    ImageView ivFold;
    LinearLayout layoutTableTag;

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        // Expects an arguments bundle to have been set before init runs.
        this.fid = bundle.getString(ARG_FID);
        this.tid = bundle.getString(ARG_TID);
        this.rid = bundle.getString(ARG_RID);
        // A missing flag defaults to false, so the request uses tid rather than the fixed table
        // id.
        this.isRandomflow = bundle.getBoolean(ARG_ISRANDOMFLOW, false);
        this.flowTitle = bundle.getString(ARG_FLOW_TITLE);
        this.flowName = bundle.getString(ARG_FLOW_NAME);
        // Disabling nested scrolling lets the enclosing scroll container move the list together
        // with the rest of the page.
        rvList.setNestedScrollingEnabled(false);
        rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.drawable.list_gray_block_divider, CommonTools.dip2px(acty, 0.0F)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(acty);
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter is created before initData so the network callback has something to push
        // data into.
        adapter = new FlowMapFragmentAdapter(acty, lstFlowMap, this.fid, this.rid, this.isRandomflow, this.flowTitle, this.flowName);
        rvList.setAdapter(adapter);
        layoutTableTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With five or fewer records, taps do nothing, because there is nothing to fold.
                if (lstFlowMap.size() > 0) {
                    if (lstFlowMap.size() > 5) {
                        if (isShowAll) {
                            isShowAll = false;
                        } else {
                            isShowAll = true;
                        }
                        showList();
                    }
                }
            }
        });
        initData();
    }
    /**
     * For example, with 8 records and isShowAll false, rows 0 to 4 are shown and the label asks to
     * expand. Once toggled, all 8 are shown and the label asks to collapse.
     */
    private void showList(){
        if (lstFlowMap.size() > 5) {
            List<FlowMapEntity> list;
            if (!isShowAll) {
                list = lstFlowMap.subList(0, 5);
                adapter.setNewData(list);
                tvTableName.setText("展开流程记录");
                ivFold.setImageResource(R.mipmap.expand);
            } else {
                adapter.setNewData(lstFlowMap);
                tvTableName.setText("收缩流程记录");
                ivFold.setImageResource(R.mipmap.fold_up);
            }
        } else {
            adapter.setNewData(lstFlowMap);
        }
    }


    //从服务器加载 流程流转信息
    protected void initData() {
        // Clearing first keeps a repeated call from appending the same records twice.
        lstFlowMap.clear();
        adapter.notifyDataSetChanged();

        // When isRandomflow is set, the fixed table id "412" replaces tid. rid and fid are passed
        // unchanged.
        BaseHttpRequestUtil.getFlowMap(
                isRandomflow ? "412" : tid, //单据的tableID
                rid, //记录ID
                fid, //单据的流程ID

                new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        ResEnv res = (ResEnv) resObj;
                        List<FlowMapEntity> list = (List<FlowMapEntity>) res.getContent();
                        // A null or empty response adds nothing, so the list stays empty.
                        if (list != null && list.size() > 0) {
                            lstFlowMap.addAll(list);
                            showList();
                            // The fold bar is only offered when folding would hide something,
                            // meaning more than five records.
                            if (lstFlowMap.size() > 5) {
                                layoutTableTag.setVisibility(View.VISIBLE);
                            } else {
                                layoutTableTag.setVisibility(View.GONE);
                            }
                        }
                        // Runs for empty responses too, hiding the section tag when no records
                        // exist.
                        flowMapTag.setVisibility(lstFlowMap.size() == 0 ? View.GONE : View.VISIBLE);
                    }
                },

                new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String message) {
                        // On failure, the message is only shown as a snackbar and the list stays
                        // empty.
                        showSnackbarLong(message);
                    }
                },

                acty
        );
    }


}
