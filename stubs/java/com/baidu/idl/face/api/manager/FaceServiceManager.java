/**
 * Stand-in for the Baidu face SDK's collection service (not served). init checks the SDK's licence: the stand-in
 * cannot verify the vendor's licences and refuses every one (LICENCE_REFUSED), as the project's own settings (the
 * placeholder licence YOUR_FACE_LICENSE_ID, no licence files in its assets) would be refused. startFaceCollect starts
 * the liveness screen of the set kind (colours when FaceLiveConfig's colour liveness is on, else actions) and tells
 * it whether init passed (extra initSuccess: after a refused licence it shows only that the check failed); it hands
 * the screens' answer to the caller: code 0 and the images for a passed check, else the status's number.
 */
package com.baidu.idl.face.api.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceActionLivenessVideoActivity;
import com.baidu.idl.face.platform.ui.FaceColorLivenessVideoActivity;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.entity.LivenessStatus;
import com.baidu.idl.facelive.api.manager.FaceCallbackManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class FaceServiceManager {
    public static final int LICENCE_REFUSED = -1;
    private static final FaceServiceManager INSTANCE = new FaceServiceManager();

    public static FaceServiceManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String licenseId, String licenseFileName, String keyFileName,
                     FaceInitCallback callback) {
        callback.onCallback(LICENCE_REFUSED, "licence " + licenseId + " not verified");
    }

    public void startFaceCollect(Context context, final FaceServiceCallbck callback) {
        FaceCallbackManager.getInstance().mLivenessCallback = new FaceCallbackManager.LivenessCallback() {
            @Override
            public void onLivenessStatus(LivenessStatus status) {
            }

            @Override
            public void onLivenessResult(LivenessResult result) {
                JSONArray images = new JSONArray();
                for (Map.Entry<String, ImageInfo> image : result.getImageData()) {
                    images.put(image.getValue().getBase64());
                }
                Map<String, Object> answer = new HashMap<>();
                answer.put("resultMsg", result.getMessage());
                try {
                    answer.put("data", new JSONObject().put("imageData", images));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                callback.onCallback(result.getStatus().ordinal(), answer); // OK is 0
            }

            @Override
            public void onLivenessCancel() {
                callback.onCancel();
            }
        };
        Intent intent = new Intent(context, FaceLiveManager.getInstance().getFaceConfig().isOpenColorLive()
                ? FaceColorLivenessVideoActivity.class : FaceActionLivenessVideoActivity.class);
        intent.putExtra("initSuccess", false); // init above never passes
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
