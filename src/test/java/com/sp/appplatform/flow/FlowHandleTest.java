package com.sp.appplatform.flow;

import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.flow.Flows.inDialog;
import static com.sp.appplatform.flow.Flows.tapInDialog;
import static com.sp.appplatform.flow.Flows.typeInDialog;
import static com.sp.appplatform.flow.Flows.flowCenter;
import static com.sp.appplatform.flow.Flows.record;
import static com.sp.appplatform.flow.Flows.shows;
import static com.sp.appplatform.flow.Flows.started;
import static com.sp.appplatform.flow.Flows.tap;
import static org.junit.Assert.assertEquals;

import com.sp.appplatform.R;
import com.sp.appplatform.activity.work.FlowCenterActivity;
import com.sp.baselibrary.activity.FlowListActivity;
import com.sp.baselibrary.activity.detail.FlowDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Handling a flow record from the to-do list: send on, back, delegate, annotate, terminate. */
@RunWith(RobolectricTestRunner.class)
public class FlowHandleTest {
    @Before
    public void setUp() {
        Flows.resetRecords();
    }

    /** Logs in, opens the to-do list from the flow centre and the record with this title. */
    static FlowDetailActivity openToDo(String user, String password, String title) {
        FlowCenterActivity center = flowCenter(user, password);
        center.findViewById(R.id.waterView1).performClick();
        FlowListActivity list = started(FlowListActivity.class);
        tap(list, title);
        FlowDetailActivity detail = started(FlowDetailActivity.class);
        waitFor("the record's form", () -> shows(detail, title));
        return detail;
    }

    @Test
    public void approverSendsTheRecordOnToTheNextStep() {
        FlowDetailActivity detail = openToDo("zhangsan", "123456", "李四请假两天");
        waitFor("the step and the form", () -> shows(detail, "部门审批") && shows(detail, "家中有事"));
        tap(detail, "意见");
        tapInDialog(R.id.tvNextPerson);
        tapInDialog("李四");
        tapInDialog("确定");
        tapInDialog("下一步");
        waitFor("the record at the next step", () -> "3".equals(record("1").getString("step")));
        assertEquals("[\"lisi\"]", record("1").getString("todo"));
    }

    @Test
    public void approverSendsItBackAndTheStarterReadsWhy() {
        FlowDetailActivity detail = openToDo("zhangsan", "123456", "李四请假两天");
        tap(detail, "退回");
        typeInDialog(R.id.etOpinion, "天数写错了");
        tapInDialog("确定");
        waitFor("the record back at the first step", () -> detail.isFinishing());
        assertEquals("1", record("1").getString("step"));
        assertEquals("[\"lisi\"]", record("1").getString("todo"));

        openToDo("lisi", "abc123", "李四请假两天");
        waitFor("the reason shown to the starter", () -> inDialog("退回原因：天数写错了") != null);
    }

    @Test
    public void approverDelegatesTheStepToAColleague() {
        FlowDetailActivity detail = openToDo("zhangsan", "123456", "李四请假两天");
        tap(detail, "委托");
        tapInDialog(R.id.tvDelegatePerson);
        tapInDialog("王五");
        typeInDialog(R.id.etOpinion, "出差期间请代办");
        tapInDialog("确定");
        waitFor("the step handed to the colleague", () -> "[\"wangwu\"]".equals(record("1").getString("todo")));
        assertEquals("2", record("1").getString("step"));
        assertEquals("出差期间请代办", record("1").getJSONObject("notice").getString("remark"));
    }
}
