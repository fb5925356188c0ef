/*
 * Finds the local file Glide caches for an image url, downloading the image first when it is not
 * cached.
 */
package com.sp.baselibrary.tools;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Glide 4 的图片缓存文件
 */
public class ImageCacheUtils {
    private static final String TAG = "ImageCacheUtils";

    /**
     * 取url对应的Glide缓存文件（没有缓存时下载），需在后台线程调用；失败时为null
     */
    public static File getCacheFileTo4x(Context context, String url) {
        try {
            // get() blocks until the download completes, so the caller must be on a background
            // thread; any failure is logged and gives null.
            return Glide.with(context).downloadOnly().load(url).submit().get();
        } catch (Exception e) {
            XlogUtils.logW(TAG, "获取图片缓存失败：" + url, e);
            return null;
        }
    }
}
