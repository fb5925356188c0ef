/*
 * Checks that a logged-in main screen connected to the office WiFi makes a check-in with no tap.
 * setUp clears stored check-ins and grants location permissions. It then makes the shadow
 * WifiManager report a connection whose BSSID is taken from the WiFi check position's distance
 * field. The test moves that position's time to the current minute, and tearDown puts it back to
 * 08:30.
 */
package com.sp.appplatform.checkin;

import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import stubserver.StubServer;

/** The main screen checks in by itself on the office WiFi around the check-in time. */
@RunWith(RobolectricTestRunner.class)
public class AutoCheckInTest {
    private StubServer server;
    /**
     * The server store's WiFi check position, shared by setUp, the test and tearDown.
     */
    private JSONObject wifi;

    @Before
    public void setUp() {
        server = TestSupport.server();
        CheckIns.reset(server);
        wifi = server.store.find("checkPositions", "type", "WiFi");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        WifiInfo connection = ShadowWifiInfo.newInstance();
        // The BSSID is copied from the position's distance field, so the reported connection is
        // the one this position names.
        shadowOf(connection).setBSSID(wifi.getString("distance"));
        shadowOf(wifiManager).setConnectionInfo(connection);
    }

    @After
    public void tearDown() {
        wifi.put("time", "08:30");
    }

    @Test
    public void checksInOnTheOfficeWifiNearTheCheckInTime() {
        // Using the current minute keeps the check-in time within reach of now, so login is enough
        // to trigger it.
        wifi.put("time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
        TestSupport.mainScreen("zhangsan", "123456");
        waitFor("the automatic check-in", () -> CheckIns.dialogShows("自动打卡成功"));
        // The record is read only after the success dialog shows, so it is already stored.
        JSONObject record = CheckIns.records(server, "E0001").get(0);
        assertEquals("行政打卡", record.getString("checktype"));
        assertEquals("总部办公室WiFi", record.getString("location"));
    }
}
