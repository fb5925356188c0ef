/*
 * Drives the answer to a pending PC/QR login request. A request record is put into the server
 * store and the push forwarding activity is opened with a link carrying its seqid and validtime.
 * The answer activity is built from the intent that push screen starts, and its buttons are
 * clicked. Each test reads the status field of the same JSONObject that sits in the store, so the
 * server's changes to it show up directly. The status starts at "0", and the tests expect "2" once
 * the scan is reported, "1" after confirm and "3" after cancel.
 */
package com.sp.appplatform;

import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.activity.AuthLoginActivity;
import com.sp.baselibrary.push.jPush.PushForwardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import stubserver.StubServer;

/** Answering a PC/QR login request (appAuthLogin) opened from its push link, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AuthLoginTest {
    /**
     * Server from TestSupport.server(), fetched again for every test; its store is locked whenever
     * the test touches it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // The saved account here is what the push path logs in with before the answer screen
        // opens.
        AppParamsOperator.getInstance().setUsername("zhangsan");
        AppParamsOperator.getInstance().setPassword("123456");
    }

    /** A pending request in the server's data, valid for a minute or already past. */
    private JSONObject pendingRequest(long validFor) {
        // validtime is an absolute epoch-millisecond deadline as a string: validFor 60000 puts it
        // one minute ahead, and -1000 one second behind. The random seqid keeps requests from
        // different tests apart in the shared list.
        JSONObject request = new JSONObject().fluentPut("seqid", UUID.randomUUID().toString())
                .fluentPut("validtime", String.valueOf(System.currentTimeMillis() + validFor)).fluentPut("status", "0");
        // The append holds the store's lock, because the server code may use the same list from
        // another thread.
        synchronized (server.store) {
            server.store.list("authRequests").add(request);
        }
        // The very object in the store is returned, so later getString calls see whatever the
        // server has written into it.
        return request;
    }

    /** The push link logs in with the saved account and opens the answer screen with seqid and validtime. */
    private AuthLoginActivity openFromPush(String seqid, String validtime) {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PushForwardActivity.class)
                .putExtra(PushForwardActivity.ARG_DATA, "http://127.0.0.1/auth?seqid=" + seqid + "&validtime=" + validtime);
        Robolectric.buildActivity(PushForwardActivity.class, push).setup();
        // A one-element array lets the lambda hand back the intent it read, since a lambda can
        // only capture effectively final locals.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each check consumes one started
        // intent; the wait ends on the first non-null one.
        waitFor("the answer screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        assertEquals(AuthLoginActivity.class.getName(), started[0].getComponent().getClassName());
        // Building the answer activity from the exact intent the push screen started gives it the
        // same data that intent carries.
        return Robolectric.buildActivity(AuthLoginActivity.class, started[0]).setup().get();
    }

    @Test
    public void confirmApprovesTheRequestForTheUserAndCloses() {
        JSONObject request = pendingRequest(60000);
        AuthLoginActivity a = openFromPush(request.getString("seqid"), request.getString("validtime"));
        // Opening the answer screen alone is expected to move the request to status "2" before any
        // button is pressed.
        waitFor("the scan to be told", () -> "2".equals(request.getString("status")));
        // Waiting for the server's prompt toast makes the confirm click come after the server has
        // answered the scan.
        waitFor("the server's prompt", () -> "请确认是否授权电脑端登录".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.btnConfirm).performClick();
        waitFor("the screen to close", a::isFinishing);
        // Confirm must set status "1" and stamp the request with userid "1".
        assertEquals("1", request.getString("status"));
        assertEquals("1", request.getString("userid"));
        assertEquals("授权登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelRefusesTheRequest() {
        JSONObject request = pendingRequest(60000);
        AuthLoginActivity a = openFromPush(request.getString("seqid"), request.getString("validtime"));
        a.findViewById(R.id.btnCancel).performClick();
        waitFor("the screen to close", a::isFinishing);
        assertEquals("3", request.getString("status"));
    }

    @Test
    public void expiredOrUnknownRequestFailsAndCloses() {
        // With validFor -1000 the deadline is already past, so confirming must fail with the
        // expiry message and leave the status at "0".
        JSONObject request = pendingRequest(-1000);
        AuthLoginActivity a = openFromPush(request.getString("seqid"), request.getString("validtime"));
        a.findViewById(R.id.btnConfirm).performClick();
        waitFor("the screen to close", a::isFinishing);
        assertEquals("授权失败：二维码已过期，请刷新后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("0", request.getString("status"));

        // An unknown seqid exercises the other failure path; only a substring of the toast is
        // checked there.
        AuthLoginActivity unknown = openFromPush("no-such-seq", request.getString("validtime"));
        unknown.findViewById(R.id.btnConfirm).performClick();
        waitFor("the screen to close", unknown::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("授权请求不存在"));
    }
}
