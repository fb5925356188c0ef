/** Stand-in for the Umeng share SDK (not served): share platforms named by the app. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, DINGTALK, WXWORK
}
