/** Stand-in for the Baidu face SDK (not served): the answer to FaceServiceManager.init, 0 when it succeeded. */
package com.baidu.idl.face.api.manager;

public interface FaceInitCallback {
    void onCallback(int resultCode, String resultMsg);
}
