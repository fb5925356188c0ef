/*
 * Runs Baidu face liveness collection. startFaceLiveness first initializes FaceServiceManager with
 * license values, and only inside the init callback does it set up head-movement liveness and
 * start collection. The init result code is not checked, so collection starts whatever code comes
 * back. If the caller passes no callback, a default one that only logs the result is used.
 */
package com.sp.baselibrary.tools;

import android.content.Context;
import android.util.Log;

import com.baidu.idl.face.api.manager.FaceInitCallback;
import com.baidu.idl.face.api.manager.FaceServiceCallbck;
import com.baidu.idl.face.api.manager.FaceServiceManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.LivenessValueModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FaceCollectionManagement {

    /**
     * Default init callback used when none is passed; it only logs the result code and message.
     */
    private static FaceInitCallback myFaceInitCallback = new FaceInitCallback() {
        @Override
        public void onCallback(int i, String s) {
            Log.d("init callback", "resultCode:" + i + ",resultMsg:" + s);
        }
    };

    private static FaceServiceCallbck myFaceServiceCallbck = new FaceServiceCallbck() {
        @Override
        public void onCallback(int resultCode, Map<String, Object> result) {
            // Logs each key and value of the collection result and nothing more.
            for (String key : result.keySet()) {
                Log.e("SAFASFSAF=>>onCallback", "Key: " + key + ", Value: " + result.get(key));
            }
            return;
        }

        @Override
        public void onCancel() {
            Log.e("SAFASFSAF=>>", "onCancel()");
        }
    };

    //初始化
    private static void initFaceCollection(Context context, FaceInitCallback faceInitCallback) {
        // A null callback falls back to the logging default.
        if (faceInitCallback == null) {
            faceInitCallback = myFaceInitCallback;
        }
        FaceServiceManager.getInstance().init(context,
                "YOUR_FACE_LICENSE_ID",
                "idl-license.face-android",
                "idl-key.face-android",
                faceInitCallback);
    }

    //开始采集
    public static void startFaceLiveness(final Context context, FaceServiceCallbck faceServiceCallbck) {
        //先初始化
        initFaceCollection(context, new FaceInitCallback() {
            @Override
            public void onCallback(int i, String s) {
                //设置监听
                FaceServiceCallbck callbackToUse = (faceServiceCallbck != null) ? faceServiceCallbck : myFaceServiceCallbck;
                //设置采集动作
                livenessValueModel();
                //开始采集
                FaceServiceManager.getInstance().startFaceCollect(context, callbackToUse);
            }
        });
    }

    //设置采集动作
    private static void livenessValueModel() {
        // The four head movements offered as liveness actions.
        List<LivenessTypeEnum> livenessArray = new ArrayList<LivenessTypeEnum>();
        livenessArray.add(LivenessTypeEnum.HeadUp);
        livenessArray.add(LivenessTypeEnum.HeadDown);
        livenessArray.add(LivenessTypeEnum.HeadLeft);
        livenessArray.add(LivenessTypeEnum.HeadRight);
        FaceLiveConfig config = FaceLiveManager.getInstance().getFaceConfig();
        // The detection time limit is 30 seconds, given in milliseconds.
        config.setTimeDetectModule(30 * 1000L);
        LivenessValueModel livenessValueModel = config.getLivenessValueModel();
        // The list is cleared before adding, so repeated calls replace the actions instead of
        // adding them twice.
        livenessValueModel.actionList.clear();
        livenessValueModel.actionList.addAll(livenessArray);
        livenessValueModel.actionRandomNumber = 1; //1，即随机读取动作

        // 只做动作活体
        try {
            // Action liveness is on and color liveness is off. An exception is printed and
            // swallowed, which can leave the config only partly set.
            config.setIsOpenActionLive(true);
            config.setIsOpenColorLive(false);
            config.setLivenessValueModel(livenessValueModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
