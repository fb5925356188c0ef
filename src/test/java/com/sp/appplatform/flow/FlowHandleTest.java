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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.work.FlowCenterActivity;
import com.sp.baselibrary.activity.FlowListActivity;
import com.sp.baselibrary.activity.detail.FlowDetailActivity;
import com.sp.baselibrary.activity.detail.FlowDetailActivityV4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Handling a flow record from the to-do list: send on, back, delegate, annotate, terminate. */
@RunWith(RobolectricTestRunner.class)
public class FlowHandleTest {
    @Rule
    public final TestRule records = Flows.records();

    /** Logs in, opens the to-do list from the flow centre and the record with this title. */
    static FlowDetailActivity openToDo(String user, String password, String title) {
        // waterView1 is the to-do list; open also takes the in-hand and finished lists.
        return open(user, password, R.id.waterView1, title);
    }

    /** Logs in, opens a list of the flow centre (to do, in hand, finished) and the record with this title. */
    static FlowDetailActivity open(String user, String password, int wave, String title) {
        return open(user, password, wave, title, FlowDetailActivity.class);
    }

    /**
     * The screen class is a parameter because an added signer sees the record in
     * FlowDetailActivityV4 rather than FlowDetailActivity.
     */
    static <T extends Activity> T open(String user, String password, int wave, String title, Class<T> screen) {
        FlowCenterActivity center = flowCenter(user, password);
        center.findViewById(wave).performClick();
        FlowListActivity list = started(FlowListActivity.class);
        tap(list, title);
        T detail = started(screen);
        // The form loads after the screen opens, and callers rely on the title showing before they
        // tap any button.
        waitFor("the record's form", () -> shows(detail, title));
        return detail;
    }

    @Test
    public void approverSendsTheRecordOnAndTheLastStepFinishesIt() {
        FlowDetailActivity detail = openToDo("zhangsan", "123456", "李四请假两天");
        waitFor("the step and the form", () -> shows(detail, "部门审批") && shows(detail, "家中有事"));
        tap(detail, "意见");
        // Picks the next person from the field in the opinion dialog, then chooses 李四 and confirms
        // before sending on.
        tapInDialog(R.id.tvNextPerson);
        tapInDialog("李四");
        tapInDialog("确定");
        tapInDialog("下一步");
        waitFor("the record at the next step", () -> "3".equals(record("1").getString("step")));
        assertEquals("[\"lisi\"]", record("1").getString("todo"));

        FlowDetailActivity last = openToDo("lisi", "abc123", "李四请假两天");
        tap(last, "意见");
        tapInDialog("下一步");
        waitFor("the record finished", () -> "5".equals(record("1").getString("status")));
        assertEquals("[]", record("1").getString("todo"));
    }

    /** Taps the record's button, gives the reason in the dialog it opens and confirms: the record leaves the user. */
    static void answer(FlowDetailActivity detail, String button, String reason) {
        tap(detail, button);
        typeInDialog(R.id.etOpinion, reason);
        tapInDialog("确定");
        // The detail screen closes itself once the action is through, so isFinishing marks the end
        // and the server's record can be read right after.
        waitFor("the record sent", detail::isFinishing);
    }

    @Test
    public void approverSendsItBackAndTheStarterReadsWhy() {
        FlowDetailActivity detail = openToDo("zhangsan", "123456", "李四请假两天");
        answer(detail, "退回", "天数写错了");
        assertEquals("1", record("1").getString("step"));
        assertEquals("[\"lisi\"]", record("1").getString("todo"));

        openToDo("lisi", "abc123", "李四请假两天");
        // The reason appears in a dialog when the starter opens the record, not on the list.
        waitFor("the reason shown to the starter", () -> inDialog("退回原因：天数写错了") != null);
    }

