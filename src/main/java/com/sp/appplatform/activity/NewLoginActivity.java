/*
 * Login screen that skips the form when the device is offline but a saved login for the current
 * version can sign in again automatically, going straight to the main screen after the first
 * layout. Otherwise it runs the base login init, shows the layout and hides the find-password
 * link.
 */
package com.sp.appplatform.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.BaseApplication;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.LoginActivity;
import com.sp.baselibrary.tools.AppNetworkMgr;
import com.sp.baselibrary.tools.XlogUtils;

/**
 * 新建LoginActivity
 */

@Route(path = "/spmobile_oa/login")
public class NewLoginActivity extends LoginActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // Looked up before the branch, but only made visible on the login path.
        View view = findViewById(com.sp.appplatform.R.id.activity_login);
        XlogUtils.getInstance().initXlog(BaseApplication.getInstance());
        // super.init() runs only when staying on this screen, so the main-screen path skips the
        // base login setup.
        if (isStartMain()) {
            startMain();
        } else {
            super.init();
            view.setVisibility(View.VISIBLE);
            NewLoginActivity.this.tvFindPwd.setVisibility(View.GONE);
        }

    }

    /**
     * Returns true only when offline, with saved login info from the current version and
     * auto-login not set to "0". It also needs either a saved username and password or a saved
     * phone number, SMS token and phone code. With any network connection the result is always
     * false.
     */
    private boolean isStartMain() {
        boolean isStartMain = false;
        if (AppNetworkMgr.isNetworkConnected(RuntimeParams.getAppContext())) {
            //有网络时走正常登录流程
        } else if (null != RuntimeParams.getLoginInfoEntity()) {
            boolean isLoginCurrentVersion =
                    RuntimeParams.isLoginCurrentVersion();
            if (isLoginCurrentVersion) {
                String isAutoLogin = AppParamsOperator.getInstance().getAutoLogin();
                if (!TextUtils.isEmpty(AppParamsOperator.getInstance().getUsername()) && !TextUtils.isEmpty(
                        AppParamsOperator.getInstance().getPassword()) && !isAutoLogin.equals("0")) {   // 用户名和密码登陆
                    isStartMain = true;
                } else {
                    if (!TextUtils.isEmpty(AppParamsOperator.getInstance().getPhoneNumber()) && !TextUtils.isEmpty(AppParamsOperator.getInstance().getSmsToken())
                            && !TextUtils.isEmpty(AppParamsOperator.getInstance().getPhoneCode()) && !isAutoLogin.equals("0")) {
                        // 短信验证登陆
                        isStartMain = true;
                    }
                }
            }
        }
        return isStartMain;
    }

    private void startMain() {
        initSDK();
        //布局完成后跳转主页，并移除监听避免重复回调
        final View rootView = findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The RuntimeParams flag is set only on this offline path, before navigation
                // starts.
                RuntimeParams.setNoLoadData(true);
                ARouter.getInstance().build("/spmobile/main")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                // finish() removes the login screen, so going back from the main screen does not
                // return here.
                NewLoginActivity.this.finish();
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
