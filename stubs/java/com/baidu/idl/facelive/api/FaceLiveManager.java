/** Stand-in for the Baidu face SDK (not served): holds the settings of face collections. */
package com.baidu.idl.facelive.api;

import com.baidu.idl.facelive.api.entity.FaceLiveConfig;

public class FaceLiveManager {
    private static final FaceLiveManager INSTANCE = new FaceLiveManager();
    private final FaceLiveConfig faceConfig = new FaceLiveConfig();

    public static FaceLiveManager getInstance() {
        return INSTANCE;
    }

    public FaceLiveConfig getFaceConfig() {
        return faceConfig;
    }
}
