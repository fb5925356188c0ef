/*
 * Logs in, opens the flow centre and checks that the flow classes from the server appear. Tapping
 * the leave type must then open a flow list holding only that type, with the user's one leave
 * record to do and no expense record.
 */
package com.sp.appplatform.flow;

import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.flow.Flows.flowCenter;
import static com.sp.appplatform.flow.Flows.shows;
import static com.sp.appplatform.flow.Flows.started;
import static com.sp.appplatform.flow.Flows.tap;
import static org.junit.Assert.assertFalse;

import com.sp.appplatform.activity.work.FlowCenterActivity;
import com.sp.baselibrary.activity.FlowListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The flow centre: flow types by class from the server; a type opens its flow list. */
@RunWith(RobolectricTestRunner.class)
public class FlowCenterTest {
    @Rule
    public final TestRule records = Flows.records();

    @Test
    public void flowTypeOpensTheListOfItsRecords() {
        FlowCenterActivity center = flowCenter("zhangsan", "123456");
        // Both class headers must show before a type is tapped, because the types arrive from the
        // server.
        waitFor("the flow types", () -> shows(center, "人事流程") && shows(center, "费用报销"));
        tap(center, "请假申请");
        FlowListActivity list = started(FlowListActivity.class);
        waitFor("the leave record to do", () -> shows(list, "李四请假两天") && shows(list, "待办(1)"));
        assertFalse(shows(list, "差旅费报销"));
    }
}
