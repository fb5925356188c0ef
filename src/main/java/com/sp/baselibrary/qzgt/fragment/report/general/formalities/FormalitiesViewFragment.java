/*
 * Shows the formalities overview in a web view whose address comes from the server. init holds
 * back the parent's web-view setup until the report reply arrives. It then turns the returned
 * address into a forward URL, stores it in the fragment arguments and only then runs the parent
 * init.
 */
package com.sp.baselibrary.qzgt.fragment.report.general.formalities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.fragment.BaseWebViewFragment;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;

public class FormalitiesViewFragment extends BaseWebViewFragment {
    /**
     * Always empty, so the report request carries no filter.
     */
    private final String condition = "";
    private final int type = 2;

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_base_webview, viewGroup, false);
    }

    @Override
    protected void init() {
        BaseHttpRequestUtilInApp.projectHomeReport(3, "2", condition, new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resEnv = (ResEnv) resObj;

                // Without an attr1 option the parent init never runs, so the web view is not set
                // up and only a message is shown.
                if (resEnv != null && resEnv.getOptions() != null && resEnv.getOptions().containsKey("attr1")) {
                    Bundle bundle = new Bundle();
                    String url = BaseHttpRequestUtil.makeForwardUrl(resEnv.getOptions().get("attr1") + "");
                    bundle.putString("url", url);
                    LogUtils.i("url:" + url);
                    // The arguments are set before the parent init runs, so the parent's setup
                    // sees the bundle holding the URL.
                    setArguments(bundle);
                    FormalitiesViewFragment.super.init();
                } else {
                    showSnackbarLong("没有收到手续视图地址，请联系系统管理员");
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String err) {
                // On failure the parent init is also skipped, and only the error is shown.
                showSnackbarLong(err);
            }
        }, acty);
    }
}
