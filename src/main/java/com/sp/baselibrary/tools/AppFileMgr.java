/*
 * False for a null or empty path; otherwise reports whether that file or directory exists.
 */
package com.sp.baselibrary.tools;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件管理
 */
public class AppFileMgr {

    public static boolean checkFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
