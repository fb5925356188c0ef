/*
 * Writes every message under the single tag BASDK.
 */
package com.bellelin.basdk.utilites;

import android.content.Context;
import android.util.Log;

/**
 * The SDK's log: Android's log under one tag.
 */
public class BALogger {
    public static final String TAG = "BASDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * The context is ignored; it logs like d(msg).
     */
    public static void d(Context context, String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * The tag argument becomes a prefix of the message, not the log tag.
     */
    public static void e(String tag, String msg) {
        Log.e(TAG, tag + ": " + msg);
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void e(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
