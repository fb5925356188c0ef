/*
 * Hosts an OfflineCheckInFragment as the whole content of the screen, titled for offline check-in.
 */
package com.sp.appplatform.activity.me;

import android.app.Activity;
import android.content.Intent;

import com.sp.appplatform.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.DakaEntity;
import com.sp.baselibrary.netv3.utils.GsonUtil;

public class OfflineCheckInActivity extends BaseActivity {
    /**
     * 启动离线打卡页面
     *
     * @param acty                     调用方的Activity
     * @param dakaEntity               打卡实体类
     * @param isShowSuccessfullyOpened 是否显示成功开启提示
     */
    public static void startOfflineCheckInActivity(Activity acty, DakaEntity dakaEntity, boolean isShowSuccessfullyOpened) {
        // The entity travels as a JSON string under DATA_KEY, and the flag travels under
        // IS_SHOW_SUCCESSFULLY_OPENED_KEY. init here reads neither, so whatever does read them
        // must use these same keys.
        Intent intent = new Intent(acty, OfflineCheckInActivity.class);
        intent.putExtra(DATA_KEY, GsonUtil.toJsonString(dakaEntity));
        intent.putExtra(IS_SHOW_SUCCESSFULLY_OPENED_KEY, isShowSuccessfullyOpened);
        acty.startActivity(intent);
    }

    public static final String DATA_KEY = "data_key";
    public static final String IS_SHOW_SUCCESSFULLY_OPENED_KEY = "is_show_successfully_opened_key";

    @Override
    protected int getContentView() {
        return R.layout.activity_offline_check_in;
    }

    @Override
    protected void init() {
        setTitleText("离线打卡");
        OfflineCheckInFragment fragment = new OfflineCheckInFragment();
        // setLazeLoad(false) is applied before the fragment is attached.
        fragment.setLazeLoad(false);
        // replace removes whatever is already in fragment_container. commit schedules the change
        // to run later rather than right away.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
