package com.sp.appplatform.flow;

import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.flow.Flows.flowCenter;
import static com.sp.appplatform.flow.Flows.shows;
import static com.sp.appplatform.flow.Flows.started;
import static com.sp.appplatform.flow.Flows.tap;
import static com.sp.appplatform.flow.Flows.tapInDialog;
import static com.sp.appplatform.flow.Flows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.work.FlowCenterActivity;
import com.sp.baselibrary.activity.FlowChooseActivity;
import com.sp.baselibrary.activity.FlowListActivity;
import com.sp.baselibrary.activity.detail.FlowDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starting a flow: choose its type, fill its form, save it and send it to the first approver. */
@RunWith(RobolectricTestRunner.class)
public class FlowStartTest {
    @Before
    public void setUp() {
        Flows.resetRecords();
    }

    @Test
    public void newLeaveIsFilledSavedAndSentToTheApprover() {
        FlowCenterActivity center = flowCenter("lisi", "abc123");
        center.findViewById(R.id.waterView1).performClick();
        FlowListActivity list = started(FlowListActivity.class);
        Flows.click(((ViewGroup) list.findViewById(R.id.llRightMenus)).getChildAt(3));
        FlowChooseActivity choose = started(FlowChooseActivity.class);
        tap(choose, "请假申请");
        tapInDialog("发起新流程");
        FlowDetailActivity detail = started(FlowDetailActivity.class);
        type(detail, "标题", "李四请假三天");
        type(detail, "请假天数", "3");
        tap(detail, "保存");
        waitFor("the saved record", () -> TestSupport.server().store.find("flowRecords", "msgtitle", "李四请假三天") != null);
        JSONObject saved = TestSupport.server().store.find("flowRecords", "msgtitle", "李四请假三天");
        assertEquals("[\"lisi\"]", saved.getString("todo"));
        waitFor("the saved record reloaded", () -> shows(detail, "发送"));
        tap(detail, "发送");
        tapInDialog("下一步");
        waitFor("the record with the approver", () -> "2".equals(saved.getString("step")));
        assertEquals("[\"zhangsan\"]", saved.getString("todo"));
        assertEquals("3", Flows.values(saved).getString("days"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void starterDeletesARecordNotYetSent() {
        FlowCenterActivity center = flowCenter("lisi", "abc123");
        tap(center, "请假申请");
        FlowListActivity list = started(FlowListActivity.class);
        Flows.click(((ViewGroup) list.findViewById(R.id.llRightMenus)).getChildAt(3));
        FlowDetailActivity detail = started(FlowDetailActivity.class);
        type(detail, "标题", "写错的请假");
        type(detail, "请假天数", "1");
        tap(detail, "保存");
        waitFor("the saved record reloaded", () -> shows(detail, "删除"));
        tap(detail, "删除");
        tapInDialog("确认");
        waitFor("the record deleted", detail::isFinishing);
        assertNull(TestSupport.server().store.find("flowRecords", "msgtitle", "写错的请假"));
    }
}