    @Test
    public void approverDeniesTheRecordAndTheStarterReadsWhy() {
        FlowDetailActivity detail = openToDo("lisi", "abc123", "差旅费报销");
        answer(detail, "撤销", "超出报销标准");
        assertEquals("3", record("2").getString("status"));
        assertEquals("4", record("2").getString("step"));
        assertEquals("[]", record("2").getString("todo"));

        open("zhangsan", "123456", R.id.waterView3, "差旅费报销");
        waitFor("the deny shown to the starter", () -> inDialog("撤销原因：超出报销标准") != null);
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

    /** Opens the annotation box of zhangsan's to-do and types "请@" there, picking 王五. */
    private static EditText annotationMentioningWangwu() {
        FlowDetailActivity detail = openToDo("zhangsan", "123456", "李四请假两天");
        tap(detail, "批注");
        waitFor("the annotation field", () -> inDialog(R.id.etOpinion) != null);
        EditText field = (EditText) inDialog(R.id.etOpinion);
        field.setText("请");
        // The cursor must sit after 请 before the @ goes in, since the insert uses the selection
        // start; the @ opens the colleague picker, and picking 王五 leaves 请@王五 followed by a space
        // in the field.
        field.setSelection(1);
        field.getText().insert(field.getSelectionStart(), "@");
        tapInDialog("王五");
        return field;
    }

    @Test
    public void annotationMentionsAColleague() {
        EditText field = annotationMentioningWangwu();
        // Typed at the cursor after the mention, giving the text 请@王五 看一下 that the annotation list
        // is expected to show.
        field.getText().insert(field.getSelectionStart(), "看一下");
        tapInDialog("确定");
        waitFor("the annotation listed", () -> inDialog("请@王五 看一下") != null);
        JSONObject note = record("1").getJSONArray("annotations").getJSONObject(0);
        // The note keeps the mentioned colleague by display name, while readers gets his account,
        // wangwu.
        assertEquals("王五", note.getJSONArray("mentionUsers").getJSONObject(0).getString("username"));
        assertTrue(record("1").getJSONArray("readers").contains("wangwu"));
    }

    @Test
    public void backspaceInAMentionRemovesTheWholeMention() {
        EditText field = annotationMentioningWangwu();
        // In 请@王五 followed by a space, 五 is at index 3, so nameEnd is 4 and the delete removes
        // only 五; the field must then drop the whole @王五 and keep 请 and the trailing space.
        int nameEnd = field.getText().toString().indexOf("五") + 1;
        field.getText().delete(nameEnd - 1, nameEnd);
        assertEquals("请 ", field.getText().toString());
    }

    @Test
    public void aVolumeKeyLeavesTheRecordOpen() {
        FlowDetailActivity detail = openToDo("zhangsan", "123456", "李四请假两天");
        // A key other than back must not close the record screen.
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(detail.isFinishing());
    }

    /** Taps the record's menu button (the last in the title bar) and the menu item with this text. */
    static void menu(FlowDetailActivity detail, String item) {
        ViewGroup menus = detail.findViewById(R.id.llRightMenus);
        // The title-bar buttons appear only after the record loads, so the menu is waited for
        // before its last button is clicked.
        waitFor("the record's menu", () -> menus.getChildCount() > 0);
        Flows.click(menus.getChildAt(menus.getChildCount() - 1));
        tapInDialog(item);
    }

    @Test
    public void starterAsksToTerminateTheApproverAgreesAndTheStarterAppliesAgain() {
        FlowDetailActivity mine = open("lisi", "abc123", R.id.waterView2, "李四请假两天");
        // The starter opens the record from the in-hand list, waterView2, and asks to end it; the
        // request is stored as terApply on the record.
        menu(mine, "申请终止");
        typeInDialog(R.id.etOpinion, "不休假了");
        tapInDialog("申请终止");
        waitFor("the request sent", mine::isFinishing);
        assertTrue(record("1").containsKey("terApply"));

        FlowDetailActivity held = openToDo("zhangsan", "123456", "李四请假两天");
        // The approver sees the request's reason in a dialog on opening the record and answers in
        // that same dialog.
        waitFor("the request shown", () -> inDialog("申请原因：不休假了") != null);
        typeInDialog(R.id.etOpinion, "同意终止");
        tapInDialog("同意");
        waitFor("the record terminated", () -> shows(held, "已终止"));
        // A terminated record gets status "3", the same value the deny test expects.
        assertEquals("3", record("1").getString("status"));

        FlowDetailActivity again = open("lisi", "abc123", R.id.waterView3, "李四请假两天");
        tap(again, "重新申请");
        waitFor("the record back with its starter", () -> "1".equals(record("1").getString("status")));
        assertEquals("1", record("1").getString("step"));
        assertEquals("[\"lisi\"]", record("1").getString("todo"));
    }

    @Test
    public void senderTakesBackWhatNoOneHasHandled() {
        FlowDetailActivity detail = open("zhangsan", "123456", R.id.waterView2, "差旅费报销");
        tap(detail, "收回");
        waitFor("the record back with its sender", () -> "[\"zhangsan\"]".equals(record("2").getString("todo")));
        assertEquals("1", record("2").getString("step"));
    }

    @Test
    public void addedSignerAnswersInTheOnePageStyleAndTheRecordComesBack() {
        FlowDetailActivity detail = openToDo("zhangsan", "123456", "李四请假两天");
        tap(detail, "更多");
        // 加签 sits under the 更多 menu; the signer is picked in one dialog and the remark typed in a
        // second one before the final confirm.
        tapInDialog("加签");
        tapInDialog(R.id.tvAddSignPerson);
        tapInDialog("王五");
        tapInDialog("确定");
        typeInDialog(R.id.etAddSignRemark, "请王五会签");
        tapInDialog("确定");
        waitFor("the signer asked", detail::isFinishing);
        assertEquals("[\"wangwu\"]", record("1").getString("todo"));

        // The added signer sees the record in the one-page screen, so the V4 class is passed to
        // open.
        FlowDetailActivityV4 signer = open("wangwu", "wang123", R.id.waterView1, "李四请假两天", FlowDetailActivityV4.class);
        waitFor("the request shown", () -> inDialog("加签说明：请王五会签") != null);
        waitFor("the flow map under the form", () -> shows(signer, "发送人：张三"));
        // Closes the 加签说明 dialog so that the send button can then be tapped.
        tapInDialog("确定");
        tap(signer, "发送");
        typeInDialog(R.id.etOpinion, "同意请假");
        tapInDialog("确定");
        waitFor("the answer sent", signer::isFinishing);
        assertEquals("[\"zhangsan\"]", record("1").getString("todo"));
        // Log entry 2, the third, is expected to hold the signer's opinion, and the record goes
        // back to 张三.
        assertEquals("同意请假", record("1").getJSONArray("log").getJSONObject(2).getString("opinion"));
    }
}
