/*
 * Web-page activity showing the update log with its own layout, titled with the update_log string.
 */
package com.sp.appplatform.activity.me;

import com.sp.appplatform.R;
import com.sp.baselibrary.activity.BaseTXWebActivity;

public class VersionRecordActivity extends BaseTXWebActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_version_record;
    }

    @Override
    protected void init() {
        setTitleText(getString(R.string.update_log));
    }
}
