/*
 * Shows a paged, searchable list of collected items, optionally limited to one favorites folder
 * whose name arrives in the launching intent. init reads that name, runs the base setup, makes the
 * search box's Enter key reload page one, and installs an adapter if none exists yet. initData
 * fetches one page using the trimmed search text, a zero-based page index and the folder name. It
 * then replaces or appends the adapter rows and updates the swipe-refresh and load-more states.
 * The search box is hidden whenever the adapter ends up with no rows.
 */
package com.sp.appplatform.activity.collected;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.sp.appplatform.R;
import com.sp.appplatform.R2;
import com.sp.appplatform.adapter.CollectedListAdapter;
import com.sp.baselibrary.activity.BaseListActivity;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.CollectEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CommonTools;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class CollectedListActivity extends BaseListActivity {

    /**
     * Intent extra key for the folder name; FavoritesActivity fills it when a folder is tapped.
     */
    public final static String FAVORITES_NAME_KEY = "favorites_name_key";

    private String favoritesName;

    @BindView(R2.id.etSearch)
    EditText etSearch;

    @Override
    protected int getContentView() {
        return R.layout.activity_collected_list;
    }

    @Override
    protected void init() {
        // Set before super.init() so the base setup sees it; this class adds its own
        // SimpleDividerItemDecoration when it creates the adapter below.
        isNeedItemDecoration = false;
        Intent intent = getIntent();
        if (intent != null)
            favoritesName = intent.getStringExtra(FAVORITES_NAME_KEY);
        // Null or empty both become "", so favoritesName is never null in the request or the title
        // check.
        if (StringUtils.isEmpty(favoritesName))
            favoritesName = "";
        super.init();


        // Enter restarts the list at page 1 with the current search text; returning false lets the
        // key event continue to other handlers.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    initData(1);
                    CommonTools.hideKeyboard(v);
                }
                return false;
            }
        });

        // Only builds an adapter if none exists yet; load-more callbacks are routed back to this
        // activity through rvList.
        if (adapter == null) {
            adapter = new CollectedListAdapter(acty, new ArrayList<>());
            adapter.setOnLoadMoreListener(this, rvList);
            adapter.disableLoadMoreIfNotFullPage();
            adapter.setEmptyView(vNoData);
            rvList.setAdapter(adapter);
            rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.color.gray_divide_line, 8, false));
        }
        // An empty folder name falls back to a fixed default title.
        setTitleText(StringUtils.isEmpty(favoritesName) ? "我的收藏" : favoritesName);

    }

    @Override
    protected void initData(int pageNum) {
        if (pageNum == 1)
            showLoadingDialog();
        // The server page index is zero based, so pageNum 1 is sent as 0 and pageNum 3 as 2.
        BaseHttpRequsetUtisV3.getCollectedList(etSearch.getText().toString().trim(), pageNum - 1, favoritesName)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<CollectEntity>>>() {
                    @Override
                    public void onNext(ResEnv<List<CollectEntity>> resEnv) {
                        swipeLayout.setEnabled(true);
                        // page only advances on success, so a failed load-more keeps the last good
                        // page number.
                        page = pageNum;

                        List<CollectEntity> content = resEnv.getContent();
                        // A missing content list is treated as an empty page rather than failing.
                        if (content == null) content = new ArrayList<>();

                        if (pageNum == 1) {
                            adapter.setNewData(content);
                        } else {
                            adapter.addData(content);
                        }

                        // Page 1 ends the pull-to-refresh spinner and re-arms load more; later
                        // pages only close the current load-more cycle.
                        if (page == 1) {
                            swipeLayout.setRefreshing(false);
                            adapter.setEnableLoadMore(true);
                        } else {
                            swipeLayout.setEnabled(true);
                            adapter.loadMoreComplete();
                        }

                        // Stops further paging when count is below countPerPage; e.g. count "7"
                        // and countPerPage 20 gives 7 < 20, so loadMoreEnd is called. count
                        // arrives as a String and is parsed, and an unparseable value leaves it at
                        // 0, which also ends paging.
                        if (resEnv.getOptions().containsKey("count") && resEnv.getOptions().containsKey("countPerPage")) {
                            int count = 0;
                            try {
                                count = Integer.parseInt((String) resEnv.getOptions().get("count"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            int countPerPage = (int) resEnv.getOptions().get("countPerPage");
                            if (count < countPerPage) {
                                if (adapter != null) {
                                    adapter.loadMoreEnd(false);
                                }
                            }
                        }

                        // Visibility depends on all rows the adapter holds, not just this page.
                        List<CollectEntity> data = adapter.getData();
                        if (data == null || data.size() == 0) {
                            etSearch.setVisibility(View.GONE);
                        } else {
                            etSearch.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // A failed first page only stops the spinner; a failed later page marks
                        // load more as failed so the adapter can offer a retry.
                        if (pageNum == 1) {
                            swipeLayout.setRefreshing(false);
                        } else {
                            swipeLayout.setEnabled(true);
                            adapter.loadMoreFail();
                        }
                        return super.handleError(e);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }
                });
    }
}
