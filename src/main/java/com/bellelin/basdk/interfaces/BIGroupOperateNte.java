/*
 * Callback contract for group change notifications, each identified by a group id string or a
 * group object: leaving, joining, group updates, removed or added members, mute status, owner
 * change and manager changes.
 */
package com.bellelin.basdk.interfaces;

import com.bellelin.basdk.data.BAGroup;
import com.bellelin.basdk.data.BAMute;
import com.bellelin.basdk.data.BARelation;

import java.util.List;

public interface BIGroupOperateNte {
    void onExitGroup(String groupID);

    void onReceiveGroupNotice(BARelation relation);

    void onJoinGroup(BAGroup group);

    void onUpdateGroup(BAGroup group);

    void onRemoveMembers(String groupID, List<String> userIDs);

    void onAddMembers(String groupID, List<String> members, List<String> removes);

    void updateGroupMuteUserStatus(BAMute mute);

    void onChangeOwner(String groupID, String userID, String targetID);

    void onChangeManagers(String groupID, List<String> userIDs, boolean isAdd);
}
