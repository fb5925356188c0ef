/*
 * Scanning screen that shows either a QR-code CaptureFragment or a business-card
 * OCRCaptureFragment in flContainer. When the "iaCard" extra is true, only the OCR fragment is
 * shown and the type selector is hidden. Otherwise it starts with the QR scanner, and the radio
 * group swaps between the two, creating each fragment on first use and reusing it after that. A QR
 * result, success or failure, goes back to the caller with type TYPE_QR and RESULT_OK, and then
 * the activity finishes.
 */
package com.sp.baselibrary.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.com.bluemoon.cardocr.lib.common.CardType;

import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.activity.fragment.OCRCaptureFragment;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * desc   : 二维码/OCR扫描activity
 */
public class QrOcrActivity extends BaseActivity {
    public static final String ARG_TYPE = "type";
    public static final int TYPE_QR = 1;
    public static final int TYPE_OCR_BC = 2;
    /**
     * The key text is "iaCard", which differs from the field name, so callers should pass this
     * constant rather than retype the key.
     */
    public static final String ARG_IS_CARD = "iaCard";

    private CaptureFragment captureFragment;
    private OCRCaptureFragment ocrCaptureFragment;
    private boolean isCard;

    @BindView(R2.id.flContainer)
    FrameLayout flContainer;
    @BindView(R2.id.rgType)
    RadioGroup rgType;

    /**
     * Holds TYPE_QR or TYPE_OCR_BC to match whichever fragment currently fills flContainer.
     */
    private int currentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_qr_ocr;
    }

    @Override
    protected void init() {
        setTitleText("扫一扫");
        isCard = getIntent().getBooleanExtra(ARG_IS_CARD, false);
        // In card mode the radio group is hidden, so its listener below is attached but cannot
        // fire, and captureFragment stays null.
        if (isCard) {
            rgType.setVisibility(View.GONE);

            currentType = TYPE_OCR_BC;
            ocrCaptureFragment = new OCRCaptureFragment();
            ocrCaptureFragment.setLazeLoad(false);
            Bundle bundle = new Bundle();
            // The OCR fragment is given the card kind under "cardType" through its arguments,
            // which are set before the fragment is committed.
            bundle.putSerializable("cardType", CardType.TYPE_BUSINESS_CARD);
            ocrCaptureFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, ocrCaptureFragment).commit();
        } else {
            currentType = TYPE_QR;
            // The QR fragment gets analyzeCallback before it is committed, so each decode result
            // ends this activity.
            captureFragment = new CaptureFragment();
            /**
             * 二维码解析回调函数
             */
            captureFragment.setAnalyzeCallback(analyzeCallback);
            getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, captureFragment).commit();
        }

        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rbQr) {
                    currentType = TYPE_QR;
                    // The fragment is created on first selection and then cached. Switching back
                    // reuses the same instance, while replace swaps out the fragment currently in
                    // flContainer.
                    if (captureFragment == null) {
                        captureFragment = new CaptureFragment();
                        /**
                         * 二维码解析回调函数
                         */
                        captureFragment.setAnalyzeCallback(analyzeCallback);
                    }
                    getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, captureFragment).commit();

                } else if (i == R.id.rbBc) {
                    currentType = TYPE_OCR_BC;
                    if (ocrCaptureFragment == null) {
                        ocrCaptureFragment = new OCRCaptureFragment();
                        ocrCaptureFragment.setLazeLoad(false);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("cardType", CardType.TYPE_BUSINESS_CARD);
                        ocrCaptureFragment.setArguments(bundle);
                    }
                    getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, ocrCaptureFragment).commit();
                }
            }
        });
    }

    /**
     * A field initializer runs before init, so this callback is already non-null when it is handed
     * to a CaptureFragment.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent intent = new Intent();
            intent.putExtra(ARG_TYPE, TYPE_QR);
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, result);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            // Failure also returns RESULT_OK. Callers must read CodeUtils.RESULT_TYPE to tell
            // RESULT_FAILED from RESULT_SUCCESS; the result string is empty in this case.
            Intent intent = new Intent();
            intent.putExtra(ARG_TYPE, TYPE_QR);
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    };
}
