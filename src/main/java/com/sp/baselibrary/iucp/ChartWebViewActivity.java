/*
 * Hosts a ChartWebFragment under a title bar and passes every Intent extra to the fragment as its
 * arguments. The caller supplies the title and whether the draggable floating button is shown.
 * Tapping that button opens the server screen through IucpUtils. Leaving by the back arrow or by
 * system back first navigates to the main route when this activity is the root of its task, then
 * finishes.
 */
package com.sp.baselibrary.iucp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.iucp.tools.ChartWebFragment;
import com.sp.baselibrary.iucp.tools.DragFloatActionButton;
import com.sp.baselibrary.iucp.tools.IucpUtils.IucpUtils;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.AndroidBug5497Workaround;

/**
 * 聊天
 */
public class ChartWebViewActivity extends BaseActivity {

    /**
     * Extra key for the title text. A missing or empty value gives an empty title.
     */
    public static String USER_INFO_TITLE_KEY = "user_info_title_key";
    public static final String FLOATING_BUTTON_TAG = "floating_button_tag";//是否显示悬浮球
    private DragFloatActionButton dragFloatActionButton;
    private boolean isShowFloatingButton=false;

    @Override
    protected int getContentView() {
        return R.layout.activity_chart_webview;
    }

    @Override
    protected void init() {
        AndroidBug5497Workaround.assistActivity(acty);
        dragFloatActionButton = findViewById(R.id.dragFloatActionButton);
        ivBack.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View v) {
                // Uses the same task-root check as onBackPressed, so both ways out behave alike.
                if (isTaskRoot()) {
                    //如果是最后一个任务栈 就跳转到首页
                    ARouter.getInstance().build("/spmobile/main").navigation();
                }
                finish();
            }
        });
        Intent intent = getIntent();
        // A missing extra reads as false. That hides the button with GONE, so it takes no layout
        // space.
        isShowFloatingButton = intent.getBooleanExtra(FLOATING_BUTTON_TAG, false);
        if (isShowFloatingButton){
            dragFloatActionButton.setVisibility(View.VISIBLE);
        }else {
            dragFloatActionButton.setVisibility(View.GONE);
        }
        dragFloatActionButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                IucpUtils.openServerActivity(acty);
            }
        });
        // A null or empty title extra becomes an empty string before it reaches setTitleText.
        setTitleText(StringUtils.isEmpty(getIntent().getStringExtra(USER_INFO_TITLE_KEY) )?"":getIntent().getStringExtra(USER_INFO_TITLE_KEY));
        //设置fragment内容
        Bundle bundleIntent = intent.getExtras();
        ChartWebFragment chartFragment = new ChartWebFragment();
        chartFragment.setLazeLoad(false);
        // The fragment gets the whole extras bundle, including the url and isFull values that
        // IucpUtils.iucpShareUrl puts there.
        chartFragment.setArguments(bundleIntent);
        // Uses replace rather than add, so any fragment already in the container is removed
        // instead of stacked.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, chartFragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            ARouter.getInstance().build("/spmobile/main").navigation();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
