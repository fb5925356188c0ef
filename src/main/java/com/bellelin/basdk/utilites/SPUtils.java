/*
 * Thin wrappers over one private SharedPreferences file, storing and reading strings, longs and
 * booleans by key. Writes use apply(), which updates the in-memory values at once and saves to
 * disk in the background. Missing keys read as "", 0 or false, except in isFirstStart, which
 * defaults to true.
 */
package com.bellelin.basdk.utilites;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePreference工具类
 */
public class SPUtils {

    /**
     *  如果需要记录 客户端App是不是第一次启动 这个key
     */
    public static final String SP_KEY_IS_FIRST = "isfirst";

    /**
     * Key constants for callers to pass to the long and boolean getters and setters below.
     */
    public static final String SP_KEY_LAST_SERVICE_START_TIME = "SP_KEY_LAST_SERVICE_START_TIME";

    public static final String SP_KEY_LAST_SERVICE_B_AUTO_RESTART = "SP_KEY_LAST_SERVICE_B_AUTO_RESTART";

    /**
     * Name of the single preferences file behind every method in this class; changing it makes all
     * earlier saved values unreachable.
     */
    private static final String SP_NAME = "SP_NAME";

    public static void saveSPStringData(Context mContext, String key, String value) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putString(key, value);
                editor.apply();
            }
        }
    }

    /**
     * Returns "" both for a missing key and for a stored empty string, so the two cases cannot be
     * told apart.
     */
    public static String getSPStringData(Context mContext, String key) {
        String spValue = "";
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            spValue = sharedPreferences.getString(key, "");
        }
        return spValue;
    }

    public static void saveSPLongData(Context mContext, String key, long value) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putLong(key, value);
                editor.apply();
            }
        }
    }

    /**
     * A missing key reads as 0, the same as a stored 0.
     */
    public static long getSPLongData(Context mContext, String key) {
        long spValue = 0;
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            spValue = sharedPreferences.getLong(key, 0);
        }
        return spValue;
    }

    public static void saveSPBooleanData(Context mContext, String key, boolean value) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean(key, value);
                editor.apply();
            }
        }
    }

    public static boolean getSPBooleanData(Context mContext, String key) {
        boolean spValue = false;
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            spValue = sharedPreferences.getBoolean(key, false);
        }
        return spValue;
    }

    /**
     * Reads SP_KEY_IS_FIRST with a default of true. Nothing in this class writes that key, so a
     * caller must store false through saveSPBooleanData to record that the first start has passed.
     */
    public static boolean isFirstStart(Context mContext) {
        boolean spValue = true;
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            spValue = sharedPreferences.getBoolean(SP_KEY_IS_FIRST, true);
        }
        return spValue;
    }
}
