/*
 * Lists vacation details for one condition string passed in the intent, shown as expandable
 * groups. init puts the condition into the title and the request. initData sends it to
 * getVacationDetails and, on success, builds the adapter on the first response or replaces its
 * data on later ones. Pull-to-refresh, the no-data view and load-more all lead back to initData.
 * The swipe layout is disabled during load-more and turned back on by the response callbacks.
 */
package com.sp.appplatform.activity.work;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.VacationDetailAdapter;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.activity.BaseListActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.enums.DataType;

import java.util.ArrayList;
import java.util.List;

public class VacationDetailListActivity extends BaseListActivity {

    /**
     * Intent extra key for the condition; its value also prefixes the title, so condition X gives
     * the title X详情.
     */
    public static final String ARG_CONDITION = "condition";
    String condition;

    List<MultiItemEntity> allDetailList = new ArrayList<>();


    @Override
    protected int getContentView() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void init() {
        condition = getIntent().getStringExtra(ARG_CONDITION);
        setTitleText(condition + "详情");
        // The data type is set before super.init() runs.
        setDataType(DataType.Table);
        super.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both flags are assigned before super.onCreate, so they are already set while the base
        // creation code runs.
        isShowCustomStatusBarElevation = false;
        isNeedItemDecoration = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(int page) {
        BaseHttpRequestUtilInApp.getVacationDetails(condition, new BaseHttpRequestUtilInApp.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        ResEnv res = (ResEnv) resObj;
                        if(res!=null){
                            // The response content is cast unchecked to the adapter's item type.
                            allDetailList = (List<MultiItemEntity>) res.getContent();

                            swipeLayout.setRefreshing(false);

                            if(allDetailList!=null && allDetailList.size()>0){
                                swipeLayout.setEnabled(true);
                            }
                            // The first successful load creates the adapter, the layout manager
                            // and the empty view once; later loads only swap the data.
                            if (adapter == null) {
                                adapter = new VacationDetailAdapter(acty,allDetailList);
                                LinearLayoutManager linearLayoutManager =
                                        new LinearLayoutManager(acty, LinearLayoutManager.VERTICAL, false);
                                rvList.setLayoutManager(linearLayoutManager);
                                // Opens every group so the detail rows show without tapping.
                                adapter.expandAll();
                                // Load-more is turned off in both branches, since the request
                                // carries only the condition and no page number.
                                adapter.setEnableLoadMore(false);
                                adapter.setEmptyView(vNoData);
                                rvList.setAdapter(adapter);
                                swipeLayout.setEnabled(true);
                            } else {
                                adapter.setNewData(allDetailList);
                                adapter.expandAll();
                                adapter.setEnableLoadMore(false);
                            }
                            // Ends any pending load-more state, whichever branch ran.
                            adapter.loadMoreComplete();
                        }
                    }
                }, new BaseHttpRequestUtilInApp.FailCallback() {
                    @Override
                    public void onFail(String errorMsg) {
                        // A failure restores the swipe layout, which onLoadMoreRequested may have
                        // disabled, and marks load-more as failed when an adapter exists.
                        swipeLayout.setRefreshing(false);
                        swipeLayout.setEnabled(true);
                        if (adapter != null) {
                            adapter.loadMoreFail();
                        }
                        Toast.makeText(acty, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
                , acty);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if(view.getId() == R.id.rlNoData){
            // Tapping the no-data view reloads from page 1.
            page = 1;
            initData(page);
        }
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // Load-more is switched off before a refresh so the two don't run together.
            adapter.setEnableLoadMore(false);
        }
        page=1;
        initData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is disabled while load-more runs; a response callback turns it back on.
        swipeLayout.setEnabled(false);
        initData(page+1);
    }
}
