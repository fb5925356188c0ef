/*
 * Pages workflow records from the server into a list, groups them under sticky date headers and
 * marks the rows that are in the current relation selection. init reads the arguments bundle,
 * including the Parcelable request, before the base setup runs, then subscribes to two bus events:
 * one carries a new selection list and re-marks the rows, the other triggers a refresh. Each
 * initData call writes the page and the parent's search text into the shared request. The first
 * successful response builds the adapter, and later responses append to or replace its data.
 * lstHeadDates lives across pages so that a date header is not repeated, and onRefresh clears it.
 */
package com.sp.baselibrary.smre.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyHeadContainer;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyItemDecoration;
import com.sp.baselibrary.entity.RefreshSmreFlowListFragment;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.SmreChildren;
import com.sp.baselibrary.entity.SmreFlowListEntity;
import com.sp.baselibrary.entity.SmreRelationShowData;
import com.sp.baselibrary.entity.SmreSaveRelationShowDataList;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.enums.DataType;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.smre.adapter.SmreFlowListAdapter;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 工作流
 */
public class SmreFlowListFragment extends BaseListFragment {
    /**
     * Bundle key for the SmreFlowListEntity.Request; SmreFragment stores the request under this
     * key for workflow tabs, and init reads it back.
     */
    public static final String PARAM_REQUEST = "request";
    String type;
    SmreChildren smreChildren;
    int index;
    String rid;//记录ID
    String fid;//流程ID
    String tid;//模块ID
    String enfield;//搜索字段，内部字段英文名称
    String typeName;

    TextView tvTime;

    /**
     * initData calls setPage on this request, so the arguments must carry it; search() swaps in a
     * new one, and each load mutates whichever request is current.
     */
    private SmreFlowListEntity.Request request;//每一页的参数

    /**
     * Date strings that already have a header row since the last refresh, so a later page whose
     * first rows share the previous page's date adds no second header.
     */
    private List<String> lstHeadDates = new ArrayList<>();
    protected DataType dataType = DataType.Flow;//记录是来自工作流，还是来自模块
    /**
     * Current selection; the bus listener replaces it, and assemblySelection compares each row's
     * key against every entry.
     */
    private List<SmreRelationShowData> selectSmreRelationShowData = new ArrayList<>();
    SmreFragment smreFragment;

    /**
     * The parent reference lets initData read the live search text from the parent's search box.
     */
    public SmreFlowListFragment(List<SmreRelationShowData> smreRelationShowData,SmreFragment smreFragment) {
        this.selectSmreRelationShowData = smreRelationShowData;
        this.smreFragment = smreFragment;
    }

    /**
     * With this constructor smreFragment stays null, so initData sends no search text.
     */
    public SmreFlowListFragment() {
    }

    StickyHeadContainer stickyHeadContainer;

    @Override
    public View initView(

            LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flow_list_smre, container, false);
        stickyHeadContainer = view.findViewById(R.id.shc);
        // tvTime sits inside the sticky overlay, not in a list row; the data callback below
        // rewrites it as the pinned header changes.
        tvTime = stickyHeadContainer.findViewById(R.id.tvTime);
        return view;
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        smreChildren = (SmreChildren) bundle.getSerializable("smre_item_fragment_children");
        type = (String) bundle.get(SmreFragment.SMRE_FRAGMENT_TYPE);
        tid = bundle.getString("smre_selector_record_tid");
        rid = bundle.getString("smre_selector_record_rid");
        fid = bundle.getString("smre_selector_record_fid");
        enfield = bundle.getString("smre_request_enname");
        typeName = bundle.getString("smre_relation_config_name");
        index = bundle.getInt("smre_selector_record_index", 0);
        request = bundle.getParcelable(PARAM_REQUEST);

