/*
 * Drives the task app end to end against the stub server. The store is first cleared of both
 * tables and given one log by another user. Then zhangsan fills in and saves a task through the
 * list app's add form. The task screen must then show the task, its log tab must show the seeded
 * log, and tapping the task must open its saved record. The save has to finish before the task
 * screen is opened, because that screen is expected to show the new task.
 */
package com.sp.appplatform.schedule;

import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.work.TaskMenuActivity;
import com.sp.appplatform.contact.Screens;
import com.sp.baselibrary.activity.detail.TableDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Tasks: a task the user creates is listed among his tasks of the month and opens as a record; the log tab lists work logs. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    @Test
    public void taskCreatedIsListedAndOpensAndTheLogsAreATabAway() {
        StubServer server = TestSupport.server();
        // Only these two tables' records are removed, so every text checked below can only come
        // from this test's data.
        Schedules.reset(server, "工作任务管理", "任务日志表");
        Schedules.add(server, "任务日志表", "lisi", new JSONObject().fluentPut("logname", "预算初稿")
                .fluentPut("content", "完成初稿").fluentPut("createtime", Schedules.now()));
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        TableDetailActivity form = Schedules.newRecord(main, "任务管理", "任务名称");
        Screens.type(form, "任务名称", "季度预算编制");
        Screens.type(form, "任务状态", "进行中");
        Screens.type(form, "接收人", "李四");
        // The picker's own current time is accepted, so the task's creation time is now.
        Schedules.pickNow(form, "创建时间");
        Screens.type(form, "任务说明", "汇总各部门预算");
        form.findViewById(R.id.btnSave).performClick();
        // The form finishing is taken as the sign that the save is done.
        waitFor("the saved task", form::isFinishing);

        Screens.openApp(main, "任务");
        TaskMenuActivity tasks = TestSupport.started(TaskMenuActivity.class);
        waitFor("the task", () -> showsText(tasks, "季度预算编制") && showsText(tasks, "进行中") && showsText(tasks, "李四"));

        tasks.findViewById(R.id.rbWorkLog).performClick();
        waitFor("the log tab", () -> showsText(tasks, "预算初稿"));
        // The task tab is shown again before the tap, because the tap searches the whole window
        // for the title.
        tasks.findViewById(R.id.rbTask).performClick();
        TestSupport.tap(tasks.getWindow().getDecorView(), "季度预算编制");
        TableDetailActivity task = TestSupport.started(TableDetailActivity.class);
        // Only the saved task carries this description, so seeing it proves the right record
        // opened.
        waitFor("the task's record", () -> showsText(task, "汇总各部门预算"));
    }
}
