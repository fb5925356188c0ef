/*
 * Tests how the SDK keeps its server session alive: answering the server's probe, reconnecting and
 * logging in again after the server drops the connection, and requesting auto-login. Reconnect
 * work is posted to the main looper, so the tests advance that looper's clock while polling.
 * AsyncTask work can be held back with a swapped executor to control when the connect runs.
 */
package com.bellelin.basdk;

import static com.bellelin.basdk.ImTestSupport.im;
import static com.bellelin.basdk.ImTestSupport.loggedIn;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bellelin.basdk.data.BAMessage;
import com.bellelin.basdk.data.BANormalMsg;
import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.service.BAIMainService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import imserver.ImServer;

/** Keep-alive, reconnect and auto-login of the IM session through BAIM against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImSessionTest {
    @After
    public void exit() throws Exception {
        BAIM.getInstance().getService().exit();
    }

    @Test
    public void serversProbeIsAnswered() throws Exception {
        loggedIn("zhangsan", "123456");
        // The session object is taken before probing, because probeAnswered is a flag on that
        // server-side session.
        ImServer.Session session = im().online.get("E0001");
        im().probe("E0001");
        waitFor("the answer", () -> session.probeAnswered);
    }

    @Test
    public void droppedConnectionIsMadeAgainAndLoggedIn() throws Exception {
        loggedIn("zhangsan", "123456");
        ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("loginOK");
        ImServer.Session before = im().online.get("E0001");
        im().drop("E0001");
        waitFor("the new login", () -> {
            // The main looper is paused under Robolectric, so each poll advances its clock by one
            // second to let delayed reconnect work run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return b.has("loginOK");
        });
        // isReLogin is what tells this loginOK apart from the first login made by loggedIn.
        assertTrue(b.last("loginOK").getBooleanExtra("isReLogin", false));
        assertTrue(BAIM.getInstance().isOnline());
        // Comparing by reference shows the server holds a new session object rather than the
        // dropped one.
        assertTrue(im().online.get("E0001") != before);
    }

    @Test
    public void messageSentWhileReconnectingLetsTheNewLoginGoOut() throws Exception {
        loggedIn("zhangsan", "123456");
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add); // the connect waits, as behind the app's other background work
        ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("onReconnectingServer", "loginOK");
        im().drop("E0001");
        waitFor("the reconnect", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return b.has("onReconnectingServer");
        });
        BAUser lisi = new BAUser();
        lisi.setID("E0002");
        BAMessage msg = BAIM.getInstance().createNormalMsg("在吗", lisi);
        BADataHelper.insertNormalMsg(RuntimeEnvironment.getApplication(), (BANormalMsg) msg);
        BAIM.getInstance().sendNormalMessage(msg.getId());
        Thread.sleep(300); // the send is handled before the connect begins
        // Running the held tasks lets the delayed connect go ahead, after the send was made during
        // the reconnect.
        held.forEach(Runnable::run);
        waitFor("the new login", () -> b.has("loginOK"));
        assertTrue(b.last("loginOK").getBooleanExtra("isReLogin", false));
    }

    @Test
    public void autoLoginIsGrantedForTheAccount() throws Exception {
        BAIMainService service = loggedIn("zhangsan", "123456");
        ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("autoLogin");
        service.autoLogin("zhangsan", "123456", ImServer.SSID);
        waitFor("the auto-login", () -> b.has("autoLogin"));
        // The server's autoLogins set records the account, showing the request reached it and was
        // not only answered locally.
        assertTrue(im().autoLogins.contains("zhangsan"));
    }
}
