/*
 * Checks the home-screen schedule widget through Robolectric's widget manager: a widget is created
 * for ScheduleWidget, and its inflated view is read once the app has pushed RemoteViews to it.
 * ShadowHomeScreen makes the app's provider-wide updates reach every created widget, and both the
 * rendering and logout tests depend on it. The tests cover the day's rows and the jump to an
 * item's web page, the login prompt after logout through a broadcast routed by hand, and the alarm
 * the widget service sets to wake again.
 */
package com.sp.appplatform.schedule;

import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.me.SysSettingActivity;
import com.sp.appplatform.web.H5Page;
import com.sp.baselibrary.activity.BaseTXWebActivity;
import com.sp.baselibrary.widget.ScheduleWidget;
import com.sp.baselibrary.widget.activity.WidgetJumpActivity;
import com.sp.baselibrary.widget.service.ScheduleWidetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.LocalDate;

import stubserver.StubServer;

/** The home-screen "my schedule" widget shows the day's items from the server; a tap opens the item's page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScheduleWidgetTest.ShadowHomeScreen.class)
public class ScheduleWidgetTest {
    /** Robolectric's home screen updates widgets by id only; the app updates all of its provider's at once. */
    @Implements(AppWidgetManager.class)
    public static class ShadowHomeScreen extends ShadowAppWidgetManager {
        /**
         * Forwards to the id-array overload with every id of the provider, so one update call from
         * the app redraws all of them; with two widgets, both get the same views.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Test
    public void widgetShowsTheDaysItemsAndOpensOne() {
        StubServer server = TestSupport.server();
        Schedules.reset(server, "日程表");
        String today = LocalDate.now().toString();
        // Added out of time order, with a third item dated tomorrow, so the rows must be sorted by
        // time and limited to today.
        Schedules.add(server, "zhangsan", "拜访客户", today + " 14:30", "todo");
        Schedules.add(server, "zhangsan", "部门例会", today + " 09:00", "todo");
        Schedules.add(server, "zhangsan", "季度总结", LocalDate.now().plusDays(1) + " 10:00", "todo");
        TestSupport.mainScreen("zhangsan", "123456");

        AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int id = shadowOf(widgets).createWidget(ScheduleWidget.class, R.layout.schedule_widget);
        // 09:00 comes before 14:30, so 部门例会 fills the first row although added second, 拜访客户 the
        // second, and the third row is invisible with only two items today.
        waitFor("the day's items", () -> "部门例会".equals(text(widgets, id, R.id.l1tv1)));
        assertEquals("拜访客户", text(widgets, id, R.id.l2tv2));
        assertEquals(View.INVISIBLE, shadowOf(widgets).getViewFor(id).findViewById(R.id.lc3).getVisibility());

        // Clicking the first row starts WidgetJumpActivity; setting it up starts the web page
        // activity read next.
        shadowOf(widgets).getViewFor(id).findViewById(R.id.lc1).performClick();
        Intent jump = TestSupport.nextStarted();
        assertEquals(WidgetJumpActivity.class.getName(), jump.getComponent().getClassName());
        Robolectric.buildActivity(WidgetJumpActivity.class, jump).setup();
        Intent web = TestSupport.nextStarted();
        assertEquals(BaseTXWebActivity.class.getName(), web.getComponent().getClassName());
        BaseTXWebActivity page = Robolectric.buildActivity(BaseTXWebActivity.class, web).setup().get();
        // The page shows the item's title and its start time, today at 09:00.
        assertTrue(new H5Page(page.getWindow().getDecorView()).load().contains("<h3>部门例会</h3>\n<p>开始时间：" + today + " 09:00</p>"));
    }

    @Test
    public void widgetsAskToLogInAfterLogout() {
        TestSupport.server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // Two widgets; the second id is the one whose provider gets the broadcast below.
        int[] ids = shadowOf(widgets).createWidgets(ScheduleWidget.class, R.layout.schedule_widget, 2);
        int id = ids[1];
        // Waits until the second widget has shown its refresh time, meaning it has loaded.
        waitFor("the widgets", () -> text(widgets, id, R.id.updateTime).startsWith("最近刷新"));

        // Logs out through the me tab, the settings screen and the exit confirmation.
        main.findViewById(R.id.rbMe).performClick();
        main.findViewById(R.id.imb_setting).performClick();
        SysSettingActivity settings = Robolectric.buildActivity(SysSettingActivity.class, TestSupport.nextStarted()).setup().get();
        settings.findViewById(R.id.btn_exit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the system hands the app's broadcast to the widget's receiver (Robolectric's manifest has none registered)
        Intent[] update = new Intent[1];
        // Assigned inside the lambda through a one-element array, since a lambda can only capture
        // effectively final locals; the first broadcast aimed at ScheduleWidget is taken.
        waitFor("the widget's update", () -> (update[0] = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()
                .stream().filter(i -> i.getComponent() != null && i.getComponent().getClassName()
                        .equals(ScheduleWidget.class.getName())).findFirst().orElse(null)) != null);
        // Only one provider instance receives the broadcast, yet both widgets must show 用户未登录,
        // which relies on ShadowHomeScreen's provider-wide update.
        shadowOf(widgets).getAppWidgetProviderFor(id).onReceive(RuntimeEnvironment.getApplication(), update[0]);
        waitFor("the login prompt", () -> "用户未登录".equals(text(widgets, ids[0], R.id.tvError))
                && "用户未登录".equals(text(widgets, id, R.id.tvError)));
    }

    @Test
    public void placedWidgetsServiceWakesAgainInHalfAnHour() {
        TestSupport.server();
        TestSupport.mainScreen("zhangsan", "123456");
        AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        shadowOf(widgets).createWidget(ScheduleWidget.class, R.layout.schedule_widget);
        Intent service = null;
        // Drains the started-service queue and keeps the last intent for ScheduleWidetService.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            service = i.getComponent().getClassName().equals(ScheduleWidetService.class.getName()) ? i : service;
        }
        // create and then startCommand with flags 0 and startId 1, the way the system would run
        // the service.
        ServiceController<ScheduleWidetService> controller = Robolectric.buildService(ScheduleWidetService.class, service)
                .create().startCommand(0, 1);
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The alarm is read before the service is destroyed.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        controller.destroy();
        // The alarm's PendingIntent restarts the service as a foreground service.
        assertTrue(shadowOf(alarm.operation).isForegroundService());
        // Integer division truncates: an alarm set 30 minutes ahead and read 10 ms later gives
        // 1,799,990 ms, which is 29 minutes, hence the 29 to 30 range.
        long minutes = (alarm.getTriggerAtMs() - System.currentTimeMillis()) / 60000;
        assertTrue(minutes >= 29 && minutes <= 30);
    }

    private static String text(AppWidgetManager widgets, int id, int view) {
        // Reads the text of one view in the widget's inflated view, as last updated by the app.
        return ((TextView) shadowOf(widgets).getViewFor(id).findViewById(view)).getText().toString();
    }
}
