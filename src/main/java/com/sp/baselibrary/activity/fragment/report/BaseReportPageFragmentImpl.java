/*
 * Loads the rows of one report page, either with a single request or as a chain of requests, one
 * for each code in the "codeList" argument. loadData picks the query map: the fragment's mapValues
 * when it is non-empty, otherwise the "argMap" argument. Without codes, one response replaces
 * lstData, draws the filter bar once and redraws the report. With codes, loadByPage asks for the
 * codes in order and starts each next request only from the previous request's onComplete. Each
 * result is appended to lstData and drawn as it arrives, and only the first page can build the
 * filter.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSONArray;
import com.sp.baselibrary.entity.FilterTabEntity;
import com.sp.baselibrary.entity.ReportEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 直接请求获取报表数据
 */
public class BaseReportPageFragmentImpl extends BaseReportPageFragment {
    @Override
    public void loadData() {

        Map<String, String> mapValue;
        // A non-empty mapValues takes precedence over the query passed in the arguments.
        if (mapValues != null && mapValues.size() > 0) {
            mapValue = mapValues;
        } else {
            // The fragment must have arguments, and "argMap" must hold a Map<String, String> for
            // this cast to be valid.
            mapValue = (Map<String, String>) getArguments().getSerializable("argMap");
        }
        ArrayList<String> codeList = getArguments().getStringArrayList("codeList");
        // A null or empty codeList falls back to the single-request path.
        if (codeList != null && codeList.size() > 0) {
            loadReportByPage(codeList, mapValue);
        } else {
            showLoadingDialog();
            // Missing arguments default to type "投融资", reportId 1 and pageId 1, while mode may be
            // null. AutoDispose ends the subscription at ON_DESTROY, so no callback reaches a
            // destroyed fragment's views.
            BaseHttpRequsetUtisV3.reportPageMainInterface(getArguments().getString("type", "投融资"),
                    getArguments().getInt("reportId", 1), getArguments().getInt("pageId", 1),
                    getArguments().getString("mode"), mapValue)
                    .as(AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<ResEnv<List<ReportEntity>>>() {
                        @Override
                        public void onNext(ResEnv<List<ReportEntity>> resEnv) {
                            // This path replaces lstData, whereas the paged path appends to it.
                            lstData = resEnv.getContent();

                            if (resEnv.getOptions().containsKey("filter")) {
                                lstFilter = JSONArray.parseArray(resEnv.getOptions().get("filter").toString(), FilterTabEntity.class);
                                // isFirst stops the filter bar being drawn again on refresh, but
                                // lstFilter is still replaced on every response.
                                if (isFirst) {
                                    drawFilter();
                                    isFirst = false;
                                }
                            } else {
                                // A response without "filter" options hides the filter bar.
                                llFilter.setVisibility(View.GONE);
                            }
                            drawReport();

                        }

                        @Override
                        protected boolean handleError(AppException e) {
                            showSnackbarLong(e.getMsg() + "");
                            return super.handleError(e);
                        }

                        @Override
                        public void onComplete() {
                            // Both the loading dialog and the pull-to-refresh spinner are cleared
                            // once the request stream ends.
                            super.onComplete();
                            dismissLoadingDialog();
                            swipeLayout.setRefreshing(false);
                        }
                    });
        }
    }

    private void loadReportByPage(ArrayList<String> codeList, Map<String, String> mapValue) {
        // The chain starts at page 0, and size is fixed to the number of codes.
        loadByPage(0, codeList.size(), mapValue, codeList);
    }

    private void loadByPage(int page, int size, Map<String, String> mapValue, ArrayList<String> codeList) {
        // The dialog is shown only once for the whole chain.
        if (page == 0) {
            showLoadingDialog();
        }
        // codeList.get(page) picks the code for this request. The last argument is "1" for the
        // first request and "0" for the rest.
        BaseHttpRequsetUtisV3.reportPageMainInterfaceV2(getArguments().getString("type", "投融资"),
                getArguments().getInt("reportId", 1), getArguments().getInt("pageId", 1),
                getArguments().getString("mode"), mapValue, null, codeList.get(page), page == 0 ? "1" : "0")
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<ReportEntity>>>() {

                    @Override
                    public void onNext(ResEnv<List<ReportEntity>> resEnv) {
                        List<ReportEntity> lst = resEnv.getContent();
                        // lstData is created lazily and is not cleared in this method, so results
                        // from every page accumulate in it.
                        if (lstData == null) {
                            lstData = new ArrayList<>();
                        }
                        if (lst != null && lst.size() > 0) {
                            lstData.addAll(lst);
                        }
                        // Only page 0 draws with true and may build the filter. For example, with
                        // 3 codes the calls are drawReportV2(lst, true), then false, then false.
                        if (page == 0) {
                            if (isFirst && resEnv.getOptions().containsKey("filter")) {//保证只添加一次
                                lstFilter = JSONArray.parseArray(resEnv.getOptions().get("filter").toString(), FilterTabEntity.class);
                                drawFilter();
                                isFirst = false;
                            }
                            drawReportV2(lst, true);
                        } else {
                            drawReportV2(lst, false);
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        showSnackbarLong(e.getMsg() + "");
                        // After showing the message, this returns false instead of calling the
                        // default handling.
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                        // Chaining from onComplete keeps the requests in code order. With size 3,
                        // page 0 triggers page 1 and page 1 triggers page 2. After page 2, 3 < 3
                        // is false, so tvLoading is hidden.
                        if (page + 1 < size) {
                            loadByPage(page + 1, codeList.size(), mapValue, codeList);
                        } else {
                            tvLoading.setVisibility(View.GONE);
                        }
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

}
