/*
 * Path-string helpers. The extension is taken after the last dot of the final path segment and
 * lower-cased, so audio and video can be recognised from fixed extension lists. Deletion of a
 * path, or of every entry in the recording directory, goes through FileTools.deleteFile.
 */
package com.sp.baselibrary.tools;

import android.text.TextUtils;

import com.sp.baselibrary.AppParamsOperator;

import java.io.File;
import java.util.Locale;

/**
 * 文件工具：存在判断、扩展名、音视频判断、删除
 */
public class FileUtils {

    public static boolean isExsit(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 扩展名（不含"."），没有时为空字符串
     */
    public static String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        int sep = path.lastIndexOf(File.separatorChar);
        // The dot must come after the last separator, so "dir.v1/readme" gives "" rather than
        // "v1/readme". "a.tar.gz" gives "gz", and a trailing dot, as in "a.", gives "".
        return dot > sep ? path.substring(dot + 1) : "";
    }

    public static boolean isVideoFile(String path) {
        // Lower-casing makes the match case-insensitive, so "clip.MP4" counts as video.
        String ext = getFileExtension(path).toLowerCase(Locale.ROOT);
        return ext.equals("mp4") || ext.equals("3gp") || ext.equals("avi") || ext.equals("mov")
                || ext.equals("mkv") || ext.equals("wmv") || ext.equals("flv");
    }

    public static boolean isAudioFile(String path) {
        String ext = getFileExtension(path).toLowerCase(Locale.ROOT);
        return ext.equals("mp3") || ext.equals("wav") || ext.equals("amr") || ext.equals("aac")
                || ext.equals("m4a") || ext.equals("ogg");
    }

    /**
     * 删除文件或目录
     */
    public static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            FileTools.deleteFile(new File(path));
        }
    }

    /**
     * 删除录音文件（录音保存目录下的所有文件）
     */
    public static void deleteRecorderFile() {
        // Only the directory's contents are removed and the directory stays; when the directory is
        // missing, listFiles returns null and nothing happens.
        File dir = new File(AppParamsOperator.AUDIO_SAVE_PATH);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                FileTools.deleteFile(file);
            }
        }
    }
}
