/**
 * Stand-in for the Baidu face SDK (not served): the listener of the running face collection, which the liveness
 * screens tell of its events, its result or its cancelling (they clear it once they have answered).
 */
package com.baidu.idl.facelive.api.manager;

import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.entity.LivenessStatus;

public class FaceCallbackManager {
    private static final FaceCallbackManager INSTANCE = new FaceCallbackManager();

    public LivenessCallback mLivenessCallback;

    public static FaceCallbackManager getInstance() {
        return INSTANCE;
    }

    public interface LivenessCallback {
        void onLivenessStatus(LivenessStatus status);

        void onLivenessResult(LivenessResult result);

        void onLivenessCancel();
    }
}
