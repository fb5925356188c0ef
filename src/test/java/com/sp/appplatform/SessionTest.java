/*
 * Covers the login lifecycle against StubServer: auto-login from a saved login, and staying on the
 * login screen when auto-login is set to "0". It also covers opening MainActivity offline without
 * a request, logging in again silently when the in-memory login info is lost, and going back to
 * login once the server has ended the session. Every test starts with loginByHand, after which a
 * later login screen can log in by itself. Results arrive from background threads, so waitForStart
 * polls the started-activity queue, dropping intents for other activities, until the wanted one
 * appears.
 */
package com.sp.appplatform;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.loginScreen;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.sp.appplatform.activity.NewLoginActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.me.DarkModeSettingActivity;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import stubserver.StubServer;

/** Auto-login, the offline entry, the silent re-login and the end of a session, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    private static void waitForStart(Class<?> activity) {
        Intent[] started = new Intent[1];
        // The lambda stores each intent it takes in a one-element array, so the class check can
        // read it in the same expression.
        waitFor(activity.getSimpleName(), () -> (started[0] = nextStarted()) != null
                && started[0].getComponent().getClassName().equals(activity.getName()));
    }

    /** A login by hand on the login screen, as a user's first one; returns its session. */
    private String loginByHand() {
        NewLoginActivity a = loginScreen();
        EditText[] fields = TestSupport.userLoginFields(a);
        fields[0].setText("zhangsan");
        fields[1].setText("123456");
        a.findViewById(R.id.btnLogin).performClick();
        waitForStart(MainActivity.class);
        return RuntimeParams.getSessionid();
    }

    @Test
    public void savedLoginLogsInByItselfUnlessAutoLoginIsOff() {
        String first = loginByHand();
        // A second login screen logs in on its own and gets a session different from the first
        // one.
        loginScreen();
        waitForStart(MainActivity.class);
        assertNotEquals(first, RuntimeParams.getSessionid());
        assertEquals("zhangsan", server.sessions.get(RuntimeParams.getSessionid()));

        // With auto-login set to "0", the next login screen must neither start MainActivity nor
        // change the session.
        AppParamsOperator.getInstance().setAutoLogin("0");
        String second = RuntimeParams.getSessionid();
        NewLoginActivity a = loginScreen();
        try {
            // Half a second passes before the check, so a login started in the background would
            // have had time to finish.
            Thread.sleep(500);  // time enough for a login to the stand-in, were one started
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
        assertFalse(a.isFinishing());
        assertEquals(second, RuntimeParams.getSessionid());
    }

    @Test
    public void offlineWithSavedLoginOpensMainWithoutARequest() {
        loginByHand();
        // A copy of the server's session ids, kept to show later that no new login reached the
        // server.
        Set<String> sessions = new HashSet<>(server.sessions.keySet());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        NewLoginActivity a = loginScreen();
        waitForStart(MainActivity.class);
        assertTrue(a.isFinishing());
        // In this case MainActivity is opened in the no-load-data mode, and the server's sessions
        // are unchanged.
        assertTrue(RuntimeParams.isNoLoadData());
        assertEquals(sessions, server.sessions.keySet());
    }

    @Test
    public void lostSessionKeyLogsInAgainWithoutTheLoginScreen() {
        String first = loginByHand();
        // Dropping only the in-memory login info stands for it being lost while the saved login
        // remains.
        RuntimeParams.setLoginInfoEntity(null);
        // Any page of the app (a BaseActivity) logs in again before its init().
        Robolectric.buildActivity(DarkModeSettingActivity.class).setup();
        // The new login runs in the background, so the test waits until login info is set again.
        waitFor("a new session", () -> RuntimeParams.getLoginInfoEntity() != null);
        assertNotEquals(first, RuntimeParams.getSessionid());
        assertEquals("zhangsan", server.sessions.get(RuntimeParams.getSessionid()));
        Intent next;
        // Every intent started during the silent login is checked, and none may be the login
        // screen.
        while ((next = nextStarted()) != null) {
            assertNotEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void endedSessionTakesTheUserBackToLoginAndClearsIt() {
        // The server ends the session from the hand login, so the next request made with that
        // session fails.
        server.endSession(loginByHand());
        // Any request will do; saving a push channel is used to meet the ended session.
        BaseHttpRequestUtil.savePushChannelId("channel-1", null, null, RuntimeEnvironment.getApplication());
        waitForStart(NewLoginActivity.class);
        // Going back to login clears the session id, the login info and the saved password.
        assertEquals("", RuntimeParams.getSessionid());
        assertNull(RuntimeParams.getLoginInfoEntity());
        assertEquals("", AppParamsOperator.getInstance().getPassword());
    }
}
