/*
 * Drives the app, under Robolectric, through starting a leave flow record as lisi. Each test goes
 * from the flow centre to the flow list, then to a blank detail form, and checks the flow records
 * kept by the server from TestSupport. The rule restores those records from the data files before
 * each test and lets the app settle after it, so a record saved in one test does not reach the
 * next. One test saves a record and sends it urgently, one deletes an unsent draft, and one leaves
 * the required title empty.
 */
package com.sp.appplatform.flow;

import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.flow.Flows.flowCenter;
import static com.sp.appplatform.flow.Flows.shows;
import static com.sp.appplatform.flow.Flows.started;
import static com.sp.appplatform.flow.Flows.tap;
import static com.sp.appplatform.flow.Flows.tapInDialog;
import static com.sp.appplatform.flow.Flows.type;
import static com.sp.appplatform.flow.Flows.workMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.work.FlowCenterActivity;
import com.sp.baselibrary.activity.FlowChooseActivity;
import com.sp.baselibrary.activity.FlowListActivity;
import com.sp.baselibrary.activity.detail.FlowDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Starting a flow: choose its type, fill its form, save it and send it to the first approver. */
@RunWith(RobolectricTestRunner.class)
public class FlowStartTest {
    @Rule
    public final TestRule records = Flows.records();

    @Test
    public void newLeaveIsFilledSavedAndSentUrgentToTheApprover() {
        // flowCenter logs out whoever was signed in and logs lisi in. It then opens the flow
        // centre from the work tab and returns the screen built from the intent the app started.
        FlowCenterActivity center = flowCenter("lisi", "abc123");
        center.findViewById(R.id.waterView1).performClick();
        FlowListActivity list = started(FlowListActivity.class);
        ViewGroup menus = list.findViewById(R.id.llRightMenus);
        // The rightmost title-bar menu is the add button. It leads to the flow-type chooser here,
        // and straight to the form in the other tests.
        Flows.click(menus.getChildAt(menus.getChildCount() - 1));
        FlowChooseActivity choose = started(FlowChooseActivity.class);
        // Picking 请假申请 (leave request) opens a dialog. Its 发起新流程 entry starts a blank detail form.
        tap(choose, "请假申请");
        tapInDialog("发起新流程");
        FlowDetailActivity detail = started(FlowDetailActivity.class);
        // type() finds the label's text, then climbs parent views until one holds an EditText, and
        // fills that field.
        type(detail, "标题", "李四请假三天");
        type(detail, "请假天数", "3");
        tap(detail, "保存");
        // The save reaches the server asynchronously, so the store is polled by title before the
        // record is read.
        waitFor("the saved record", () -> TestSupport.server().store.find("flowRecords", "msgtitle", "李四请假三天") != null);
        // The checks after sending read this same object again.
        JSONObject saved = TestSupport.server().store.find("flowRecords", "msgtitle", "李四请假三天");
        assertEquals("[\"lisi\"]", saved.getString("todo"));
        // 发送 (send) appears only once the screen has reloaded the saved record.
        waitFor("the saved record reloaded", () -> shows(detail, "发送"));
        tap(detail, "发送");
        // Either dialog may come first. The test accepts both and, when the 提交 prompt shows,
        // confirms it to reach the next-step dialog.
        waitFor("the next-step dialog, or the prompt to save first", () -> Flows.inDialog("下一步") != null
                || Flows.inDialog("提交") != null);
        if (Flows.inDialog("提交") != null) {
            tapInDialog("提交");
        }
        // Choosing 紧急 (urgent) here is what the priority "2" below checks.
        tapInDialog(R.id.tvSelectUrgency);
        tapInDialog("紧急");
        tapInDialog("下一步");
        // The detail screen finishing marks a successful send.
        waitFor("the record sent", detail::isFinishing);
        assertEquals("2", saved.getString("step"));
        assertEquals("2", saved.getString("priority"));
        assertEquals("[\"zhangsan\"]", saved.getString("todo"));
        // values() reads the form's table record, where the typed days were kept.
        assertEquals("3", Flows.values(saved).getString("days"));
    }

    @Test
    public void starterDeletesARecordNotYetSent() {
        FlowCenterActivity center = flowCenter("lisi", "abc123");
        // Tapping the leave type in the flow centre opens its list directly. There, the add button
        // opens the form with no chooser in between.
        tap(center, "请假申请");
        FlowListActivity list = started(FlowListActivity.class);
        ViewGroup menus = list.findViewById(R.id.llRightMenus);
        Flows.click(menus.getChildAt(menus.getChildCount() - 1));
        FlowDetailActivity detail = started(FlowDetailActivity.class);
        type(detail, "标题", "写错的请假");
        type(detail, "请假天数", "1");
        tap(detail, "保存");
        // 删除 (delete) shows only after the save has reloaded the record as a draft.
        waitFor("the saved record reloaded", () -> shows(detail, "删除"));
        tap(detail, "删除");
        tapInDialog("确认");
        waitFor("the record deleted", detail::isFinishing);
        assertNull(TestSupport.server().store.find("flowRecords", "msgtitle", "写错的请假"));
    }

    @Test
    public void formWithoutItsRequiredTitleIsRefused() {
        // workMenu leaves the app at the flow centre; started() below picks that screen up.
        workMenu("lisi", "abc123", "流程中心");
        tap(started(FlowCenterActivity.class), "请假申请");
        FlowListActivity list = started(FlowListActivity.class);
        ViewGroup menus = list.findViewById(R.id.llRightMenus);
        Flows.click(menus.getChildAt(menus.getChildCount() - 1));
        FlowDetailActivity detail = started(FlowDetailActivity.class);
        // Only the days are typed; the title stays empty.
        type(detail, "请假天数", "2");
        tap(detail, "保存");
        // The refusal is a toast saying the title cannot be empty.
        waitFor("the refusal", () -> "标题不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TestSupport.server().store.find("flowRecords", "recordid", "15"));
    }
}
