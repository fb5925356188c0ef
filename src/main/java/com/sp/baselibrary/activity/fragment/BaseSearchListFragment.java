/*
 * Runs a keyword search through BaseHttpRequestUtil.elasticSearch, using the index_name, keywords
 * and selecttime arguments, and pages through the results with the base class's refresh and
 * load-more. The first successful response creates a SearchListAdapter and its item-click routing.
 * Later responses either replace the list (page 1) or append to it. Load-more stops when a page
 * comes back empty or shorter than the server's countPerPage option. When keywords is empty, no
 * request is made.
 */
package com.sp.baselibrary.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.SearchListAdapter;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.SearchResultEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.List;

/**
 * 搜索页面
 */
public class BaseSearchListFragment extends BaseListFragment {

    /**
     * The list currently held by the adapter. It is replaced on every page-1 response.
     */
    List<SearchResultEntity> lstResult;

    String keywords;
    String index_name;
    String selecttime;

    @Override
    protected void init() {
        // The fragment must be created with arguments; otherwise getArguments returns null here.
        index_name = getArguments().getString("index_name");
        keywords = getArguments().getString("keywords");
        selecttime = getArguments().getString("selecttime");
        // The fields are read before super.init because super.init immediately calls
        // initData(page), which uses them.
        super.init();
    }

    @Override
    protected void initData(int pageNum) {
        if(!TextUtils.isEmpty(keywords)) {
            BaseHttpRequestUtil.elasticSearch(index_name, keywords, pageNum, selecttime, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    ResEnv res = (ResEnv) resObj;
                    List<SearchResultEntity> lst = (List<SearchResultEntity>) res.getContent();
                    swipeLayout.setEnabled(true);
                    // page changes only on success. For example, with page 2 loaded, load-more
                    // requests 3 and page becomes 3 only when that answer arrives, so a failed
                    // request retries 3.
                    page = pageNum;
                    int oldSize = lstResult == null ? 0 : lstResult.size();
                    // The adapter is built lazily on the first successful response, so until then
                    // a refresh or load-more finds adapter null.
                    if (adapter == null) {
                        lstResult = lst;
                        adapter = new SearchListAdapter(acty, lstResult, keywords);
                        adapter.openLoadAnimation(4);
                        adapter.setEnableLoadMore(true);
                        // Binds scrolling near the list end to this fragment's
                        // onLoadMoreRequested.
                        adapter.setOnLoadMoreListener(BaseSearchListFragment.this, rvList);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Items are routed in a fixed order. Flow id plus record id comes
                                // first, then a message id opens the mail detail route, then table
                                // id plus record id, then item_url prefixed with "url:". An entry
                                // with none of these does nothing.
                                SearchResultEntity entity = (SearchResultEntity) adapter.getData().get(position);
                                if(!TextUtils.isEmpty(entity.getFlowid()) && !TextUtils.isEmpty(entity.getRecordid())) {
                                    openFlowRecord(entity.getFlowid(), entity.getRecordid());
                                } else if(!TextUtils.isEmpty(entity.getMsgid())) {
                                    ARouter.getInstance().build("/spmobile_oa/maildetail").withString("msgId", entity.getMsgid()).navigation();
                                } else if(!TextUtils.isEmpty(entity.getTableid()) && !TextUtils.isEmpty(entity.getRecordid())) {
                                    openTableRecord(entity.getTableid(), entity.getRecordid());
                                } else if(!TextUtils.isEmpty(entity.getItem_url())) {
                                    openWebPage("url:" + entity.getItem_url());
                                }
                            }
                        });
                        rvList.setAdapter(adapter);
                        // The empty view is set after the adapter is attached, so it shows only
                        // when the list is empty.
                        adapter.setEmptyView(vNoData);
                    } else {
                        // A page-1 response, or one arriving before any list exists, replaces the
                        // data. A later page appends its items, and a null list is skipped.
                        if (lstResult == null || pageNum == 1) {
                            lstResult = lst;
                            ((SearchListAdapter) adapter).setData(lstResult);
                        } else if (lst != null) {
                            ((SearchListAdapter) adapter).addData(lst);
                        }
                    }

                    // Page 1 stops the spinner and re-enables the load-more that onRefresh
                    // switched off. Any later page re-enables pull-to-refresh and ends the
                    // load-more footer.
                    if (page == 1) {
                        swipeLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                    } else {
                        swipeLayout.setEnabled(true);
                        adapter.loadMoreComplete();
                    }
                    // 如果返回数据少于显示数量则显示完毕，不允许继续加载
                    if (lst != null && res.getOptions().containsKey("countPerPage") && lst.size() < (int) res.getOptions().get("countPerPage")) {
                        // For example, with countPerPage 20 and 12 items returned, there are no
                        // further pages. The option value is cast to int, so it must arrive as an
                        // Integer.
                        adapter.loadMoreEnd(false);
                    }
                    // 如果返回数据为空，则显示完毕
                    if (lst == null || lst.size() == 0) {
                        adapter.loadMoreEnd(false);
                    }

                    // The total is shown only for page 1. The count is compared as text, so both
                    // "0" and 0 suppress the toast, while 57 shows "总共有 57 条记录".
                    if(res != null && res.getOptions() != null && pageNum == 1) {
                        if(res.getOptions().containsKey("count") && !((res.getOptions().get("count")) + "").equals("0")) {
                            showToastShort(String.format("总共有 %s 条记录", res.getOptions().get("count")));
                        }
                    }
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    // page is left unchanged. A page-1 failure re-enables load-more, and a later
                    // page marks load-more as failed.
                    showSnackbarShort(msg);
                    swipeLayout.setRefreshing(false);
                    swipeLayout.setEnabled(true);
                    if (adapter != null) {
                        if (pageNum == 1) {
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.loadMoreFail();
                        }
                    }
                }
            }, acty);
        }
    }

    /**
     * Adds nothing to the base refresh: the list restarts at page 1 with the same arguments.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain the swipeLayout and rvList ids that the base init looks up.
        View v = inflater.inflate(R.layout.fragment_base_list, container, false);
        v.setBackgroundResource(R.color.bg_data_list);
        return v;
    }
}
