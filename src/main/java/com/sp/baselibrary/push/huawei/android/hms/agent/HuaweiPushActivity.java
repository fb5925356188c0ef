package com.sp.baselibrary.push.huawei.android.hms.agent;

/**
 * 华为推送点击打开页的旧名称，与 HuaweiPushV2Activity 相同
 */
public class HuaweiPushActivity extends HuaweiPushV2Activity {
}
