/*
 * Shows the capture-failure screen. It reads the colour-error flag from the launching intent and
 * the result stored in IntentUtils, then picks an error tip. Return home hands the result to the
 * liveness callback and clears the callback. Recollect and back only finish the screen.
 */
package com.baidu.idl.face.platform.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.baidu.idl.face.platform.ui.utils.ViewUtils;
import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.manager.FaceCallbackManager;

/**
 * 采集失败
 */

public class CollectFailureActivity extends BaseUIActivity {
    private static final String TAG = CollectFailureActivity.class.getSimpleName();
    private TextView mTextErrMessage;
    private TextView mTextErrTips;
    private TextView mTextScore;
    private LivenessResult mLivenessResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.changeTheme(this);
        setContentView(R.layout.activity_collect_failure);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLivenessResult != null) {
            mLivenessResult = null;
        }
    }

    private void initView() {
        mTextErrMessage = (TextView) findViewById(R.id.text_err_message);
        mTextErrTips = (TextView) findViewById(R.id.text_err_tips);
        mTextScore = (TextView) findViewById(R.id.text_score);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        float score = intent.getFloatExtra("livenessScore", 0);
        boolean isColorError = intent.getBooleanExtra("isColorError", false);

        // The result was stored by setLivenessResult in the capture activity, and the colour-error
        // path below needs it to be non-null.
        mLivenessResult = IntentUtils.getInstance().getLivenessResult();
        judgeError(score, isColorError);
    }

    private void judgeError(float score, boolean isColorError) {
        if (isColorError) {
            mTextErrMessage.setText(R.string.collect_failure);
            mTextErrTips.setText(R.string.collect_tips_1);

            // A code-mismatch status replaces the generic colour tip with tips_3.
            if (mLivenessResult.getStatus().toString().equals("FaceLivenessActionCodeNotMatch")) {
                mTextErrTips.setText(R.string.collect_tips_3);
            }
        } else {
            mTextErrMessage.setText(R.string.collect_failure);
            mTextErrTips.setText("请确保是本人操作且正脸采集");
        }
    }

    public void onReturnHomeFailure(View v) {
        // IntentUtils closes its tracked activity before this screen finishes.
        IntentUtils.destroyActivity();
        finish();
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            FaceCallbackManager.getInstance().mLivenessCallback.onLivenessResult(mLivenessResult);
            FaceCallbackManager.getInstance().mLivenessCallback = null;
        }
    }

    /**
     * Only finishes the screen, which returns to whatever screen is beneath it.
     */
    public void onRecollectFailure(View v) {
        finish();
    }

    public void onBack(View v) {
        finish();
    }
}
