/** Stand-in for PictureSelector (patched fork, not served), written from the callers: the picker's cache directory (copies and compressed images). */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /**
     * Directory where the picker keeps the copies and compressed images it hands back.
     */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "PictureSelector");
        dir.mkdirs();
        return dir;
    }

    public static void deleteAllCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
