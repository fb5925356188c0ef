/** Stand-in for the Baidu face SDK (not served): where a liveness strategy reports each frame's status. */
package com.baidu.idl.face.platform;

import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

public interface ILivenessStrategyCallback {
    void onCollectCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                             HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount);
}
