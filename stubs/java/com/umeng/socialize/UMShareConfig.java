/** Stand-in for the Umeng share SDK (not served): share options, not used by the stand-in. */
package com.umeng.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
