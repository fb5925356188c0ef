package com.baidu.idl.face.platform.ui;

import android.os.Bundle;
import android.view.View;

import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.baidu.idl.face.platform.ui.utils.ViewUtils;
import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.manager.FaceCallbackManager;

/**
 * 采集成功
 */
public class CollectionSuccessActivity extends BaseUIActivity {
    private LivenessResult mLivenessResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.changeTheme(this);
        setContentView(R.layout.activity_collect_success);
        // the result setLivenessResult stored before this page was opened
        mLivenessResult = IntentUtils.getInstance().getLivenessResult();
    }

    /**
     * Closes the flow and delivers the result, once.
     */
    public void onReturnHome(View v) {
        IntentUtils.destroyActivity();
        finish();
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            FaceCallbackManager.getInstance().mLivenessCallback.onLivenessResult(mLivenessResult);
            FaceCallbackManager.getInstance().mLivenessCallback = null;
        }
    }

    /**
     * Back to the liveness screen, which starts the check again.
     */
    public void onRecollect(View v) {
        finish();
    }
}
