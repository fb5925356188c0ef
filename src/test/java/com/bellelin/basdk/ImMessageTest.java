/*
 * Exercises one-to-one messaging between the app's SDK client (E0001) and an ImPeer logged in as
 * lisi (E0002) on the same test server. Outgoing messages are stored in the SDK database and then
 * sent by id, and the tests follow their status there. Incoming ones are sent as raw frames by the
 * peer and checked through broadcasts, the stored row and the server's chat record. Each test logs
 * in first, opens the peer in try-with-resources so its socket closes, and registers its
 * Broadcasts receiver before the action it waits on.
 */
package com.bellelin.basdk;

import static com.bellelin.basdk.ImTestSupport.im;
import static com.bellelin.basdk.ImTestSupport.loggedIn;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bellelin.basdk.data.BAApp;
import com.bellelin.basdk.data.BAMessage;
import com.bellelin.basdk.data.BANormalMsg;
import com.bellelin.basdk.data.BARevokeMsg;
import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.service.BAIMainService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import imserver.Frame;
import imserver.ImServer;

/** One-to-one messages through BAIM against the IM stand-in: send, receive, read, recall, offline fetch. */
@RunWith(RobolectricTestRunner.class)
public class ImMessageTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void exit() throws Exception {
        BAIM.getInstance().getService().exit();
    }

    /** A stored outgoing text message to lisi, as the chat screen makes it. */
    private BAMessage toLisi(String text) {
        BAUser lisi = new BAUser();
        lisi.setID("E0002");
        lisi.setName("李四");
        BAMessage msg = BAIM.getInstance().createNormalMsg(text, lisi);
        // sendNormalMessage is passed only the id, and status() later reads this same row, so the
        // message is stored before any send.
        BADataHelper.insertNormalMsg(app, (BANormalMsg) msg);
        return msg;
    }

    private int status(String msgID) {
        return BADataHelper.getNormalMsgByID(app, msgID).getStatus();
    }

    @Test
    public void sentMessageReachesThePeerWhoseReceiptAndReadingComeBack() throws Exception {
        loggedIn("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            // All three actions go into one receiver made before the send, so none of the three
            // stages can be missed.
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("onMessageSendOK", "onMessageSendAcked", "onMsgRead");
            BAMessage msg = toLisi("你好");
            BAIM.getInstance().sendNormalMessage(msg.getId());
            waitFor("the send", () -> b.has("onMessageSendOK"));
            // The row moves through three statuses in this test: SENDOK once the server takes it,
            // SENDACKED after lisi fetches it, and RECEIVEACKED after lisi reports reading it.
            assertEquals(BAMessage.MSG_STATUS_SENDOK, status(msg.getId()));

            // Lisi first gets an 800 frame whose first parameter is the message id, and only after
            // that fetches the body.
            assertEquals(msg.getId(), lisi.await(800).param(0));
            assertTrue(lisi.fetch(msg.getId()).contains("你好"));
            // The sender's SENDACKED status is only expected after fetch has sent its 604
            // acknowledgement.
            waitFor("the receipt", () -> b.has("onMessageSendAcked"));
            assertEquals(BAMessage.MSG_STATUS_SENDACKED, status(msg.getId()));

            // A 603 frame carrying the message id, sent from lisi's side, is what the test expects
            // to end in onMsgRead and RECEIVEACKED.
            lisi.send(new Frame(603, 0).params(msg.getId(), 0, 0));
            waitFor("the read notice", () -> b.has("onMsgRead"));
            assertEquals(BAMessage.MSG_STATUS_RECEIVEACKED, status(msg.getId()));
        }
    }

    @Test
    public void receivedMessageIsStoredAndReadingItTellsTheSender() throws Exception {
        BAIMainService service = loggedIn("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("msgReceived");
            // sendText makes a random UUID as msgid, and the SDK stores the incoming message under
            // that same id.
            String id = lisi.sendText("E0001", "在吗");
            waitFor("the message", () -> b.has("msgReceived"));
            BANormalMsg msg = BADataHelper.getNormalMsgByID(app, id);
            assertEquals("在吗", msg.getSubject());
            assertEquals("E0002", msg.getFromID());
            assertEquals(BAMessage.MSG_STATUS_RECEIVED, msg.getStatus());
            // A non-empty server record with an empty readBy array means delivered but not yet
            // read, so the read step that follows is the one that changes it.
            waitFor("the server to see it delivered", () -> !im().chat.messages.get(id).isEmpty()
                    && im().chat.messages.get(id).getJSONArray("readBy").isEmpty());

            service.setNormalMsgRead(msg);
            // Marking the message read must reach lisi as an 811 frame carrying the id, and then
            // the local status becomes RECEIVEACKED.
            assertEquals(id, lisi.await(811).param(0));
            waitFor("the read status", () -> status(id) == BAMessage.MSG_STATUS_RECEIVEACKED);
        }
    }

    @Test
    public void receivedMessageIsBroadcastOnlyToTheApp() throws Exception {
        loggedIn("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("msgReceived");
            lisi.sendText("E0001", "在吗");
            waitFor("the message", () -> b.has("msgReceived"));
            // A package on the intent means the broadcast was addressed to this app only, not sent
            // to any receiver matching the action.
            assertEquals(app.getPackageName(), b.last("msgReceived").getPackage());
        }
    }

    @Test
    public void messageDeliveredAgainIsAcknowledgedAgain() throws Exception {
        loggedIn("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("msgReceived");
            // A fixed msgid lets the identical frame be sent twice, while ImPeer.send gives each
            // sending its own order number so call can match each reply.
            Frame msg = new Frame(601, 0).params("E0001@" + ImServer.SSID, "").prop("msgid", "m-again").prop("subject", "在吗")
                    .prop("content-type", "Text/Btf").content("<BTF><Text>在吗</Text></BTF>");
            lisi.call(msg, 601);
            waitFor("the message", () -> b.has("msgReceived"));
            // Waiting for the first 801 with this id before resending makes the count below start
            // from one.
            lisi.await(f -> f.code == 801 && f.param(0).equals("m-again"));

            lisi.call(msg, 601);
            // The whole received list is counted, so reaching exactly two means the repeated
            // delivery was acknowledged again rather than dropped.
            waitFor("the second acknowledgement", () -> lisi.received.stream()
                    .filter(f -> f.code == 801 && f.param(0).equals("m-again")).count() == 2);
        }
    }

    @Test
    public void appCountNoticeWithMoreFieldsSetsTheCount() throws Exception {
        loggedIn("zhangsan", "123456");
        // The app is stored first, so getAppByCode in the wait finds a row whose count the pushed
        // notice can set.
        BAApp oa = new BAApp();
        oa.setId("app-oa");
        oa.setCode("oa");
        oa.setName("审批");
        BADataHelper.insertApp(app, oa);
        // The server pushes the frame straight to E0001's session, with a JSON body whose count is
        // 3 plus an extra title field.
        im().push("E0001", new Frame(818, 1 << 29).params(ImServer.SSID, "app", "oa", "审批", 0, 0, "E0002", "李四")
                .content("{\"count\":3,\"title\":\"待办\"}"));
        waitFor("the app's count", () -> BADataHelper.getAppByCode(app, "oa").getCount() == 3);
    }

    @Test
    public void recallTakesTheMessageBackOnBothSides() throws Exception {
        BAIMainService service = loggedIn("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("onMessageSendOK", "OnRevoke", "OnRevokeNotice");
            BAMessage msg = toLisi("发错了");
            BAIM.getInstance().sendNormalMessage(msg.getId());
            waitFor("the send", () -> b.has("onMessageSendOK"));
            BARevokeMsg revoke = new BARevokeMsg();
            revoke.setMsgId(msg.getId());
            service.revokeMsg(revoke);
            waitFor("the recall", () -> b.has("OnRevoke"));
            // The recall has to show on the server (the chat record is marked revoked) and on
            // lisi's side (an 820 frame whose msgid property is the id).
            assertTrue(im().chat.messages.get(msg.getId()).getBooleanValue("revoked"));
            assertEquals(msg.getId(), lisi.await(820).prop("msgid"));

            // The roles are then reversed: lisi sends a message and recalls it with a 640 frame,
            // and the app must broadcast OnRevokeNotice with the recalled id in a bundle.
            String theirs = lisi.sendText("E0001", "撤回这条");
            lisi.call(new Frame(640, 0).prop("msgid", theirs), 640);
            waitFor("the recall notice", () -> b.has("OnRevokeNotice"));
            BARevokeMsg notice = b.last("OnRevokeNotice").getBundleExtra("com.bellelin.imm.RevokeMsgId").getParcelable("revoke");
            assertEquals(theirs, notice.getMsgId());
        }
    }

    @Test
    public void messagesSentWhileOfflineArriveOnTheOfflineFetch() throws Exception {
        String id;
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            // The peer sends and disconnects before zhangsan logs in, so the message can only
            // reach the app through the offline fetch.
            id = lisi.sendText("E0001", "下线时发的");
        }
        BAIMainService service = loggedIn("zhangsan", "123456");
        // The receiver is registered after login but before fetchOfflineMsg, so the msgReceived it
        // sees comes from the fetch.
        ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("msgReceived");
        service.fetchOfflineMsg();
        waitFor("the offline message", () -> b.has("msgReceived"));
        assertEquals("下线时发的", BADataHelper.getNormalMsgByID(app, id).getSubject());
    }
}
