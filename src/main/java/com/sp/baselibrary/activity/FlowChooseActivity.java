/*
 * Lets the user pick a flow type from a grouped grid loaded from the server, then acts on the
 * choice according to the "from" extra. init requests the flow index, wraps the returned entries
 * in an expanded FlowCenterListAdapter and lays them out four per row, with non-flow rows spanning
 * the full width. Tapping a flow opens a create-or-list menu in create mode, returns the flow's
 * name and ids in query mode, or otherwise only toasts the name. The search button opens a dialog
 * that filters the loaded entries by flow name.
 */
package com.sp.baselibrary.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.adapter.FlowCenterListAdapter;
import com.sp.baselibrary.customview.BaseDialog;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.entity.FlowListEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.ArrayList;
import java.util.List;

public class FlowChooseActivity extends BaseActivity {

    /**
     * Expected values are CREATE_FLOW or QUERY_FLOW; any other or missing value makes a tap only
     * show the flow name.
     */
    public static final String ARG_FLOW_FROM = "from";//流程来源

    /**
     * Result extra keys filled in query mode.
     */
    public static final String FLOW_NAME = "flowName";
    public static final String FLOW_ID = "flowId";
    public static final String TABLE_ID = "tableId";

    public static final String CREATE_FLOW = "create";
    public static final String QUERY_FLOW = "query";

    FlowCenterListAdapter adapter;
    /**
     * The list as received from the server; each search filters from it rather than from what is
     * currently shown.
     */
    List<MultiItemEntity> lstData;

    String flowFrom;

    @BindView(R2.id.rv_all_flow)
    RecyclerView rvAllFlow;

    ImageView ivSearch;

    @Override
    protected void init() {
        // The loading dialog is closed in both the success and the failure callback.
        showLoadingDialog();
        setTitleText("选择流程类型");
        flowFrom = getIntent().getStringExtra(ARG_FLOW_FROM);
        rvAllFlow.setOverScrollMode(View.OVER_SCROLL_NEVER);
        BaseHttpRequestUtil.webgetFlowIndex(new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv env = (ResEnv) resObj;
                // The response content is assumed to be a list of MultiItemEntity, with type 0
                // entries being FlowListEntity.
                lstData = (List<MultiItemEntity>) env.getContent();
                adapter = new FlowCenterListAdapter(acty, lstData);
                // In the four-column grid, type 0 entries take one column and every other type
                // takes the whole row. For example, a header followed by six flows gives a header
                // row, a row of four flows and a row of two.
                final GridLayoutManager manager = new GridLayoutManager(acty, 4);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return adapter.getItemViewType(position) == 0 ? 1 : manager.getSpanCount();
                    }
                });
                rvAllFlow.setAdapter(adapter);
                rvAllFlow.setLayoutManager(manager);
                // All groups start expanded, so every flow shows without tapping its header.
                adapter.expandAll();
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // Only flow entries (type 0) respond; taps on other rows are ignored.
                        if (adapter.getItemViewType(position) == 0) {
                            FlowListEntity item = (FlowListEntity) adapter.getItem(position);
                            if (CREATE_FLOW.equals(flowFrom)) {
                                showMenu(item.getFlowid());
                            } else if (QUERY_FLOW.equals(flowFrom)) {
                                Intent data = new Intent();
                                data.putExtra(FLOW_NAME, item.getFlowName());
                                data.putExtra(FLOW_ID, item.getFlowid());
                                data.putExtra(TABLE_ID, item.getTableid());
                                // In query mode the caller receives RESULT_OK with the flow name,
                                // flow id and table id, and this screen closes.
                                setResult(RESULT_OK, data);
                                finish();
                            } else {
                                showToastShort(item.getFlowName());
                            }
                        }
                    }
                });
                dismissLoadingDialog();
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                showSnackbarLong(msg);
                dismissLoadingDialog();
            }
        }, acty);
        // The search button is wired up at once, before the flow list has loaded.
        ibRight.setVisibility(View.VISIBLE);
        ibRight.setImageDrawable(getResources().getDrawable(R.mipmap.search));
        ibRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View diaView = View.inflate(acty, R.layout.dialog_search_flow, null);
                // A new dialog is built on each click, a centred content-height box holding the
                // search layout.
                BaseDialog dialog = new BaseDialog.Builder(acty)
                        .setFillWidth(false).setMargin(0, 0, 0, 0).setFillHeight(false).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setGravity(Gravity.CENTER)
                        .setContentView(diaView).create();
                Button buttonLeft = (Button) diaView.findViewById(R.id.btnLeft);
                Button buttonRight = (Button) diaView.findViewById(R.id.btnRight);
                EditText editText = (EditText) diaView.findViewById(R.id.tvContent);
                TextView tvTitle = (TextView) diaView.findViewById(R.id.tvTitle);
                tvTitle.setText("流程搜索");
                buttonLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list has not loaded yet, either because the request is still pending
                        // or because it failed, so there is nothing to filter.
                        if (lstData == null || adapter == null) {
                            dialog.dismiss();
                            return;
                        }
                        String s = editText.getText().toString();
                        List<MultiItemEntity> list = new ArrayList<>();
                        // An empty keyword keeps the dialog open with a hint. Otherwise flows are
                        // kept when their name contains the keyword, matching case-sensitively
                        // (for example, "ab" matches "Lab" but not "AB"), and entries of any other
                        // type are always kept.
                        if (!TextUtils.isEmpty(s)) {
                            for (MultiItemEntity entity : lstData) {
                                if (entity.getItemType() == 0) {
                                    FlowListEntity flowListEntity = (FlowListEntity) entity;
                                    if (flowListEntity.getFlowName().contains(s)) {
                                        list.add(entity);
                                    }
                                } else {
                                    list.add(entity);
                                }
                            }
                            adapter.setNewData(list);
                            dialog.dismiss();
                        } else {
                            showToastShort("请输入关键字后查询");
                        }
                    }
                });
                buttonRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * 显示菜单
     *
     * @param fid
     */
    private void showMenu(final String fid) {
        // A new menu is built for each tapped flow. It has two actions bound to fid and a cancel
        // item.
        PopMenuDialog dialog = new PopMenuDialog(acty);
        dialog.setTitle("操作");
        dialog.addItemAction(new PopItemAction("发起新流程", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {

            @Override
            public void onClick() {
                // FlowDetailManagement supplies the detail screen intent. The extras rid "0" and
                // ACT "CREATE" ask it to start a new record of flow fid.
                Intent intent = FlowDetailManagement.getFlowDetailActivity(acty);//流程详情
                intent.putExtra("fid", fid);
                intent.putExtra("rid", "0");
                intent.putExtra("ACT", "CREATE");
                intent.putExtra("title", "新增");
                acty.startActivity(intent);
            }
        }));
        dialog.addItemAction(new PopItemAction("查看流程列表", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
            @Override
            public void onClick() {
                // The list screen receives a request object that carries only the flow id.
                FlowListEntity.Request r = new FlowListEntity.Request();
                r.setFid(fid);
                Intent intent = new Intent(acty, FlowListActivity.class);//流程列表
                intent.putExtra("request", r);
                startActivity(intent);
            }
        }));
        dialog.addItemAction(new PopItemAction(getString(R.string.cancel), PopItemAction.PopItemStyle.Cancel));
        dialog.show();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_flow_choose;
    }
}
