/*
 * Checks the work log screens against records in the stub server's store. The first test writes
 * zhangsan's own log through the add form and then reads the list's tabs. There, lisi's seeded
 * log, which has an evaluate value, must be missing from the first tab but shown under the all
 * tab, and it must open as a record. The second test taps a month heading row and expects no
 * screen to start.
 */
package com.sp.appplatform.schedule;

import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.fragment.WorkLogListFragment;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.work.WorkLogListActivity;
import com.sp.appplatform.contact.Screens;
import com.sp.baselibrary.activity.detail.TableDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Work logs: a superior writes his log and reads it with his staff's logs of the month, those not yet commented on apart. */
@RunWith(RobolectricTestRunner.class)
public class WorkLogTest {
    @Test
    public void superiorReadsHisWrittenLogAndTheLogsOfHisStaff() {
        StubServer server = TestSupport.server();
        Schedules.reset(server, "任务日志表");
        // The evaluate value makes this log one already commented on, so the first tab must leave
        // it out.
        Schedules.add(server, "任务日志表", "lisi", new JSONObject().fluentPut("logname", "客户回访记录")
                .fluentPut("content", "<p>回访三家客户</p>").fluentPut("createtime", Schedules.now()).fluentPut("evaluate", "很好"));
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        TableDetailActivity form = Schedules.newRecord(main, "任务日志", "日志名称");
        Screens.type(form, "日志名称", "周工作总结");
        Screens.type(form, "日志内容", "完成评审");
        Schedules.pickNow(form, "创建时间");
        form.findViewById(R.id.btnSave).performClick();
        waitFor("the written log", form::isFinishing);

        Screens.openApp(main, "工作日志");
        WorkLogListActivity logs = TestSupport.started(WorkLogListActivity.class);
        List<Fragment> tabs = new ArrayList<>();
        // Tabs are collected in the fragment manager's order: index 0 is treated as the
        // not-commented tab and index 1 as the all tab.
        for (Fragment f : logs.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkLogListFragment) {
                tabs.add(f);
            }
        }
        waitFor("the logs not commented on", () -> showsText(tabs.get(0).getView(), "周工作总结")
                && showsText(tabs.get(0).getView(), "完成评审"));
        // This is checked only after the own log has appeared, so the tab has loaded and the
        // missing log is a real exclusion rather than an unfinished load.
        assertFalse(showsText(tabs.get(0).getView(), "客户回访记录"));
        TestSupport.tap(logs.findViewById(R.id.tabLayout), "全部");
        // The log is stored with creator lisi, yet the list is expected to show the person's
        // display name.
        waitFor("all logs", () -> showsText(tabs.get(1).getView(), "客户回访记录")
                && showsText(tabs.get(1).getView(), "李四"));

        TestSupport.tap(tabs.get(1).getView(), "客户回访记录");
        TableDetailActivity log = TestSupport.started(TableDetailActivity.class);
        waitFor("the log", () -> showsText(log, "回访三家客户"));
    }

    @Test
    public void aMonthRowOpensNothing() {
        StubServer server = TestSupport.server();
        Schedules.reset(server, "任务日志表");
        // now is captured once, so the month prefix tapped below matches the stored createtime.
        String now = Schedules.now();
        // There is no evaluate value here, so the log belongs in the not-commented tab.
        Schedules.add(server, "任务日志表", "lisi", new JSONObject().fluentPut("logname", "客户回访记录")
                .fluentPut("content", "<p>回访三家客户</p>").fluentPut("createtime", now));
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        Screens.openApp(main, "工作日志");
        WorkLogListActivity logs = TestSupport.started(WorkLogListActivity.class);
        Fragment notCommented = logs.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkLogListFragment).findFirst().get();
        waitFor("the log", () -> showsText(notCommented.getView(), "客户回访记录"));
        // substring(0, 7) keeps the yyyy-MM part of now; for example, 2024-03-01 09:30:00 gives
        // 2024-03, the text of the month row above the log.
        TestSupport.tap(notCommented.getView().findViewById(R.id.rvList), now.substring(0, 7));
        // Tapping the month row must not start any activity.
        assertNull(TestSupport.nextStarted());
    }
}
