/*
 * Shows the salary list a page at a time in the base list screen. initData fetches one page and
 * builds the SalaryItemAdapter on the first non-empty reply, then either replaces or appends
 * adapter data on later replies. The shared page field is set when a request is sent and stepped
 * back when a load-more fails, so the next request is computed from it. A pull refresh reloads
 * page 1 with load-more switched off, while a load-more disables the swipe layout until its reply
 * arrives.
 */
package com.sp.appplatform.activity.work.hr;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.SalaryItemAdapter;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.activity.BaseListActivity;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.enums.DataType;

import java.util.ArrayList;
import java.util.List;

public class SalaryActivity extends BaseListActivity {
    protected BaseListFragment.OnRefreshCountListener onRefreshCountListener;
    List<MultiItemEntity> allSalariesList = new ArrayList<>();

    @Override
    protected void init() {
        setTitleText("薪酬");
        this.setDataType(DataType.Table);
        super.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowCustomStatusBarElevation = false;
        isNeedItemDecoration = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(int pageNum) {
        // page is set before the reply comes back, so onLoadMoreRequested builds on it and onFail
        // can roll it back.
        page = pageNum;

        // The server counts pages from zero: screen page 1 is sent as "0", and page 3 as "2".
        BaseHttpRequestUtilInApp.getSalaryDetail("" + (pageNum - 1), new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                ResEnv resObj = (ResEnv) o;
                if (resObj != null) {
                    // The content is taken as a list of MultiItemEntity without a check.
                    allSalariesList = (List<MultiItemEntity>) resObj.getContent();
                    // A null or empty list leaves the adapter data as it is, but still stops the
                    // refresh spinner and ends load-more.
                    if (allSalariesList != null && allSalariesList.size() > 0) {
                        // The adapter, layout manager, load-more listener and empty view are set
                        // up once, on the first reply that has rows.
                        if (adapter == null) {
                            adapter = new SalaryItemAdapter(acty, allSalariesList);

                            LinearLayoutManager layoutManager = new LinearLayoutManager(acty, LinearLayoutManager.VERTICAL, false);
                            rvList.setLayoutManager(layoutManager);
                            adapter.setEnableLoadMore(true);
                            adapter.setOnLoadMoreListener(SalaryActivity.this, rvList);
                            adapter.setEmptyView(vNoData);
                            rvList.setAdapter(adapter);
                            rvList.setBackgroundColor(Color.WHITE);
                        } else {
                            // Page 1 replaces the adapter data, as after a refresh; any later page
                            // appends to it.
                            if (allSalariesList != null && pageNum != 1) {
                                if (allSalariesList != null) {
                                    adapter.addData(allSalariesList);
                                }
                            } else {
                                adapter.setNewData(allSalariesList);
                            }
                        }
                        // Page 1 stops the refresh spinner and turns load-more back on after
                        // onRefresh switched it off; later pages re-enable the swipe layout that
                        // onLoadMoreRequested disabled.
                        if (pageNum == 1) {
                            swipeLayout.setRefreshing(false);
                            adapter.setEnableLoadMore(true);
                        } else {
                            swipeLayout.setEnabled(true);
                            adapter.loadMoreComplete();
                        }
                        // A short page means there is no more data: with countPerPage 20 and 12
                        // rows returned, loadMoreEnd stops further loads.
                        if (allSalariesList != null && resObj.getOptions().containsKey("countPerPage")) {
                            if (allSalariesList.size() < (Integer) resObj.getOptions().get("countPerPage")) {
                                adapter.loadMoreEnd(false);
                            }
                        }
                        if (allSalariesList == null || allSalariesList.size() == 0) {
                            adapter.loadMoreEnd(false);
                        }
                        // The total is reported only for page 1, and only when count is present
                        // and not "0".
                        if (resObj != null && resObj.getOptions() != null && pageNum == 1) {
                            if (resObj.getOptions().containsKey("count") && !(resObj.getOptions().get("count") + "").equals("0")) {
                                if (onRefreshCountListener != null)// 刷新数据条数
                                    onRefreshCountListener.onRefreshCount((Integer) resObj.getOptions().get("count"));
                            }
                        }
                    } else {
                        swipeLayout.setRefreshing(false);
                        swipeLayout.setEnabled(true);
                        if (adapter != null) {
                            adapter.loadMoreEnd(false);
                        }
                    }
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String err) {
                // A failed load-more steps page back, so when page 3 fails page returns to 2 and
                // the retry asks for 3 again.
                if (pageNum > 1) {
                    page = pageNum - 1;
                }
                swipeLayout.setRefreshing(false);
                swipeLayout.setEnabled(true);
                if (adapter != null) {
                    // Load-more is turned back on because onRefresh switched it off before a
                    // refresh that may be the one failing.
                    adapter.setEnableLoadMore(true);
                    adapter.loadMoreFail();
                }
                Toast.makeText(acty, err, Toast.LENGTH_SHORT).show();
            }
        }, null);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Tapping the no-data view restarts from page 1.
        if (view.getId() == R.id.rlNoData) {
            page = 1;
            initData(page);
        }
    }

    @Override
    public void onRefresh() {
        // 刷新数据时不允许加载更多
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        page = 1;
        initData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Disabling the swipe layout keeps a pull refresh from starting until the load-more reply
        // re-enables it.
        swipeLayout.setEnabled(false);
        initData(page + 1);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_attach_manage;
    }
}
