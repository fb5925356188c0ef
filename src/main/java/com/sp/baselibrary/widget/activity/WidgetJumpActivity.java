/*
 * Routes a launch intent to a target screen. init reads a page type and an optional JSON payload
 * from the extras, and uses the login action when the type is missing or empty. The login path
 * navigates by router path and finishes. The web path parses the payload into a WidgetJumpEntity
 * and opens its url, and goes back to login when the payload or the url is empty.
 */
package com.sp.baselibrary.widget.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.widget.WidgetJumpEntity;

/**
 * widget跳转
 */
public class WidgetJumpActivity extends BaseActivity {
    private static String TAG = "WidgetJumpActivityTAG";
    public static String PAGE_TYPE_KEY = "page_type_key";
    public static String PAGE_DATA_KEY = "page_data_key";
    public static final String LOGIN_ACTION = "login_action";
    public static final String WEB_ACTION = "web_action";


    @Override
    protected int getContentView() {
        return R.layout.activity_widget_jump;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        String pageType = intent.getStringExtra(PAGE_TYPE_KEY);

        String pageData = intent.getStringExtra(PAGE_DATA_KEY);
        if (TextUtils.isEmpty(pageType)) {
            pageType = LOGIN_ACTION;
        }
        // A page type other than the two action constants matches no case, so nothing is launched
        // and this activity stays open.
        switch (pageType) {
            case LOGIN_ACTION:
                startLogin();
                break;
            case WEB_ACTION:
                startWeb(pageData);
                break;
        }
    }

    private void startLogin() {
        ARouter.getInstance().build("/spmobile_oa/login")
                .navigation();
        // Finishing removes this routing screen so it does not remain in the back stack behind the
        // target.
        finish();
    }

    private void startWeb(String pageData) {
        if (TextUtils.isEmpty(pageData)) {
            Log.e(TAG, "web 跳转参数为空");
            startLogin();
        } else {
            // Parses the payload string as JSON into the entity through the TypeReference.
            WidgetJumpEntity widgetJumpEntity = GsonUtil.fromJsonObject(pageData
                    , new TypeReference<WidgetJumpEntity>() {
                    });
            String url = widgetJumpEntity.getUrl();
            String title = widgetJumpEntity.getTitle();
            if (TextUtils.isEmpty(url)) {
                Log.e(TAG, "web 跳转参数为空");
                startLogin();
            } else {
                // The "url:" prefix is added here, so openWebPage receives the string "url:"
                // followed by the raw address.
                openWebPage("url:" + url);
                finish();
            }
        }
    }
}
