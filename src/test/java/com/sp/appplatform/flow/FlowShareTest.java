/*
 * Opens 张三's to-do record and sends it from its menu to 李四, through the colleague picker and the
 * IM chat. The test then checks that 李四's IM peer receives a message holding the record's title.
 */
package com.sp.appplatform.flow;

import static com.bellelin.basdk.ImTestSupport.serviceOnBind;
import static com.sp.appplatform.TestSupport.server;
import static org.junit.Assert.assertTrue;

import com.bellelin.basdk.BAIM;
import com.bellelin.basdk.ImPeer;
import com.sp.baselibrary.activity.detail.FlowDetailActivity;
import com.sp.officeautomation.activity.im.ChatRouteTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A flow record sent to a colleague from its menu: the colleague picker, then the chat on the IM SDK. */
@RunWith(RobolectricTestRunner.class)
public class FlowShareTest {
    @Before
    public void setUp() {
        // Starts the shared stub server before the app logs in.
        server();
    }

    @After
    public void exit() throws Exception {
        // The IM service exists only after a bind, so it is exited only then, leaving no IM
        // session behind for the next test.
        if (BAIM.getInstance().getService() != null) {
            BAIM.getInstance().getService().exit();
        }
    }

    @Test
    public void recordSentToAColleagueArrivesInTheirChat() throws Exception {
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            FlowDetailActivity detail = FlowHandleTest.openToDo("zhangsan", "123456", "李四请假两天");
            // Binds the app's IM service once the record is open, before its 发送至 menu entry leads
            // to the chat.
            serviceOnBind();
            FlowHandleTest.menu(detail, "发送至");
            assertTrue(ChatRouteTest.send(ChatRouteTest.pick("李四"), lisi).contains("李四请假两天"));
        }
    }
}
