/*
 * Logs in and out through the BAIM singleton against the local test IM server, checking both the
 * client's state and broadcasts and the server's map of online sessions. loggedIn binds the
 * service, logs in and waits for loginOK, while bound only binds, so the wrong-password case
 * drives login itself. Results come back asynchronously as broadcasts, so each check polls with
 * waitFor.
 */
package com.bellelin.basdk;

import static com.bellelin.basdk.ImTestSupport.bound;
import static com.bellelin.basdk.ImTestSupport.im;
import static com.bellelin.basdk.ImTestSupport.loggedIn;
import static com.bellelin.basdk.ImTestSupport.params;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bellelin.basdk.service.BAIMainService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login, auto-login and logout through BAIM against the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImLoginTest {
    @After
    public void exit() throws Exception {
        // BAIM is process-wide, so each test ends by exiting its service before the next test
        // binds a fresh one.
        BAIM.getInstance().getService().exit();
    }

    @Test
    public void loginGivesTheUsersSessionAndLogoutEndsIt() throws Exception {
        BAIMainService service = loggedIn("zhangsan", "123456");
        assertEquals("E0001", BAIM.getInstance().getLoginInfo().getUserID());
        assertEquals("张三", BAIM.getInstance().getLoginInfo().getUserName());
        assertTrue(BAIM.getInstance().isOnline());
        assertTrue(im().online.containsKey("E0001"));

        // The receiver only collects broadcasts sent after it is registered, so it is created
        // before logout is called.
        ImTestSupport.Broadcasts out = new ImTestSupport.Broadcasts("ActiveLogout");
        service.logout();
        waitFor("the logout", () -> out.has("ActiveLogout") && !BAIM.getInstance().isLogined());
        // The server's session is checked on its own because its removal can come after the client
        // already reports being logged out.
        waitFor("the server's session to end", () -> !im().online.containsKey("E0001"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        BAIMainService service = bound();
        ImTestSupport.Broadcasts failed = new ImTestSupport.Broadcasts("loginFailed");
        service.login(params("zhangsan", "654321"));
        waitFor("the refusal", () -> failed.has("loginFailed"));
        // The default of 0 makes the assertion fail if the loginFailed intent carries no errorCode
        // at all.
        assertEquals(1, failed.last("loginFailed").getIntExtra("errorCode", 0));
        assertFalse(BAIM.getInstance().isLogined());
    }
}
