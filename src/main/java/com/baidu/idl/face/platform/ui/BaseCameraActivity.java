/*
 * Runs the camera side of a face-liveness capture screen. It opens the front or back camera chosen
 * by the configuration, rotates and sizes the preview, and registers itself for surface, frame and
 * error callbacks, which are empty here so that subclasses can override them. Subclasses pass each
 * detection status to dispatchLivenessEvent, which compares it with the previous status and turns
 * each change into timestamped tracking events on the shared liveness callback. At the end,
 * setLivenessResult builds and stores the result. The success, failure, timeout and return paths
 * then either open a result screen or finish and hand the result to the callback, clearing the
 * callback afterwards.
 */
package com.baidu.idl.face.platform.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.utils.BrightnessUtils;
import com.baidu.idl.face.platform.ui.utils.CameraPreviewUtils;
import com.baidu.idl.face.platform.ui.utils.CameraUtils;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.baidu.idl.face.platform.ui.widget.TimeoutDialogNew;
import com.baidu.idl.face.platform.utils.APIUtils;
import com.baidu.idl.face.platform.utils.EventTrackUtils;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.entity.LivenessStatus;
import com.baidu.idl.facelive.api.manager.FaceCallbackManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BaseCameraActivity extends BaseUIActivity
        implements SurfaceHolder.Callback, Camera.PreviewCallback, Camera.ErrorCallback,
        TimeoutDialogNew.OnTimeoutDialogClickListener {

    // 活体动作状态
    protected FaceStatusNewEnum mStatus;
    // 提示信息
    protected String mMessage;
    // 预览宽
    protected int mPreviewWidth;
    // 预览高
    protected int mPreviewHight;
    // 预览区域
    protected Rect mPreviewRect = new Rect();
    // 摄像头
    protected Camera mCamera;
    // 摄像头参数
    protected Camera.Parameters mCameraParam;
    // 摄像头id
    protected int mCameraId;
    // 摄像头旋转角度
    protected int mPreviewDegree;
    // 是否显示超时弹框
    protected boolean mHasShownTimeoutDialog;
    // 背景
    public View mViewBg;
    // 超时弹框
    private TimeoutDialogNew mTimeoutDialog;
    // 当前活体状态
    private FaceStatusNewEnum currLivenessAction;
    // 上一次状态
    private FaceStatusNewEnum lastLivenessStatus;
    // 当前屏幕亮度
    private int currentBright;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "face.detect.start" event is sent only when a liveness callback is registered.
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            LivenessStatus livenessStatus = new LivenessStatus();
            livenessStatus.setEventName("face.detect.start");
            livenessStatus.setEventTime(System.currentTimeMillis());
            FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(livenessStatus);
        }

        // 更改app语言
        Configuration config = this.getApplicationContext().getResources().getConfiguration();
        DisplayMetrics dm = this.getApplicationContext().getResources().getDisplayMetrics();
        // "EN" selects English. "ZH_CN" and any other value fall back to simplified Chinese. Only
        // the English branch also calls setLocale.
        if (FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("EN")) {
            config.locale = Locale.ENGLISH;
            config.setLocale(Locale.ENGLISH);
        } else if (FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("ZH_CN")) {
            config.locale = Locale.SIMPLIFIED_CHINESE;
        } else {
            config.locale = Locale.SIMPLIFIED_CHINESE;
        }
        // Both the application and the activity resources are updated, so strings loaded through
        // either context follow the chosen locale.
        this.getApplicationContext().getResources().updateConfiguration(config, dm);
        this.getResources().updateConfiguration(config, dm);
    }

    /**
     * Scans camera indices for the first one whose facing matches the configuration: back if
     * isOpenBackCamera, otherwise front. With a back camera at 0 and a front camera at 1 and front
     * requested, index 1 is opened. If none matches, index 0 is used. Returns null when the device
     * has no cameras. Camera.open can throw when the device is busy.
     */
    public Camera open() {
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            return null;
        }

        int index = 0;
        while (index < numCameras) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(index, cameraInfo);
            if (!FaceLiveManager.getInstance().getFaceConfig().isOpenBackCamera() &&
                    cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break;
            }

            if (FaceLiveManager.getInstance().getFaceConfig().isOpenBackCamera() &&
                    cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break;
            }
            index++;
        }

        Camera camera;
        if (index < numCameras) {
            camera = Camera.open(index);
            // Recorded because displayOrientation reads this id to look up the sensor orientation,
            // so it must be set before that call.
            mCameraId = index;
        } else {
            camera = Camera.open(0);
            mCameraId = 0;
        }

        return camera;
    }

    public void startPreview(SurfaceView svPreview, SurfaceHolder holder) {
        // When both are given, the passed holder is replaced by the view's own holder and this
        // activity is registered for its surface callbacks.
        if (svPreview != null && holder != null) {
            holder = svPreview.getHolder();
            holder.addCallback(this);
        }

        // 释放已打开的摄像头
        if (mCamera != null && holder != null) {
            // A camera that is already open is detached from its callbacks and released before
            // open() runs again.
            holder.removeCallback(this);
            mCamera.setErrorCallback(null);
            mCamera.setPreviewCallback(null);
            CameraUtils.releaseCamera(mCamera);
            mCamera = null;
        }
        if (mCamera == null) {
            try {
                mCamera = open();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // If open() failed or found no camera, the preview is silently skipped.
        if (mCamera == null) {
            return;
        }
        if (mCameraParam == null) {
            mCameraParam = mCamera.getParameters();
        }
        /**
         * 数据缓存jpeg
         */
        mCameraParam.setPictureFormat(ImageFormat.JPEG);
        /**
         * 设置旋转
         */
        int displayOritation = displayOrientation(this);
        mCamera.setDisplayOrientation(displayOritation);

        // Sets the rotation for captured pictures to the same angle as the on-screen preview.
        mCameraParam.set("rotation", displayOritation);
        mPreviewDegree = displayOritation;

        /**
         * 设置预览宽高
         */
        Point bestPreview = CameraPreviewUtils.getBestPreview(mCameraParam, new Point(640, 480));
        // The best size is chosen against a 640x480 target.
        mPreviewWidth = bestPreview.x;
        mPreviewHight = bestPreview.y;
        mPreviewRect.set(0, 0, mPreviewHight, mPreviewWidth);

        mCameraParam.setPreviewSize(mPreviewWidth, mPreviewHight);

        // Parameters must be applied before the display is attached and the preview starts.
        mCamera.setParameters(mCameraParam);
        try {
            mCamera.setPreviewDisplay(holder);
            /**
             * 回调数据流
             */
            mCamera.stopPreview();
            // The preview is stopped before the callbacks are registered and restarted, so a
            // repeat call starts cleanly.
            mCamera.setErrorCallback(this);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (RuntimeException e) {
            e.printStackTrace();
            // On any failure the camera is released and cleared, so the next startPreview opens it
            // again.
            CameraUtils.releaseCamera(mCamera);
            mCamera = null;
        } catch (Exception e) {
            e.printStackTrace();
            CameraUtils.releaseCamera(mCamera);
            mCamera = null;
        }
    }

    /**
     * Callbacks are cleared before stopping so that no frames or errors arrive during teardown.
     * The finally block releases the camera even if stopping throws.
     */
    protected void stopPreview(SurfaceHolder holder) {
        if (mCamera != null) {
            try {
                holder.removeCallback(this);
                mCamera.setErrorCallback(null);
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CameraUtils.releaseCamera(mCamera);
                mCamera = null;
            }
        }
        // The surface callback is also removed when no camera was open.
        if (holder != null) {
            holder.removeCallback(this);
        }
    }


    /**
     * Maps the display rotation to degrees and combines it with the sensor orientation of
     * mCameraId. For a front camera, the angle is mirrored: a sensor at 270 with the display at 0
     * gives (270+0)%360=270, then (360-270)%360=90. For a back camera, a sensor at 90 with the
     * display at 0 gives (90-0+360)%360=90.
     */
    protected int displayOrientation(Context context) {

        int rotation = ((WindowManager) context.getSystemService(WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int displayOritation = 0;
        // 后置
        displayOritation = (360 + 0 - degrees) % 360;
        if (APIUtils.hasGingerbread()) {
            android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
            android.hardware.Camera.getCameraInfo(mCameraId, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // 前置
                displayOritation = (cameraInfo.orientation + degrees) % 360;
                displayOritation = (360 - displayOritation) % 360;
            } else {
                // 后置
                displayOritation = (cameraInfo.orientation - degrees + 360) % 360;
            }
        }
        return displayOritation;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The surface callbacks do nothing here. The camera is driven from startPreview and
     * stopPreview instead.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Preview frames arrive here once startPreview registers this activity. The base class ignores
     * them, and subclasses override this to run detection.
     */
    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {

    }

    @Override
    public void onError(int i, Camera camera) {

    }

    /**
     * Should receive every status the detector produces. A status equal to the last one returns at
     * once. The switch emits events by looking at the new status and at the name prefix of the
     * previous one.
     */
    public void dispatchLivenessEvent(FaceStatusNewEnum livenessStatus) {

        // 去掉重复回调
        if (livenessStatus == lastLivenessStatus) {
            return;
        }

        // Statuses not listed emit nothing but still become lastLivenessStatus.
        switch (livenessStatus) {
            case DetectRemindCodeBeyondPreviewFrame:
                if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                    LivenessStatus mLivenessStatus = new LivenessStatus();
                    mLivenessStatus.setEventName("face.detect.qualityStart");
                    mLivenessStatus.setEventTime(System.currentTimeMillis());
                    FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(mLivenessStatus);
                }
                break;
            case FaceLivenessActionTypeLiveEye:
            case FaceLivenessActionTypeLiveMouth:
            case FaceLivenessActionTypeLivePitchUp:
            case FaceLivenessActionTypeLivePitchDown:
            case FaceLivenessActionTypeLiveYawLeft:
            case FaceLivenessActionTypeLiveYawRight:
            case FaceLivenessActionTypeLiveYaw:
            case FaceLivenessActionTypeLivePitch:
                currLivenessAction = livenessStatus;

                // 质量检测结束
                if (!(String.valueOf(lastLivenessStatus).startsWith("FaceLivenessAction"))) {
                    if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                        LivenessStatus mLivenessStatus = new LivenessStatus();
                        mLivenessStatus.setEventName("face.detect.qualityEnd");
                        mLivenessStatus.setEventTime(System.currentTimeMillis());
                        mLivenessStatus.addTag("qualityResult", "1");
                        FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(mLivenessStatus);
                    }


                    // 动作整体
                    if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                        LivenessStatus mLivenessStatus = new LivenessStatus();
                        mLivenessStatus.setEventName("face.detect.actionStart");
                        mLivenessStatus.setEventTime(System.currentTimeMillis());
                        FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(mLivenessStatus);
                    }
                }


                // 单个动作START
                if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                    LivenessStatus mLivenessStatus = new LivenessStatus();
                    mLivenessStatus.setEventName("face.detect.oneActionStart");
                    mLivenessStatus.setEventTime(System.currentTimeMillis());

                    // Stripping the name prefix maps each action to a numeric type. For example,
                    // FaceLivenessActionTypeLiveYawLeft becomes "YawLeft", which gives 2.
                    String str = currLivenessAction.toString().replace("FaceLivenessActionTypeLive", "");
                    int result = 0;
                    switch (str) {
                        case "Eye":
                            result = 0;
                            break;
                        case "Mouth":
                            result = 1;
                            break;
                        case "YawLeft":
                            result = 2;
                            break;
                        case "YawRight":
                            result = 3;
                            break;
                        case "PitchUp":
                            result = 4;
                            break;
                        case "PitchDown":
                            result = 5;
                            break;
                        case "Yaw":
                            result = 6;
                            break;
                        case "Pitch":
                            result = 7;
                            break;
                    }

                    mLivenessStatus.addTag("actionType", String.valueOf(result));
                    // "0" here marks the start of a single action. Completion is reported later,
                    // by actionEnd.
                    mLivenessStatus.addTag("actionResult", "0");
                    FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(mLivenessStatus);
                }
                break;

            case AuraStart:
                // 动作最后一个动作
                if (String.valueOf(lastLivenessStatus).startsWith("FaceLivenessAction")) {
                    if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                        LivenessStatus mLivenessStatus = new LivenessStatus();
                        mLivenessStatus.setEventName("face.detect.actionEnd");
                        mLivenessStatus.setEventTime(System.currentTimeMillis());
                        mLivenessStatus.addTag("actionResult", "1");
                        FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(mLivenessStatus);
                    }
                }

                // flashStart
                if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                    LivenessStatus mLivenessStatus = new LivenessStatus();
                    mLivenessStatus.setEventName("face.detect.flashStart");
                    mLivenessStatus.setEventTime(System.currentTimeMillis());
                    FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(mLivenessStatus);
                }
                break;
            // A colour check error ends the flash phase with flashResult "4".
            case AuraColorError:
                // flashEnd fail
                if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                    LivenessStatus livenessResult = new LivenessStatus();
                    livenessResult.setEventName("face.detect.flashEnd");
                    livenessResult.setEventTime(System.currentTimeMillis());
                    livenessResult.addTag("flashResult", "4");
                    FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(livenessResult);
                }
                break;
            case OK:
                // flashEnd success
                if (String.valueOf(lastLivenessStatus).startsWith("Aura")) {
                    if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                        LivenessStatus livenessResult = new LivenessStatus();
                        livenessResult.setEventName("face.detect.flashEnd");
                        livenessResult.setEventTime(System.currentTimeMillis());
                        livenessResult.addTag("flashResult", "1");
                        FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(livenessResult);
                    }
                }

                if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                    LivenessStatus livenessResult = new LivenessStatus();
                    livenessResult.setEventName("face.detect.end");
                    livenessResult.setEventTime(System.currentTimeMillis());
                    livenessResult.addTag("code", "0");
                    FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(livenessResult);
                }
                break;
            default:
                break;
        }

        // Updated after every dispatched status, including the default case, so the next call
        // compares against it.
        lastLivenessStatus = livenessStatus;
    }


    /**
     * Output image type 1 uses bestImgs and type 0 uses conllectionImgs, so at most one list is
     * attached. The result is stored in IntentUtils, where CollectFailureActivity reads it back.
     */
    public LivenessResult setLivenessResult(FaceStatusNewEnum status,
                                            String message, HashMap<String, ImageInfo> bestImgs,
                                            HashMap<String, ImageInfo> conllectionImgs, float livenessScore) {
        LivenessResult livenessResult = new LivenessResult();
        livenessResult.setStatus(status);
        livenessResult.setMessage(message);
        if (FaceSDKManager.getInstance().getFaceConfig()
                .getOutputImageType() == 1 && bestImgs != null && bestImgs.size() > 0) {
            ArrayList<Map.Entry<String, ImageInfo>> list = new ArrayList<>(bestImgs.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    // Sorts in descending order by the float in an underscore-split key: part 2
                    // normally, part 1 when distance liveness is on. Keys "a_b_0.9" and "a_b_0.7"
                    // put 0.9 first. Keys must have that part and it must parse as a float, or the
                    // sort throws.
                    if (!FaceSDKManager.getInstance().getFaceConfig()
                            .isOpenDistanceLive()) {
                        String key = o1.getKey().split("_")[2];
                        String key2 = o2.getKey().split("_")[2];
                        return Float.valueOf(key2).compareTo(Float.valueOf(key));
                    } else {
                        String key = o1.getKey().split("_")[1];
                        String key2 = o2.getKey().split("_")[1];
                        return Float.valueOf(key2).compareTo(Float.valueOf(key));
                    }
                }
            });

            livenessResult.setImageData(list);
        }
        if (FaceSDKManager.getInstance().getFaceConfig()
                .getOutputImageType() == 0 && conllectionImgs != null && conllectionImgs.size() > 0) {
            ArrayList<Map.Entry<String, ImageInfo>> list = new ArrayList<>(conllectionImgs.entrySet());
            // Uses the same ordering and key rule as the best-image list.
            Collections.sort(list, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    if (!FaceSDKManager.getInstance().getFaceConfig()
                            .isOpenDistanceLive()) {
                        String key = o1.getKey().split("_")[2];
                        String key2 = o2.getKey().split("_")[2];
                        return Float.valueOf(key2).compareTo(Float.valueOf(key));
                    } else {
                        String key = o1.getKey().split("_")[1];
                        String key2 = o2.getKey().split("_")[1];
                        return Float.valueOf(key2).compareTo(Float.valueOf(key));
                    }
                }
            });
            livenessResult.setImageData(list);
        }
        // 保存活体结果
        IntentUtils.getInstance().setLivenessResult(livenessResult);
        return livenessResult;
    }


    /**
     * 采集成功跳结果页
     *
     * @param livenessScore 活体score
     */
    public void startSuccessActivity(Context context, float livenessScore,
                                     LivenessResult livenessResult) {
        // With no result view, the activity finishes and the callback gets the result. The
        // callback is then cleared so no later path can report it again. Otherwise the success
        // screen opens with the score and the callback is not called here.
        if (!FaceLiveManager.getInstance().getFaceConfig().isShowResultView()) {
            finish();
            if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                FaceCallbackManager.getInstance().mLivenessCallback.onLivenessResult(livenessResult);
                FaceCallbackManager.getInstance().mLivenessCallback = null;
            }
        } else {
            Intent intent = new Intent(context, CollectionSuccessActivity.class);
            intent.putExtra("livenessScore", livenessScore);
            startActivity(intent);
        }

    }

    /**
     * 采集失败跳失败页
     *
     * @param livenessScore 活体score
     * @param isColorError  颜色验证error==true
     */
    public void startFailureActivity(Context context, float livenessScore, boolean isColorError,
                                     LivenessResult livenessResult) {
        // The same choice as on success. The colour-error flag is passed on for the failure screen
        // to choose its tips.
        if (!FaceLiveManager.getInstance().getFaceConfig().isShowResultView()) {
            finish();
            if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                FaceCallbackManager.getInstance().mLivenessCallback.onLivenessResult(livenessResult);
                FaceCallbackManager.getInstance().mLivenessCallback = null;
            }
        } else {
            Intent intent = new Intent(context, CollectFailureActivity.class);
            intent.putExtra("livenessScore", livenessScore);
            intent.putExtra("isColorError", isColorError);
            startActivity(intent);
        }
    }

    /**
     * 显示超时弹框
     */
    public void showMessageDialog() {
        // The dialog cannot be cancelled by touch or back, so the user must pick recollect or
        // return.
        mTimeoutDialog = new TimeoutDialogNew(this);
        mTimeoutDialog.setDialogListener(this);
        mTimeoutDialog.setCanceledOnTouchOutside(false);
        mTimeoutDialog.setCancelable(false);
        mTimeoutDialog.show();
        mHasShownTimeoutDialog = true;
        // onPause is called directly to halt capture while the dialog is showing.
        onPause();
    }

    /**
     * 回调当前结果并关闭页面
     */
    public void setDialogLivenessResult() {
        // Passes null image maps, so the result carries only status and message.
        LivenessResult livenessResult = setLivenessResult(mStatus,
                mMessage, null, null, 0);
        if (livenessResult != null) {
            finish();
            if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                FaceCallbackManager.getInstance().mLivenessCallback.onLivenessResult(livenessResult);
                FaceCallbackManager.getInstance().mLivenessCallback = null;
            }
        }
    }


    /**
     * 重新采集
     */
    @Override
    public void onRecollect() {
        // Undoes showMessageDialog: it dismisses the dialog, clears the flag, hides the background
        // and calls onResume directly to restart capture.
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }
        mHasShownTimeoutDialog = false;
        if (mViewBg != null) {
            mViewBg.setVisibility(View.GONE);
        }
        onResume();
    }

    /**
     * 返回事件
     */
    @Override
    public void onReturn() {
        // Built directly rather than through setLivenessResult, so it carries no images and is not
        // stored in IntentUtils.
        LivenessResult livenessResult = new LivenessResult();
        livenessResult.setStatus(mStatus);
        livenessResult.setMessage(mMessage);

        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }
        mHasShownTimeoutDialog = false;
        finish();
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            FaceCallbackManager.getInstance().mLivenessCallback.onLivenessResult(livenessResult);
            FaceCallbackManager.getInstance().mLivenessCallback = null;
        }
    }

    /**
     * 屏幕亮度调至最高
     */
    protected void setScreenBright() {
        // The current level is saved before forcing the maximum of 255, and onDestroy writes it
        // back.
        currentBright = BrightnessUtils.getScreenBrightness(this);
        BrightnessUtils.setBrightness(this, 255);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BrightnessUtils.setBrightness(this, currentBright);
        EventTrackUtils.saveStringToFile("退出采集页面");
    }
}
