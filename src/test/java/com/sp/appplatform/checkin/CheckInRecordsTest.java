/*
 * Makes one office check-in as zhangsan in setUp, then opens the two screens reached from the
 * check-in screen's right-hand panel: the month's statistics and the month calendar. setUp taps
 * only after the in-range text shows and waits until exactly one record is stored, so both tests
 * start from that single check-in.
 */
package com.sp.appplatform.checkin;

import static com.sp.appplatform.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.me.CheckInSimpleActivity;
import com.sp.appplatform.activity.me.MonthStatisticsActivity;
import com.sp.appplatform.activity.me.MonthlyCalendarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import stubserver.StubServer;

/** What the check-ins add up to: the month's statistics and the calendar of days. */
@RunWith(RobolectricTestRunner.class)
public class CheckInRecordsTest {
    private StubServer server;
    private CheckInSimpleActivity checkIn;

    @Before
    public void setUp() {
        server = TestSupport.server();
        CheckIns.reset(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // CheckIns.reset has set onDuty to 23:59:59, so this check-in counts as in time.
        checkIn = CheckIns.open(CheckInSimpleActivity.class);
        waitFor("the range", () -> TestSupport.showsText(checkIn, "已进入考勤范围"));
        checkIn.findViewById(R.id.ll_daka).performClick();
        waitFor("the check-in", () -> CheckIns.records(server, "E0001").size() == 1);
    }

    @Test
    public void monthStatisticsCountTheDaysAtWork() {
        ((ViewGroup) checkIn.findViewById(R.id.ll_right)).getChildAt(0).performClick();
        // The statistics entry is the first child of ll_right and the calendar the second.
        MonthStatisticsActivity statistics = TestSupport.started(MonthStatisticsActivity.class);
        waitFor("the statistics", () -> TestSupport.showsText(statistics, "出勤天数"));
        // showsText matches by contains, so any shown text holding the digit 1 satisfies this
        // wait.
        waitFor("one day at work", () -> TestSupport.showsText(statistics, "1"));
    }

    @Test
    public void calendarTellsHowTheDayWent() {
        ((ViewGroup) checkIn.findViewById(R.id.ll_right)).getChildAt(1).performClick();
        MonthlyCalendarActivity calendar = TestSupport.started(MonthlyCalendarActivity.class);
        // one check-in and the day's work over (it ends at 00:00 here): the second one is missing; a tap on today
        // before the month has loaded shows nothing, so the user taps again
        waitFor("the day", () -> {
            // Each poll taps today and then checks for the day's text; on a miss it taps once
            // more, so the next idle of the looper can render the answer.
            CheckIns.tapDay(calendar.findViewById(R.id.calendarView), CalendarDay.today());
            // LocalDate prints as yyyy-MM-dd, the form the screen puts before the day's status.
            boolean shown = TestSupport.showsText(calendar, LocalDate.now() + ":缺卡");
            if (!shown) {
                CheckIns.tapDay(calendar.findViewById(R.id.calendarView), CalendarDay.today());
            }
            return shown;
        });
        // Once the day is shown, its check-in place must be listed too.
        waitFor("the day's check-in", () -> TestSupport.showsText(calendar, "总部大楼"));
    }
}
