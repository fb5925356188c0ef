/*
 * Exercises the tools of an open flow record: the flow map, reminders, sharing, favourites and a
 * custom button. Most tests open the record 李四请假两天 from zhangsan's to-do list with
 * FlowHandleTest.openToDo and use the detail screen's menu or buttons. Each then checks what the
 * app shows, the intents it started (read with TestSupport.nextStarted), or the server's store.
 * The records rule restores the flow records before each test. The two share-to-chat tests set the
 * server's iucp version to "2" and remove it in a finally block, so other tests keep the default.
 */
package com.sp.appplatform.flow;

import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.flow.FlowHandleTest.menu;
import static com.sp.appplatform.flow.FlowHandleTest.openToDo;
import static com.sp.appplatform.flow.Flows.record;
import static com.sp.appplatform.flow.Flows.shows;
import static com.sp.appplatform.flow.Flows.started;
import static com.sp.appplatform.flow.Flows.tap;
import static com.sp.appplatform.flow.Flows.tapInDialog;
import static com.sp.appplatform.flow.Flows.typeInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.baselibrary.activity.CirculatedDetailActivity;
import com.sp.baselibrary.activity.FlowRemindActivity;
import com.sp.baselibrary.activity.detail.FlowDetailActivity;
import com.sp.baselibrary.activity.detail.FlowDetailActivityV4;
import com.sp.baselibrary.activity.detail.FlowMapDetailActivity;
import com.sp.baselibrary.iucp.ChartWebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The tools of a flow record: flow map, reminders, sharing, custom buttons. */
@RunWith(RobolectricTestRunner.class)
public class FlowToolsTest {
    @Rule
    public final TestRule records = Flows.records();

    @Test
    public void flowMapShowsEachHandledStepAndTheOneWaiting() {
        FlowDetailActivity detail = openToDo("zhangsan", "123456", "李四请假两天");
        menu(detail, "流程图");
        FlowMapDetailActivity map = started(FlowMapDetailActivity.class);
        // The map shows 填写申请 as 已完成 (done) and 部门审批 as 办理中 (in progress), along with the sender's
        // name.
        waitFor("the steps", () -> shows(map, "填写申请") && shows(map, "已完成") && shows(map, "部门审批")
                && shows(map, "办理中") && shows(map, "发送人：李四"));
        // A step still running must show the time spent so far. A missing start time would print
        // as "耗时：null".
        assertFalse("the step in progress has its time spent so far", shows(map, "耗时：null"));
    }

    @Test
    public void reminderIsSentAndListed() {
        FlowDetailActivity detail = openToDo("zhangsan", "123456", "李四请假两天");
        // The opinion button opens a dialog whose 催办 (remind) entry starts the reminder screen.
        tap(detail, "意见");
        tapInDialog("催办");
        FlowRemindActivity remind = started(FlowRemindActivity.class);
        ((EditText) remind.findViewById(R.id.etRemind)).setText("请尽快处理");
        tap(remind, "确定");
        // find() also lays out the RecyclerView so its rows exist before their text is searched.
        waitFor("the reminder listed", () -> Flows.find(remind.findViewById(R.id.recyclerView), "请尽快处理", false) != null);
        // The server keeps the reminder on record "1" with the sender's display name, not the
        // account.
        assertEquals("张三", record("1").getJSONArray("reminders").getJSONObject(0).getString("senderName"));
    }

    @Test
    public void wechatShareReportsThatNoShareAppIsThere() {
        FlowDetailActivity detail = openToDo("zhangsan", "123456", "李四请假两天");
        menu(detail, "分享至微信");
        // The test environment has no app to take a WeChat share, so the screen reports 分享不可用
        // (share unavailable).
        waitFor("the share's failure", () -> showsText(detail, "分享不可用"));
    }

    @Test
    public void customButtonStartsTheFlowItNames() {
        FlowDetailActivity detail = openToDo("zhangsan", "123456", "李四请假两天");
        // 发起报销 is a button of the record's form that starts another flow.
        tap(detail, "发起报销");
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled. Polling goes on until a
        // started intent carries fid "102".
        waitFor("a new expense record", () -> (started[0] = TestSupport.nextStarted()) != null
                && "102".equals(started[0].getStringExtra("fid")));
        // A rid of "0" asks for a new record rather than an existing one.
        assertEquals("0", started[0].getStringExtra("rid"));
    }

