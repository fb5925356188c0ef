/*
 * Shows a screen titled 员工关怀 with content rows grouped under a time header. init sets up the
 * RecyclerView with a divider, an EmployeeBlessingsAdapter and an empty view. initData shows a
 * loading dialog and subscribes to the favorites request; in onFinish it dismisses the dialog,
 * builds the rows and replaces the adapter's data. The subscription is bound to ON_DESTROY, and
 * lstHeadDates records which header texts a load has already added.
 */
package com.sp.baselibrary.employeeBlessings;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseListActivity;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.employeeBlessings.adapter.EmployeeBlessingsAdapter;
import com.sp.baselibrary.entity.FavoritesEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.tools.CommonTools;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EmployeeBlessingsDetailsActivity extends BaseListActivity {

    /**
     * Header texts already added. This list is cleared at the start of each load, so a header text
     * is never added twice to the shown rows.
     */
    private List<String> lstHeadDates = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_ls_details;
    }

    @Override
    protected void init() {
        // isNeedItemDecoration is assigned before super.init() runs, and the divider is then added
        // here explicitly.
        isNeedItemDecoration = false;
        super.init();

        setTitleText("员工关怀");

        LinearLayoutManager layoutManager = new LinearLayoutManager(acty);
        rvList.setLayoutManager(layoutManager);
        //分割线
        rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.color.gray_divide_line, 16, false));
        adapter = new EmployeeBlessingsAdapter(acty, new ArrayList<>());
        // The adapter shows vNoData whenever it holds no rows.
        adapter.setEmptyView(vNoData);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData(int page) {
        showLoadingDialog();
        // AutoDispose disposes the subscription on ON_DESTROY, so its callbacks don't touch a
        // destroyed screen.
        BaseHttpRequsetUtisV3.getFavoritesList()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<FavoritesEntity>>>() {
                    @Override
                    public void onNext(ResEnv<List<FavoritesEntity>> res) {
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();

                        List<StickyHeadEntity> stickyHeadEntityList = new ArrayList<>();
                        // The header text is the current time to the second. Each load replaces the
                        // shown rows, so the header list starts empty for every load.
                        lstHeadDates.clear();
                        String strHeadDate = CommonTools.Date2Str(new Date().getTime(), "yyyy-MM-dd HH:mm:ss");
                        // 示例数据：type 2 为时间头，type 1 为内容项
                        for (int i = 0; i < 10; i++) {
                            // With the header list cleared and strHeadDate fixed for this call,
                            // the header is added only on i = 0. This gives one header row
                            // followed by ten content rows, eleven in all.
                            if (!lstHeadDates.contains(strHeadDate)) {
                                stickyHeadEntityList.add(new StickyHeadEntity(null, 2, strHeadDate));
                                lstHeadDates.add(strHeadDate);
                            }
                            // Content ids run from "000" for i = 0 to "009" for i = 9, and content
                            // rows carry an empty header name.
                            stickyHeadEntityList.add(new StickyHeadEntity("00" + i, 1, ""));
                        }

                        // The old rows are cleared first, so each load replaces the list.
                        adapter.getData().clear();
                        adapter.addData(stickyHeadEntityList);
                        // addData followed by notifyDataSetChanged redraws the whole list with the
                        // new rows.
                        adapter.notifyDataSetChanged();

                        // Ends the refreshing state of swipeLayout once the rows have been
                        // replaced.
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

}
