/*
 * Shows a paged list of knowledge items, either all of them or only followed ones, chosen by a
 * boolean argument read in init. initData maps that choice to the isCollect query value and
 * requests the page with a zero-based index. It then builds, replaces or extends the
 * KnowledgeAdapter the same way as the comment list. Short or empty pages end load-more, the first
 * page shows a total-count toast, and tapping an item opens KnowLedgeDetailActivity with that
 * entity.
 */
package com.sp.appplatform.activity.work.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.work.KnowLedgeDetailActivity;
import com.sp.appplatform.adapter.KnowledgeAdapter;
import com.sp.appplatform.entity.KnowledgeEntity;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识列表 根据参数产生全部或关注的列表
 */
public class KnowledgeListFragment extends BaseListFragment {

    /**
     * Argument key for a Boolean: true shows all items and false shows followed items. init
     * unboxes the value, so callers must supply it.
     */
    public static final String ARG_IS_ALL = "isAll";

    boolean isAll = true; // 是否全部知识，true全部，false关注
    /**
     * Derived from isAll before each request: isAll true gives 0, and false gives 1.
     */
    int isCollect; // 是否关注，此字段与上方Boolean相反


    @Override
    protected void initData(final int newPage) {
        // 查询参数
        if (isAll) {
            isCollect = 0;
        } else {
            isCollect = 1;
        }

        showLoadingDialog();
        // Page 1 requests index 0; only isCollect differs between the two list modes, and the two
        // empty strings are passed unchanged.
        BaseHttpRequsetUtisInAppV3.getKnowledgeList(newPage - 1, "", "", isCollect).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ApiObserver<ResEnv<List<KnowledgeEntity>>>() {
            @Override
            public void onNext(ResEnv<List<KnowledgeEntity>> res) {
                swipeLayout.setEnabled(true);
                // page changes only on success, so a failed load-more retries the same page.
                page = newPage;
                List<KnowledgeEntity> content = res.getContent();
                if (null == content) {
                    content = new ArrayList<>();// 没内容时，作一个空数组的处理
                }
                if (adapter == null) {
                    adapter = new KnowledgeAdapter(content);
                    // The adapter is built once on the first successful response, with this
                    // fragment as the load-more listener and load-more off when the first items do
                    // not fill the screen.
                    adapter.setOnLoadMoreListener(KnowledgeListFragment.this, rvList);
                    adapter.disableLoadMoreIfNotFullPage();
                    adapter.setEmptyView(vNoData);
                    adapter.setEnableLoadMore(true);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Unlike the category list, every entry opens the detail screen,
                            // passing the tapped entity as an extra.
                            KnowledgeEntity knowledgeEntity = (KnowledgeEntity) adapter.getData().get(position);
                            Intent intent = new Intent(acty, KnowLedgeDetailActivity.class);
                            intent.putExtra("knowledge", knowledgeEntity);
                            startActivity(intent);
                        }
                    });
                    rvList.setAdapter(adapter);
                } else if (newPage == 1) {
                    adapter.setNewData(content);
                } else {
                    adapter.addData(content);
                }
                // A first page ends the pull-to-refresh state, and a later page only marks
                // load-more as finished.
                if (page == 1) {
                    swipeLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                } else {
                    swipeLayout.setEnabled(true);
                    adapter.loadMoreComplete();
                }
                // Last-page detection: with countPerPage 20 and 5 items returned, load-more ends
                // and the end footer stays visible; an empty page ends it too.
                if (null != content && res.getOptions().containsKey("countPerPage")
                        && content.size() < ((int) res.getOptions().get("countPerPage"))) {
                    // 加载到最后页了
                    adapter.loadMoreEnd(false);
                }
                if (null == content || content.size() == 0) {
                    adapter.loadMoreEnd(false);
                }
                // The total is shown only for page 1, and only when the count option exists and is
                // not "0".
                if (null != res && null != res.getOptions() && newPage == 1 && res.getOptions().containsKey("count") && !(res.getOptions().get("count") + "").equals("0")) {
                    showToastShort(String.format("总共有 %s 条记录", res.getOptions().get("count")));//总共有 %s 条记录
                }
            }

            @Override
            protected boolean handleError(AppException e) {
                // Errors show the server message in a snackbar. A failed first page stops the
                // refresh spinner, and a failed later page marks load-more as failed so it can be
                // retried.
                showSnackbarShort("获取知识列表失败：" + e.getMsg());
                if (newPage == 1) {
                    swipeLayout.setRefreshing(false);
                    if (null != adapter) {
                        adapter.setEnableLoadMore(true);
                    }
                } else {
                    swipeLayout.setEnabled(true);
                    if (null != adapter) {
                        adapter.loadMoreFail();
                    }
                }
                return false;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void init() {
        // isAll is set before super.init() so it is in place before any load; the value is cast
        // and unboxed, so a missing argument fails here.
        isAll = (boolean) getArguments().getSerializable(ARG_IS_ALL);
        super.init();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_list, container, false);
    }
}
