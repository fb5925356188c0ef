/*
 * Robolectric tests of the push entry points: vendor registration during login, Xiaomi
 * notification taps forwarded to the screen their protocol URI names, a forward with no login, and
 * the Huawei push screens logging in again. A tap goes through two screens: the receiver starts
 * PushForwardActivity, and that screen, once built, starts the target. The opened helper follows
 * both starts and returns the target's intent for the assertions.
 */
package com.sp.appplatform.push;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.mail.MailDetailActivity;
import com.sp.appplatform.activity.me.CheckInSimpleActivity;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseTXWebActivity;
import com.sp.baselibrary.activity.detail.FlowDetailActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;
import com.sp.baselibrary.push.huawei.android.hms.agent.HuaweiPushActivity;
import com.sp.baselibrary.push.huawei.android.hms.agent.HuaweiPushV2Activity;
import com.sp.baselibrary.push.jPush.PushForwardActivity;
import com.sp.baselibrary.receiver.XiaomiMessageReceiver;
import com.sp.officeautomation.activity.im.IMConversationActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Push: registering with the vendors' push services, and a push notification opened. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void everyVendorsRegistrationFailsAndNoChannelIsSent() {
        StubServer server = TestSupport.server();
        // Each round sets another manufacturer and creates the login screen again, so each
        // vendor's registration path runs.
        for (String vendor : new String[]{"HONOR", "HUAWEI", "Xiaomi", "OPPO", "vivo", "samsung"}) {
            ShadowBuild.setManufacturer(vendor);
            TestSupport.loginScreen();
            // Passing vendor as the message makes a failure name the manufacturer whose token was
            // not empty.
            assertTrue(vendor, android.text.TextUtils.isEmpty(RuntimeParams.getPushToken()));
        }
        TestSupport.mainScreen("lisi", "abc123");
        // With no token from any vendor, the login does not send a push channel to the server.
        assertNull(server.store.user("lisi").get("pushChannelId"));
    }

    /** What the Xiaomi push service does when the user taps a notification the server sent. */
    private static void tapMiPush(String communicationKey, String protocol, String title) {
        // The message's content field is written directly by reflection with the JSON the receiver
        // reads.
        MiPushMessage message = new MiPushMessage();
        // The CommunicationKey must equal the current login's key for the tap to open anything, as
        // the last case of tappedPushOpensWhatItNames shows; the description becomes the target's
        // title.
        ReflectionHelpers.setField(message, "content", new JSONObject().fluentPut("CommunicationKey", communicationKey)
                .fluentPut("CommunicationType", "1").fluentPut("protocol", protocol).fluentPut("description", title).toJSONString());
        new XiaomiMessageReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), message);
    }

    /** Taps the push and opens what it leads to; returns the screen it opens. */
    private static Intent opened(String key, String protocol) {
        // The first started screen must be the forward screen; building it is what starts the
        // target.
        tapMiPush(key, protocol, "您有新的待办");
        Intent forward = nextStarted();
        assertEquals(PushForwardActivity.class.getName(), forward.getComponent().getClassName());
        Robolectric.buildActivity(PushForwardActivity.class, forward).setup();
        return nextStarted();
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void tappedPushOpensWhatItNames() {
        TestSupport.server();
        TestSupport.mainScreen("zhangsan", "123456");
        String key = RuntimeParams.getLoginInfoEntity().getCommunicationKey();

        // A flow URI opens the flow detail with fid and rid from the query and the push
        // description "您有新的待办" as flowTitle.
        Intent flow = opened(key, "spmycmp://flow?fid=1&rid=13");
        assertScreen(FlowDetailActivity.class, flow);
        assertEquals("1", flow.getStringExtra("fid"));
        assertEquals("13", flow.getStringExtra("rid"));
        assertEquals("您有新的待办", flow.getStringExtra("flowTitle"));

        // A table URI opens the record's detail with its tid and the mode "DETAIL".
        Intent record = opened(key, "spmycmp://table?tid=69&rid=1&title=客户");
        assertScreen(TableDetailActivity.class, record);
        assertEquals("69", record.getStringExtra("tid"));
        assertEquals("DETAIL", record.getStringExtra("ACT"));

        Intent mail = opened(key, "spmycmp://email?id=m1");
        assertScreen(MailDetailActivity.class, mail);
        assertEquals("m1", mail.getStringExtra("msgId"));

        assertScreen(CheckInSimpleActivity.class, opened(key, "spmycmp://attendance"));

        // An h5 URI opens the web screen on a URL that goes through "action=urlForward", keeping
        // the given title.
        Intent page = opened(key, "spmycmp://h5?url=report.html&title=通知");
        assertScreen(BaseTXWebActivity.class, page);
        assertTrue(page.getStringExtra("url").contains("action=urlForward"));
        assertEquals("通知", page.getStringExtra("title"));

        // targetType arrives as an int extra, so getIntExtra reads 1 and not the default 0.
        Intent chat = opened(key, "spmycmp://im?targetId=E0002&title=李四&targetType=1");
        assertScreen(IMConversationActivity.class, chat);
        assertEquals("E0002", chat.getStringExtra("targetId"));
        assertEquals(1, chat.getIntExtra("targetType", 0));

        // A URI outside the app's scheme becomes an ACTION_VIEW intent carrying the same address.
        Intent browser = opened(key, "https://example.com/notice");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/notice", browser.getDataString());

        // a push meant for another login is not opened
        tapMiPush("another-key", "spmycmp://flow?fid=1&rid=13", "");
        // Not even the forward screen was started.
        assertNull(nextStarted());
    }

    @Test
    public void pushTappedWithNoSavedLoginClosesItsScreen() {
        // With the login info cleared, the forward screen is built directly with the protocol in
        // ARG_DATA.
        RuntimeParams.setLoginInfoEntity(null);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PushForwardActivity.class)
                .putExtra(PushForwardActivity.ARG_DATA, "spmycmp://flow?fid=1&rid=13");
        PushForwardActivity screen = Robolectric.buildActivity(PushForwardActivity.class, push).setup().get();
        assertEquals("登录信息为空，请重新登录", ShadowToast.getTextOfLatestToast());
        // The screen finishes itself after the toast instead of opening the flow.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void huaweiPushLogsInAgainFirst() {
        StubServer server = TestSupport.server();
        // Saved credentials and data source "1" let the Huawei screens log in again without the
        // login screen.
        AppParamsOperator.getInstance().setUsername("lisi");
        AppParamsOperator.getInstance().setPassword("abc123");
        AppParamsOperator.getInstance().setDataSourceId("1");
        // Both screen classes run; HuaweiPushActivity is a subclass of HuaweiPushV2Activity, as
        // the list's element type requires.
        for (Class<? extends HuaweiPushV2Activity> screen : java.util.List.of(HuaweiPushV2Activity.class, HuaweiPushActivity.class)) {
            // Cleared each round so the second screen must also log in on its own.
            RuntimeParams.setLoginInfoEntity(null);
            Intent push = new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("CommunicationType", "1").putExtra("protocol", "spmycmp://flow?fid=2&rid=12");
            HuaweiPushV2Activity a = Robolectric.buildActivity(screen, push).setup().get();
            Intent[] flow = new Intent[1];
            // The assignment inside the poll keeps the first started intent once the login has
            // finished and the flow is opened.
            waitFor("the flow", () -> (flow[0] = nextStarted()) != null);
            assertScreen(FlowDetailActivity.class, flow[0]);
            assertEquals("12", flow[0].getStringExtra("rid"));
            assertTrue(a.isFinishing());
            // The current session id belongs to lisi on the server, showing that a fresh login
            // took place.
            assertEquals("lisi", server.sessions.get(RuntimeParams.getSessionid()));
        }
    }
}
