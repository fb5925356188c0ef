/*
 * Shows the user's favorites folders as a single unpaged list and opens CollectedListActivity for
 * a tapped folder, passing its name under FAVORITES_NAME_KEY. init sets up the layout manager,
 * divider and adapter, turns off load more and fetches the folders. Pull-to-refresh arrives
 * through initData, which ignores the page number and fetches the whole list again.
 * getFavoritesList puts the server result into the adapter, with an empty list standing in when
 * there is no content.
 */
package com.sp.appplatform.activity.collected;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sp.appplatform.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseListActivity;
import com.sp.baselibrary.adapter.FavoritesAdapter;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.FavoritesEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class FavoritesActivity extends BaseListActivity {

    /**
     * The initial list given to the adapter; later fetches replace the adapter's data through
     * setNewData.
     */
    private List<FavoritesEntity> data = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_favorites;
    }

    @Override
    protected void init() {
        // Set before super.init() so the base setup sees it; the divider is added explicitly
        // below.
        isNeedItemDecoration = false;

        super.init();
        setTitleText("收藏夹");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(acty);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.color.gray_divide_line, 8, false));

        adapter = new FavoritesAdapter(acty, data);
        adapter.setEmptyView(vNoData);
        rvList.setAdapter(adapter);
        ((FavoritesAdapter) adapter).setMyOnItemClickListener(new FavoritesAdapter.MyOnItemClickListener() {
            @Override
            public void onItemClick(String favoritesName) {
                Intent intent = new Intent(acty, CollectedListActivity.class);
                // Concatenating with "" turns a null name into the text "null" instead of passing
                // null.
                intent.putExtra(CollectedListActivity.FAVORITES_NAME_KEY, "" + favoritesName);
                ((BaseActivity) acty).startActivity(intent);
            }
        });
        // Load more stays off because the whole folder list arrives in one request.
        adapter.setEnableLoadMore(false);

        getFavoritesList();

    }

    @Override
    protected void initData(int pageNum) {
        // pageNum is ignored; every refresh reloads the full list.
        getFavoritesList();
    }

    private void getFavoritesList() {
        showLoadingDialog();
        BaseHttpRequsetUtisV3.getFavoritesList()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<FavoritesEntity>>>() {

                    @Override
                    public void onNext(ResEnv<List<FavoritesEntity>> resEnv) {
                        // A null envelope, null content or an empty list all lead to an empty list
                        // for the adapter, whose empty view is vNoData.
                        List<FavoritesEntity> content = null;
                        if (resEnv != null) {
                            content = resEnv.getContent();
                        }
                        if (content == null || content.size() == 0) {
                            content = new ArrayList<>();
                        }
                        adapter.setNewData(content);
                    }

                    @Override
                    protected void onFinish() {
                        // Ends both the loading dialog and the refresh spinner, which covers both
                        // the first load from init and a pull-to-refresh.
                        super.onFinish();
                        dismissLoadingDialog();
                        swipeLayout.setRefreshing(false);
                    }
                });
    }
}
