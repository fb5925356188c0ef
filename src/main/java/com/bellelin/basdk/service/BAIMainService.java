/*
 * Lists the calls BAIM forwards to the bound service: login state, messages, groups, friends,
 * calls, collections and settings. Most calls return an int code that is documented on the
 * interface. BAIM turns an unbound service or a RemoteException into -5, or into false or null.
 * Results that need the server mostly come later as broadcasts. BAIM gets an implementation only
 * through Stub.asInterface, so every client holds the service's Stub object, not a proxy.
 */
package com.bellelin.basdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.bellelin.basdk.data.BAAVCmd;
import com.bellelin.basdk.data.BACollect;
import com.bellelin.basdk.data.BAFriendMsg;
import com.bellelin.basdk.data.BAGroup;
import com.bellelin.basdk.data.BAGroupCreator;
import com.bellelin.basdk.data.BALoginInfo;
import com.bellelin.basdk.data.BALoginParams;
import com.bellelin.basdk.data.BAMessage;
import com.bellelin.basdk.data.BANormalMsg;
import com.bellelin.basdk.data.BARevokeMsg;
import com.bellelin.basdk.data.BAUser;

import java.util.List;

/**
 * What BAMainService offers its clients through its binder. Return codes: 0 done, -1 already online,
 * -3 bad argument, -4 not online, -5 failed.
 */
public interface BAIMainService extends IInterface {

    int logoutOnNoResponse() throws RemoteException;

    /**
     * BAIM.login calls this at once, or from onServiceConnected when the login was asked for
     * before binding. BAIM ignores the returned code; the outcome comes as imm.loginOK or
     * imm.loginFailed.
     */
    int login(BALoginParams loginParams) throws RemoteException;

    /**
     * BAIM.isOnline reads this and answers false when the service is unbound or the call throws.
     */
    boolean isOnline() throws RemoteException;

    boolean isLogined() throws RemoteException;

    boolean isLogout() throws RemoteException;

    int makePcLogout() throws RemoteException;

    int logout() throws RemoteException;

    int exit() throws RemoteException;

    int getEntireOrg() throws RemoteException;

    int getEntireOrgOP() throws RemoteException;

    boolean isUpdatingOrg() throws RemoteException;

    /**
     * msgID names a message already in the local store, such as one BAIM.createAttach inserts.
     * BAIM.sendNormalMessage returns the code unchanged and -5 on RemoteException.
     */
    int sendMessage(String msgID) throws RemoteException;

    int forwardMsg(BAMessage msg, BAUser receiver) throws RemoteException;

    int forwardGMsg(BAMessage msg, String groupId) throws RemoteException;

    /**
     * BAIM.fillOutgoing reads the user ID, name, SSID and server time offset from this for every
     * new message.
     */
    BALoginInfo getLoginInfo() throws RemoteException;

    int fetchUserStatus(List<String> userIDList) throws RemoteException;

    int getAllGroups() throws RemoteException;

    int getAllFriends() throws RemoteException;

    int changeUserInfos(String tag, String value) throws RemoteException;

    /**
     * BAIM.fetchUserInfos passes its arguments straight through and returns -5 while unbound.
     */
    int fetchUserInfo(String userID, String tag) throws RemoteException;

    int getUserStatus(String userID) throws RemoteException;

    void updateSdkConfig() throws RemoteException;

    int modifyPassword(String oldPwd, String newPwd) throws RemoteException;

    int createGroup(BAGroupCreator creator) throws RemoteException;

    int fetchGroupMembers(String groupID) throws RemoteException;

    int addUsersToGroup(String groupId, List<String> userIDList) throws RemoteException;

    int qrAddToGroup(String groupId, String groupName, List<String> userIDList) throws RemoteException;

    int removeUsersFromGroup(String groupId, List<String> userIDList) throws RemoteException;

    int changeOwner(String groupId, String userIDList) throws RemoteException;

    int deleteGroup(String groupID) throws RemoteException;

    int exitGroup(String groupID) throws RemoteException;

    int renameGroup(String groupID, String newName) throws RemoteException;

    int updateGroupInfos(BAGroup groupInfo) throws RemoteException;

    int fetchOfflineMsg() throws RemoteException;

    int setNormalMsgRead(BANormalMsg msg) throws RemoteException;

