/**
 * Stand-in for the Baidu face SDK's core (not served): its settings (the same object as FaceLiveManager's), the
 * texts the screens give it for its statuses, and its liveness strategies (LivenessStrategy: there is no face
 * detector here).
 */
package com.baidu.idl.face.platform;

import android.graphics.Bitmap;

import java.util.EnumMap;
import java.util.Map;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    /** status -> string resource shown for it */
    final Map<FaceStatusNewEnum, Integer> tips = new EnumMap<>(FaceStatusNewEnum.class);

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return com.baidu.idl.facelive.api.FaceLiveManager.getInstance().getFaceConfig();
    }

    public void setTip(FaceStatusNewEnum status, int stringId) {
        tips.put(status, stringId);
    }

    public ILivenessStrategy getActionLiveStrategyModule(ILivenessStrategyCallback callback) {
        return new LivenessStrategy(false);
    }

    public ILivenessStrategy getColorLiveStrategyModule(ILivenessStrategyCallback callback) {
        return new LivenessStrategy(true);
    }

    public Bitmap scaleImage(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
