/*
 * Gives the picture selector library local file paths for image URLs by asking
 * ImageCacheUtils.getCacheFileTo4x for the cached file. It returns an empty string when there is
 * none. A single lazily created instance is shared.
 */
package com.sp.baselibrary.tools;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

public class GlideCacheEngine implements CacheResourcesEngine {

    private static GlideCacheEngine instance;
    private static final int GLIDE_VERSION = 4;

    @Override
    public String onCachePath(Context context, String url) {

        File file = ImageCacheUtils.getCacheFileTo4x(context, url);

        if (file != null) {
            return file.getAbsolutePath();
        }

        // An empty string, not null, signals that no cached file was found.
        return "";
    }

    private GlideCacheEngine() {
    }

    /**
     * The first call creates the instance under the class lock, with a second null check inside
     * the lock so concurrent first callers still create only one; later calls return it directly.
     */
    public static GlideCacheEngine createCacheEngine() {
        if (null == instance) {
            synchronized (GlideCacheEngine.class) {
                if (null == instance) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }
}
