/*
 * Loads pages of table records into a recycler list, using the page number the base list fragment
 * passes to initData. The request parcel from the arguments is reused for every page, and only its
 * page field is rewritten before each query. The first response builds a CommonDataListAdapter and
 * its click handler. Later responses either append to the adapter or replace its data. Load-more
 * ends when a page is empty or shorter than the server's countPerPage option, and tapping a row
 * opens one of two detail screens depending on the response's template option.
 */
package com.sp.baselibrary.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.detail.TableDetail4HighTemplateActivity;
import com.sp.baselibrary.adapter.CommonDataListAdapter;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class CommonDataListFragment extends BaseListFragment {
    public static final String PARAM_REQUEST = "request";
    /**
     * Query parcel taken from the arguments under PARAM_REQUEST and changed in place for each
     * page.
     */
    private TableListEntity.Request request;

    /**
     * Records held since the last replace; null until a response sets it, and whether it is null
     * decides if later pages append or replace.
     */
    protected List<List<TableListEntity.Field>> lstRecords;

    @Override
    protected void init() {
        // Must be set before initData runs, because initData dereferences it without a null check.
        request = getArguments().getParcelable(PARAM_REQUEST);
        super.init();
    }

    @Override
    protected void initData(final int pageNum) {
        // The server page is zero-based while pageNum starts at 1, so pageNum 1 sends "0" and
        // pageNum 3 sends "2".
        request.setPage("" + (pageNum - 1));

        showLoadingDialog();
        BaseHttpRequsetUtisV3.queryTableList(request)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new ApiObserver<ResEnv<TableListEntity>>() {
            @Override
            public void onNext(ResEnv<TableListEntity> resEnv) {
                swipeLayout.setEnabled(true);
                // page only advances once data arrives, so a failed request leaves the previous
                // page number in place.
                page = pageNum;

                // This local list shadows the field; the field is assigned only on the first load
                // or on a replacing load.
                List<List<TableListEntity.Field>> lstRecords = null;
                if (resEnv != null && resEnv.getContent() != null) {
                    TableListEntity tableListEntity = resEnv.getContent();
                    if (tableListEntity != null) {
                        lstRecords = tableListEntity.getLstRecords();
                    }
                }
                // The adapter is created from the first successful response and then kept, so this
                // branch runs once per fragment view.
                if (adapter == null) {
                    CommonDataListFragment.this.lstRecords = lstRecords;
                    adapter = new CommonDataListAdapter(acty, request.getTableid(), CommonDataListFragment.this.lstRecords);
                    adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
                    adapter.setEnableLoadMore(true);
                    adapter.setOnLoadMoreListener(CommonDataListFragment.this, rvList);
                    ((CommonDataListAdapter) adapter).setMyOnItemClickListener(new CommonDataListAdapter.MyOnItemClickListener() {
                        @Override
                        public void onItemClick(List<TableListEntity.Field> record) {
                            // The resEnv read here is the one captured when the adapter was built,
                            // so the first page's template option decides the target screen for
                            // every later tap.
                            if (resEnv.getOptions().containsKey("template")
                                    && resEnv.getOptions().get("template").equals("high")) {
                                Intent intent = new Intent(acty, TableDetail4HighTemplateActivity.class);
                                intent.putExtra("tid", request.getTableid());
                                // The last field of a record supplies the record id and the first
                                // field the title; a one-field record uses the same value for
                                // both.
                                intent.putExtra("rid", record.get(record.size() - 1).getVal());
                                intent.putExtra("title", record.get(0).getVal());
                                acty.startActivity(intent);
                            } else {
                                // A missing or non-"high" template falls back to the screen
                                // FlowDetailManagement returns, opened in detail mode through the
                                // ACT extra.
                                Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
                                intent.putExtra("tid", request.getTableid());
                                intent.putExtra("rid", record.get(record.size() - 1).getVal());
                                intent.putExtra("ACT", "DETAIL");
                                intent.putExtra("title", record.get(0).getVal());
                                acty.startActivity(intent);
                            }
                        }
                    });

                    rvList.setAdapter(adapter);
                    adapter.setEmptyView(vNoData);
                } else {
                    // Append only when a list is already held and this is not page 1. A refresh
                    // (page 1), or a later page after a null first load, replaces the data
                    // instead.
                    if (CommonDataListFragment.this.lstRecords != null && pageNum != 1) {
                        if (lstRecords != null) {
                            ((CommonDataListAdapter) adapter).addData(lstRecords);
                        }
                    } else {
                        CommonDataListFragment.this.lstRecords = lstRecords;
                        ((CommonDataListAdapter) adapter).setData(CommonDataListFragment.this.lstRecords);
                    }
                }
                // page was just set to pageNum, so this tests the requested page: page 1 stops the
                // pull-to-refresh spinner, and other pages finish the load-more footer.
                if (page == 1) {
                    swipeLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                } else {
                    swipeLayout.setEnabled(true);
                    adapter.loadMoreComplete();
                }

                // Example: with countPerPage 20 and 13 records returned, this is the last page and
                // load-more ends; exactly 20 records leaves it open for another request. The cast
                // expects the option as an Integer.
                if (lstRecords != null
                        && resEnv.getOptions().containsKey("countPerPage")
                        && lstRecords.size() < (Integer) resEnv.getOptions().get("countPerPage")) {
                    adapter.loadMoreEnd(false);
                }
                // An empty or missing page also ends load-more, which covers responses without
                // countPerPage.
                if (lstRecords == null || lstRecords.size() == 0) {
                    adapter.loadMoreEnd(false);
                }

                if (resEnv != null && resEnv.getOptions() != null && pageNum == 1) {
                    // The count is compared as text, so a numeric 0 or a string "0" both suppress
                    // the toast. Otherwise page 1 toasts "total N records".
                    if (resEnv.getOptions().containsKey("count") && !(""+resEnv.getOptions().get("count")).equals("0")) {
                        showToastShort(String.format("总共有 %s 条记录", resEnv.getOptions().get("count")));
                    }
                }
            }

            @Override
            protected boolean handleError(AppException bse) {
                showSnackbarLong(bse.getMsg() + "");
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
                return false;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Hides the dialog shown at the start of initData.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        // Reuses the shared base list layout and paints it with the data-list background colour.
        view.setBackgroundResource(R.color.bg_data_list);
        return view;
    }
}
