/*
 * Shows paged search results for one index and keyword string, fetched through
 * BaseHttpRequestUtil.elasticSearch into the list views inherited from BaseListFragment. init
 * reads index_name, keywords and selecttime from the arguments before it calls the base init.
 * initData requests one page, and its callback either builds the adapter, appends the page or
 * replaces the data, then updates the refresh and load-more state. Tapping a result opens its item
 * URL.
 */
package com.sp.baselibrary.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.SearchListAdapter;
import com.sp.baselibrary.adapter.SearchPersonAdapter;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.SearchResultEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.List;

/*从ElasticSearch获取到的数据列表fragment*/
public class SearchPersonFragment extends BaseListFragment{
    /**
     * Fixed for the fragment's life by its arguments. An empty keyword string turns every initData
     * call into a no-op.
     */
    String keywords, selecttime, index_name;
    /**
     * The list currently handed to the adapter. It is replaced on the first response or on a
     * page-1 response, and left alone when more pages are appended.
     */
    List<SearchResultEntity> lstResult;

    @Override
    protected void init() {
        // The fragment must be created with an arguments Bundle, because getArguments() is
        // dereferenced directly here.
        index_name = getArguments().getString("index_name");
        keywords = getArguments().getString("keywords");
        selecttime = getArguments().getString("selecttime");

        super.init();
    }

    @Override
    protected void initData(final int pageNum) {
        // With no keyword no request is made, so the list, the spinner and the load-more state
        // stay as they are.
        if (TextUtils.isEmpty(keywords)) return;
        BaseHttpRequestUtil.elasticSearch(index_name, keywords, pageNum, selecttime, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv env = (ResEnv) resObj;
                List<SearchResultEntity> content = (List<SearchResultEntity>) env.getContent();
                swipeLayout.setEnabled(true);
                // page records the page just received and is assigned only here, on success.
                page = pageNum;


                if ((lstResult!=null&&lstResult.size()==0)) {
                }
                // There are three cases. With no adapter yet, one is built around the content.
                // With an existing list and a pageNum other than 1, the page is appended. Anything
                // else, meaning page 1 or a null lstResult, replaces the data.
                if (adapter == null) {
                    //第一次请求

                    lstResult = content;
                    adapter = new SearchPersonAdapter(acty, lstResult, keywords);
                    adapter.openLoadAnimation(4);//设置加载动画
                    adapter.setEnableLoadMore(true);//开启加载更多
                    adapter.setOnLoadMoreListener(SearchPersonFragment.this, rvList);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The item is read from the adapter's current data, which includes
                            // appended pages, not from lstResult.
                            SearchResultEntity searchResultEntity = (SearchResultEntity) adapter.getData().get(position);
                            openWebPage("url:" + searchResultEntity.getItem_url());
                        }
                    });
                    rvList.setAdapter(adapter);
                    adapter.setEmptyView(vNoData);

                } else if ((lstResult!=null)&&pageNum != 1) {
                    //加载更多，追加数据
                    if (content != null) {
                        ((SearchPersonAdapter) adapter).addData(content);
                    }
                } else {
                    //第一页，替换数据
                    lstResult = content;
                    ((SearchPersonAdapter) adapter).setData(lstResult);
                }

                // Page 1 ends the pull-to-refresh and turns load-more back on; a later page only
                // closes the load-more footer.
                if (page == 1) {
                    swipeLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                } else {
                    swipeLayout.setEnabled(true);
                    adapter.loadMoreComplete();
                }

                //判断是否已经全部加载完毕
                if (content != null && env.getOptions().containsKey("countPerPage")) {
                    // The countPerPage option must be an Integer for this cast. For example, with
                    // countPerPage 20, a page of 13 results ends load-more, while exactly 20 keeps
                    // it on.
                    if (content.size() < (Integer) env.getOptions().get("countPerPage")) {
                        adapter.loadMoreEnd(false);
                    }
                }

                // A null or empty page also ends load-more, which covers responses that carry no
                // countPerPage.
                if (content == null || content.size() == 0) {
                    adapter.loadMoreEnd(false);
                }

                //获取总结果数
                if (env != null) {
                    if (env.getOptions() != null) {
                        // The total is shown only on page 1, and only when count is not the text
                        // "0". A count of 57 shows "57 records in total".
                        if (page == 1 && env.getOptions().containsKey("count")) {
                            if (!("" + env.getOptions().get("count")).equals("0"))
                                showToastShort(String.format("总共有 %s 条记录", env.getOptions().get("count")));
                        }
                    }
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                // A failure shows a snackbar and leaves the data and page unchanged. Page 1 stops
                // the refresh spinner, while later pages mark load-more failed so it can be retried.
                showSnackbarShort(msg);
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

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        // Reuses the shared list layout and gives it the data-list background color.
        view.setBackgroundResource(R.color.bg_data_list);
        return view;
    }
}