        stickyHeadContainer.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                // The size check skips positions past the current data, for example just after a
                // refresh shrinks the list.
                if (adapter.getData().size() > pos) {
                    tvTime.setText(((StickyHeadEntity) adapter.getData().get(pos)).getStickyHeadName());
                }
            }
        });

        // The arguments and the header callback are set up before the base initialisation runs.
        super.init();
        receive();
    }

    //接收
    private void receive() {
        // Both subscriptions end at ON_DESTROY. A null list becomes empty, so every row is
        // unmarked. If no adapter exists yet, the list is only stored, and the first load applies
        // it through assemblySelection.
        RxBusUtils.receive(SmreSaveRelationShowDataList.class)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<SmreSaveRelationShowDataList>() {
                    @Override
                    public void onNext(SmreSaveRelationShowDataList smreRelationShowDataList) {
                        selectSmreRelationShowData = smreRelationShowDataList.getData();
                        if (selectSmreRelationShowData == null) {
                            selectSmreRelationShowData = new ArrayList<>();
                        }
                        if (adapter == null) {
                            return;
                        }
                        List<StickyHeadEntity<SmreFlowListEntity>> lstData = adapter.getData();
                        assemblySelection(lstData);
                        adapter.notifyDataSetChanged();
                    }
                });

        // SmreFragment.search posts this event when a workflow tab is current; the handler reloads
        // from page 1 with the latest search text.
        RxBusUtils.receive(RefreshSmreFlowListFragment.class)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<RefreshSmreFlowListFragment>() {
                    @Override
                    public void onNext(RefreshSmreFlowListFragment refreshSmreFlowListFragment) {
                        onRefresh();
                    }
                });
    }

    /**
     * Mutates and returns the same list. Null or empty input yields a fresh empty list. Header
     * rows have null data and are skipped. The cost is rows times selection entries.
     */
    private List<StickyHeadEntity<SmreFlowListEntity>> assemblySelection(List<StickyHeadEntity<SmreFlowListEntity>> lstData) {
        if (lstData == null || lstData.size() < 1) {
            return new ArrayList<>();
        }
        if (selectSmreRelationShowData == null) {
            selectSmreRelationShowData = new ArrayList<>();
        }
        StringBuilder sb;
        for (StickyHeadEntity<SmreFlowListEntity> smreFlowListEntity : lstData) {
            SmreFlowListEntity smreFlowListEntityObj = smreFlowListEntity.getData();
            if (smreFlowListEntityObj == null) {
                continue;
            }
            // Clearing first lets rows drop their mark once they leave the selection; only a
            // matching key sets it again.
            smreFlowListEntityObj.setSelect(false);
            // The key joins type, tableid, recordid and flowid with "|" between them, and null or
            // empty parts count as "". For example "0", "12", "3" and "45" give "0|12|3|45". The
            // selection's key is built in the same order.
            sb = new StringBuilder();
            sb.append(getString(type)).append("|")
                    .append(getString(smreFlowListEntityObj.getTableid())).append("|")
                    .append(getString(smreFlowListEntityObj.getRecordid())).append("|")
                    .append(getString(smreFlowListEntityObj.getFlowid()));
            String id = sb.toString();
            // The row's key uses this fragment's type rather than a per-row value, and select()
            // also stores the fragment's type, so entries posted from this fragment line up.
            for (SmreRelationShowData smreRelationShowData : selectSmreRelationShowData) {
                sb = new StringBuilder();
                sb.append(getString(smreRelationShowData.getType())).append("|")
                        .append(getString(smreRelationShowData.getTableid())).append("|")
                        .append(getString(smreRelationShowData.getRecordid())).append("|")
                        .append(getString(smreRelationShowData.getFlowid()));
                String preid = sb.toString();
                if (id.equals(preid)) {
                    smreFlowListEntityObj.setSelect(true);
                }
            }
        }

        return lstData;
    }

    /**
     * Null and empty both map to "", so the two compare equal inside the keys.
     */
    private String getString(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    @Override
    protected void initData(final int pageNum) {
        request.setPage(pageNum);
        if (smreFragment != null) {
            // The text is read fresh on every load, so a refresh picks up whatever is typed now.
            request.setS_search(smreFragment.getSearchValue());
        }
        BaseHttpRequestUtil.webgetSmreFlowListV2(request, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv res = (ResEnv) resObj;
                swipeLayout.setEnabled(true);
                page = pageNum;
                List<SmreFlowListEntity> lstRows = null;
                if (res != null) {
                    lstRows = (List<SmreFlowListEntity>) res.getContent();
                }
                List<StickyHeadEntity<SmreFlowListEntity>> lstData = new ArrayList<>();
                if (lstRows != null && lstRows.size() > 0) {
                    for (SmreFlowListEntity smreFlowListEntity : lstRows) {
                        // Rows whose times give "A", "A", "B" produce header A, row, row, header
                        // B, row; a next page starting with "B" adds no header.
                        String strTime = CommonTools.getTimeString(smreFlowListEntity.getMsgtime());
                        if (!lstHeadDates.contains(strTime)) {
                            // Type 2 marks a header row with null data, and type 1 a record row;
                            // the sticky decoration below is keyed on type 2.
                            lstData.add(new StickyHeadEntity(null, 2, strTime));
                            lstHeadDates.add(strTime);
                        }
                        smreFlowListEntity.setItemType(1);//规定类型，相当于一个标志
                        lstData.add(new StickyHeadEntity(smreFlowListEntity, 1, ""));
                    }
                }

                // Selection marks are applied before the data reaches the adapter, so rows first
                // appear already marked.
                lstData = assemblySelection(lstData);

                if (adapter == null) {
                    // Only the first successful load builds the adapter and wires load-more, the
                    // click callbacks, the empty view and the sticky decoration; later loads only
                    // change its data.
                    adapter = new SmreFlowListAdapter(acty, lstData);
                    adapter.openLoadAnimation(4);
                    adapter.setEnableLoadMore(true);
                    adapter.setOnLoadMoreListener(SmreFlowListFragment.this, rvList);
                    ((SmreFlowListAdapter) adapter).setOnOnClickSelectListener(new SmreFlowListAdapter.OnOnClickSelectListener() {
                        @Override
                        public void select(int pos, SmreFlowListEntity smreFlowListEntity) {
                            //选择关联详情
                            SmreRelationShowData relationShowData = new SmreRelationShowData();
                            relationShowData.setType(type);
                            relationShowData.setTableid(smreFlowListEntity.getTableid());
                            relationShowData.setTypename(typeName + "");
                            relationShowData.setRecordid(smreFlowListEntity.getRecordid());
                            relationShowData.setFlowid(smreFlowListEntity.getFlowid());
                            relationShowData.setTablename(typeName + "");
                            relationShowData.setCnfieldShortView("流程概要");
                            relationShowData.setShowfieldValue(smreFlowListEntity.getMsgtitleshort() + "");
                            relationShowData.setSelect(smreFlowListEntity.isSelect());

                            RxBusUtils.post(relationShowData);
                        }

                        @Override
                        public void details(int pos, SmreFlowListEntity smreFlowListEntity) {
                            Intent intent;
                            // The flowid "9999" picks the random-flow detail screen. That branch
                            // starts it from the fragment, so the result comes back to this
                            // fragment; the other branch starts it from the activity, which
                            // receives the result.
                            if (smreFlowListEntity.getFlowid().equals("9999")) {
                                intent = FlowDetailManagement.getRandomFlowDetailActivity(acty);
                                intent.putExtra("fid", smreFlowListEntity.getFlowid());
                                intent.putExtra("rid", smreFlowListEntity.getRecordid());
                                intent.putExtra("tid", smreFlowListEntity.getTableid());
                                intent.putExtra("flowTitle", smreFlowListEntity.getMsgtitleshort());
                                intent.putExtra("flowName", smreFlowListEntity.getFlowName());
                                startActivityForResult(intent, 4486);
                            } else {
                                intent = FlowDetailManagement.getFlowDetailActivity(acty);
                                intent.putExtra("fid", smreFlowListEntity.getFlowid());
                                intent.putExtra("rid", smreFlowListEntity.getRecordid());
                                intent.putExtra("tid", smreFlowListEntity.getTableid());
                                intent.putExtra("israndomflow", smreFlowListEntity.isRandomFlow());
                                intent.putExtra("flowTitle", smreFlowListEntity.getMsgtitleshort());
                                intent.putExtra("flowName", smreFlowListEntity.getFlowName());
                                acty.startActivityForResult(intent, 4486);
                            }
                        }
                    });

                    adapter.setEmptyView(vNoData);
                    rvList.setAdapter(adapter);

                    //绑定头部样式
                    rvList.addItemDecoration(new StickyItemDecoration(stickyHeadContainer, 2));
                } else {
                    // Any page after the first is appended; page 1 replaces all data, as after a
                    // refresh or search.
                    if (lstData != null && pageNum != 1) {
                        if (lstData != null) {
                            adapter.addData(lstData);
                        }
                    } else {
                        adapter.setNewData(lstData);
                    }
                }

                // Page 1 stops the pull-to-refresh spinner and re-enables load-more; later pages
                // only finish the load-more footer.
                if (page == 1) {
                    swipeLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                } else {
                    swipeLayout.setEnabled(true);
                    adapter.loadMoreComplete();
                }
                // A short page ends paging. With a server countPerPage of 20 and 15 rows returned,
                // 15 < 20 calls loadMoreEnd. If the cast fails, the server value stays 0, so this
                // check never ends paging. A non-null lstRows implies a non-null res.
                if (lstRows != null && res.getOptions() != null && res.getOptions().containsKey("countPerPage")) {
                    int countPerPage = lstRows.size();
                    int serverCountPerPage = 0;
                    try {
                        serverCountPerPage = (int) res.getOptions().get("countPerPage");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (countPerPage < serverCountPerPage) {
                        adapter.loadMoreEnd(false);
                    }
                }

                // An empty or missing page also ends load-more, which covers servers that send no
                // countPerPage.
                if (lstRows == null || lstRows.size() == 0) {
                    adapter.loadMoreEnd(false);
                }

                if (res != null && res.getOptions() != null) {
                    // Only the first page reports the total, both to the listener and as a toast.
                    if (pageNum == 1) {//首次刷新，后台返回数据了
                        if (res.getOptions().containsKey("count")) {
                            if (onRefreshCountListener != null) {
                                onRefreshCountListener.onRefreshCount((Integer) res.getOptions().get("count"));
                            }
                            showToastShort(String.format("总共有 %s 条记录", res.getOptions().get("count")));
                        }
                    }
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String resultLog) {
                showSnackbarLong(resultLog);
                // Mirrors the success path: page 1 stops the spinner, and later pages mark
                // load-more as failed so the user can retry. The adapter may not exist yet if the
                // first load fails.
                if (pageNum == 1) {
                    swipeLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.setEnableLoadMore(true);
                    }
                } else {
                    swipeLayout.setEnabled(true);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                }
            }
        }, acty);
    }

    public SmreFlowListEntity.Request getRequest() {
        return request;
    }

    /**
     * Replaces the request object that initData mutates, then reloads from the first page.
     */
    public void search(SmreFlowListEntity.Request request) {
        this.request = request;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Clearing the header dates before the reload lets page 1 create its headers again.
        lstHeadDates.clear();
        super.onRefresh();
    }
}
