/** Stand-in for the Baidu face SDK (not served): the native face engine's image types and colour liveness colours. */
package com.baidu.idl.main.facesdk.model;

public class BDFaceSDKCommon {
    public enum BDFaceImageType {
        BDFACE_IMAGE_TYPE_RGBA, BDFACE_IMAGE_TYPE_BGR, BDFACE_IMAGE_TYPE_YUV_NV21, BDFACE_IMAGE_TYPE_GRAY
    }

    public enum BDFaceFaceColorLiveType {
        BDFACE_FACE_COLOR_LIVE_TYPE_WHITE, BDFACE_FACE_COLOR_LIVE_TYPE_RED, BDFACE_FACE_COLOR_LIVE_TYPE_GREEN,
        BDFACE_FACE_COLOR_LIVE_TYPE_BLUE, BDFACE_FACE_COLOR_LIVE_TYPE_YELLOW, BDFACE_FACE_COLOR_LIVE_TYPE_FUNCHSIA,
        BDFACE_FACE_COLOR_LIVE_TYPE_AQUA
    }
}