    @Test
    public void sharedRecordIsReadByTheColleagueAndItsCirculationShowsThat() {
        FlowDetailActivity detail = openToDo("zhangsan", "123456", "李四请假两天");
        menu(detail, "共享");
        // tvBackPerson opens the person picker, where 王五 is chosen and confirmed. An opinion is
        // then typed and the share confirmed.
        tapInDialog(R.id.tvBackPerson);
        tapInDialog("王五");
        tapInDialog("确定");
        typeInDialog(R.id.etOpinion, "请传阅");
        tapInDialog("确定");
        waitFor("the share done", () -> "共享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(record("1").getJSONArray("readers").contains("wangwu"));

        // wangwu opens the record from the list behind waterView2 in the V4 detail screen. Showing
        // its form counts as the read that the circulation reports.
        FlowDetailActivityV4 read = FlowHandleTest.open("wangwu", "wang123", R.id.waterView2, "李四请假两天", FlowDetailActivityV4.class);
        waitFor("the record read", () -> shows(read, "请假事由"));

        FlowDetailActivity again = openToDo("zhangsan", "123456", "李四请假两天");
        // The share's opinion now shows on zhangsan's record, and tapping it opens the circulation
        // details.
        tap(again, "请传阅");
        CirculatedDetailActivity circulation = started(CirculatedDetailActivity.class);
        // "1/1" is the count for the single receiver, 王五 of 办公室, who has now read the record.
        waitFor("the receivers", () -> shows(circulation, "1/1") && shows(circulation, "王五") && shows(circulation, "办公室"));
    }

    @Test
    public void shareToChatLooksTheSenderUpOnTheChatPlatform() {
        JSONObject iucp = TestSupport.server().store.data.getJSONObject("iucp");
        // Version "2" of the chat platform settings is what makes 分享至聊天 build a chat-page URL.
        iucp.put("iucpVer", "2");
        try {
            FlowDetailActivity detail = openToDo("zhangsan", "123456", "李四请假两天");
            menu(detail, "分享至聊天");
            Intent[] chat = new Intent[1];
            waitFor("the chat page", () -> (chat[0] = TestSupport.nextStarted()) != null
                    && chat[0].getComponent().getClassName().equals(ChartWebViewActivity.class.getName()));
            // The URL is passed as the assertion message, so a failure prints it.
            assertTrue(chat[0].getStringExtra("url"), chat[0].getStringExtra("url").contains("recordId=1&flowId=101"));
            assertTrue(chat[0].getStringExtra("url"), chat[0].getStringExtra("url").contains("flowSender=2"));
        } finally {
            iucp.remove("iucpVer");
        }
    }

    @Test
    public void shareToChatKeepsATitleWithAnAmpersandWhole() {
        JSONObject iucp = TestSupport.server().store.data.getJSONObject("iucp");
        iucp.put("iucpVer", "2");
        try {
            FlowDetailActivity detail = openToDo("zhangsan", "123456", "李四请假两天");
            // The title is changed in the store only after the record has opened. The share must
            // therefore pick up this title.
            record("1").put("msgtitle", "请假 & 调休");
            menu(detail, "分享至聊天");
            Intent[] chat = new Intent[1];
            waitFor("the chat page", () -> (chat[0] = TestSupport.nextStarted()) != null
                    && chat[0].getComponent().getClassName().equals(ChartWebViewActivity.class.getName()));
            Uri url = Uri.parse(chat[0].getStringExtra("url"));
            // getQueryParameter decodes the value and stops at an unescaped &. A raw title would
            // come back as "请假 " and fail this check, so equality proves the & was encoded.
            assertEquals("请假 & 调休", url.getQueryParameter("title"));
            assertEquals("2", url.getQueryParameter("flowSender"));
        } finally {
            iucp.remove("iucpVer");
        }
    }

    @Test
    public void favouriteIsAddedAndRemovedFromTheTitleBar() {
        FlowDetailActivity detail = openToDo("zhangsan", "123456", "李四请假两天");
        ViewGroup menus = detail.findViewById(R.id.llRightMenus);
        // The star is added to the title bar later than the other menus; waiting for at least two
        // children makes the second-last one the star.
        waitFor("the favourite button", () -> menus.getChildCount() > 1);
        View star = menus.getChildAt(menus.getChildCount() - 2);
        Flows.click(star);
        typeInDialog(R.id.etFavorites, "流程");
        tapInDialog("确定");
        waitFor("the favourite kept", () -> TestSupport.server().store.find("collects", "rid", "1") != null);
        // Letting the app finish the add lets the second click on the same star remove the
        // favourite instead of adding it again.
        TestSupport.settle();
        Flows.click(star);
        waitFor("the favourite removed", () -> TestSupport.server().store.find("collects", "rid", "1") == null);
    }
}
