/** Stand-in for Huawei AppGallery Connect config (not served): there is no agconnect-services.json, so every value is null. */
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
