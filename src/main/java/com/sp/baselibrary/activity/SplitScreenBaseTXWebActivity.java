package com.sp.baselibrary.activity;

/**
 * 分屏活动头
 */

public class SplitScreenBaseTXWebActivity extends BaseTXWebActivity {
}
