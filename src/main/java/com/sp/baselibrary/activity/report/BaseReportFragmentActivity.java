/*
 * Hosts one BaseReportMainFragment, passing the intent's type, reportId and mode extras as its
 * arguments and taking the page title from the "title" extra.
 */
package com.sp.baselibrary.activity.report;

import android.os.Bundle;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragmentActivity;

/**
 * 报表页：以 BaseReportMainFragment 显示 extra 指定的报表(type、reportId、mode)
 */
public class BaseReportFragmentActivity extends BaseFragmentActivity {

    @Override
    protected void init() {
        super.init();
        setTitleText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void drawFragment() {
        BaseReportMainFragment fragment = new BaseReportMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", getIntent().getStringExtra("type"));
        // Without a reportId extra, report 1 is requested.
        bundle.putInt("reportId", getIntent().getIntExtra("reportId", 1));
        bundle.putString("mode", getIntent().getStringExtra("mode"));
        fragment.setArguments(bundle);
        fragment.setLazeLoad(false);
        // Replaces whatever fragment llContainer holds with the new report fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.llContainer, fragment).commit();
    }
}
