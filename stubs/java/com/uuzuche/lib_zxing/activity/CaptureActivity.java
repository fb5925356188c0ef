/**
 * Stand-in for lib_zxing's CaptureActivity (not served): shows a CaptureFragment and returns its
 * outcome as RESULT_OK with CodeUtils.RESULT_TYPE / RESULT_STRING extras. Must be declared in
 * AndroidManifest.xml.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

public class CaptureActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                finishWith(CodeUtils.RESULT_SUCCESS, result);
            }

            @Override
            public void onAnalyzeFailed() {
                finishWith(CodeUtils.RESULT_FAILED, "");
            }
        });
        getSupportFragmentManager().beginTransaction().replace(container.getId(), captureFragment).commit();
    }

    private void finishWith(int resultType, String result) {
        Intent intent = new Intent();
        intent.putExtra(CodeUtils.RESULT_TYPE, resultType);
        intent.putExtra(CodeUtils.RESULT_STRING, result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
