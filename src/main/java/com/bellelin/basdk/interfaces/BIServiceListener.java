/*
 * Puts the callbacks of all eight inherited listener interfaces in one type, so that a single
 * object can receive them all. Most methods added here each take the server's reply command for
 * one group request. Two of them, onUpdatedGroupInfos and onUserStatusChanged, take plain data
 * instead.
 */
package com.bellelin.basdk.interfaces;

import com.bellelin.basdk.cmd.response.BAResponseGCT;
import com.bellelin.basdk.cmd.response.BAResponseGDT;
import com.bellelin.basdk.cmd.response.BAResponseGET;
import com.bellelin.basdk.cmd.response.BAResponseGGI;
import com.bellelin.basdk.cmd.response.BAResponseGGMF;
import com.bellelin.basdk.cmd.response.BAResponseGGN;
import com.bellelin.basdk.cmd.response.BAResponseGIU;
import com.bellelin.basdk.cmd.response.BAResponseGLT;
import com.bellelin.basdk.cmd.response.BAResponseGLU;
import com.bellelin.basdk.cmd.response.BAResponseGMF;
import com.bellelin.basdk.cmd.response.BAResponseGRU;
import com.bellelin.basdk.cmd.response.BAResponseGSM;
import com.bellelin.basdk.cmd.response.BAResponseGSMN;
import com.bellelin.basdk.cmd.response.BAResponseGSMNI;
import com.bellelin.basdk.cmd.response.BAResponseGSN;
import com.bellelin.basdk.cmd.response.BAResponseGUO;
import com.bellelin.basdk.data.BAUserStatus;

/**
 * Everything the managers report to the service that owns the client (BAMainService): the managers'
 * own listener interfaces, and the group replies and presence changes.
 */
public interface BIServiceListener extends BILoginListener, BIMsgListener, BIGMsgListener, BIRevokeMsg,
        BIOrganization, BIFriend, BIGroupOperateNte, BISelfData {

    void onGetAllGroups(BAResponseGLT glt);

    void onCreateGroup(BAResponseGCT gct);

    void onGetGroupInfo(BAResponseGGI ggi);

    void onExitGroup(BAResponseGET get);

    void onRenameGroup(BAResponseGMF gmf);

    void onDeleteGroup(BAResponseGDT gdt);

    void onChangeOwner(BAResponseGUO guo);

    void onSetGroupNotice(BAResponseGSN gsn);

    void onGetGroupNotice(BAResponseGGN ggn);

    void onGetGroupMembers(BAResponseGLU glu);

    void onAddUsersToGroup(BAResponseGIU giu);

    void onRemoveUsersFromGroup(BAResponseGRU gru);

    void onSetGroupManager(BAResponseGSM gsm);

    void onSetGroupNickname(BAResponseGSMN gsmn);

    /**
     * Overloads the GSMN method, and which one runs depends on the argument's static type, GSMN or
     * GSMNI.
     */
    void onSetGroupNickname(BAResponseGSMNI gsmni);

    /**
     * Unlike its neighbours it gets only the group's ID, not a reply command.
     */
    void onUpdatedGroupInfos(String groupID);

    void onGetShield(BAResponseGGMF ggmf);

    /**
     * The only presence callback here; it takes a BAUserStatus, not a reply command.
     */
    void onUserStatusChanged(BAUserStatus status);
}
