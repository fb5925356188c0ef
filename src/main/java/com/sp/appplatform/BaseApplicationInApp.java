/*
 * Application subclass that, after the base initialisation, applies the default theme. It then
 * fills in server and data-source settings from string resources wherever nothing was saved, and
 * starts listening for offline upload events once those fallbacks are in place.
 */
package com.sp.appplatform;

import android.text.TextUtils;

import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.BaseApplication;
import com.sp.baselibrary.DefaultThemeConfigSetterImpl;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.tools.CommonTools;

/**
 * 宿主 BaseApplicationInApp
 */
public class BaseApplicationInApp extends BaseApplication {

    @Override
    public String getAppPackageName() {
        return getPackageName();
    }

    @Override
    protected void init() {
        super.init();
        new DefaultThemeConfigSetterImpl().setThemeConfig();

        // Each check reads the saved value through AppParamsOperator; only when it is empty is the
        // resource value pushed into RuntimeParams, so saved settings win.
        if (TextUtils.isEmpty(AppParamsOperator.getInstance().getServerProtocol())) {
            RuntimeParams.setServerProtocol(getResources().getString(R.string.protocol));
        }
        if (TextUtils.isEmpty(AppParamsOperator.getInstance().getServerAddress())) {
            RuntimeParams.setServerIp(getResources().getString(R.string.id_address));
        }
        // The saved port is parsed with 80 as the fallback, so an empty port, an unparsable one or
        // an explicitly saved 80 all take the resource port (itself 80 if unparsable); a saved
        // "8080" is kept.
        if (CommonTools.string2Int(AppParamsOperator.getInstance().getServerPort(), 80) == 80) {
            RuntimeParams.setServerPort(CommonTools.string2Int(getResources().getString(R.string.port), 80));
        }
        if (TextUtils.isEmpty(AppParamsOperator.getInstance().getDatasourceid())) {
            RuntimeParams.setDataSourceId(getResources().getString(R.string.data_source_id));
        }
        if (TextUtils.isEmpty(AppParamsOperator.getInstance().getDatasourcename())) {
            RuntimeParams.setDataSourceName(getResources().getString(R.string.data_source_name));
        }


        //执行接收完成离线缓存功能
        ReceiveUploadOfflineData.getInstance().receiveUploadOfflineData(getApplicationContext());
    }
}
