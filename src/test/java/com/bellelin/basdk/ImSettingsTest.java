/*
 * Checks whether incoming messages make the device vibrate under the SDK's notice settings: the
 * global sound and vibrate switches, a per-chat do-not-remind flag and a group shield. vibratesFor
 * has the peer send one message, waits for the receive broadcast, lets the main looper run the
 * notice, then reads and resets the shadow vibrator. AsyncTask work runs inline, so the notice's
 * steps happen on the calling thread in order.
 */
package com.bellelin.basdk;

import static com.bellelin.basdk.ImTestSupport.im;
import static com.bellelin.basdk.ImTestSupport.loggedIn;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import com.bellelin.basdk.config.BASDKConfig;
import com.bellelin.basdk.service.BAIMainService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;
import java.util.Collections;

import imserver.Frame;
import imserver.ImServer;

/** The IM notice settings: sound and vibration, quiet chats and shielded groups. */
@RunWith(RobolectricTestRunner.class)
public class ImSettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ShadowVibrator vibrator;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the notice's sound and vibration, in order
        // One shadow vibrator is kept for the test, and vibratesFor reads it after every message.
        vibrator = shadowOf(app.getSystemService(Vibrator.class));
    }

    @After
    public void exit() throws Exception {
        BAIM.getInstance().getService().exit();
    }

    /** Whether a message from lisi made the device vibrate. */
    private boolean vibratesFor(ImPeer lisi, String to, boolean group) throws Exception {
        ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("msgReceived", "GMsgReceived");
        if (group) {
            // For a group the target is the group id and the receive broadcast is GMsgReceived,
            // while one-to-one messages give msgReceived.
            lisi.call(new Frame(419, 0).params(to).prop("subject", "群消息").content("<BTF><Text>群消息</Text></BTF>"), 419);
        } else {
            lisi.sendText(to, "提醒");
        }
        waitFor("the message", () -> b.has(group ? "GMsgReceived" : "msgReceived"));
        // One second of main-looper time lets any notice work posted there run before the vibrator
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        boolean vibrated = vibrator.getMilliseconds() > 0;
        // The reset makes each call start from zero, so a later call cannot see an earlier
        // message's vibration.
        ShadowVibrator.reset();
        return vibrated;
    }

    @Test
    public void vibrationFollowsTheSetting() throws Exception {
        loggedIn("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            assertEquals(true, vibratesFor(lisi, "E0001", false));
            // Both sound and vibration are switched off before the second message, which is
            // expected not to vibrate.
            BASDKConfig.getInstance().setSound(false);
            BASDKConfig.getInstance().setVibrate(false);
            assertEquals(false, vibratesFor(lisi, "E0001", false));
        }
    }

    @Test
    public void quietChatAndShieldedGroupDoNotVibrate() throws Exception {
        BAIMainService service = loggedIn("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            service.setDontRemind("E0002", true);
            assertEquals(false, vibratesFor(lisi, "E0001", false));

            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("onJoinGroup", "getShield");
            // The reply's third parameter is taken as the new group's id, with E0001 named as a
            // member.
            String group = lisi.call(new Frame(401, 0).params(0, "通知群").prop("ssids", ImServer.SSID)
                    .prop("ssid1_userinfos", "E0001;张三"), 401).param(2);
            waitFor("the group", () -> b.has("onJoinGroup"));
            service.setGroupShield(group, 1);
            // getOrDefault keeps the poll from failing on null before the server has any shield
            // entry for E0001.
            waitFor("the shield on the server", () -> "1".equals(im().groups.shields.getOrDefault("E0001", Collections.emptyMap()).get(group)));
            // The test waits for getShield before the group message, so the shield list has
            // reached the client before that message arrives.
            service.getShieldList(group);
            waitFor("the shield list", () -> b.has("getShield"));
            assertEquals(false, vibratesFor(lisi, group, true));
        }
    }
}
