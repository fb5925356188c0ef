/** Stand-in for PictureSelector (patched fork, not served), written from the callers: resolves the cached file of an image url. */
package com.luck.picture.lib.engine;

import android.content.Context;

public interface CacheResourcesEngine {

    String onCachePath(Context context, String url);
}
