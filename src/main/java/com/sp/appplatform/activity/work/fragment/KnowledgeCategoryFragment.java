/*
 * Lists knowledge categories and knowledge items fetched in a single request and opens the
 * matching screen when one is tapped. Every load, whatever page number it is given, sends the same
 * request with an empty category id and fills a KnowledgeAdapter. The first successful response
 * creates the adapter, its empty view and its click handling, and later responses replace the
 * data. The request is tied to the fragment's lifecycle and shows a loading dialog while it runs.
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
import com.sp.appplatform.activity.work.KnowledgeCategoryActivity;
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
 * 知识分类父目录列表
 */
public class KnowledgeCategoryFragment extends BaseListFragment {

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_list, container, false);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void initData(int page) {
        // The page number is ignored because this request has no paging, so a refresh or a
        // load-more both refetch the whole list.
        getCategoryAndKnowledgeList("");
    }

    /**
     * 获取父级目录列表
     */
    private void getCategoryAndKnowledgeList(String categoryId) {
        showLoadingDialog();
        // AutoDispose disposes the subscription at ON_DESTROY, so these callbacks, which touch
        // views, do not run after the fragment is destroyed.
        BaseHttpRequsetUtisInAppV3.getCategoryAndKnowledgeList(categoryId).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ApiObserver<ResEnv<List<KnowledgeEntity>>>() {
            @Override
            public void onNext(ResEnv<List<KnowledgeEntity>> res) {
                List<KnowledgeEntity> content = res.getContent();
                // A null body becomes an empty list so the adapter can still be built and shows
                // vNoData instead of failing.
                if (null == content) {
                    content = new ArrayList<>();
                }
                // The adapter and its item listener are set up once, on the first successful
                // response; a later refresh reuses the adapter and swaps the whole list with
                // setNewData.
                if (adapter == null) {
                    adapter = new KnowledgeAdapter(content);
                    adapter.setEmptyView(vNoData);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            KnowledgeEntity knowledgeEntity = (KnowledgeEntity) adapter.getData().get(position);
                            // Entries typed "category" open another category screen with the entry
                            // id, and all other types open the detail screen. The detail screen
                            // gets the whole entity as an extra, which putExtra accepts only
                            // because KnowledgeEntity is Parcelable or Serializable.
                            if (knowledgeEntity.getType().equals("category")) {
                                Intent intent = new Intent(acty, KnowledgeCategoryActivity.class);
                                intent.putExtra("categoryId", knowledgeEntity.getId());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(acty, KnowLedgeDetailActivity.class);
                                intent.putExtra("knowledge", knowledgeEntity);
                                startActivity(intent);
                            }
                        }
                    });
                    rvList.setAdapter(adapter);
                } else {
                    adapter.setNewData(content);
                }
                // Success and error both stop the pull-to-refresh spinner and re-enable load-more,
                // which leaves the list ready for another pull.
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }

            @Override
            protected boolean handleError(AppException e) {
                showSnackbarLong(e.getMsg() + "");
                swipeLayout.setRefreshing(false);
                // If the very first request fails, no adapter exists yet, hence the null check.
                if (adapter != null) {
                    adapter.setEnableLoadMore(true);
                }
                return false;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the loading dialog opened at the start of the request once the response
                // stream finishes.
                dismissLoadingDialog();
            }
        });
    }
}
