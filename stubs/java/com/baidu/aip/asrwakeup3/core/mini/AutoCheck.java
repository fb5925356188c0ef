/**
 * Stand-in for AutoCheck of Baidu's speech demo module (not served): checks the speech setup and reports
 * problems to the handler (message 100). The speech engine is a stand-in too, so there is nothing to report.
 */
package com.baidu.aip.asrwakeup3.core.mini;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

public class AutoCheck {
    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
    }

    public void checkAsr(Map<String, Object> params) {
    }

    public String obtainErrorMessage() {
        return "";
    }
}
