/*
 * Checks that zhangsan, once logged in, sees a check-in that another employee made today on
 * CheckInDownActivity. One GPS table record is put straight into the server store. The screen is
 * built directly from an Intent, because no screen of the app starts it, and the test polls for
 * the name and place it should show.
 */
package com.sp.appplatform.checkin;

import static com.sp.appplatform.TestSupport.waitFor;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.me.CheckInDownActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import stubserver.StubServer;

/** A superior sees the day's check-ins of the staff under him (nothing in the app opens this screen yet). */
@RunWith(RobolectricTestRunner.class)
public class CheckInDownTest {
    @Test
    public void superiorSeesTodaysCheckInsOfHisStaff() {
        StubServer server = TestSupport.server();
        CheckIns.reset(server);
        // The uptime is the current moment, so the record falls on the day the screen lists.
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // The record's creator is lisi and its employee number E0002, someone other than the user
        // who logs in.
        server.store.list("tableRecords").add(new JSONObject().fluentPut("tid", "GPS定位表").fluentPut("rid", "900")
                .fluentPut("parent", "").fluentPut("creator", "lisi").fluentPut("values", new JSONObject()
                        .fluentPut("enumber", "E0002").fluentPut("ename", "李四").fluentPut("checktype", "行政")
                        .fluentPut("location", "财务部办公室").fluentPut("uptime", now)));
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        CheckInDownActivity down = Robolectric.buildActivity(CheckInDownActivity.class,
                new Intent(main, CheckInDownActivity.class)).setup().get();
        // Both the bracketed name and the location must show, and the list arrives after a server
        // call, hence the wait.
        waitFor("lisi's check-in", () -> TestSupport.showsText(down, "【李四】")
                && TestSupport.showsText(down, "财务部办公室"));
    }
}
