/*
 * Checks profile and presence calls on the bound service against the test server. Fetched profiles
 * are read back from the local database once the completion broadcast arrives, and own changes are
 * read from the server's user record. Presence is followed by polling getUserStatus while an
 * ImPeer for lisi connects and disconnects.
 */
package com.bellelin.basdk;

import static com.bellelin.basdk.ImTestSupport.im;
import static com.bellelin.basdk.ImTestSupport.loggedIn;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.RemoteException;

import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.service.BAIMainService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** User profiles and presence through BAIM against the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImProfileTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void exit() throws Exception {
        BAIM.getInstance().getService().exit();
    }

    @Test
    public void profileOfAColleagueIsFetchedAndStored() throws Exception {
        BAIMainService service = loggedIn("zhangsan", "123456");
        ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("fetchUserInfos");
        // The broadcast only signals completion, so name and department are read back from the
        // local user table.
        service.fetchUserInfo("E0002", BAUser.TAG_ALL_INFOS);
        waitFor("the profile", () -> b.has("fetchUserInfos"));
        BAUser lisi = BADataHelper.getUserByID(app, "E0002");
        assertEquals("李四", lisi.getName());
        assertEquals("财务部", lisi.getDepartment());
    }

    @Test
    public void profileWithoutASignatureIsStoredWithoutOne() throws Exception {
        BAIMainService service = loggedIn("zhangsan", "123456");
        ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("fetchUserInfos");
        service.fetchUserInfo("E0002", BAUser.TAG_ALL_INFOS);
        waitFor("the profile", () -> b.has("fetchUserInfos"));
        // The expected empty string fails the test if a profile without a note is stored with
        // null.
        assertEquals("", BADataHelper.getUserByID(app, "E0002").getNote());
    }

    @Test
    public void ownSignatureAndPasswordChangeOnTheServer() throws Exception {
        BAIMainService service = loggedIn("zhangsan", "123456");
        ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("onNoteChanged", "onPwdChangeSuccess");
        service.changeUserInfos("NOTE", "今天在外出差");
        waitFor("the change", () -> b.has("onNoteChanged"));
        assertEquals("今天在外出差", im().user("E0001").getString("note"));

        // The finally puts 123456 back on the server record, so the account keeps the password the
        // other tests log in with even when the wait or assertion fails.
        service.modifyPassword("123456", "654321");
        try {
            waitFor("the password change", () -> b.has("onPwdChangeSuccess"));
            assertEquals("654321", im().user("E0001").getString("password"));
        } finally {
            im().user("E0001").put("password", "123456");
        }
    }

    /**
     * The checked RemoteException is wrapped in an AssertionError, so the call can sit inside the
     * waitFor conditions below and still fail the test.
     */
    private static int status(BAIMainService service) {
        try {
            return service.getUserStatus("E0002");
        } catch (RemoteException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void presenceOfAWatchedColleagueFollowsItsLogin() throws Exception {
        BAIMainService service = loggedIn("zhangsan", "123456");
        ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("onUserStatusChanged");
        // The first broadcast comes before lisi connects, so the status read right after it is
        // expected to be 0.
        service.fetchUserStatus(Collections.singletonList("E0002"));
        waitFor("the first status", () -> b.has("onUserStatusChanged"));
        assertEquals(0, service.getUserStatus("E0002"));
        // Constructing the peer logs lisi in and closing it at the end of the try ends the
        // connection, which should move the status to 1 and then back to 0.
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            waitFor("lisi online", () -> status(service) == 1);
        }
        waitFor("lisi gone", () -> status(service) == 0);
    }
}
