/*
 * Stores an unlock pattern as its SHA-1 string in AppParamsOperator and checks entered patterns
 * against that string; an empty stored string means no pattern is set. confirmPattern opens
 * PatternConfirmActivity for a result, and checkConfirmPatternResult reads that result back in the
 * caller's onActivityResult.
 */
package com.sp.baselibrary.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.activity.PatternConfirmActivity;

import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

public class PatternLockTools {
    public static final int REQUEST_CODE_CONFIRM_PATTERN = 0x4be;

    public static void setPattern(List<PatternView.Cell> pattern) {
        AppParamsOperator.getInstance().setPatternToSha1(PatternUtils.patternToSha1String(pattern));
    }

    private static String getPatternSha1() {
        return AppParamsOperator.getInstance().getPatternToSha1();
    }

    public static boolean hasPattern(Context context) {
        // clearPattern writes an empty string, so after it this returns false.
        return !TextUtils.isEmpty(getPatternSha1());
    }

    public static boolean isPatternCorrect(List<PatternView.Cell> pattern, Context context) {
        // Hashes the entered cells and compares the strings; TextUtils.equals also treats two
        // nulls as equal.
        return TextUtils.equals(PatternUtils.patternToSha1String(pattern), getPatternSha1());
    }

    public static void clearPattern(Context context) {
        AppParamsOperator.getInstance().setPatternToSha1("");
    }

    public static void confirmPattern(Activity activity, int requestCode, String caller) {
        Intent intent = new Intent(activity, PatternConfirmActivity.class);
        intent.putExtra("caller", caller);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void confirmPattern(Activity activity, String caller) {
        confirmPattern(activity, REQUEST_CODE_CONFIRM_PATTERN, caller);
    }

    public static void confirmPatternIfHas(Activity activity, String caller) {
        if (hasPattern(activity)) {
            confirmPattern(activity, caller);
        }
    }

    public static boolean checkConfirmPatternResult(Activity activity, int requestCode, int resultCode) {
        // True means the confirmation did not succeed: request 0x4be with RESULT_CANCELED gives
        // true, with RESULT_OK gives false, and any other request code gives false.
        if (requestCode == REQUEST_CODE_CONFIRM_PATTERN && resultCode != Activity.RESULT_OK)
            return true;
        else return false;
    }
}
