/** Stand-in for the Baidu face SDK (not served): the faces a liveness strategy found, for a security check. */
package com.baidu.idl.face.platform.listener;

import com.baidu.idl.main.facesdk.FaceInfo;

public interface ISecurityCallback {
    void getFaceInfoForSecurity(FaceInfo[] faceInfo);
}
