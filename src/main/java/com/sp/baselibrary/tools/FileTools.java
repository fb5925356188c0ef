/*
 * Helps the app work with files. Deletion and size counting walk a directory tree depth-first.
 * Cache clearing and cache size both reuse these walkers on the internal and the external cache
 * directory. Sizes are formatted with binary units, and extensions are matched against a
 * comma-separated list. openFile builds a view Intent through a FileProvider, using the
 * application context from RuntimeParams and FileUtils for the extension; no state is kept between
 * calls.
 */
package com.sp.baselibrary.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 文件工具：缓存大小与清理、大小格式化、格式判断、用其他应用打开文件
 */
public class FileTools {

    /**
     * 删除文件或目录（含其中所有文件）
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children go first because File.delete does not remove a non-empty directory; a null from
        // listFiles, as on an I/O error, skips straight to the delete.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        // A file that cannot be deleted is left in place and no error is reported.
        file.delete();
    }

    /**
     * 清空应用的缓存目录（内部与外部）
     */
    public static void clearCacheFile(Context context) {
        clearDir(context.getCacheDir());
        clearDir(context.getExternalCacheDir());
    }

    /**
     * Empties a directory but keeps the directory itself, unlike deleteFile; a null dir, which
     * getExternalCacheDir returns when external storage is unavailable, does nothing.
     */
    private static void clearDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
    }

    /**
     * 应用缓存目录（内部与外部）的总字节数
     */
    public static long getCacheSizes(Context context) {
        return getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir());
    }

    /**
     * Sums file lengths recursively: a directory entry adds nothing of its own, and a null or
     * missing file counts as 0.
     */
    private static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数转为可读的大小，如 1536 得 "1.50KB"
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Each unit is 1024 times the one before. For example, 1536 is below 1048576, so it
        // becomes 1536 / 1024.0 = 1.5 and is formatted as "1.50KB"; values under 1024 keep no
        // decimals, as in "512B".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        // Anything from 1 GB upward stays in GB, e.g. 5368709120 / 1073741824 gives "5.00GB".
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 上传大小限制（字节）转为可读的大小
     */
    public static String changFileSizeToString(long size) {
        return formatFileSize(size);
    }

    /**
     * 扩展名是否在逗号分隔的支持格式中；未配置支持格式时都支持
     */
    public static boolean isSupportFile(String supportFormat, String fileExtension) {
        // An empty list accepts everything, even an empty extension; otherwise the extension must
        // equal one trimmed entry ignoring case, so "jpg, PNG" accepts "png".
        if (TextUtils.isEmpty(supportFormat)) {
            return true;
        }
        if (TextUtils.isEmpty(fileExtension)) {
            return false;
        }
        for (String format : supportFormat.split(",")) {
            if (format.trim().equalsIgnoreCase(fileExtension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 用其他应用打开文件的Intent
     */
    public static Intent openFile(String path) {
        File file = new File(path);
        Context context = com.sp.baselibrary.RuntimeParams.getAppContext();
        // The authority is the package name plus ".fileProvider"; it must match a FileProvider
        // declared for the app whose paths cover this file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        String ext = FileUtils.getFileExtension(file.getName()).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent be started from the application context, and the read grant
        // lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        return intent;
    }
}
