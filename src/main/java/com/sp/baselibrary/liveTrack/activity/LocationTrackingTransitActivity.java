/*
 * Opens the /spmobile/main route through ARouter and finishes itself straight away, so this
 * activity only forwards and shows nothing lasting.
 */
package com.sp.baselibrary.liveTrack.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;

public class LocationTrackingTransitActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_location_tracking_transit;
    }

    @Override
    protected void init() {
        ARouter.getInstance().build("/spmobile/main").navigation();
        finish();
    }
}
