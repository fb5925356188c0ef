/*
 * Tests the life of a group between zhangsan, who makes groups through the SDK, and lisi or wangwu
 * connected as peers. The group helper creates a two-member group and waits until the local
 * broadcast and lisi's EGC notice agree on its ID. Each owner test therefore starts from a group
 * that both the server and lisi know. Actions go through BAIMainService, BAIMClient or BAIM.
 * Results are checked in broadcasts, in the local database through BADataHelper and in the
 * server's groups through im(). Frames with code 803 carry group notices whose kind is in param 0.
 */
package com.bellelin.basdk;

import static com.bellelin.basdk.ImTestSupport.im;
import static com.bellelin.basdk.ImTestSupport.synced;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bellelin.basdk.client.BAIMClient;
import com.bellelin.basdk.data.BAGroup;
import com.bellelin.basdk.data.BAGroupCreator;
import com.bellelin.basdk.data.BAGroupMsg;
import com.bellelin.basdk.data.BAMessage;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.service.BAIMainService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import imserver.Frame;
import imserver.ImServer;

/** Groups and group messages through BAIM against the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImGroupTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void exit() throws Exception {
        BAIM.getInstance().getService().exit();
    }

    /** A group of zhangsan (the app's user) with lisi, made through BAIM; lisi is told it joined. */
    private BAGroup group(BAIMainService service, ImPeer lisi) throws Exception {
        ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("OnFetchGroupInfo");
        BAGroupCreator creator = new BAGroupCreator();
        creator.createPersonGroup("项目组", "讨论项目");
        // E0002 is read from the local directory, which synced fills, so this helper is only
        // called after synced.
        creator.setUsers(Collections.singletonList(BADataHelper.getUserByID(app, "E0002")));
        service.createGroup(creator);
        waitFor("the new group", () -> b.has("OnFetchGroupInfo"));
        // The new group's ID arrives in the groupingID extra and must equal param 1 of lisi's EGC
        // notice.
        String id = b.last("OnFetchGroupInfo").getStringExtra("groupingID");
        assertEquals(id, lisi.await(f -> f.code == 803 && f.param(0).equals("EGC")).param(1));
        return BADataHelper.getGroupByID(app, id);
    }

    @Test
    public void ownerRenamesManagesMutesAndDeletesAGroup() throws Exception {
        BAIMainService service = synced("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            BAGroup group = group(service, lisi);
            String id = group.getID();
            assertEquals("项目组", group.getName());
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("onRenameGroup", "onGetGroupMembers",
                    "OnSetGroupManagerOK", "onGroupMuteNotice", "OnSetGroupNoticeOK", "onGetGroupNotice",
                    "onDeleteMembers", "onAddMembers", "onDeleteGroup");

            service.renameGroup(id, "新项目组");
            waitFor("the rename", () -> b.has("onRenameGroup"));
            assertEquals("新项目组", BADataHelper.getGroupByID(app, id).getName());

            service.fetchGroupMembers(id);
            waitFor("the members", () -> b.has("onGetGroupMembers"));
            service.setGroupManager(id, Collections.singletonList("E0002"), true);
            waitFor("the manager", () -> b.has("OnSetGroupManagerOK"));
            // The manager flag comes back as a string, "1" for E0002 after being made a manager.
            assertEquals("1", BADataHelper.isGroupManager(app, id, "E0002"));

            // The notice is set and read back through BAIMClient's group manager and then appears
            // as the stored group's note.
            BAIMClient.getInstance().getGroupManager().setGroupNotice(id, "周五开会");
            waitFor("the notice", () -> b.has("OnSetGroupNoticeOK"));
            BAIMClient.getInstance().getGroupManager().getGroupNotice(id);
            waitFor("the notice read back", () -> b.has("onGetGroupNotice"));
            assertEquals("周五开会", BADataHelper.getGroupByID(app, id).getNote());

            service.muteGroupUser(id, "E0002", "李四", "", "新项目组", 1, 0);
            waitFor("the mute", () -> b.has("onGroupMuteNotice"));
            assertTrue(BADataHelper.getIsMute(app, id, "E0002"));
            // After the mute, lisi's 419 group message is answered with filtererr 4 instead of
            // being delivered.
            Frame refused = lisi.call(new Frame(419, 0).params(id).prop("msgid", "m1").content("<BTF/>"), 419);
            assertEquals("4", refused.prop("filtererr"));

            service.removeUsersFromGroup(id, Collections.singletonList("E0002"));
            waitFor("the removal", () -> b.has("onDeleteMembers"));
            // Removal is confirmed three ways: the broadcast, lisi's NRA notice and the server no
            // longer listing E0002.
            lisi.await(f -> f.code == 803 && f.param(0).equals("NRA"));
            assertFalse(im().groups.isMember(id, "E0002"));
            service.addUsersToGroup(id, Collections.singletonList("E0002"));
            // The wait covers both the broadcast and the server's membership before the group is
            // deleted.
            waitFor("the addition", () -> b.has("onAddMembers") && im().groups.isMember(id, "E0002"));

            service.deleteGroup(id);
            waitFor("the deletion", () -> b.has("onDeleteGroup"));
            // Deleting removes the local group, and lisi receives an EGF notice.
            assertNull(BADataHelper.getGroupByID(app, id));
            lisi.await(f -> f.code == 803 && f.param(0).equals("EGF"));
        }
    }

    @Test
    public void ownerChangesTheGroupsTag() throws Exception {
        BAIMainService service = synced("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            BAGroup group = group(service, lisi);
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("onUpdateGroupInfos");
            group.setTag("研发");
            service.updateGroupInfos(group);
            waitFor("the update", () -> b.has("onUpdateGroupInfos"));
            // The tag is checked in the group JSON the server stores, not in the local database.
            assertEquals("研发", im().groups.groups.get(group.getID()).getString("tag"));
        }
    }

    @Test
    public void groupMessagesGoBothWaysAndReadingTellsTheSender() throws Exception {
        BAIMainService service = synced("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            BAGroup group = group(service, lisi);
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("onGMsgSendOK", "GMsgReceived");
            BAMessage mine = BAIM.getInstance().createGroupMsg("大家好", group);
            // sendGroupMessage is given only the message ID, so the message is stored locally
            // before it is sent.
            BADataHelper.insertGMsg(app, (BAGroupMsg) mine);
            BAIM.getInstance().sendGroupMessage(mine.getId());
            waitFor("the send", () -> b.has("onGMsgSendOK"));
            // lisi is told of the message by an 804 frame with its ID in param 2. A 420 request
            // for that ID then returns text containing the message.
            Frame notice = lisi.await(804);
            assertEquals(mine.getId(), notice.param(2));
            assertTrue(lisi.call(new Frame(420, 0).params(group.getID(), mine.getId(), 0), 420).text().contains("大家好"));

            lisi.call(new Frame(419, 0).params(group.getID()).prop("msgid", "g2").prop("subject", "收到")
                    .prop("content-type", "Text/Btf").content("<BTF><Text>收到</Text></BTF>"), 419);
            waitFor("lisi's message", () -> b.has("GMsgReceived"));
            // lisi's 419 message with ID g2 must be stored locally with its subject.
            assertEquals("收到", BADataHelper.getGMsgByID(app, "g2").getSubject());
            service.setGroupMsgRead("g2");
            // Marking g2 as read sends lisi an 812 receipt with the message ID in param 2.
            assertEquals("g2", lisi.await(812).param(2));
        }
    }

    @Test
    public void groupMessageTheServerRefusesIsMarkedFailed() throws Exception {
        BAIMainService service = synced("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123")) {
            BAGroup group = group(service, lisi);
            // Removing the group on the server makes the send fail. The SDK must then broadcast
            // onGMsgSendFailed with the message ID and mark the stored message
            // MSG_STATUS_SENDFAILED.
            im().groups.groups.remove(group.getID());
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("onGMsgSendFailed");
            BAMessage mine = BAIM.getInstance().createGroupMsg("还在吗", group);
            BADataHelper.insertGMsg(app, (BAGroupMsg) mine);
            BAIM.getInstance().sendGroupMessage(mine.getId());
            waitFor("the refusal", () -> b.has("onGMsgSendFailed"));
            assertEquals(mine.getId(), b.last("onGMsgSendFailed").getStringExtra("msgID"));
            assertEquals(BAMessage.MSG_STATUS_SENDFAILED, BADataHelper.getGMsgByID(app, mine.getId()).getStatus());
        }
    }

    @Test
    public void memberAddedByAnotherJoinsAndCanLeave() throws Exception {
        BAIMainService service = synced("zhangsan", "123456");
        try (ImPeer lisi = new ImPeer("lisi", "abc123"); ImPeer wangwu = new ImPeer("wangwu", "wang123")) {
            ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("onJoinGroup", "onExitGroup");
            // lisi creates a group with a 401 frame listing zhangsan and wangwu, and the reply's
            // param 2 is the new group ID. zhangsan joins without doing anything.
            String id = lisi.call(new Frame(401, 0).params(0, "李四的群").prop("ssids", ImServer.SSID)
                    .prop("ssid1_userinfos", "E0001;张三|E0003;王五"), 401).param(2);
            waitFor("the join", () -> b.has("onJoinGroup"));
            assertEquals("李四的群", BADataHelper.getGroupByID(app, id).getName());
            // The count of 3 is lisi plus the two listed users, and wangwu's EGC notice carries
            // the same count in param 9.
            assertEquals(3, BADataHelper.getGroupByID(app, id).getMemberCount());
            assertEquals("3", wangwu.await(f -> f.code == 803 && f.param(0).equals("EGC")).param(9));

            // Leaving removes the group locally and removes E0001 on the server, and lisi receives
            // an ERA notice.
            service.exitGroup(id);
            waitFor("the exit", () -> b.has("onExitGroup"));
            assertNull(BADataHelper.getGroupByID(app, id));
            assertFalse(im().groups.isMember(id, "E0001"));
            lisi.await(f -> f.code == 803 && f.param(0).equals("ERA"));
        }
    }
}
