/*
 * Robolectric tests of chat routes on the IM SDK, with ImPeer "lisi" as the receiving colleague.
 * One test opens the chat through an ARouter route with a greeting, sends it, and checks the peer
 * and the chat list. Another opens a shared file in the main screen, picks the colleague, and
 * checks the stored file bytes. A test that picks from the directory has to sync it first.
 */
package com.sp.officeautomation.activity.im;

import static com.bellelin.basdk.ImTestSupport.im;
import static com.bellelin.basdk.ImTestSupport.serviceOnBind;
import static com.bellelin.basdk.ImTestSupport.synced;
import static com.sp.appplatform.TestSupport.mainScreen;
import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.server;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellelin.basdk.BAIM;
import com.bellelin.basdk.ImPeer;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import imserver.Frame;

/**
 * The app's chat routes on the IM SDK: the chat a greeting opens, and picking a colleague to send a file to (the
 * picker opens after the IM directory synced).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRouteTest {
    private ImPeer lisi;

    @Before
    public void setUp() throws Exception {
        server();
        // The peer logs in as "lisi" for each test and is closed in tearDown.
        lisi = new ImPeer("lisi", "abc123");
    }

    @After
    public void tearDown() throws Exception {
        lisi.close();
        // Only a bound IM service is told to exit, so a test that never bound one still ends
        // cleanly.
        if (BAIM.getInstance().getService() != null) {
            BAIM.getInstance().getService().exit();
        }
    }

    /** Creates the activity the app started last. */
    private static <T extends android.app.Activity> T started(Class<T> type) {
        // Each poll consumes one started intent, so intents for other screens are skipped until
        // one for the wanted type appears.
        Intent[] next = new Intent[1];
        waitFor(type.getSimpleName(), () -> (next[0] = nextStarted()) != null
                && next[0].getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** On the colleague picker the app opened, picks this colleague; returns the chat that opens. */
    public static IMConversationActivity pick(String name) {
        SelectSendTargetActivity select = started(SelectSendTargetActivity.class);
        waitFor("the colleagues", () -> showsText(select, name));
        ListView list = select.findViewById(R.id.lvColleagues);
        // Every row whose text starts with the name is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().startsWith(name)) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        return started(IMConversationActivity.class);
    }

    /** Sends what the chat's box holds and returns the body the peer gets. */
    public static String send(IMConversationActivity chat, ImPeer peer) throws Exception {
        waitFor("the IM login", () -> BAIM.getInstance().isOnline());
        chat.findViewById(R.id.btnSend).performClick();
        // The peer waits up to 800 for a notice frame, then fetches the message body named by its
        // first parameter.
        Frame notice = peer.await(800);
        return peer.fetch(notice.param(0));
    }

    @Test
    public void greetingOpensTheChatReadyToSend() throws Exception {
        MainActivity main = mainScreen("zhangsan", "123456");
        serviceOnBind();
        String greeting = main.getString(R.string.birthday_toast, "李四");
        // The route's content extra pre-fills the chat's input box, which the next assertion
        // checks.
        ARouter.getInstance().build("/spmobile_oa/chat").withString("targetId", "E0002").withString("title", "李四")
                .withString("messageType", "text").withString("content", greeting).navigation();
        IMConversationActivity chat = started(IMConversationActivity.class);
        assertEquals(greeting, ((EditText) chat.findViewById(R.id.etMessage)).getText().toString());

        assertTrue(send(chat, lisi).contains(greeting));
        // Sent messages appear in the chat prefixed with the sender's display name and a
        // full-width colon.
        waitFor("the message in the chat", () -> showsText(chat, "张三：" + greeting));
    }

    @Test
    public void fileSharedIntoTheAppIsSentToThePickedColleague() throws Exception {
        mainScreen("zhangsan", "123456");
        synced("zhangsan", "123456");
        File file = new File(android.os.Environment.getExternalStorageDirectory(), "合同.pdf");
        byte[] data = "合同内容".getBytes("UTF-8");
        Files.write(file.toPath(), data);
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup();
        String body = send(pick("李四"), lisi);
        // "合同.pdf;" is seven characters, so the file id starts right after it and runs up to the
        // closing "</File>" tag.
        String fguid = body.substring(body.indexOf("合同.pdf;") + 7, body.indexOf("</File>"));
        assertArrayEquals(data, im().files.files.get(fguid).data.toByteArray());
    }
}
