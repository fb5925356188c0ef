/**
 * Stand-in for lib_zxing's CaptureFragment (not served): there is no camera scanner, so it says
 * so and its button reports a failed scan to the AnalyzeCallback.
 */
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView tvMessage = new TextView(getContext());
        tvMessage.setText("扫码不可用");
        layout.addView(tvMessage);
        Button btnBack = new Button(getContext());
        btnBack.setText(android.R.string.cancel);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (analyzeCallback != null) {
                    analyzeCallback.onAnalyzeFailed();
                }
            }
        });
        layout.addView(btnBack);
        return layout;
    }
}
