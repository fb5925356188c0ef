/*
 * A MultiPickDataListDialog that loads table records page by page from the server, filtered by the
 * values given at construction and by optional search text. init shows the search bar, and the
 * search button reloads from page 0. initData builds the request and handles the reply. The
 * MultiPickAdapter is created on the first non-empty result. After that, records replace the list
 * on page 0 and are appended on later pages. A short or empty page ends load-more, and a failure
 * on a later page marks load-more as failed. adapter, page, rvList, etSearch and dialog are
 * inherited from the base class.
 */
package com.sp.baselibrary.customview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.field.MultiPickDataListDialog;
import com.sp.baselibrary.field.adapter.MultiPickAdapter;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.List;
import java.util.Map;

//带搜索的表数据多选列表弹窗
public class MultiTableDataListDialog extends MultiPickDataListDialog {
    /**
     * Passed into each TableListEntity.Request that initData builds.
     */
    private Map<String, String> mapClassValue;

    public MultiTableDataListDialog(Activity acty, Map<String, String> mapClassValue) {
        super(acty);
        this.mapClassValue = mapClassValue;
    }

    @Override
    protected void init() {
        super.init();
        llSearch.setVisibility(View.VISIBLE);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A search always restarts at page 0, so its results replace what the list shows.
                initData(0);
            }
        });

    }

    @Override
    protected void initData(final int jumpToPage) {
        TableListEntity.Request request = new TableListEntity.Request(mapClassValue);
        String searchValue = etSearch.getText().toString();
        // Empty search text is left out of the request instead of being sent as an empty value.
        if (!TextUtils.isEmpty(searchValue)) {
            request.setSearchValue(searchValue);
        }
        request.setPage("" + jumpToPage);
        BaseHttpRequestUtil.queryTableList(request, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object obj) {
                if (adapter != null)
                    adapter.setEnableLoadMore(true);
                // page changes only after a successful reply, so the fail callback below sees the
                // page of the last successful load.
                page = jumpToPage;
                ResEnv env = (ResEnv) obj;
                if (env != null && env.getContent() != null) {
                    TableListEntity resTableListEntity = (TableListEntity) env.getContent();
                    if (resTableListEntity != null) {
                        List<List<TableListEntity.Field>> lstRecords = resTableListEntity.getLstRecords();
                        if (lstRecords != null && lstRecords.size() > 0) {
                            if (adapter == null) {
                                adapter = new MultiPickAdapter(acty, lstRecords);
                                // Registers this dialog as rvList's load-more listener.
                                adapter.setOnLoadMoreListener(MultiTableDataListDialog.this, rvList);
                                ((MultiPickAdapter) adapter).setMyOnItemClickListener(new MultiPickAdapter.MyOnItemClickListener() {
                                    @Override
                                    public void onItemClick(List<TableListEntity.Field> mapRecord) {
                                    }
                                });
                                // Listeners are told about the new adapter before it is attached
                                // to rvList.
                                if (onAdapterCreatedListener != null) {
                                    onAdapterCreatedListener.onAdapterCreated();
                                }
                                rvList.setAdapter(adapter);
                            } else {
                                if (page == 0) {
                                    adapter.setNewData(lstRecords);
                                } else {
                                    adapter.addData(lstRecords);
                                }
                            }
                            // Page 0 turns load-more back on, and a later page finishes the
                            // pending load-more.
                            if (page == 0) {
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.loadMoreComplete();
                            }
                            //当前页的数据个数不足每页数据个数时不能loadMore
                            if (lstRecords != null && env.getOptions().containsKey("countPerPage")) {
                                if (lstRecords.size() < (int) env.getOptions().get("countPerPage")) {
                                    if (adapter != null) {
                                        adapter.loadMoreEnd(false);
                                    }
                                }
                            }
                        } else {
                            // An empty or missing record list ends paging. If the very first page
                            // is empty the adapter is never created and nothing is shown.
                            if (adapter != null) {
                                adapter.loadMoreEnd(false);
                            }
                        }
                    }
                }
                // The total-count toast appears only for page 0, meaning a fresh load or a search.
                // %s formats the count whatever its type.
                if (env != null && env.getOptions() != null && jumpToPage == 0) {
                    if (env.getOptions().containsKey("count")) {
                        dialog.showToastShort(String.format("总共有 %s 条记录", env.getOptions().get("count")));
                    }
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String errMsg) {
                dialog.showToastLong(errMsg);
                // The check uses the last successful page, not jumpToPage. A failure at page 0
                // re-enables load-more, and a later page reports loadMoreFail.
                if (page == 0) {
                    if (adapter != null)
                        adapter.setEnableLoadMore(true);
                } else {
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                }
            }
        }, acty);
    }
}
