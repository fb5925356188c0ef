/** Stand-in for the Baidu face SDK (not served): a liveness check fed with the camera's frames. */
package com.baidu.idl.face.platform;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.baidu.idl.face.platform.listener.ISecurityCallback;

import java.util.List;

public interface ILivenessStrategy {
    void setPreviewDegree(int degree);

    void setLivenessStrategySoundEnable(boolean enable);

    void setLivenessStrategyConfig(List<LivenessTypeEnum> actions, Rect previewRect, Rect detectRect,
                                   ILivenessStrategyCallback callback);

    /** A camera preview frame (NV21). */
    void livenessStrategy(byte[] frame);

    void livenessStrategy(Bitmap frame);

    void reset();

    void setISecurityCallback(ISecurityCallback callback);

    void setIsFrameExtraction(boolean frameExtraction);
}
