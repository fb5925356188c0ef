/*
 * Stores one text value under key positiveStr in the private SharedPreferences file named by NAME
 * and reads it back. The class holds no state, so each call reopens the preferences through
 * RuntimeParams' application context, which must already be set.
 */
package com.sp.appplatform;

import android.content.Context;
import android.content.SharedPreferences;

import com.sp.baselibrary.RuntimeParams;

public class AppParamsOperatorInApp {
    private static String NAME = "OA";

    //正能量参数
    private static final String POSITIVESTR = "positiveStr";

    private static AppParamsOperatorInApp instance;

    private AppParamsOperatorInApp() {
    }

    public static AppParamsOperatorInApp getInstance() {
        if (instance == null) {
            instance = new AppParamsOperatorInApp();
        }

        return instance;
    }

    /**
     * 正能量
     *
     * @param loadingPicTime
     */
    public void setPositivestr(String loadingPicTime) {
        SharedPreferences settings = RuntimeParams.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();

        editor.putString(POSITIVESTR, loadingPicTime);

        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }

    /**
     * 正能量
     *
     * @return
     */
    public String getPositivestr() {
        SharedPreferences settings = RuntimeParams.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // Returns the empty string when nothing has been saved yet.
        return settings.getString(POSITIVESTR, "");
    }
}
