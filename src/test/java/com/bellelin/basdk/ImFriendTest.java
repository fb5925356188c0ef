/*
 * Covers friend management between zhangsan and lisi: creating groupings, inviting and being
 * invited, renaming, moving and deleting. Grouping IDs are assigned by the server, returned
 * through OnFriendGroupingCreateOK, and carried from step to step. Local storage is checked
 * through isFriendIn and the server's friends map through im(). @After also clears that map, so
 * each test starts with no friendships on the server.
 */
package com.bellelin.basdk;

import static com.bellelin.basdk.ImTestSupport.im;
import static com.bellelin.basdk.ImTestSupport.synced;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bellelin.basdk.data.BAFriendMsg;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.service.BAIMainService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import imserver.Frame;

/** Friends, their groupings and invitations through BAIM against the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImFriendTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void exit() throws Exception {
        BAIM.getInstance().getService().exit();
        im().friends.friends.clear();
    }

    private boolean isFriendIn(String grouping) {
        // True when lisi (E0002) is stored locally in the given grouping.
        return BADataHelper.getFriendsByGroupingID(app, grouping).stream().anyMatch(u -> u.getID().equals("E0002"));
    }

    @Test
    public void invitedColleagueWhoAcceptsIsAFriendToMoveAndDelete() throws Exception {
        BAIMainService service = synced("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("OnFriendGroupingCreateOK", "inviteFriend",
                    "inviteFriendNIVR", "getAllFriendDone", "OnRenameFriendGroupingOK", "OnMoveFriendToOtherGroupingOK",
                    "deleteFriend");
            service.createFriendGrouping("同事");
            waitFor("the grouping", () -> b.has("OnFriendGroupingCreateOK"));
            // This server-assigned ID is needed below for the invitation, the rename and the move.
            String colleagues = b.last("OnFriendGroupingCreateOK").getStringExtra("groupingID");

            service.inviteFriend("E0002", "加个好友", colleagues, "", "李四");
            waitFor("the invitation", () -> b.has("inviteFriend"));
            // lisi receives an 819 frame of kind NIVU. Its param 1 is the invitation ID that
            // lisi's 508 reply must echo.
            Frame invitation = lisi.await(f -> f.code == 819 && f.param(0).equals("NIVU"));
            assertEquals("加个好友", invitation.prop("desc"));
            // A ReplyStatus of 0 is the acceptance. After it, lisi must appear locally in the
            // grouping named in the invitation.
            lisi.call(new Frame(508, 0).params(invitation.param(1), "E0001", "张三").prop("ReplyStatus", 0)
                    .prop("InvitedGroupID", ""), 508);
            waitFor("the answer", () -> b.has("inviteFriendNIVR"));
            assertTrue(isFriendIn(colleagues));

            // A full refresh of the friend list must keep lisi in the same grouping.
            service.getAllFriends();
            waitFor("the friend list", () -> b.has("getAllFriendDone"));
            assertTrue(isFriendIn(colleagues));
            service.renameFriendGrouping(colleagues, "好同事");
            waitFor("the rename", () -> b.has("OnRenameFriendGroupingOK"));
            assertEquals("好同事", BADataHelper.getFriendGroupingByID(app, colleagues).getName());

            // Cleared so that waiting for the second grouping does not succeed on the first
            // grouping's broadcast.
            b.received.clear();
            service.createFriendGrouping("朋友");
            waitFor("the second grouping", () -> b.has("OnFriendGroupingCreateOK"));
            String friends = b.last("OnFriendGroupingCreateOK").getStringExtra("groupingID");
            // The friend is moved from the first grouping to the second by ID, and the checks
            // below require E0002 to be in the second grouping and not in the first.
            service.moveFiendToOtherGrouping(colleagues, friends, Collections.singletonList("E0002"));
            waitFor("the move", () -> b.has("OnMoveFriendToOtherGroupingOK"));
            assertTrue(isFriendIn(friends));
            assertFalse(isFriendIn(colleagues));

            service.deleteFriend("E0002", "李四", friends);
            waitFor("the deletion", () -> b.has("deleteFriend"));
            assertFalse(isFriendIn(friends));
            // The server's map is keyed by user, then by friend. After the delete, lisi's entry no
            // longer lists E0001, and lisi is sent a REM notice.
            assertFalse(im().friends.friends.get("E0002").containsKey("E0001"));
            lisi.await(f -> f.code == 819 && f.param(0).equals("REM"));
        }
    }

    @Test
    public void invitationFromAColleagueIsKeptAndAccepted() throws Exception {
        BAIMainService service = synced("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("inviteFriendNotice", "allowOrRefuseInvite");
            // lisi invites zhangsan with a 507 frame, and its Desc text must be kept with the
            // stored invitation.
            lisi.call(new Frame(507, 0).params("", "E0001", "张三").prop("Desc", "我是李四"), 507);
            waitFor("the invitation", () -> b.has("inviteFriendNotice"));
            assertEquals("我是李四", BADataHelper.getAllFriendInvitation(app).get(0).getDesc());

            BAFriendMsg accept = new BAFriendMsg();
            // The acceptance names the invitation by the ID stored with it and gives an empty
            // invited grouping.
            accept.setGid(BADataHelper.getAllFriendInvitation(app).get(0).getInviteId());
            accept.setUserId("E0002");
            accept.setInvitedGroupId("");
            accept.setReplyState(0);
            service.allowOrRefuseInvite(accept);
            waitFor("the acceptance", () -> b.has("allowOrRefuseInvite"));
            // The server now records E0002 as a friend of E0001 with an empty grouping, and lisi
            // receives an NIVR notice with replystatus 0.
            assertEquals("", im().friends.friends.get("E0001").get("E0002"));
            assertEquals("0", lisi.await(f -> f.code == 819 && f.param(0).equals("NIVR")).prop("replystatus"));
        }
    }
}