    int setGroupMsgRead(String msgID) throws RemoteException;

    /**
     * Same contract as sendMessage, for a group message stored with BADataHelper.insertGMsg.
     */
    int sendGroupMessage(String msgID) throws RemoteException;

    int addFriendToGrouping(String groupingID, List<String> friendIDs) throws RemoteException;

    int deleteFriendFromGrouping(String groupingID, List<String> friendIDs) throws RemoteException;

    int createFriendGrouping(String groupingName) throws RemoteException;

    int deleteFriendGrouping(String groupingID) throws RemoteException;

    int renameFriendGrouping(String oldName, String newName) throws RemoteException;

    int moveFiendToOtherGrouping(String oldGrouping, String newGrouping, List<String> friendIDs) throws RemoteException;

    int inviteFriend(String userID, String reason, String from, String sex, String userName) throws RemoteException;

    int deleteFriend(String userID, String groupName, String sex) throws RemoteException;

    int allowOrRefuseInvite(BAFriendMsg pendingMsg) throws RemoteException;

    int sendAVRequest(BAAVCmd cmd) throws RemoteException;

    int sendAVResponse(BAAVCmd cmd) throws RemoteException;

    int sendAVMeetingRequest(BAAVCmd cmd) throws RemoteException;

    int createGroupAVCall(String createID, String groupID, String roomID, String roomName, String invitedIDs) throws RemoteException;

    int inviteGroupCall(String createID, String groupID, String roomID, String roomName, String chatUserIDs, String invitedIDs) throws RemoteException;

    int joinGroupCall(String callID, String groupID, String roomID, String name) throws RemoteException;

    int exitGroupCall(String userID, String groupID, String roomID, String name, int roomClose) throws RemoteException;

    int getGroupCallRoomData(String groupID, String userID) throws RemoteException;

    int revokeMsg(BARevokeMsg msg) throws RemoteException;

    void stopNoticAndRing() throws RemoteException;

    int collectMsg(BACollect collectMsg) throws RemoteException;

    int getCollectMsgList() throws RemoteException;

    int deleteCollectMsg(String collectID) throws RemoteException;

    int getMessageCode(String messageID, String toUserID) throws RemoteException;

    int setIsOfflinePush(boolean isOffline) throws RemoteException;

    int getAppList() throws RemoteException;

    int sendCustomCMD(int cmdID, List<String> params, String propsName, String content) throws RemoteException;

    int autoLogin(String username, String password, String domainName) throws RemoteException;

    int sendAV(String username, String password, String cmd, String name) throws RemoteException;

    void sendAVOpenSound() throws RemoteException;

    int setGroupManager(String groupID, List<String> userIdList, boolean flag) throws RemoteException;

    int setGroupNickName(String groupID, String userID, String nickName) throws RemoteException;

    int setGroupShield(String groupID, int isShield) throws RemoteException;

    /**
     * BAIM.getShield passes group IDs joined by '|' here. The answer arrives as an imm.getShield
     * broadcast whose shieldList extra BAIM keeps.
     */
    int getShieldList(String groupID) throws RemoteException;

    int setDontRemind(String id, boolean isNormalMsg) throws RemoteException;

    int muteGroupUser(String groupId, String userId, String nickName, String userPortrait, String groupName, int cmdPos, int day) throws RemoteException;

    /**
     * The service's side of the binder. Its clients run in the service's process (the SDK keeps its
     * database and client in statics), so they get this object itself through asInterface.
     */
    abstract class Stub extends Binder implements BAIMainService {
        /**
         * attachInterface and queryLocalInterface must use this same string, or asInterface would
         * find nothing.
         */
        private static final String DESCRIPTOR = "com.bellelin.basdk.service.BAIMainService";

        public Stub() {
            // Registers this object under DESCRIPTOR, so that queryLocalInterface on it returns
            // the object itself.
            attachInterface(this, DESCRIPTOR);
        }

        public static BAIMainService asInterface(IBinder binder) {
            // queryLocalInterface gives null for a binder from another process. There is no proxy
            // here, so such a binder yields null and BAIM behaves as if unbound.
            return binder == null ? null : (BAIMainService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is both the binder and the interface, so it returns itself.
            return this;
        }
    }
}
