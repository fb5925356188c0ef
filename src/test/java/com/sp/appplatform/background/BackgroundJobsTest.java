/*
 * Drives three background behaviours through the StubServer and Robolectric shadows. The first
 * keeps user-action rows in the local database and uploads them once they are due. The second
 * uploads a log archive after repeated taps on the login logo, and the third shows an offline
 * banner driven by network callbacks. Each test polls with waitFor because the app's server calls
 * answer on other threads. The first test restores the user flag it sets in the server store, so
 * later tests get the record unchanged.
 */
package com.sp.appplatform.background;

import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.DbUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.NewLoginActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.baselibrary.db.OaDbManage;
import com.sp.baselibrary.db.table.UseractionStat;
import com.sp.baselibrary.service.NetworkMonitorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import stubserver.StubServer;

/** The app's background jobs: user-action statistics, the log upload and the network monitor. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    @Test
    public void userActionsAreKeptAndUploadedHourly() throws Exception {
        StubServer server = TestSupport.server();
        JSONObject user = server.store.user("zhangsan");
        // Sets useStatInfo on the stored user before login; the finally block removes it again.
        user.put("useStatInfo", "1");
        try {
            TestSupport.mainScreen("zhangsan", "123456");
            DbUtils db = OaDbManage.getInstance().getDbUtils();
            // Login must write exactly one row, of act type userDevice, before the upload part
            // goes on.
            waitFor("the login's device row", () -> count(db) == 1);
            assertEquals("userDevice", db.findAll(UseractionStat.class).get(0).getActType());
            // The number of entries already uploaded, so the later wait and
            // getJSONObject(uploaded) pick the first entry this test causes.
            int uploaded = server.store.list("userActStats").size();

            // an hour later the rows are due: the next action sends them all and they leave the phone
            UseractionStat row = db.findAll(UseractionStat.class).get(0);
            // Backdates the earliest time by 3601000 ms, one hour and one second, so the row is
            // past an hour old when the next action happens.
            row.setActEarliestTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 3601000)));
            db.update(row);
            TestSupport.loginScreen(); // the app opened again logs in by itself
            // Creating the main screen that the new login screen started gives the app the next
            // action that sends the due rows.
            TestSupport.started(MainActivity.class);
            waitFor("the upload", () -> server.store.list("userActStats").size() > uploaded);
            JSONObject sent = server.store.list("userActStats").getJSONObject(uploaded);
            assertEquals("userDevice", sent.getString("actType"));
            assertEquals("1", sent.getString("userid"));
            assertEquals("zhangsan", sent.getString("user"));
            // After the upload the rows leave the local table, so the count must fall to 0.
            waitFor("the rows deleted", () -> count(db) == 0);
        } finally {
            user.remove("useStatInfo");
        }
    }

    /**
     * An empty table may come back as null, which counts as 0; database errors become assertion
     * failures so the waiting test fails at once.
     */
    private static int count(DbUtils db) {
        try {
            List<UseractionStat> all = db.findAll(UseractionStat.class);
            return all == null ? 0 : all.size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void sixTapsOnTheLogoUploadTheLogs() {
        StubServer server = TestSupport.server();
        NewLoginActivity login = TestSupport.loginScreen();
        // The log directory sits beside the app's files directory and must hold at least one file,
        // or there is nothing to archive.
        File logs = new File(login.getFilesDir().getParentFile(), "log");
        assertTrue(logs.isDirectory() && logs.list().length > 0);
        // before is the index of the first record this test adds.
        int before = server.store.list("logRecords").size();
        for (int i = 0; i < 6; i++) {
            login.findViewById(R.id.ivLogo).performClick();
        }
        // The wait requires the new record to have a file key, not only to exist, before it is
        // read.
        waitFor("the log file", () -> server.store.list("logRecords").size() > before
                && server.store.list("logRecords").getJSONObject(before).containsKey("file"));
        JSONObject record = server.store.list("logRecords").getJSONObject(before);
        assertEquals("未知用户", record.getString("userName"));
        assertEquals("Android", record.getString("deviceType"));
        // The file name is log_ followed by eight digits and the .zip extension.
        assertTrue(record.getString("file").matches("log_\\d{8}\\.zip"));
        // The bytes stored under the record's path must start with PK, the signature every zip
        // archive begins with.
        assertEquals("PK", new String(server.store.uploads.get(record.getString("path")), 0, 2, StandardCharsets.ISO_8859_1));
        // The zip sits next to the files directory and must be deleted after the upload; the wait
        // gives that deletion time to happen.
        waitFor("the zip deleted", () -> !new File(login.getFilesDir().getParentFile(), record.getString("file")).exists());
        assertFalse(new File(login.getFilesDir().getParentFile(), record.getString("file")).exists());
    }

    @Test
    public void lostNetworkShowsTheOfflineBannerOnEachScreen() {
        TestSupport.server();
        MainActivity screen = TestSupport.mainScreen("lisi", "abc123");
        Intent started;
        // Started services are drained until the NetworkMonitorService intent turns up; the loop
        // relies on the main screen having started it, since getNextStartedService gives null once
        // none are left.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!NetworkMonitorService.class.getName().equals(started.getComponent().getClassName()));
        // Robolectric does not run started services by itself, so the service is built from the
        // found intent and taken through create and onStartCommand.
        Robolectric.buildService(NetworkMonitorService.class, started).create().startCommand(0, 1);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        View banner = screen.findViewById(R.id.layoutOfflinePrompt);
        // Each callback registered with the shadow ConnectivityManager is told the active network
        // was lost, as the system would report it.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLost(cm.getActiveNetwork());
        }
        waitFor("the offline banner", banner::isShown);
        assertTrue(TestSupport.showsText(screen, screen.getString(R.string.network_err_str)));
        // Reporting the network available again must hide the banner.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        waitFor("the banner gone", () -> !banner.isShown());
    }
}
