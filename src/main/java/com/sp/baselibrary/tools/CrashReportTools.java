/*
 * Logs error reports through XlogUtils: each message gets the current formatted time and the
 * stored username, is wrapped in a Throwable, and is logged at warning level; setUserName only
 * logs who is signed in.
 */
package com.sp.baselibrary.tools;

import android.text.TextUtils;

import com.sp.baselibrary.AppParamsOperator;

public class CrashReportTools {
    public static void setUserName(String userName) {
        XlogUtils.w("CrashReport", "登录用户:" + (TextUtils.isEmpty(userName) ? "未登录" : userName));
    }

    public static void postCrashReport(String msg) {
        post(new Throwable(getMsg(msg)));
    }

    public static void postCrashReport(String msg, Throwable e) {
        XlogUtils.e("CrashReport", "" + msg);
        post(new Throwable(getMsg(msg), e));
    }

    private static String getMsg(String msg) {
        // For example "12:00(alice)：msg", with the time formatted by CommonTools.DateTime2Str.
        return CommonTools.DateTime2Str(System.currentTimeMillis()) + "(" + AppParamsOperator.getInstance().getUsername() + ")：" + msg;
    }

    private static void post(Throwable throwable) {
        XlogUtils.logW("CrashReport", throwable.getMessage(), throwable);
    }
}
