/**
 * Stand-in for the Umeng share SDK's WeChat callback screen (not served): WeChat starts it with its answer; with
 * no WeChat and nobody signed in there is nothing to hand on, so it closes at once, back to the app.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
