package com.baidu.idl.face.platform.ui.utils;

import android.hardware.Camera;

public class CameraUtils {

    /** Frees the camera for other apps; a camera that fails to release is only logged. */
    public static void releaseCamera(Camera camera) {
        try {
            camera.release();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
