/** Stand-in for the bluemoon card OCR library's camera screen (not served): no OCR here, so it closes at once with RESULT_CANCELED. */
package cn.com.bluemoon.cardocr.lib;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
