/*
 * Drives the check-in screens of a logged-in user through Robolectric, first with the network
 * switched off and then with it back on. A stub server from TestSupport holds the uploaded
 * records, and CheckIns reads them back per employee number. An offline check-in is therefore seen
 * at first only on the check-in screen, and reaches the server once the network callbacks fire.
 * RxJava's computation scheduler is swapped for one TestScheduler for the whole class, so
 * time-based work on that scheduler runs only when a test advances it. The second test reads the
 * kept list straight from PageCachingUtils to check the order and check types of two kept entries.
 */
package com.sp.appplatform.checkin;

import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.me.CheckInSimpleActivity;
import com.sp.appplatform.activity.me.OfflineCheckInActivity;
import com.sp.baselibrary.PageCachingUtils;
import com.sp.baselibrary.entity.DakaEntity;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.service.NetworkMonitorService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.StubServer;

/** A check-in without network is kept on the phone and uploaded when the network returns. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCheckInTest {
    /** The uploader lets one upload through every 30 s: the test moves this clock instead of waiting. */
    private static final TestScheduler clock = new TestScheduler();
    /**
     * Made fresh in setUp for each test; CheckIns.reset then clears its check-in records, so
     * record counts start at zero.
     */
    private StubServer server;

    @BeforeClass
    public static void useClock() {
        // Every request for the computation scheduler gets the shared test clock from here until
        // dropClock runs after the last test of the class.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @AfterClass
    public static void dropClock() {
        // Removes this hook and every other RxJava plugin hook, so later test classes get real
        // schedulers again.
        RxJavaPlugins.reset();
    }

    @Before
    public void setUp() {
        server = TestSupport.server();
        CheckIns.reset(server);
        // Location permissions are granted up front so the check-in flow does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void offlineCheckInIsUploadedWhenTheNetworkReturns() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved before it is cleared, so the same object can be
        // restored later as the returning network.
        NetworkInfo online = cm.getActiveNetworkInfo();
        com.sp.appplatform.activity.main.MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        // From here on a null active network is what the app sees as offline; the main screen was
        // built while still online.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.findViewById(R.id.imbLeft).performClick();
        CheckInSimpleActivity checkIn = TestSupport.started(CheckInSimpleActivity.class);
        // The check-in button is tapped only once the in-range note shows.
        waitFor("the range", () -> TestSupport.showsText(checkIn, "已进入考勤范围"));
        checkIn.findViewById(R.id.ll_daka).performClick();

        // With no network, tapping check-in leads to the offline form instead of an upload.
        OfflineCheckInActivity offline = TestSupport.started(OfflineCheckInActivity.class);
        ((EditText) offline.findViewById(R.id.edReason)).setText("地下室没有信号");
        offline.findViewById(R.id.btSubmit).performClick();
        // The kept check-in shows on the check-in screen as not uploaded, and the server still has
        // no record for this employee.
        waitFor("the kept check-in", () -> TestSupport.showsText(checkIn, "离线打卡(未上传)"));
        assertEquals(0, CheckIns.records(server, "E0001").size());

        // 31 s moves the clock past the 30 s the uploader keeps between uploads, so the kept
        // record is not held back.
        clock.advanceTimeBy(31, TimeUnit.SECONDS);
        // Creating the monitor service registers its network callbacks with the shadow
        // ConnectivityManager; the loop below needs them to exist.
        Robolectric.buildService(NetworkMonitorService.class).create().get();
        shadowOf(cm).setActiveNetworkInfo(online);
        // Each registered callback is told a network is available, as on reconnecting; the active
        // network is restored first so the app sees itself online when it reacts.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        // One record is expected: it is flagged offline, carries the reason typed into the form,
        // and has the check type the form kept without a pick.
        waitFor("the upload", () -> CheckIns.records(server, "E0001").size() == 1);
        JSONObject record = CheckIns.records(server, "E0001").get(0);
        assertEquals("1", record.getString("isOffline"));
        assertEquals("地下室没有信号", record.getString("remarks"));
        assertEquals("行政", record.getString("checktype"));
    }

    @Test
    public void aKeptCheckInsNewTypeLeavesTheOtherKeptOnes() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With this latitude the stub location lies outside the check-in range, as the wait below
        // expects; the finally block removes it so other tests keep the default position.
        System.setProperty("stub.location.lat", "39.95");
        try {
            com.sp.appplatform.activity.main.MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
            shadowOf(cm).setActiveNetworkInfo(null);
            main.findViewById(R.id.imbLeft).performClick();
            CheckInSimpleActivity checkIn = TestSupport.started(CheckInSimpleActivity.class);
            waitFor("the range", () -> TestSupport.showsText(checkIn, "不在考勤范围"));
            checkIn.findViewById(R.id.ll_daka).performClick();
            // The first offline check-in is submitted with the form as it opens.
            TestSupport.started(OfflineCheckInActivity.class).findViewById(R.id.btSubmit).performClick();
            checkIn.findViewById(R.id.ll_daka).performClick();
            OfflineCheckInActivity second = TestSupport.started(OfflineCheckInActivity.class);
            // The second one has its type changed through the check-type dialog.
            second.findViewById(R.id.layoutCheckType).performClick();
            TestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "行政");
            second.findViewById(R.id.btSubmit).performClick();
            // The kept list is read from the page cache as JSON and turned back into entities.
            // Index 0 is the first check-in, which keeps the out-of-range type even though the
            // second one changed its own.
            List<DakaEntity> kept = GsonUtil.fromJsonObject(PageCachingUtils.getInstance().getDakaEntityList(),
                    new TypeReference<List<DakaEntity>>() {
                    });
            assertEquals("外勤", kept.get(0).getCheckType());
            assertEquals("行政", kept.get(1).getCheckType());
        } finally {
            System.clearProperty("stub.location.lat");
        }
    }

    /** The app's last start of that service, for the system to create it. */
    private static Intent startedService(Class<?> service) {
        Intent found = null;
        // Drains every queued started-service intent and keeps the last one for this class, so
        // earlier starts of the same service are passed over.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            found = service.getName().equals(i.getComponent().getClassName()) ? i : found;
        }
        // Fails the test, naming the service, when no matching start was queued.
        if (found == null) {
            throw new AssertionError(service.getSimpleName() + " was not started");
        }
        return found;
    }
}
