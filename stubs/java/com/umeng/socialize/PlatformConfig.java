/** Stand-in for the Umeng share SDK (not served): platform keys are accepted and not used. */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setDing(String appId) {
    }

    public static void setWXFileProvider(String fileProvider) {
    }

    public static void setDingFileProvider(String fileProvider) {
    }

    public static void setWXWork(String corpId, String secret, String agentId, String schema) {
    }

    public static void setWXWorkFileProvider(String fileProvider) {
    }
}
