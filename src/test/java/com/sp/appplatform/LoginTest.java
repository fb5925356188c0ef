/*
 * Tests user name and password login on the login screen against the server from TestSupport. The
 * enter method fills the two fields that TestSupport.userLoginFields returns and clicks login. For
 * the right password the tests then expect the main screen and a server session. For a wrong one
 * they expect the server's error text and no start, and for an empty one a local toast with
 * nothing started.
 */
package com.sp.appplatform;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.loginScreen;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.sp.appplatform.activity.NewLoginActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.baselibrary.RuntimeParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Login with user name and password on the login screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /**
     * fields[0] is the user name and fields[1] the password, in the order userLoginFields returns
     * them.
     */
    private static void enter(NewLoginActivity a, String user, String password) {
        EditText[] fields = TestSupport.userLoginFields(a);
        fields[0].setText(user);
        fields[1].setText(password);
        a.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void rightPasswordOpensMainScreenWithASession() {
        NewLoginActivity a = loginScreen();
        enter(a, "zhangsan", "123456");
        Intent[] started = new Intent[1];
        // Started intents are taken one by one until one targets MainActivity, so any other start
        // before it is skipped.
        waitFor("the main screen", () -> (started[0] = nextStarted()) != null
                && started[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        // The session id the app kept must map to zhangsan in the server's session table, which
        // shows the login reached the server.
        assertEquals("zhangsan", server.sessions.get(RuntimeParams.getSessionid()));
        // After login the app is expected to upload phone info, which the server keeps under the
        // user's "device" key.
        waitFor("the phone info upload", () -> server.store.user("zhangsan").get("device") != null);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        NewLoginActivity a = loginScreen();
        enter(a, "zhangsan", "654321");
        waitFor("the server's message", () -> showsText(a, "用户名或密码错误"));
        // A null here means the login screen started nothing.
        assertNull(nextStarted());
        assertFalse(a.isFinishing());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        NewLoginActivity a = loginScreen();
        enter(a, "zhangsan", "");
        // The toast is read right after the click without waiting, which holds only if the
        // empty-field check runs before any request.
        assertEquals("请填写用户名密码", ShadowToast.getTextOfLatestToast());
        assertNotNull(a.findViewById(R.id.btnLogin));
        assertNull(nextStarted());
    }
}
