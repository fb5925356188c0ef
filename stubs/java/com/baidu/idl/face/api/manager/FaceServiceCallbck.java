/**
 * Stand-in for the Baidu face SDK (not served): the answer to a face collection. resultCode 0 is a passed
 * liveness check; the map holds "resultMsg" and "data" (a JSONObject whose "imageData" lists the images, Base64).
 */
package com.baidu.idl.face.api.manager;

import java.util.Map;

public interface FaceServiceCallbck {
    void onCallback(int resultCode, Map<String, Object> resultMap);

    void onCancel();
}
