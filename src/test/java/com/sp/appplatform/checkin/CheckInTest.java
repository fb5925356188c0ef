package com.sp.appplatform.checkin;

import static com.sp.appplatform.TestSupport.mainScreen;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.me.CheckInSimpleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The check-in screen: inside and outside the allowed range, the server's status, the place picker. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        CheckIns.reset(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        System.clearProperty("stub.location.lat");
    }

    @Test
    public void insideTheRangeIsAnOfficeCheckIn() {
        CheckInSimpleActivity checkIn = CheckIns.open(CheckInSimpleActivity.class);
        waitFor("the range", () -> TestSupport.showsText(checkIn, "已进入考勤范围：总部大楼"));
        checkIn.findViewById(R.id.ll_daka).performClick();
        waitFor("the success dialog", () -> CheckIns.dialogShows("打卡类型：行政"));
        JSONObject record = CheckIns.records(server, "E0001").get(0);
        assertEquals("总部大楼", record.getString("location"));
        waitFor("the record on the screen", () -> TestSupport.showsText(checkIn, "打卡类型：行政"));
    }

    @Test
    public void outsideTheRangeOffersTheOutOfOfficeFlow() {
        System.setProperty("stub.location.lat", "39.95");
        CheckInSimpleActivity checkIn = CheckIns.open(CheckInSimpleActivity.class);
        waitFor("the range", () -> TestSupport.showsText(checkIn, "不在考勤范围：北京市东城区"));
        checkIn.findViewById(R.id.ll_daka).performClick();
        waitFor("the flow offer", () -> CheckIns.dialogShows("外出申请"));
        assertEquals("外勤", CheckIns.records(server, "E0001").get(0).getString("checktype"));
    }
}
