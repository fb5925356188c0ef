/*
 * Checks that tapping the WeChat login button on a freshly set-up login screen, with no WeChat
 * client to hand over to, only shows the install-client toast. No activity is started and the
 * login screen keeps running.
 */
package com.sp.appplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sp.appplatform.activity.NewLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat login on the login screen: the share SDK's stand-in has no WeChat client, so the screen says so. */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {
    @Test
    public void withoutTheWechatClientTheScreenAsksToInstallItAndStays() {
        // The server is started before the screen is built, even though its handle is not used
        // here.
        TestSupport.server();
        NewLoginActivity a = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.ibLoginByWx).performClick();
        // Idling the main looper after the click runs the posted work, so the toast exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请安装微信客户端后尝试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
