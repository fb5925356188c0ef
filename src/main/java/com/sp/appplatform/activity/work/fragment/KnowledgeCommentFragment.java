/*
 * Shows a paged list of comments for one knowledge item and lets the user post a new comment. The
 * item id comes from the fragment arguments under "id" and is used both for posting and for
 * fetching pages. initData converts the one-based page number to the server's zero-based index. It
 * then builds the adapter, replaces the list for page 1 or appends later pages, and ends load-more
 * when a page comes back short or empty. A successful post clears the input and reloads page 1.
 */
package com.sp.appplatform.activity.work.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.sp.appplatform.R;
import com.sp.appplatform.adapter.KnowledgeCommentAdapter;
import com.sp.appplatform.entity.KnowledgeCommentEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeCommentFragment extends BaseListFragment{

    /**
     * Comment input and its submit button, assigned by KnowledgeCommentFragment_ViewBinding.
     */
    @BindView(R.id.etRemind)
    EditText etRemind;

    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    List<KnowledgeCommentEntity> lstData;

    /**
     * Knowledge item id read from the arguments; every post and every comment-page request is
     * scoped to it.
     */
    String rid;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_knowledge_comment_list, container, false);
    }

    @Override
    protected void init() {
        // rid is read before super.init() so it is already set if the base setup starts loading
        // data; getArguments() must be non-null here.
        rid = getArguments().getString("id");
        super.init();

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strRemind = etRemind.getText().toString();
                // Only an exactly empty string is rejected; text made only of spaces is still
                // sent.
                if (!strRemind.isEmpty()) {
                    //点击提交成功后，刷新rvList数据
                    BaseHttpRequestUtilInApp.addKnowledgeComment(rid, RuntimeParams.getLoginInfoEntity().geteNum(), strRemind, "", new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            showToastLong("提交成功");
                            etRemind.setText("");
                            // Reloading page 1 replaces the list so the new comment appears and
                            // paging starts over.
                            initData(1);
                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String errorStr) {
                            showToastLong("提交失败");
                        }
                    }, acty);
                } else {
                    showToastShort("请输入提示内容后提交");
                }
            }
        });
    }

    @Override
    protected void initData(final int newPage) {
        showLoadingDialog();
        // Pages are one-based here and zero-based on the server: page 1 asks for index 0, and page
        // 3 asks for index 2.
        BaseHttpRequsetUtisInAppV3.getCommentList(rid, newPage - 1).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ApiObserver<ResEnv<List<KnowledgeCommentEntity>>>() {
            @Override
            public void onNext(ResEnv<List<KnowledgeCommentEntity>> res) {
                swipeLayout.setEnabled(true);
                // page advances only on success, so a failed load-more leaves it unchanged and the
                // next attempt asks for the same page again.
                page = newPage;
                List<KnowledgeCommentEntity> content = res.getContent();
                if (null == content) {
                    content = new ArrayList<>();// 没内容时，作一个空数组的处理
                }
                // The first successful response builds the adapter whatever newPage is and
                // registers this fragment as the load-more listener; disableLoadMoreIfNotFullPage
                // turns load-more off when the first items do not fill the screen.
                if (adapter == null) {
                    adapter = new KnowledgeCommentAdapter(acty, content);
                    adapter.setOnLoadMoreListener(KnowledgeCommentFragment.this, rvList);
                    adapter.disableLoadMoreIfNotFullPage();
                    adapter.setEmptyView(vNoData);
                    adapter.setEnableLoadMore(true);
                    rvList.setAdapter(adapter);
                } else if (newPage == 1) {
                    adapter.setNewData(content);
                } else {
                    adapter.addData(content);
                }
                // A first page ends the pull-to-refresh state, and a later page only marks the
                // load-more request as finished.
                if (page == 1) {
                    swipeLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                } else {
                    swipeLayout.setEnabled(true);
                    adapter.loadMoreComplete();
                }
                // A page shorter than the server's countPerPage option is the last one: with
                // countPerPage 10 and 7 comments returned, load-more ends, and false keeps the
                // end-of-list footer shown.
                if (null != content && res.getOptions().containsKey("countPerPage")
                        && content.size() < ((int) res.getOptions().get("countPerPage"))) {
                    // 加载到最后页了
                    adapter.loadMoreEnd(false);
                }
                // An empty page also ends load-more, which covers replies that carry no
                // countPerPage option.
                if (null == content || content.size() == 0) {
                    adapter.loadMoreEnd(false);
                }
                // The total count is shown only for the first page, and only when the count option
                // exists and its string form is not "0".
                if (null != res && null != res.getOptions() && newPage == 1 && res.getOptions().containsKey("count") && !(res.getOptions().get("count") + "").equals("0")) {
                    showToastShort(String.format("总共有 %s 条记录", res.getOptions().get("count")));//总共有 %s 条记录
                }
            }

            @Override
            protected boolean handleError(AppException e) {
                swipeLayout.setEnabled(true);
                // A failed first page stops the refresh spinner, while a failed later page puts
                // the adapter into its load-more failure state so the user can retry.
                if (newPage == 1) {
                    swipeLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.setEnableLoadMore(true);
                    }
                } else if (adapter != null) {
                    adapter.loadMoreFail();
                }
                showToastLong(e.getMsg() + "");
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
    public void onRefresh() {
        super.onRefresh();
    }
}
