/**
 * Stand-in for the Baidu face SDK's liveness strategies: its face detector is native code, not served, and the
 * camera a device. What the person in front of the camera does is read at each frame from the system property
 * stub.face.pose: unset or empty, nobody; "Front", a face looking straight at the screen; or the name of an action
 * (HeadUp, HeadDown, HeadLeft, HeadRight, Eye, Mouth, HeadShake, HeadUpDown). The first frame finds no face yet (the
 * screens take a status before the first action). The check asks its actions in turn: doing the one asked completes
 * it, doing another fails the check (FaceLivenessActionCodeNotMatch). The colour check then flashes three colours
 * drawn at random, one a frame, which only a face looking straight at the screen gives back (else AuraColorError).
 * Then the check passes (OK, score 1) with the last frame as its image. Past the time limit
 * (FaceConfig.getTimeDetectModule) it ends with DetectRemindCodeTimeout. It plays no sounds.
 */
package com.baidu.idl.face.platform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Base64;

import com.baidu.idl.face.platform.listener.ISecurityCallback;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.utils.BitmapUtils;
import com.baidu.idl.face.platform.utils.RandomSelector;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class LivenessStrategy implements ILivenessStrategy {
    private static final String FRONT = "Front";
    /** The letters RandomSelector draws, in the order of the screens' colour numbers 1 to 6. */
    private static final String COLOURS = "RGBYFA";
    private static final Map<LivenessTypeEnum, FaceStatusNewEnum> ASKED = new EnumMap<>(LivenessTypeEnum.class);

    static {
        ASKED.put(LivenessTypeEnum.Eye, FaceStatusNewEnum.FaceLivenessActionTypeLiveEye);
        ASKED.put(LivenessTypeEnum.Mouth, FaceStatusNewEnum.FaceLivenessActionTypeLiveMouth);
        ASKED.put(LivenessTypeEnum.HeadUp, FaceStatusNewEnum.FaceLivenessActionTypeLivePitchUp);
        ASKED.put(LivenessTypeEnum.HeadDown, FaceStatusNewEnum.FaceLivenessActionTypeLivePitchDown);
        ASKED.put(LivenessTypeEnum.HeadLeft, FaceStatusNewEnum.FaceLivenessActionTypeLiveYawLeft);
        ASKED.put(LivenessTypeEnum.HeadRight, FaceStatusNewEnum.FaceLivenessActionTypeLiveYawRight);
        ASKED.put(LivenessTypeEnum.HeadShake, FaceStatusNewEnum.FaceLivenessActionTypeLiveYaw);
        ASKED.put(LivenessTypeEnum.HeadUpDown, FaceStatusNewEnum.FaceLivenessActionTypeLivePitch);
    }

    private final boolean colour;
    private List<LivenessTypeEnum> actions = Collections.emptyList();
    private Rect previewRect = new Rect();
    private ILivenessStrategyCallback callback;
    private int degree;
    private boolean started;
    private long start;
    private int done;
    private boolean asking;
    private String colours;
    private int flashed = -1;

    LivenessStrategy(boolean colour) {
        this.colour = colour;
    }

    @Override
    public void setPreviewDegree(int degree) {
        this.degree = degree;
    }

    @Override
    public void setLivenessStrategySoundEnable(boolean enable) {
    }

    @Override
    public void setLivenessStrategyConfig(List<LivenessTypeEnum> actions, Rect previewRect, Rect detectRect,
                                          ILivenessStrategyCallback callback) {
        this.actions = actions;
        this.previewRect = previewRect;
        this.callback = callback;
        start = SystemClock.elapsedRealtime();
    }

    @Override
    public void livenessStrategy(byte[] frame) {
        frame(frame, null);
    }

    @Override
    public void livenessStrategy(Bitmap frame) {
        frame(null, frame);
    }

    @Override
    public void reset() {
        done = 0;
        asking = false;
        flashed = -1;
    }

    @Override
    public void setISecurityCallback(ISecurityCallback callback) {
    }

    @Override
    public void setIsFrameExtraction(boolean frameExtraction) {
    }

    private void frame(byte[] nv21, Bitmap picture) {
        ILivenessViewCallback view = (ILivenessViewCallback) callback;
        long time = SystemClock.elapsedRealtime() - start;
        view.setTimeDistance(time);
        if (time > FaceSDKManager.getInstance().getFaceConfig().getTimeDetectModule()) {
            report(FaceStatusNewEnum.DetectRemindCodeTimeout, null);
            return;
        }
        String pose = System.getProperty("stub.face.pose", "");
        if (pose.isEmpty() || !started) {
            started = true;
            report(FaceStatusNewEnum.DetectRemindCodeNoFaceDetected, null);
        } else if (done < actions.size()) {
            LivenessTypeEnum action = actions.get(done);
            if (!asking) {
                asking = true;
                view.setCurrentLiveType(action);
                report(ASKED.get(action), null);
            } else if (!pose.equals(FRONT)) {
                boolean matched = pose.equals(action.name());
                done += matched ? 1 : 0;
                asking = !matched;
                report(matched ? FaceStatusNewEnum.FaceLivenessActionComplete
                        : FaceStatusNewEnum.FaceLivenessActionCodeNotMatch, null);
            }
        } else if (colour && flashed < 0) {
            colours = RandomSelector.randomLetterCode();
            flashed = 0;
            view.setBackgroundColor(0, 0);
            report(FaceStatusNewEnum.AuraStart, null);
        } else if (colour && !pose.equals(FRONT)) {
            report(FaceStatusNewEnum.AuraColorError, null);
        } else if (colour && flashed < colours.length()) {
            int index = COLOURS.indexOf(colours.charAt(flashed++)) + 1;
            view.setBackgroundColor(index, index);
            report(FaceStatusNewEnum.AuraColorChange, null);
        } else {
            if (picture == null) {
                picture = BitmapUtils.rotateBitmap(degree,
                        BitmapUtils.nv21ToBitmap(nv21, previewRect.height(), previewRect.width()));
            }
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            ImageInfo image = new ImageInfo();
            image.setBase64(Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
            HashMap<String, ImageInfo> images = new HashMap<>();
            images.put("frame_0_1.0", image);
            view.setLiveScore(1f);
            report(FaceStatusNewEnum.OK, images);
        }
    }

    private void report(FaceStatusNewEnum status, HashMap<String, ImageInfo> images) {
        Integer tip = FaceSDKManager.getInstance().tips.get(status);
        String message = tip != null ? ((Context) callback).getString(tip) : status.name();
        callback.onCollectCompletion(status, message, images, images, done);
    }
}
