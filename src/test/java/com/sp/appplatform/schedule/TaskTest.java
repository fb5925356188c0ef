package com.sp.appplatform.schedule;

import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.work.TaskMenuActivity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.activity.detail.TableDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Tasks: the month's tasks given to a user are listed and open as records; the log tab lists his work logs. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    @Test
    public void tasksGivenToTheUserOpenAndHisLogsAreATabAway() {
        StubServer server = TestSupport.server();
        Schedules.reset(server, "工作任务管理", "任务日志表");
        Schedules.add(server, "工作任务管理", "zhangsan", new JSONObject().fluentPut("jobtitle", "季度预算编制")
                .fluentPut("statusc", "进行中").fluentPut("receiver", "李四").fluentPut("ctime", Schedules.now())
                .fluentPut("endtime", "2099-12-31").fluentPut("progress", "50%").fluentPut("description", "汇总各部门预算"));
        Schedules.add(server, "任务日志表", "lisi", new JSONObject().fluentPut("logname", "预算初稿")
                .fluentPut("content", "完成初稿").fluentPut("createtime", Schedules.now()));
        MenuItemEntity menu = new MenuItemEntity();
        menu.setActionId("app_task");
        menu.setName("任务");
        CommonTools.menuAction(menu, TestSupport.mainScreen("lisi", "abc123"));
        TaskMenuActivity tasks = TestSupport.started(TaskMenuActivity.class);
        waitFor("the task", () -> showsText(tasks, "季度预算编制") && showsText(tasks, "进行中") && showsText(tasks, "张三"));

        tasks.findViewById(R.id.rbWorkLog).performClick();
        waitFor("the log tab", () -> showsText(tasks, "预算初稿"));
        tasks.findViewById(R.id.rbTask).performClick();
        TestSupport.tap(tasks.getWindow().getDecorView(), "季度预算编制");
        TableDetailActivity task = TestSupport.started(TableDetailActivity.class);
        waitFor("the task's record", () -> showsText(task, "汇总各部门预算"));
    }
}
