/** Stand-in for the Baidu map SDK (not served): initialisation does nothing; maps are plain views here. */
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) throws BaiduMapSDKException {
    }
}
