/*
 * Exercises the schedule screens against the stub server's 日程表 table. setUp resets that table and
 * grants calendar permissions; items are seeded with Schedules.add or created through the form;
 * checks read the store through item, or read the screens' text. Screens started for a result are
 * built from the intent the schedule screen fired, and their result is handed back with
 * callOnActivityResult before the schedule list is checked, since separately built activities are
 * not linked. open and itemMenu are the shared ways in.
 */
package com.sp.appplatform.schedule;

import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.work.ScheduleActivity;
import com.sp.appplatform.activity.work.ScheduleCategoryActivity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.activity.detail.TableDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import stubserver.StubServer;
import stubserver.Tables;

/** The schedule: items added from the schedule screen, finished or deleted there; the work tab's block. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * Set fresh in setUp before each test; item reads the store through it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        Schedules.reset(server, "日程表");
        // The calendar permissions are granted before any screen asks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
    }

    @Test
    public void itemAddedOnTheScheduleScreenIsListedOnItsDay() {
        ScheduleActivity schedule = open(TestSupport.mainScreen("zhangsan", "123456"));
        // The add button opens a popup window, and its 日程 entry starts the new-item form.
        schedule.findViewById(R.id.ivAddSchedule).performClick();
        TestSupport.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "日程");

        // The form is started for a result, and its request code is kept to send the result back
        // at the end.
        ShadowActivity.IntentForResult create = shadowOf(schedule).getNextStartedActivityForResult();
        TableDetailActivity form = Robolectric.buildActivity(TableDetailActivity.class, create.intent).setup().get();
        waitFor("the empty form", () -> showsText(form, "日程标题"));
        // The form's first edit text takes the title.
        Schedules.first(form.getWindow().getDecorView(), EditText.class, null).setText("项目评审");
        Schedules.pickNow(form, "开始时间");
        form.findViewById(R.id.btnSave).performClick();
        waitFor("the stored item", () -> item("项目评审") != null);
        assertEquals("todo", item("项目评审").getJSONObject("values").getString("status"));

        // Handing RESULT_OK back makes the schedule screen reload, and only then is today's list
        // checked.
        shadowOf(schedule).callOnActivityResult(create.requestCode, Activity.RESULT_OK, null);
        waitFor("the item on today\'s list", () -> showsText(schedule, "项目评审"));
    }

    @Test
    public void itemFinishedIsListedAsDone() {
        Schedules.add(server, "zhangsan", "部门例会", LocalDate.now() + " 09:00:00", "todo");
        ScheduleActivity schedule = open(TestSupport.mainScreen("zhangsan", "123456"));
        TableDetailActivity detail = itemMenu(schedule, "部门例会", "编辑");
        // Tapping the status field opens a choice dialog, where 已完成 is picked.
        Schedules.clickable(Schedules.field(detail, "状态")).performClick();
        waitFor("the choices", () -> showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已完成"));
        TestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已完成");
        detail.findViewById(R.id.btnSave).performClick();
        waitFor("the finished item", () -> "done".equals(item("部门例会").getJSONObject("values").getString("status")));

        // REQ_DATA_DETAIL matches the request the schedule screen made when it opened the record
        // in itemMenu.
        shadowOf(schedule).callOnActivityResult(ScheduleActivity.REQ_DATA_DETAIL, Activity.RESULT_OK, null);
        // A finished item loses its to-do mark, ivStatus.
        waitFor("the item without its to-do mark", () -> !schedule.findViewById(R.id.ivStatus).isShown());
        TestSupport.tap(schedule.getWindow().getDecorView(), "分类查看");
        ScheduleCategoryActivity category = TestSupport.started(ScheduleCategoryActivity.class);
        // The category screen lists the item under its finished section, llFinish.
        waitFor("the finished list", () -> showsText(category.findViewById(R.id.llFinish), "部门例会"));
    }

    @Test
    public void itemDeletedOnTheScheduleScreenLeavesItsDay() {
        Schedules.add(server, "zhangsan", "部门例会", LocalDate.now() + " 09:00:00", "todo");
        ScheduleActivity schedule = open(TestSupport.mainScreen("zhangsan", "123456"));
        TableDetailActivity detail = itemMenu(schedule, "部门例会", "删除");
        // The deletion waits for the confirmation dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the deleted item", () -> item("部门例会") == null);

        // The detail screen's own result code is passed on, whatever the deletion set it to.
        shadowOf(schedule).callOnActivityResult(ScheduleActivity.REQ_DATA_DETAIL, shadowOf(detail).getResultCode(), null);
        waitFor("the day without the item", () -> !showsText(schedule, "部门例会"));
    }

    @Test
    public void backToTodayAndPagingListTheShownDaysItems() {
        Schedules.add(server, "zhangsan", "部门例会", LocalDate.now() + " 09:00:00", "todo");
        // Dated the first day of next month, so it appears after paging forward from today.
        Schedules.add(server, "zhangsan", "月初例会", LocalDate.now().plusMonths(1).withDayOfMonth(1) + " 09:00:00", "todo");
        ScheduleActivity schedule = open(TestSupport.mainScreen("zhangsan", "123456"));
        waitFor("today's item", () -> showsText(schedule, "部门例会"));
        schedule.findViewById(R.id.tvBactToToday).performClick();
        // One step forward from today's view must show next month's first-day item.
        schedule.findViewById(R.id.ivNext).performClick();
        waitFor("the item of the next month's first day", () -> showsText(schedule, "月初例会"));
        // Going back to today shows today's item again.
        schedule.findViewById(R.id.tvBactToToday).performClick();
        waitFor("today's item again", () -> showsText(schedule, "部门例会"));
    }

    @Test
    public void workTabShowsTheDaysItemsAndLeadsToTheSchedule() {
        Schedules.add(server, "zhangsan", "部门例会", LocalDate.now() + " 09:00:00", "todo");
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        // The work tab's block lists today's items on the main screen.
        main.findViewById(R.id.rbWork).performClick();
        waitFor("today's item", () -> showsText(main, "部门例会"));
        TestSupport.tap(main.getWindow().getDecorView(), "分类查看");
        ScheduleCategoryActivity category = TestSupport.started(ScheduleCategoryActivity.class);
        // 日程(1) counts the single to-do item.
        waitFor("the to-do list", () -> showsText(category, "日程(1)") && showsText(category, "部门例会"));
        // 更多 is tapped on the main screen, not on the category screen, which was only built.
        TestSupport.tap(main.getWindow().getDecorView(), "更多");
        ScheduleActivity schedule = TestSupport.started(ScheduleActivity.class);
        waitFor("the schedule", () -> showsText(schedule, "部门例会"));
    }

    /** Opens the schedule from the work menu (its entry app_schedule). */
    private static ScheduleActivity open(MainActivity main) {
        MenuItemEntity menu = new MenuItemEntity();
        menu.setActionId("app_schedule");
        menu.setName("日程");
        // The app_schedule action id is what menuAction dispatches on to start the schedule
        // screen.
        CommonTools.menuAction(menu, main);
        return TestSupport.started(ScheduleActivity.class);
    }

    /** Taps today's item on the schedule screen, opens its record and chooses an entry of the record's menu. */
    private static TableDetailActivity itemMenu(ScheduleActivity schedule, String title, String entry) {
        waitFor("today's item", () -> showsText(schedule, title));
        TestSupport.tap(schedule.getWindow().getDecorView(), title);
        TableDetailActivity detail = Robolectric.buildActivity(TableDetailActivity.class,
                shadowOf(schedule).getNextStartedActivityForResult().intent).setup().get();
        waitFor("the item", () -> showsText(detail, "未完成"));
        ViewGroup menus = detail.findViewById(com.sp.baselibrary.R.id.llRightMenus);
        // The last of the right-hand menu buttons opens the record's menu dialog, where the entry
        // is chosen.
        menus.getChildAt(menus.getChildCount() - 1).performClick();
        TestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry);
        return detail;
    }

    private JSONObject item(String title) {
        // Scans every record of 日程表 for a matching values.title; it returns the first match, or
        // null when none exists, which the delete test waits for.
        for (JSONObject record : new Tables(server.store).records("日程表")) {
            if (title.equals(record.getJSONObject("values").getString("title"))) {
                return record;
            }
        }
        return null;
    }
}
