/*
 * Shows one paged, refreshable list of relation records for a single child table, loaded through
 * BaseHttpRequestUtil.getSmreRelationDataList. init() reads its settings from the fragment
 * arguments, so those arguments must be set before the view is created. Each loaded record is
 * marked selected when a composite key matches an entry in the shared selection list. RxBus events
 * can replace that list or force a reload. Tapping a row posts a SmreRelationShowData back on the
 * bus, and the details action opens the table detail screen resolved through ARouter.
 */
package com.sp.baselibrary.smre.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.entity.RefreshSmreItemFragment;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.SmreChildren;
import com.sp.baselibrary.entity.SmreRelationEntity;
import com.sp.baselibrary.entity.SmreRelationShowData;
import com.sp.baselibrary.entity.SmreSaveRelationShowDataList;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.smre.adapter.SmreItemAdapter;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class SmreItemFragment extends BaseListFragment {

    /**
     * Argument key for the serialized SmreChildren. smreChildren is later dereferenced without
     * null checks, so the arguments must carry it.
     */
    public final static String SMRE_ITEM_FRAGMENT_CHILDREN = "smre_item_fragment_children";
    String type;
    String tid;
    String rid;
    String searchValue = "";
    String enfield;
    String typeName;
    String fid;
    SmreChildren smreChildren;
    SmreFragment smreFragmen;
    int index;
    /**
     * Selection list used to mark rows. The first constructor stores the caller's list reference,
     * and the RxBus handler later replaces it as a whole.
     */
    private List<SmreRelationShowData> selectSmreRelationShowData=new ArrayList<>();

    /**
     * smreFragmen is only read in initData to pick up the current search text.
     */
    public SmreItemFragment(List<SmreRelationShowData> smreRelationShowData,SmreFragment smreFragmen){
        this.selectSmreRelationShowData=smreRelationShowData;
        this.smreFragmen=smreFragmen;
    }

    /**
     * With this constructor smreFragmen stays null, so searchValue keeps its "" default and the
     * selection list starts empty.
     */
    public SmreItemFragment(){
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_item_smre, container, false);
    }

    @Override
    protected void init() {
        isNeedItemDecoration = false;
        // getArguments() must not be null, or the next line throws.
        Bundle bundle = getArguments();
        smreChildren = (SmreChildren) bundle.getSerializable(SMRE_ITEM_FRAGMENT_CHILDREN);
        type = (String) bundle.get("smre_fragment_type");
        tid = bundle.getString("smre_selector_record_tid");
        rid = bundle.getString("smre_selector_record_rid");
        fid = bundle.getString("smre_selector_record_fid");
        enfield=bundle.getString("smre_request_enname");
        typeName=bundle.getString("smre_relation_config_name");
        index=bundle.getInt("smre_selector_record_index",0);
        page=0;
        super.init();
        // Subscriptions are registered after super.init() and are disposed automatically at
        // ON_DESTROY.
        receive();
    }

    /**
     * 注册订阅RxBus,刷新当前Fragment中的SmreItemAdapter集合
     */
    private void receive() {
        RxBusUtils.receive(SmreSaveRelationShowDataList.class).
                as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<SmreSaveRelationShowDataList>() {
                    @Override
                    public void onNext(SmreSaveRelationShowDataList smreSaveRelationShowDataList) {
                        // A null payload becomes an empty list, so every row ends up unselected.
                        // If no adapter exists yet, the next initData applies the new list through
                        // assemblySelection.
                        selectSmreRelationShowData=smreSaveRelationShowDataList.getData();
                        if(selectSmreRelationShowData == null)
                            selectSmreRelationShowData=new ArrayList<>();
                        if (adapter == null)
                            return;
                        List<SmreRelationEntity.SmreRelationDataBean> lt = adapter.getData();
                        assemblySelection(lt);
                        adapter.notifyDataSetChanged();
                    }
                });

        RxBusUtils.receive(RefreshSmreItemFragment.class).
                as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<RefreshSmreItemFragment>() {
                    @Override
                    public void onNext(RefreshSmreItemFragment entity) {
                        String type=entity.getType();
                        // A null or empty type on either side is normalised to "". A fragment
                        // without a type therefore reloads on events that carry no type.
                        if(TextUtils.isEmpty(type))type="";
                        if(TextUtils.isEmpty(SmreItemFragment.this.type))SmreItemFragment.this.type="";
                        if(SmreItemFragment.this.type.equals(type)){
                            onRefresh();
                        }
                    }
                });

    }

    /**
     * 组装数据，选中或取消选中
     */
    private List<SmreRelationEntity.SmreRelationDataBean> assemblySelection(final List<SmreRelationEntity.SmreRelationDataBean> list) {
        // For null or empty input this returns a new empty list, not the input, so the adapter
        // never receives null.
        if (list == null || list.size() < 1) {
            return new ArrayList<>();
        }
        if(selectSmreRelationShowData==null)
            selectSmreRelationShowData=new ArrayList<>();

        // Every entity is first reset to unselected and then set to selected if any selection
        // entry has the same key. The key is type|tableid|recordid|flowid, with null or empty
        // parts written as "". For example, type "1", table "T", record "R9" and a null fid give
        // "1|T|R9|", which matches a selection with flowid "".
        for (SmreRelationEntity.SmreRelationDataBean entity : list) {
            entity.setSelect(false);
            List<SmreRelationEntity.SmreRelationDataBean.FieldinfoBean> fieldinfo = entity.getFieldinfo();
            String refreshString=getString(type) + "|" + getString(smreChildren.getTableid()) + "|" + getString(entity.getRecordid()) + "|" +getString(fid);
            for (SmreRelationShowData mm : selectSmreRelationShowData) {
                String vTypeString=getString(mm.getType()) + "|" + getString(mm.getTableid()) + "|" + getString(mm.getRecordid()) + "|" +getString(mm.getFlowid());
                if(refreshString.equals(getString(vTypeString))){
                    entity.setSelect(true);
                }
            }
        }
        return list;
    }

    /**
     * Maps null or empty to "" so that the key parts compare consistently.
     */
    private String getString(String source){
        if(TextUtils.isEmpty(source))
            return "";
        return source;
    }

    @Override
    protected void initData(final int pageNum) {
        if(smreFragmen!=null)
            searchValue=smreFragmen.getSearchValue();
        BaseHttpRequestUtil.getSmreRelationDataList(pageNum, type, smreChildren.getTableid(), smreChildren.getShowid(),searchValue, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv res = (ResEnv) resObj;
                // page is updated to pageNum before the null checks, even when the response
                // carries no data.
                page = pageNum;
                if (res == null) {
                    return;
                }
                SmreRelationEntity entity = (SmreRelationEntity) res.getContent();

                if (entity == null) {
                    return;
                }
                List<SmreRelationEntity.SmreRelationDataBean> lt = entity.getData();
                List<SmreRelationEntity.SmreRelationDataBean> list = assemblySelection(lt);

                // The first successful response creates the adapter and wires load-more, the click
                // listener and the empty view. Later responses replace the data for page 0 and
                // append it for any other page.
                if (adapter == null) {


                    adapter = new SmreItemAdapter(list, smreChildren.getTitle());
                    ((SmreItemAdapter) adapter).setOnOnClickSelectListener(onOnClickSelectListener);
                    adapter.setOnLoadMoreListener(SmreItemFragment.this, rvList);
                    rvList.setAdapter(adapter);
                    rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    adapter.setEmptyView(vNoData);

                } else {
                    adapter.setEnableLoadMore(true);
                    if (pageNum == 0) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                }

                // A page-0 response ends the pull-to-refresh spinner. A later page re-enables
                // swiping and completes the load-more footer.
                if (page == 0) {

                    swipeLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                } else {

                    swipeLayout.setEnabled(true);
                    adapter.loadMoreComplete();
                }

                // A page shorter than countPerPage ends paging. For example, with countPerPage 20
                // and 7 rows returned, loadMoreEnd is called. The option value is cast to Integer.
                if (list != null && res.getOptions().containsKey("countPerPage") && list.size() < (Integer) res.getOptions().get("countPerPage")) {
                    adapter.loadMoreEnd(false);

                }
                // An empty page also ends paging.
                if (list == null || list.size() == 0) {

                    adapter.loadMoreEnd(false);
                }

                // The total-count toast shows only when pageNum is 0 and count is not "0".
                if (res != null && res.getOptions() != null && pageNum == 0 && res.getOptions().containsKey("count") && !("" + res.getOptions().get("count")).equals("0"))
                    showToastShort(String.format("总共有 %s 条记录", res.getOptions().get("count")));


            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                // On failure the spinner stops, and load-more is marked failed only when an
                // adapter already exists.
                swipeLayout.setRefreshing(false);
                if (adapter != null)
                    adapter.loadMoreFail();
                showToastShort(msg);


            }
        },acty);
    }

    @Override
    public void onRefresh() {
        // Load-more is disabled while page 0 reloads. The success path turns it back on.
        if (adapter != null)
            adapter.setEnableLoadMore(false);
        page = 0;
        initData(page);
    }

    /**
     * Handles row actions coming from SmreItemAdapter.
     */
    SmreItemAdapter.OnOnClickSelectListener onOnClickSelectListener=new SmreItemAdapter.OnOnClickSelectListener() {

        @Override
        public void select(int position, SmreRelationEntity.SmreRelationDataBean dataBean) {
            // The record is built from the same four key parts that assemblySelection compares
            // (type, tableid, recordid and fid as flowid). An entry posted here therefore matches
            // the row once it comes back in a selection list.
            SmreRelationShowData smreRelationShowData=new SmreRelationShowData();
            smreRelationShowData.setType(type);
            smreRelationShowData.setTableid(smreChildren.getTableid());
            smreRelationShowData.setTypename(typeName+"-"+smreChildren.getTitle());
            smreRelationShowData.setRecordid(dataBean.getRecordid());
            smreRelationShowData.setFlowid(fid);
            smreRelationShowData.setTablename(dataBean.getTitle());
            List<SmreRelationEntity.SmreRelationDataBean.FieldinfoBean> list=dataBean.getFieldinfo();
            // Only the first fieldinfo entry is used. The +"" concatenation turns a null value
            // into the text "null".
            if(list!=null&&list.size()>0){
                SmreRelationEntity.SmreRelationDataBean.FieldinfoBean fieldinfoBean=list.get(0);
                smreRelationShowData.setCnfieldShortView(fieldinfoBean.getCnfield()+"");
                smreRelationShowData.setShowfieldValue(fieldinfoBean.getValue()+"");

            }
            // The posted flag is whatever selection state the adapter has set on the bean at tap
            // time.
            smreRelationShowData.setSelect(dataBean.isSelect());
            RxBusUtils.post(smreRelationShowData);

        }

        @Override
        public void details(int position, SmreRelationEntity.SmreRelationDataBean dataBean) {
            // This local rid shadows the field of the same name and takes the tapped record's id.
            String rid=dataBean.getRecordid();
            Postcard postcard = ARouter.getInstance().build(FlowDetailManagement.getTableDetailUrl());
            // completion() resolves the routed path to its destination class, so an explicit
            // Intent can be built and started from this fragment.
            LogisticsCenter.completion(postcard);
            Class detailClass = postcard.getDestination();
            Intent intent = new Intent(getContext(), detailClass);
            intent.putExtra("tid",smreChildren.getTableid());
            intent.putExtra("rid",rid);
            intent.putExtra("ACT", "DETAIL");
            intent.putExtra("title",""+dataBean.getTitle());
            startActivity(intent);

        }
    };
}
