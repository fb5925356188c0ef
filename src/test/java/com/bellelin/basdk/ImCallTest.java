/*
 * Drives audio/video call, meeting and group-call signalling between the app's user zhangsan
 * (E0001) and a second client lisi (E0002) connected through ImPeer. Each test checks two things:
 * the frames lisi receives and the broadcasts the SDK raises. Each test first logs in or syncs
 * through ImTestSupport. It then creates a Broadcasts recorder before triggering the action and
 * polls with waitFor until the expected broadcast or server state appears. The @After method exits
 * the BAIM service after every test.
 */
package com.bellelin.basdk;

import static com.bellelin.basdk.ImTestSupport.im;
import static com.bellelin.basdk.ImTestSupport.loggedIn;
import static com.bellelin.basdk.ImTestSupport.synced;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bellelin.basdk.cmd.response.BAResponseGNC;
import com.bellelin.basdk.data.BAAVCmd;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.service.BAIMainService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import imserver.Frame;
import imserver.ImServer;

/** Audio/video call and meeting signals through BAIM against the IM stand-in (signals only, no media). */
@RunWith(RobolectricTestRunner.class)
public class ImCallTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void exit() throws Exception {
        // BAIM is reached as a singleton, so exiting here ends the session that loggedIn or synced
        // opened for this test.
        BAIM.getInstance().getService().exit();
    }

    /**
     * Builds a minimal command where the name doubles as the subject, the guid ties a request to
     * its reply, and the body is an empty JSON object.
     */
    private static BAAVCmd cmd(String name, String guid, String to) {
        BAAVCmd cmd = new BAAVCmd();
        cmd.setCmdName(name);
        cmd.setGuid(guid);
        cmd.setReceiverID(to);
        cmd.setContentType("Text/Text");
        cmd.setSubject(name);
        cmd.setBody("{}");
        return cmd;
    }

    @Test
    public void callIsSignalledAndAnsweredBothWays() throws Exception {
        BAIMainService service = loggedIn("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            // Recording starts before the request goes out, so a reply that arrives quickly is
            // still captured.
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("OnAVCallReplied", "OnAVCallReceived");
            service.sendAVRequest(cmd("AudioReq", "call-1", "E0002"));
            // Frame 822 reaches lisi with the command name in param 0 and the caller's ID E0001 in
            // param 3.
            Frame request = lisi.await(822);
            assertEquals("AudioReq", request.param(0));
            assertEquals("E0001", request.param(3));
            // lisi answers with a 608 frame that carries the same guid call-1 and is addressed to
            // E0001. The SDK must match it to the pending call and report E0002 as the sender.
            lisi.send(new Frame(608, 0).params("AudioRet", "call-1", ImServer.SSID, "E0001", 5, 0));
            waitFor("the answer", () -> b.has("OnAVCallReplied"));
            BAAVCmd answer = b.last("OnAVCallReplied").getParcelableExtra("AVCallCmd");
            assertEquals("call-1", answer.getGuid());
            assertEquals("E0002", answer.getSendID());

            // The reverse direction: a 607 frame from lisi is an incoming VideoReq, which the SDK
            // surfaces as OnAVCallReceived with guid call-2.
            lisi.send(new Frame(607, 0).params("VideoReq", "call-2", ImServer.SSID, "E0001").content("{}"));
            waitFor("the incoming call", () -> b.has("OnAVCallReceived"));
            assertEquals("call-2", ((BAAVCmd) b.last("OnAVCallReceived").getParcelableExtra("AVCallCmd")).getGuid());
            BAAVCmd reply = cmd("VideoRet", "call-2", "E0002");
            // The nReturn value set here travels to lisi as the string "1" in param 7 of the 823
            // frame.
            reply.setnReturn(1);
            service.sendAVResponse(reply);
            assertEquals("1", lisi.await(823).param(7));
        }
    }

    @Test
    public void meetingInvitationGoesOutAndComesIn() throws Exception {
        BAIMainService service = synced("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("OnAVMeetingReceived");
            service.sendAVMeetingRequest(cmd("MeetReq", "meet-1", "E0002"));
            // Frame 825 reaches lisi with the meeting guid in param 1.
            assertEquals("meet-1", lisi.await(825).param(1));

            // An incoming 609 invitation must be broadcast and also stored, so the test looks the
            // meeting up in the local database by its guid meet-2.
            lisi.send(new Frame(609, 0).params("MeetReq", "meet-2", ImServer.SSID, "E0001", "张三").prop("Subject", "周会")
                    .content("{}"));
            waitFor("the invitation", () -> b.has("OnAVMeetingReceived"));
            assertNotNull(BADataHelper.getMeetingByID(app, "meet-2"));
        }
    }

    @Test
    public void groupCallRoomIsOpenedJoinedAndLeft() throws Exception {
        BAIMainService service = loggedIn("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("onGroupAVCallCreateStatus", "onGroupAVCallReceived");
            // Creating the room raises a create status locally and sends lisi a 459 frame whose
            // optype property is create.
            service.createGroupAVCall("E0001", "g-call", "room-1", "项目会", "E0002");
            waitFor("the room", () -> b.has("onGroupAVCallCreateStatus"));
            assertEquals("create", lisi.await(459).prop("optype"));

            // lisi.call sends a 458 join and waits for the 458 reply. The join then reaches
            // zhangsan as onGroupAVCallReceived, and the server's room-1 lists E0002.
            lisi.call(new Frame(458, 0).prop("joinUserID", "E0002").prop("groupID", "g-call").prop("roomID", "room-1"), 458);
            waitFor("lisi joining", () -> b.has("onGroupAVCallReceived"));
            assertTrue(im().chat.rooms.get("room-1").contains("E0002"));

            // Leaving is checked only on the server side, by polling until E0001 drops out of
            // room-1.
            service.exitGroupCall("E0001", "g-call", "room-1", "项目会", 0);
            waitFor("the leave", () -> !im().chat.rooms.get("room-1").contains("E0001"));
        }
    }

    @Test
    public void roomNoticeWithRoomCloseZeroSaysTheRoomIsOpen() throws Exception {
        loggedIn("zhangsan", "123456");
        ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("onGroupAVCallReceived");
        // The server pushes this notice to E0001 directly, with no peer involved, so only the
        // app's own connection handles it.
        im().push("E0001", new Frame(459, 1 << 29).prop("groupID", "g-call").prop("roomID", "room-2").prop("roomClose", 0));
        waitFor("the room notice", () -> b.has("onGroupAVCallReceived"));
        // A roomClose of 0 must survive into the BAResponseGNC read from the extra keyed
        // com.bellelin.imm.onGroupAVCallReceived.
        assertEquals(0, ((BAResponseGNC) b.last("onGroupAVCallReceived")
                .getSerializableExtra("com.bellelin.imm.onGroupAVCallReceived")).getRoomClose());
    }
}
