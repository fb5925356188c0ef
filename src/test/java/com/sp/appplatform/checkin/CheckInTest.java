/*
 * Exercises the check-in screen, opened through the main screen, against the StubServer's check-in
 * data. The position comes from the stub.location.lat system property. Left unset it gives the
 * headquarters range, 39.95 gives a place outside it, and 39.916 is set before picking a place by
 * hand; tearDown clears it. Tests that turn on the user's checkInOutside flag set it back to 0 in
 * finally. Results are read from stored GPS table records and shown dialogs, polled with waitFor
 * because the app's answers arrive on other threads.
 */
package com.sp.appplatform.checkin;

import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.luck.picture.lib.entity.LocalMedia;
import com.sp.appplatform.activity.me.AddDakaRecordActivity;
import com.sp.appplatform.activity.me.CheckInSimpleActivity;
import com.sp.appplatform.activity.me.GpsLocationActivity;
import com.sp.baselibrary.activity.detail.FlowDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

/** The check-in screen: inside and outside the allowed range, the server's status, the place picker. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    private StubServer server;

    /**
     * Every test starts with no stored check-ins, the duty times set by CheckIns.reset, and
     * location permissions granted.
     */
    @Before
    public void setUp() {
        server = TestSupport.server();
        CheckIns.reset(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Clearing the latitude returns the next test to the default in-range position.
        System.clearProperty("stub.location.lat");
    }

    @Test
    public void insideTheRangeIsAnOfficeCheckIn() {
        CheckInSimpleActivity checkIn = CheckIns.open(CheckInSimpleActivity.class);
        // The tap waits for the range text so the check-in uses the resolved place.
        waitFor("the range", () -> TestSupport.showsText(checkIn, "已进入考勤范围：总部大楼"));
        checkIn.findViewById(R.id.ll_daka).performClick();
        waitFor("the success dialog", () -> CheckIns.dialogShows("打卡类型：行政"));
        // Records are read for E0001, the number that the logged-in zhangsan's check-ins are
        // stored under.
        JSONObject record = CheckIns.records(server, "E0001").get(0);
        assertEquals("总部大楼", record.getString("location"));
        waitFor("the record on the screen", () -> TestSupport.showsText(checkIn, "打卡类型：行政"));
    }

    @Test
    public void outsideTheRangeOffersTheOutOfOfficeFlow() {
        // Latitude 39.95 puts the position outside the range.
        System.setProperty("stub.location.lat", "39.95");
        CheckInSimpleActivity checkIn = CheckIns.open(CheckInSimpleActivity.class);
        waitFor("the range", () -> TestSupport.showsText(checkIn, "不在考勤范围：北京市东城区"));
        checkIn.findViewById(R.id.ll_daka).performClick();
        waitFor("the flow offer", () -> CheckIns.dialogShows("请假申请"));
        // Outside the range the record is already stored, with type 外勤, while the flow offer
        // shows.
        assertEquals("外勤", CheckIns.records(server, "E0001").get(0).getString("checktype"));
        // The flow list sits in the latest dialog; its first row leads to FlowDetailActivity in
        // CREATE mode with the leave form.
        RecyclerView flows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        flows.getChildAt(0).performClick();
        FlowDetailActivity flow = TestSupport.started(FlowDetailActivity.class);
        assertEquals("CREATE", flow.getIntent().getStringExtra("ACT"));
        waitFor("the leave form", () -> TestSupport.showsText(flow, "请假天数"));
    }

    @Test
    public void outsideCheckInThatNeedsAPhotoGoesThroughItsRecordForm() {
        // With checkInOutside set to 1, an outside check-in opens AddDakaRecordActivity instead of
        // being stored at once.
        server.store.user("zhangsan").put("checkInOutside", "1");
        try {
            System.setProperty("stub.location.lat", "39.95");
            CheckInSimpleActivity checkIn = CheckIns.open(CheckInSimpleActivity.class);
            waitFor("the range", () -> TestSupport.showsText(checkIn, "不在考勤范围"));
            checkIn.findViewById(R.id.ll_daka).performClick();
            AddDakaRecordActivity form = TestSupport.started(AddDakaRecordActivity.class);
            // The form must show the resolved address before it is saved.
            waitFor("the filled form", () -> TestSupport.showsText(form, "北京市东城区"));
            form.findViewById(R.id.btnSave).performClick();
            waitFor("the record", () -> CheckIns.records(server, "E0001").size() == 1);
            JSONObject record = CheckIns.records(server, "E0001").get(0);
            assertEquals("外勤", record.getString("checktype"));
            assertEquals("北京市东城区", record.getString("location"));
        } finally {
            server.store.user("zhangsan").put("checkInOutside", "0");
        }
    }

    @Test
    public void officeCheckInAfterAnOutsideOneThatNeededAPhotoIsSentAtOnce() {
        server.store.user("zhangsan").put("checkInOutside", "1");
        try {
            System.setProperty("stub.location.lat", "39.95");
            CheckInSimpleActivity checkIn = CheckIns.open(CheckInSimpleActivity.class);
            waitFor("the range", () -> TestSupport.showsText(checkIn, "不在考勤范围"));
            checkIn.findViewById(R.id.ll_daka).performClick();
            // The form is created but never saved, so nothing is stored for the outside check-in.
            TestSupport.started(AddDakaRecordActivity.class); // left without saving
            checkIn.findViewById(R.id.tv_re_locate).performClick();
            // The place picker is started for a result; the test builds it from that intent and
            // returns its result with receiveResult, since Robolectric does not pass results
            // between activities by itself.
            Intent pick = shadowOf(checkIn).getNextStartedActivityForResult().intent;
            // The latitude changes before the picker is built, so the places it lists come from
            // the in-range position.
            System.setProperty("stub.location.lat", "39.916");
            GpsLocationActivity picker = Robolectric.buildActivity(GpsLocationActivity.class, pick).setup().get();
            RecyclerView places = picker.findViewById(R.id.recyclerView);
            waitFor("the places", () -> places.getChildCount() > 0);
            places.getChildAt(0).performClick();
            shadowOf(checkIn).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            waitFor("the range", () -> TestSupport.showsText(checkIn, "已进入考勤范围：总部大楼"));
            checkIn.findViewById(R.id.ll_daka).performClick();
            // After the unsaved form, the office check-in is stored straight away and shows the
            // office success dialog.
            waitFor("the success dialog", () -> CheckIns.dialogShows("打卡类型：行政"));
        } finally {
            server.store.user("zhangsan").put("checkInOutside", "0");
        }
    }

    @Test
    public void carClockInRecordsTheCustomer() {
        CheckInSimpleActivity checkIn = CheckIns.open(CheckInSimpleActivity.class);
        // The car clock-in button is polled until shown before it is clicked.
        waitFor("the car clock-in", () -> checkIn.findViewById(R.id.ll_cl_daka).isShown());
        checkIn.findViewById(R.id.ll_cl_daka).performClick();
        Dialog customers = ShadowDialog.getLatestDialog();
        RecyclerView rows = customers.findViewById(R.id.rvList);
        waitFor("the customers", () -> TestSupport.showsText(rows, "北方机械厂"));
        // Every row showing 北方机械厂 is clicked to select that customer before confirming.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (TestSupport.showsText(rows.getChildAt(i), "北方机械厂")) {
                rows.getChildAt(i).performClick();
            }
        }
        customers.findViewById(R.id.btn_confirm).performClick();
        waitFor("the record", () -> CheckIns.records(server, "E0001").size() == 1);
        assertEquals("用车", CheckIns.records(server, "E0001").get(0).getString("checktype"));
        assertEquals("北方机械厂", CheckIns.records(server, "E0001").get(0).getString("custname"));
    }

    @Test
    public void lateCheckInTakesAPhotoAndARemark() throws IOException {
        // onDuty 00:00 overrides the 23:59:59 from CheckIns.reset, so this check-in is late.
        server.store.data.getJSONObject("checkInSettings").put("onDuty", "00:00");
        CheckInSimpleActivity checkIn = CheckIns.open(CheckInSimpleActivity.class);
        waitFor("the range", () -> TestSupport.showsText(checkIn, "已进入考勤范围"));
        checkIn.findViewById(R.id.ll_daka).performClick();
        waitFor("the late check-in", () -> CheckIns.dialogShows("迟到打卡"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The photo button starts an activity for a result. The test writes a three-byte file and
        // returns it as a LocalMedia's compressed path under the extraResultMedia key.
        dialog.findViewById(R.id.btnPhotograph).performClick();
        File photo = new File(checkIn.getCacheDir(), "late.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> taken = new ArrayList<>(Collections.singletonList(media));
        shadowOf(checkIn).receiveResult(shadowOf(checkIn).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("extraResultMedia", taken));
        ((EditText) dialog.findViewById(R.id.edRemarks)).setText("地铁故障");
        dialog.findViewById(R.id.btnOk).performClick();
        waitFor("the record", () -> CheckIns.records(server, "E0001").size() == 1);
        JSONObject record = CheckIns.records(server, "E0001").get(0);
        // The typed remark and the photo's file name must both reach the stored record.
        assertEquals("地铁故障", record.getString("remarks"));
        assertEquals("late.jpg", record.getString("photo"));
        waitFor("the success dialog", () -> CheckIns.dialogShows("打卡成功"));
    }

    @Test
    public void aPlacePickedByHandIsWhereTheCheckInIs() {
        System.setProperty("stub.location.lat", "39.95");
        CheckInSimpleActivity checkIn = CheckIns.open(CheckInSimpleActivity.class);
        waitFor("the range", () -> TestSupport.showsText(checkIn, "不在考勤范围"));
        checkIn.findViewById(R.id.tv_re_locate).performClick();
        Intent pick = shadowOf(checkIn).getNextStartedActivityForResult().intent;
        // Picking the first place listed from latitude 39.916 moves the check-in from outside to
        // inside the headquarters range.
        System.setProperty("stub.location.lat", "39.916");
        GpsLocationActivity picker = Robolectric.buildActivity(GpsLocationActivity.class, pick).setup().get();
        RecyclerView places = picker.findViewById(R.id.recyclerView);
        waitFor("the places", () -> places.getChildCount() > 0);
        places.getChildAt(0).performClick();
        shadowOf(checkIn).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor("the range", () -> TestSupport.showsText(checkIn, "已进入考勤范围：总部大楼"));
    }
}
