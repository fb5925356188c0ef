/*
 * Follows a collaboration record through three users. zhangsan starts and saves it, then hands it
 * to lisi and wangwu for countersigning. Each helper answers from the to-do list with an opinion,
 * and zhangsan ends it. Progress is tracked by polling the to-do and status fields of the one
 * stored record object found after saving.
 */
package com.sp.appplatform.flow;

import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.flow.FlowHandleTest.open;
import static com.sp.appplatform.flow.Flows.started;
import static com.sp.appplatform.flow.Flows.tap;
import static com.sp.appplatform.flow.Flows.tapInDialog;
import static com.sp.appplatform.flow.Flows.type;
import static com.sp.appplatform.flow.Flows.typeInDialog;
import static com.sp.appplatform.flow.Flows.workMenu;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.baselibrary.activity.detail.RandomFlowDetailActivity;
import com.sp.baselibrary.activity.detail.RandomFlowDetailActivityV2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A collaboration (随到即办): started from the work tab, helped in turn, ended by its starter. */
@RunWith(RobolectricTestRunner.class)
public class RandomFlowTest {
    @Rule
    public final TestRule records = Flows.records();

    @Test
    public void collaborationIsHelpedInTurnAndEndedByItsStarter() {
        workMenu("zhangsan", "123456", "自由流程");
        RandomFlowDetailActivity start = started(RandomFlowDetailActivity.class);
        type(start, "事项", "筹备年会");
        tap(start, "保存");
        waitFor("the saved collaboration", () -> TestSupport.server().store.find("flowRecords", "msgtitle", "筹备年会") != null);
        JSONObject record = TestSupport.server().store.find("flowRecords", "msgtitle", "筹备年会");
        // 协办 (assist) opens a dialog: tvAct picks the 传阅会签 action and tvNextPerson picks lisi,
        // then wangwu. The first 确定 closes the person picker and the second sends.
        tap(start, "协办");
        tapInDialog(R.id.tvAct);
        tapInDialog("传阅会签");
        tapInDialog(R.id.tvNextPerson);
        tapInDialog("李四");
        tapInDialog("王五");
        tapInDialog("确定");
        tapInDialog("确定");
        // Only the first chosen helper is asked at first; wangwu becomes the to-do only after lisi
        // has answered.
        waitFor("the first helper asked", () -> "[\"lisi\"]".equals(record.getString("todo")));

        answer("lisi", "abc123", RandomFlowDetailActivity.class, "场地已看");
        waitFor("the second helper asked", () -> "[\"wangwu\"]".equals(record.getString("todo")));
        // wangwu's to-do opens in the V2 detail screen, unlike lisi's.
        answer("wangwu", "wang123", RandomFlowDetailActivityV2.class, "节目已排");
        waitFor("the collaboration back with its starter", () -> "[\"zhangsan\"]".equals(record.getString("todo")));

        RandomFlowDetailActivity end = open("zhangsan", "123456", R.id.waterView1, "筹备年会", RandomFlowDetailActivity.class);
        // Sending back at the starter, with the opinion 办结, ends the collaboration.
        tap(end, "发送");
        typeInDialog(R.id.etOpinion, "办结");
        tapInDialog("确定");
        waitFor("the collaboration ended", () -> "5".equals(record.getString("status")));
        // Log entry 1 is lisi's answer, stored with 已阅。 put in front of the typed text.
        assertEquals("已阅。场地已看", record.getJSONArray("log").getJSONObject(1).getString("opinion"));
    }

    /** A helper opens the collaboration from the to-do list and answers it with this opinion. */
    private static void answer(String user, String password, Class<? extends Activity> screen, String opinion) {
        // open() logs the user in, opens the to-do list behind waterView1, picks the record by
        // title and builds the given screen class.
        tap(open(user, password, R.id.waterView1, "筹备年会", screen), "意见");
        typeInDialog(R.id.etOpinion, opinion);
        tapInDialog("确定");
    }
}
