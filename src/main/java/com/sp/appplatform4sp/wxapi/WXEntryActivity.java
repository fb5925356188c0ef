/*
 * Empty activity that inherits all of its WeChat callback handling from WXCallbackActivity.
 */
package com.sp.appplatform4sp.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
