/*
 * Builds each of the two WeChat callback activities with an intent carrying _wxapi_command_type 2.
 * It checks that each one is finishing by the end of setup, which means it closed without further
 * input. The activity's class name is the assertion message, so a failure names the screen.
 */
package com.sp.appplatform.main;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat's callback screens: started by WeChat with its answer, they hand back to the app. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryTest {
    @Test
    public void bothCallbackScreensCloseBackToTheApp() {
        for (Class<? extends Activity> entry : java.util.Arrays.asList(com.sp.appplatform.wxapi.WXEntryActivity.class,
                com.sp.appplatform4sp.wxapi.WXEntryActivity.class)) {
            Intent fromWeChat = new Intent().setClassName("com.sp.appplatform", entry.getName())
                    .putExtra("_wxapi_command_type", 2);
            assertTrue(entry.getName(), Robolectric.buildActivity(entry, fromWeChat).setup().get().isFinishing());
        }
    }
}
