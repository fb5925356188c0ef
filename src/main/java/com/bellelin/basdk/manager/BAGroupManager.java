/*
 * Keeps a local copy of the user's groups and group memberships in step with a server, stored in
 * the Groups and Relation tables behind BAProvider. Public methods fill a parameter object, wrap
 * it in a request and pass it to sendRequest. Replies and pushed notifications come back through
 * process, which picks a handler by command code. Most handlers write the result to storage,
 * either directly through the ContentResolver or through BADataHelper, and then call the matching
 * serviceListener callback. The create, add-member and remove-member handlers instead ask for
 * fresh group info, whose later reply updates the stored row. Pushed group events under code 803
 * are routed by a text tag in their first parameter.
 */
package com.bellelin.basdk.manager;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bellelin.basdk.client.BAIMClient;
import com.bellelin.basdk.cmd.BABaseCommand;
import com.bellelin.basdk.cmd.request.BARequest;
import com.bellelin.basdk.cmd.request.BARequestGCT;
import com.bellelin.basdk.cmd.request.BARequestGDT;
import com.bellelin.basdk.cmd.request.BARequestGET;
import com.bellelin.basdk.cmd.request.BARequestGGI;
import com.bellelin.basdk.cmd.request.BARequestGGMF;
import com.bellelin.basdk.cmd.request.BARequestGGN;
import com.bellelin.basdk.cmd.request.BARequestGIU;
import com.bellelin.basdk.cmd.request.BARequestGLT;
import com.bellelin.basdk.cmd.request.BARequestGLU;
import com.bellelin.basdk.cmd.request.BARequestGMF;
import com.bellelin.basdk.cmd.request.BARequestGMUTE;
import com.bellelin.basdk.cmd.request.BARequestGRU;
import com.bellelin.basdk.cmd.request.BARequestGSM;
import com.bellelin.basdk.cmd.request.BARequestGSMN;
import com.bellelin.basdk.cmd.request.BARequestGSN;
import com.bellelin.basdk.cmd.request.BARequestGST;
import com.bellelin.basdk.cmd.request.BARequestGUO;
import com.bellelin.basdk.cmd.request.param.BAParamsGCT;
import com.bellelin.basdk.cmd.request.param.BAParamsGDT;
import com.bellelin.basdk.cmd.request.param.BAParamsGET;
import com.bellelin.basdk.cmd.request.param.BAParamsGGI;
import com.bellelin.basdk.cmd.request.param.BAParamsGGMF;
import com.bellelin.basdk.cmd.request.param.BAParamsGGN;
import com.bellelin.basdk.cmd.request.param.BAParamsGIU;
import com.bellelin.basdk.cmd.request.param.BAParamsGLU;
import com.bellelin.basdk.cmd.request.param.BAParamsGMF;
import com.bellelin.basdk.cmd.request.param.BAParamsGMUTE;
import com.bellelin.basdk.cmd.request.param.BAParamsGRU;
import com.bellelin.basdk.cmd.request.param.BAParamsGSM;
import com.bellelin.basdk.cmd.request.param.BAParamsGSMN;
import com.bellelin.basdk.cmd.request.param.BAParamsGSN;
import com.bellelin.basdk.cmd.request.param.BAParamsGST;
import com.bellelin.basdk.cmd.request.param.BAParamsGUO;
import com.bellelin.basdk.cmd.response.BAResponse;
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
import com.bellelin.basdk.cmd.response.BAResponseGMUTE;
import com.bellelin.basdk.cmd.response.BAResponseGRU;
import com.bellelin.basdk.cmd.response.BAResponseGSM;
import com.bellelin.basdk.cmd.response.BAResponseGSMN;
import com.bellelin.basdk.cmd.response.BAResponseGSMNI;
import com.bellelin.basdk.cmd.response.BAResponseGSN;
import com.bellelin.basdk.cmd.response.BAResponseGST;
import com.bellelin.basdk.cmd.response.BAResponseGUO;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GROUP_EGC;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GROUP_EGF;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GROUP_EGM;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GROUP_EGT;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GROUP_ERA;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GROUP_EUA;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GROUP_NNC;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GROUP_NRA;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GROUP_NRO;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GROUP_NUA;
import com.bellelin.basdk.data.BAGroup;
import com.bellelin.basdk.data.BAGroupCreator;
import com.bellelin.basdk.data.BAMute;
import com.bellelin.basdk.data.BARelation;
import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.databases.BAProvider;
import com.bellelin.basdk.interfaces.BIGroupOperateNte;
import com.bellelin.basdk.interfaces.BIServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Group command hub: it is the request sender for group operations, the response handler
 * registered via process, and the BIGroupOperateNte sink for server-pushed group changes, all
 * sharing the context and serviceListener inherited from BABaseManager.
 */
public class BAGroupManager extends BABaseManager implements BIGroupOperateNte
{
    public static final String TAG = "BAGroupManager";
    
    public BAGroupManager(BIServiceListener serviceListener, Context context) {
        super(serviceListener, context);
    }

    /**
     * Holds no state of its own to clear, so exit ends up doing nothing beyond this call.
     */
    public void reset()
    {
        
    }
    
    /**
     * Asks for the full group list; the reply arrives as command 400 and replaces every stored
     * group in onGetAllGroups.
     */
    public void getAllGroups()
    {
        BARequestGLT request = new BARequestGLT();
        sendRequest(request);
    }

    public void exit() { reset(); }

    /**
     * Rebuilds the Groups table from the server list as one batch: a delete with no selection
     * first, then one insert per group. Because the delete comes first in the same batch, groups
     * the server no longer reports disappear, and re-inserting the same _id values cannot clash
     * with old rows.
     */
    private void onGetAllGroups(BAResponseGLT response)
    {
        ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
        // A delete with no selection targets every row under the Groups URI, so an empty group
        // list leaves the table empty.
        ContentProviderOperation operation = ContentProviderOperation.newDelete(BAProvider.Groups.CONTENT_URI).build();
        operationList.add(operation);
        List<BAGroup> groupList = response.getGroupList();
        for (BAGroup group : groupList) {
            ContentValues values = new ContentValues();
            values.put("_id", group.getID());
            values.put("NAME", group.getName());
            values.put("SSID", group.getSsid());
            values.put("ITEMINDEX", group.getIndex());
            values.put("TYPE", group.getType());
            values.put("OWNERID", group.getOwnerID());
            values.put("OWNERNAME", group.getOwnerName());
            values.put("PIC", group.getPic());
            values.put("USERCOUNT", group.getUserCount());
            values.put("FLAG", group.getFlag());
            values.put("VISITERACE", group.getVisitorAce());
            values.put("CREATEDATE", group.getCreateDate());
            values.put("MEMBERCOUNT", group.getMemberCount());
            values.put("NOTE", group.getNote());
            values.put("DESC", group.getDesc());
            values.put("TAG", group.getTag());
            values.put("GROUPMUTESTATUS", group.getGroupMuteStatus());
            // Column names here must match the provider's Groups schema; a group field missing
            // from this list is simply not stored.
            operation = ContentProviderOperation.newInsert(BAProvider.Groups.CONTENT_URI).withValues(values).build();
            operationList.add(operation);
        }
        // applyBatch hands all operations to the provider in one call; any exception is only
        // printed, so a failed write still reaches the listener below with the server data but
        // without updated storage.
        try {
            context.getContentResolver().applyBatch(BAProvider.AUTHORITY, operationList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        serviceListener.onGetAllGroups(response);
    }

    // request the message shield setting of a group
    public void getShield(String groupId) {
        BAParamsGGMF params = new BAParamsGGMF();
        params.setGroupID(groupId);
        BARequestGGMF request = new BARequestGGMF(params);
        sendRequest(request);
    }

    /**
     * Sends one role change for several users at once: role "1" grants manager rights and "0"
     * removes them, and the user IDs travel as a single pipe-joined string. The reply (409) is
     * applied in onSetGroupManager.
     */
    public void setGroupManager(String groupId, List<String> userIDs, boolean manager) {
        BAParamsGSM params = new BAParamsGSM();
        params.setGroupID(groupId);
        params.setRole(manager ? "1" : "0");
        StringBuilder sb = new StringBuilder();
        for (String userId : userIDs) {
            sb.append(userId);
            sb.append("|");
        }
        // An empty ID list builds an empty string, so nothing is sent and no reply will come back.
        if (sb.length() == 0) {
            return;
        }
        // Drops the trailing separator left by the loop, e.g. ["u1","u2"] builds "u1|u2|" and
        // becomes "u1|u2".
        String ids = sb.toString().substring(0, sb.length() - 1);
        params.setUsers(ids);
        BARequestGSM request = new BARequestGSM(params);
        sendRequest(request);
    }

    /**
     * Changes one member's in-group nickname; the reply (456) writes it to ExtData1 of that
     * member's relation row.
     */
    public void setGroupNickName(String groupId, String targetUserId, String nickName) {
        BAParamsGSMN params = new BAParamsGSMN();
        params.setGroupID(groupId);
        params.setUserID(targetUserId);
        params.setNickName(nickName);
        BARequestGSMN request = new BARequestGSMN(params);
        sendRequest(request);
    }

    /**
     * Creates a group from the creator's settings; the reply (401) carries the new group's ID,
     * which onCreateGroup uses to fetch and store the full record.
     */
    public void creatGroup(BAGroupCreator creator)
    {
        BAParamsGCT param = new BAParamsGCT(creator);
        BARequestGCT request = new BARequestGCT(param);
        sendRequest(request);
    }
    
    /**
     * Stores nothing itself: it asks for the new group's full info, so the local row appears only
     * when that 405 reply is handled, possibly after the listener below has already been told of
     * the creation.
     */
    private void onCreateGroup(BAResponseGCT response)
    {
        BAGroup group = response.getGroup();
        String groupId = group.getID();
        getGroupInfo(groupId);
        serviceListener.onCreateGroup(response);
    }
    
    public void getGroupInfo(String groupID)
    {
        BAParamsGGI params = new BAParamsGGI();
        params.setGroupID(groupID);
        BARequestGGI request = new BARequestGGI(params);
        sendRequest(request);
    }
    
    /**
     * Upserts one group: it looks the ID up locally and inserts when absent or updates otherwise,
     * so calling it again for the same group never creates a duplicate row.
     */
    private void onGetGroupInfo(BAResponseGGI response)
    {
        BAGroup group = response.getGroup();
        BAGroup query = BADataHelper.getGroupByID(context, group.getID());
        if(query == null)
        {
            BADataHelper.insertGroup(context, group);
        }
        else
        {
            BADataHelper.updateGroupInfo(context, group);
        }
        serviceListener.onGetGroupInfo(response);
    }

    /**
     * Leaves a group; the local row is deleted only when the 402 reply arrives, not here.
     */
    public void exitGroup(BAGroup group)
    {
        BAParamsGET param = new BAParamsGET();
        param.setGroupID(group.getID());
        param.setGroupName(group.getName());
        BARequestGET request = new BARequestGET(param);
        sendRequest(request);
    }
    
    /**
     * Reply-driven exit; the pushed-notification path with a plain group ID is the overload
     * further down, and both delete the stored group.
     */
    private void onExitGroup(BAResponseGET response)
    {
        String groupId = response.getGroupID();
        BADataHelper.deleteGroup(context, groupId);
        serviceListener.onExitGroup(response);
    }

    public void renameGroup(String groupId, String newName)
    {
        BAParamsGMF param = new BAParamsGMF();
        param.setGroupID(groupId);
        param.setNewName(newName);
        BARequestGMF request = new BARequestGMF(param);
        sendRequest(request);
    }
    
    /**
     * Writes only the new name to storage, using the group ID and name echoed back in the reply
     * rather than the arguments sent.
     */
    private void onRenameGroup(BAResponseGMF response)
    {
        String groupId = response.getGroupID();
        String newName = response.getNewName();
        BADataHelper.updateGroupName(context, groupId, newName);
        serviceListener.onRenameGroup(response);
    }

    public void deleteGroup(BAGroup group)
    {
        BAParamsGDT param = new BAParamsGDT();
        param.setGroupID(group.getID());
        param.setGroupName(group.getName());
        BARequestGDT request = new BARequestGDT(param);
        sendRequest(request);
    }
    
    /**
     * A deleted group is removed from local storage the same way as one the user left.
     */
    private void onDeleteGroup(BAResponseGDT response)
    {
        String groupId = response.getGroupID();
        BADataHelper.deleteGroup(context, groupId);
        serviceListener.onDeleteGroup(response);
    }

    /**
     * Passes the new owner's ID, name and ssid; only the owner ID from the reply is written back
     * locally.
     */
    public void changeOwner(String groupId, BAUser newOwner)
    {
        BAParamsGUO param = new BAParamsGUO();
        param.setGroupID(groupId);
        param.setOwID(newOwner.getID());
        param.setOwName(newOwner.getName());
        param.setOwSSID(newOwner.getSsid());
        BARequestGUO request = new BARequestGUO(param);
        sendRequest(request);
    }
    
    /**
     * Reads the stored group, sets the new owner ID and saves it back; if the group is not stored
     * locally nothing is written, but the listener is still called.
     */
    private void onChangeOwner(BAResponseGUO response)
    {

        String groupId = response.getGroupID();
        String ownerId = response.getOwnerID();

        BAGroup localGroup = BADataHelper.getGroupByID(context, groupId);
        if (localGroup != null) {
            localGroup.setOwnerID(ownerId);
            BADataHelper.updateGroupInfo(context, localGroup);
        }
        serviceListener.onChangeOwner(response);
    }

    public void setGroupNotice(String groupId, String notice)
    {
        BAParamsGSN param = new BAParamsGSN();
        param.setGroupID(groupId);
        param.setNotice(notice);
        BARequestGSN request = new BARequestGSN(param);
        sendRequest(request);
    }
    
    /**
     * Setting a notice changes nothing in storage here; the stored note is only refreshed when
     * getGroupNotice's reply (414) arrives.
     */
    private void onGroupNotice(BAResponseGSN response)
    {
        serviceListener.onSetGroupNotice(response);
    }

    public void getGroupNotice(String groupId)
    {
        BAParamsGGN param = new BAParamsGGN();
        param.setGroupID(groupId);
        BARequestGGN request = new BARequestGGN(param);
        sendRequest(request);
    }
    
    /**
     * Copies the fetched notice text into the stored group's note field, skipping storage when the
     * group is not present locally.
     */
    private void onGetGroupNotice(BAResponseGGN response)
    {
        String groupId = response.getNotice().getGroupID();
        String notice = response.getNotice().getNotice();
        BAGroup localGroup = BADataHelper.getGroupByID(context, groupId);
        if (localGroup != null) {
            localGroup.setNote(notice);
            BADataHelper.updateGroupInfo(context, localGroup);
        }
        serviceListener.onGetGroupNotice(response);
    }

    /**
     * Requests the member list of one group; the reply (416) replaces that group's member rows in
     * the Relation table.
     */
    public void getGroupMembers(String groupId)
    {
        BAParamsGLU param = new BAParamsGLU();
        param.setGroupID(groupId);
        BARequestGLU request = new BARequestGLU(param);
        sendRequest(request);
    }
    
    /**
     * Replaces the member rows of one group in a single batch: a delete scoped to this group's
     * type "3" relation rows, then one insert per returned relation. Rows of other groups and
     * other relation types are left alone.
     */
    private void onGetGroupMembers(BAResponseGLU response)
    {
        // This relation object serves only as a filter holder; its parent ID and type "3" become
        // the delete selection below.
        BARelation query = new BARelation();
        query.setParentID(response.getGroupID());
        query.setType("3");
        ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
        ContentProviderOperation operation;
        String selection;
        String[] selectionKeys;
        // Adds USERID to the filter only when a child ID is set on the filter object; otherwise
        // every type "3" row of the group is deleted.
        if (TextUtils.isEmpty(query.getChildID())) {
            selection = "PARENTID=? and TYPE=?";
            selectionKeys = new String[] { query.getParentID(), query.getType() };
        } else {
            selection = "PARENTID=? and USERID=? and TYPE=?";
            selectionKeys = new String[] { query.getParentID(), query.getChildID(), query.getType() };
        }
        operation = ContentProviderOperation.newDelete(BAProvider.Relation.CONTENT_URI)
                .withSelection(selection, selectionKeys).build();
        operationList.add(operation);
        List<BARelation> relationList = response.getRelationList();
        // Each relation is inserted as the server returned it, including its own TYPE; the ExtData
        // columns hold what other handlers in this class read and write, such as the manager flag
        // in ExtData and the nickname in ExtData1.
        for (BARelation relation : relationList) {
            ContentValues values = new ContentValues();
            values.put("PARENTID", relation.getParentID());
            values.put("SAASID", relation.getSsid());
            values.put("TYPE", relation.getType());
            values.put("USERID", relation.getChildID());
            values.put("ITEMINDEX", relation.getIndex());
            values.put("ExtData", relation.getExtData());
            values.put("ExtData1", relation.getExtData1());
            values.put("ExtData2", relation.getExtData2());
            operation = ContentProviderOperation.newInsert(BAProvider.Relation.CONTENT_URI).withValues(values).build();
            operationList.add(operation);
        }
        // Same failure handling as the group list: an exception is printed and the listener is
        // still called.
        try {
            context.getContentResolver().applyBatch(BAProvider.AUTHORITY, operationList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        serviceListener.onGetGroupMembers(response);
    }
    
    /**
     * Invites users to a known group; qrCodeToAdd 0 marks an ordinary invite, unlike qrAddToGroup,
     * which sends 1 and takes the group ID and name directly.
     */
    public void addUsersToGroup(BAGroup group, List<BAUser> userList)
    {
        BAParamsGIU param = new BAParamsGIU();
        param.setGroupID(group.getID());
        param.setGroupName(group.getName());
        param.setUserList(userList);
        param.setQrCodeToAdd(0);
        BARequestGIU request = new BARequestGIU(param);
        sendRequest(request);
    }
    
    public void qrAddToGroup(String id, String name, List<BAUser> userList)
    {
        BAParamsGIU param = new BAParamsGIU();
        param.setGroupID(id);
        param.setGroupName(name);
        param.setUserList(userList);
        param.setQrCodeToAdd(1);
        BARequestGIU request = new BARequestGIU(param);
        sendRequest(request);
    }
    
    /**
     * Does not insert members locally; it refreshes the whole group via getGroupInfo, whose 405
     * reply upserts the row.
     */
    private void onAddUsersToGroup(BAResponseGIU response)
    {
        String groupId = response.getGroupID();
        getGroupInfo(groupId);
        serviceListener.onAddUsersToGroup(response);
    }

    public void removeUsersFromGroup(BAGroup group, List<BAUser> userList)
    {
        BAParamsGRU param = new BAParamsGRU();
        param.setGroupID(group.getID());
        param.setGroupName(group.getName());
        param.setUsers(userList);
        BARequestGRU request = new BARequestGRU(param);
        sendRequest(request);
    }
    
    /**
     * Like adding members, removal only triggers a group info refresh rather than deleting
     * relation rows here.
     */
    private void onRemoveUsersFromGroup(BAResponseGRU response)
    {
        String groupId = response.getGroupID();
        getGroupInfo(groupId);
        serviceListener.onRemoveUsersFromGroup(response);
    }

    /**
     * Pushes the editable fields of a group to the server; numeric fields are turned into strings
     * by concatenating with "", e.g. a user count of 50 is sent as "50". The reply (406) only
     * notifies the listener with the group ID.
     */
    public void updateGroupInfos(BAGroup group) {
        BAParamsGST params = new BAParamsGST();
        params.setGroupID(group.getID());
        params.setGroupName(group.getName());
        params.setUserCount("" + group.getUserCount());
        params.setItemIndex("" + group.getIndex());
        params.setDesc(group.getDesc());
        params.setFlag("" + group.getFlag());
        params.setNote(group.getNote());
        params.setPic(group.getPic());
        params.setTag(group.getTag());
        params.setViAce("" + group.getVisitorAce());
        BARequestGST request = new BARequestGST(params);
        sendRequest(request);
    }

    /**
     * Mutes or unmutes group users: muteType carries the mute state and isGroupMute selects
     * group-wide versus per-user; the platform value is fixed and not taken from the caller.
     */
    public void muteGroupUser(String userId, String ssid, String groupId, String groupName, String muteIds, int isMute, int isGroupMute)
    {
        BAParamsGMUTE param = new BAParamsGMUTE();
        param.setUserId(userId);
        param.setUserSSID(ssid);
        param.setPlatform(5);
        param.setGroupID(groupId);
        param.setGroupName(groupName);
        param.setMuteIds(muteIds);
        param.setMuteType(isMute);
        param.setIsGroupMute(isGroupMute);
        BARequestGMUTE request = new BARequestGMUTE(param);
        sendRequest(request);
    }

    /**
     * Returns true when this manager handles the command. Responses are dispatched by code to a
     * handler; requests are only claimed, so a listed request code returns true with no work done
     * here. Any unlisted code returns false.
     */
    @Override
    public boolean process(BABaseCommand cmd)
    {
        if (cmd instanceof BAResponse)
        {
            BAResponse response = (BAResponse) cmd;
            switch (response.getCmdCode())
            {
                case 400:// 获取群组列表结果
                    BAResponseGLT glt = new BAResponseGLT(response);
                    // Only the group list reply is checked with isCorrect before its handler runs;
                    // an incorrect list never clears the stored groups. The other replies go to
                    // their handlers unchecked.
                    if (glt.isCorrect()) {
                        onGetAllGroups(glt);
                    }
                    break;
                case 401:// 创建群组结果
                    BAResponseGCT createGroup = new BAResponseGCT(response);
                    onCreateGroup(createGroup);
                    break;
                case 402:// 退出群组结果
                    BAResponseGET exitGroup = new BAResponseGET(response);
                    onExitGroup(exitGroup);
                    break;
                case 403:// 重命名群组结果
                    BAResponseGMF renameGroup = new BAResponseGMF(response);
                    onRenameGroup(renameGroup);
                    break;
                case 404:// 删除群组结果
                    BAResponseGDT deleteGroup = new BAResponseGDT(response);
                    onDeleteGroup(deleteGroup);
                    break;
                case 405:// 获取群组信息结果
                    BAResponseGGI getGroupInfo = new BAResponseGGI(response);
                    onGetGroupInfo(getGroupInfo);
                    break;
                case 409:
                    BAResponseGSM gsm = new BAResponseGSM(response);
                    onSetGroupManager(gsm);
                    break;
                case 456:
                    BAResponseGSMN gsmn = new BAResponseGSMN(response);
                    onSetGroupNickName(gsmn);
                    break;
                // Two command codes share the shield reply type and handler, so both reach the
                // listener as the same response.
                case 412:
                case 826:
                    BAResponseGGMF ggmf = new BAResponseGGMF(response);
                    onGetShield(ggmf);
                    break;
                // The update reply only forwards the group ID; no stored fields change here.
                case 406:
                    BAResponseGST gst = new BAResponseGST(response);
                    onUpdatedGroupInfos(gst.getGroupID());
                    break;
                case 413:// 设置群公告
                    BAResponseGSN groupNotice = new BAResponseGSN(response);
                    onGroupNotice(groupNotice);
                    break;
                case 414:// 获取群公告
                    BAResponseGGN getGroupNotice = new BAResponseGGN(response);
                    onGetGroupNotice(getGroupNotice);
                    break;
                case 407:// 转让群主
                    BAResponseGUO changeOwner = new BAResponseGUO(response);
                    onChangeOwner(changeOwner);
                    break;
                case 416:// 获取群成员
                    BAResponseGLU getGroupMembers = new BAResponseGLU(response);
                    onGetGroupMembers(getGroupMembers);
                    break;
                case 417:// 添加群成员结果
                    BAResponseGIU groupAdd = new BAResponseGIU(response);
                    onAddUsersToGroup(groupAdd);
                    break;
                case 418:// 删除群成员
                    BAResponseGRU groupDelete = new BAResponseGRU(response);
                    onRemoveUsersFromGroup(groupDelete);
                    break;
                // Code 803 carries many kinds of pushed group events, told apart by the tag in the
                // first parameter.
                case 803:// 群组相关通知（包括群公告）
                    handleGroupOperation(response);
                    break;
                default:
                    return false;
            }
            return true;
        }
        else if (cmd instanceof BARequest)
        {
            BARequest req = (BARequest) cmd;
            switch (req.getCmdCode())
            {
                // The request codes claimed here differ from the response codes handled above:
                // requests 406, 409, 412, 456 and 826 fall to the default and return false.
                case 401:// 创建群组
                case 405:// 获取群组信息
                case 400:
                case 402:// 退出群组
                case 403:// 重命名群组
                case 404:// 删除群组
                case 407:// 转让群主
                case 413:// 设置群公告
                case 414:// 获取群公告
                case 416:// 获取群成员
                case 417:// 添加群成员
                case 418:// 删除群成员
                    return true;
                default:
                    return false;
            }
        }

        // Commands that are neither responses nor requests are never handled.
        return false;
    }
    
    /**
     * Applies a manager role change to each listed user's relation row: ExtData becomes "1" when
     * the reply says admin and "0" otherwise. One update runs per user.
     */
    public void onSetGroupManager(BAResponseGSM response)
    {
        String selection = "PARENTID=? and TYPE=? and USERID=?";
        // The array is reused across the loop; the group ID and type stay fixed while index 2 is
        // overwritten with each user ID before its update.
        String[] selectionKeys = new String[3];
        selectionKeys[0] = response.getGroupID();
        selectionKeys[1] = "3";
        selectionKeys[2] = "";
        List<String> userList = response.getUserList();
        for (String userId : userList) {
            selectionKeys[2] = userId;
            ContentValues values = new ContentValues();
            values.put("ExtData", response.isAdmin() ? "1" : "0");
            context.getContentResolver().update(BAProvider.Relation.CONTENT_URI, values, selection, selectionKeys);
        }
        serviceListener.onSetGroupManager(response);
    }

    /**
     * 设置群名片
     */
    public void onSetGroupNickName(BAResponseGSMN response) {
        // Reply path for the user's own nickname change; it matches the member row by group, type
        // "3" and user, so a member without a stored relation row is silently not updated.
        String selection = "PARENTID=? and TYPE=? and USERID=?";
        String[] selectionKeys = new String[3];
        selectionKeys[0] = response.getGroupID();
        selectionKeys[1] = "3";
        selectionKeys[2] = response.getUserID();
        ContentValues values = new ContentValues();
        values.put("ExtData1", response.getNickName());
        context.getContentResolver().update(BAProvider.Relation.CONTENT_URI, values, selection, selectionKeys);
        serviceListener.onSetGroupNickname(response);
    }
    
    /**
     * 接收到服务器通知的修改群名片
     */
    public void onSetGroupNickName(BAResponseGSMNI response) {
        // Pushed path for a nickname change made elsewhere; it writes the same ExtData1 column as
        // the reply path, and the listener gets the notification object instead of a reply.
        String selection = "PARENTID=? and TYPE=? and USERID=?";
        String[] selectionKeys = new String[3];
        selectionKeys[0] = response.getGroupId();
        selectionKeys[1] = "3";
        selectionKeys[2] = response.getUserId();
        ContentValues values = new ContentValues();
        values.put("ExtData1", response.getNickName());
        context.getContentResolver().update(BAProvider.Relation.CONTENT_URI, values, selection, selectionKeys);
        serviceListener.onSetGroupNickname(response);
    }
    
    /**
     * Shield settings are passed straight to the listener and never stored.
     */
    public void onGetShield(BAResponseGGMF response) {
        
        serviceListener.onGetShield(response);
    }
    
    public void onUpdatedGroupInfos(String groupID)
    {
        serviceListener.onUpdatedGroupInfos(groupID);
    }
    
    /**
     * Each tag builds its own notification type from the same response. All tags except NNN and
     * MUTE send an acknowledgement back before the local change is applied; an unknown tag is
     * ignored without an acknowledgement or callback.
     */
    private void handleGroupOperation(BAResponse response)
    {
        // getParam(0) must return a non-null tag, since equals is called on it directly.
        String operationTag = response.getParam(0);
        if (operationTag.equals("EGC"))// 加入群组通知
        {
            BAResponseNTE_GROUP_EGC nte = new BAResponseNTE_GROUP_EGC(response);
            // The acknowledgement is sent before the local update, so a failure while storing does
            // not stop the server from being acknowledged.
            replyNTEAck(nte.getAck());
            BAGroup group = nte.getGroup();
            onJoinGroup(group);
        }
        else if (operationTag.equals("EUA"))// 群主或者管理员邀请好友进群
        {
            BAResponseNTE_GROUP_EUA nte = new BAResponseNTE_GROUP_EUA(response);
            replyNTEAck(nte.getAck());
            onAddMembers(nte.getGroupID(), nte.getUserIDs(), nte.getUserNames());
        }
        else if (operationTag.equals("NUA"))// 普通用户受邀入群
        {
            BAResponseNTE_GROUP_NUA nte = new BAResponseNTE_GROUP_NUA(response);
            replyNTEAck(nte.getAck());
            BAGroup group = nte.getGroup();
            onJoinGroup(group);
        }
        else if (operationTag.equals("ERA"))// 群主或者管理员将好友从群里踢出去
        {
            BAResponseNTE_GROUP_ERA nte = new BAResponseNTE_GROUP_ERA(response);
            replyNTEAck(nte.getAck());
            onRemoveMembers(nte.getGroupID(), nte.getUserIDs());
        }
        else if (operationTag.equals("NRA"))// 普通群成员被T掉
        {
            BAResponseNTE_GROUP_NRA nte = new BAResponseNTE_GROUP_NRA(response);
            replyNTEAck(nte.getAck());
            // Being removed from a group and a group being dissolved (EGF below) are both handled
            // as leaving it: the group row is deleted and the listener gets only the group ID.
            onExitGroup(nte.getGroupID());
        }
        else if (operationTag.equals("EGM"))// 被群主或者管理员设置为群成员
        {
            BAResponseNTE_GROUP_EGM nte = new BAResponseNTE_GROUP_EGM(response);
            replyNTEAck(nte.getAck());
            onNTE_GROUP_EGM(nte);
        }
        else if (operationTag.equals("EGT"))// 转让群主
        {
            BAResponseNTE_GROUP_EGT nte = new BAResponseNTE_GROUP_EGT(response);
            replyNTEAck(nte.getAck());
            onChangeOwner(nte.getGroupID(), nte.getOwnerID(), nte.getSsid());
        }
        else if (operationTag.equals("EGF"))// 被群主或者管理员解散群组
        {
            BAResponseNTE_GROUP_EGF nte = new BAResponseNTE_GROUP_EGF(response);
            replyNTEAck(nte.getAck());
            onExitGroup(nte.getGroupID());
        }
        else if (operationTag.equals("NNC"))// 群名称修改
        {
            // A group name change is only acknowledged; no stored name is changed and no listener
            // is called.
            replyNTEAck(new BAResponseNTE_GROUP_NNC(response).getAck());
        }
        else if (operationTag.equals("NRO"))// 设置群管理员
        {
            BAResponseNTE_GROUP_NRO nte = new BAResponseNTE_GROUP_NRO(response);
            replyNTEAck(nte.getAck());
            onChangeManagers(nte.getGroupID(), nte.getUserIDs(), nte.isSetMgr());
        }
        else if (operationTag.equals("NNN"))// 设置群名片
        {
            // Nickname notifications send no acknowledgement and reuse the nickname update on
            // ExtData1.
            BAResponseGSMNI nsmni = new BAResponseGSMNI(response);
            onSetGroupNickName(nsmni);
        } 
        else if (operationTag.equals("MUTE")) { // 禁言
            // Converts the mute notification's string fields into a BAMute before applying it.
            BAResponseGMUTE nte = new BAResponseGMUTE(response);
            BAMute mute =new BAMute();
            mute.setMuteIds(nte.getMuteIds());
            mute.setGroupID(nte.getGroupID());
            // The mute type is parsed as an integer, so a non-numeric value throws
            // NumberFormatException out of this handler.
            mute.setMuteType( Integer.parseInt(nte.getMuteType()));
            mute.setGroupMuteId(nte.getGroupMuteId());
            // An empty group-mute field counts as 0, which takes the per-user branch in
            // updateGroupMuteUserStatus; any other value must parse as an integer.
            mute.setIsGroupMute( nte.getIsGroupMute().equals("")?0:Integer.parseInt(nte.getIsGroupMute()));
            updateGroupMuteUserStatus(mute);
        }
    }
    
    /**
     * Reconciles a membership status change against storage. Not stored and status 1: fetch the
     * group info so the 405 reply inserts it. Stored and status other than 1: delete it as an
     * exit. Any other combination, including a stored group with status 1, rewrites the stored
     * group's basic fields.
     */
    private void onNTE_GROUP_EGM(BAResponseNTE_GROUP_EGM response)
    {
        BAGroup group = response.getGroup();
        BAGroup localGroup = BADataHelper.getGroupByID(context, group.getID());

        // When the group is absent and the status is not 1, the update branch runs and matches no
        // row, but the listener is still told of an update.
        if (localGroup == null && response.getStatus() == 1) {
            getGroupInfo(response.getGroup().getID());
        } else if (localGroup != null && response.getStatus() != 1) {
            onExitGroup(response.getGroup().getID());
        } else {
            onUpdateGroup(group);
        }
    }

    @Override
    public void onAddMembers(String groupID, List<String> userIDs, List<String> userNames)
    {
        // Looks the group up locally before adding members; the result is passed on even when the
        // group is not stored.
        BAGroup group = BADataHelper.getGroupByID(context, groupID);
        BADataHelper.addGroupMembers(context, group, userIDs);
        serviceListener.onAddMembers(groupID, userIDs, userNames);
    }

    @Override
    public void onJoinGroup(BAGroup groupInfo) {
        // Inserts without checking for an existing row, unlike onGetGroupInfo, which upserts.
        BADataHelper.insertGroup(context, groupInfo);
        serviceListener.onJoinGroup(groupInfo);
    }

    @Override
    public void onExitGroup(String groupID) {

        // Deletes the stored group and reports only the ID; shared by NRA, EGF, EGM and removal of
        // the current user.
        BADataHelper.deleteGroup(context, groupID);
        serviceListener.onExitGroup(groupID);
    }

    @Override
    public void onRemoveMembers(String groupID, List<String> userIDs) {

        // If the current login user is among the removed IDs, the whole group is dropped locally
        // and the listener gets an exit instead of a member removal.
        if (userIDs.contains(BAIMClient.getInstance().getLoginInfo().getUserID())) {
            onExitGroup(groupID);
        } else {
            BAGroup group = BADataHelper.getGroupByID(context, groupID);
            BADataHelper.removeGroupMembers(context, group, userIDs);
            serviceListener.onRemoveMembers(groupID, userIDs);
        }
    }

    @Override
    public void onUpdateGroup(BAGroup updatedGroupInfo) {

        // Only name, description, flag, note and picture are overwritten; owner, counts and mute
        // status keep their stored values.
        String selection = "_id=?";
        String selectionArgs[] = new String[] { updatedGroupInfo.getID() };
        ContentValues values = new ContentValues();
        values.put("NAME", updatedGroupInfo.getName());
        values.put("DESC", updatedGroupInfo.getDesc());
        values.put("FLAG", updatedGroupInfo.getFlag());
        values.put("NOTE", updatedGroupInfo.getNote());
        values.put("PIC", updatedGroupInfo.getPic());
        context.getContentResolver().update(BAProvider.Groups.CONTENT_URI, values, selection, selectionArgs);
        serviceListener.onUpdateGroup(updatedGroupInfo);
    }

    @Override
    public void onChangeOwner(String groupID, String ownerID, String ssid) {

        // Unlike the reply-driven owner change, this writes both the owner ID and the ssid column
        // of the group row.
        String selection = "_id=?";
        String selectionArgs[] = new String[] { groupID };
        ContentValues values = new ContentValues();
        values.put("OWNERID", ownerID);
        values.put("SSID", ssid);
        context.getContentResolver().update(BAProvider.Groups.CONTENT_URI, values, selection, selectionArgs);
        serviceListener.onChangeOwner(groupID, ownerID, ssid);
    }

    /**
     * Marks each listed user as manager ("1") or not ("0") in ExtData of their type "3" relation
     * row in this group; an empty list changes nothing but still reaches the listener.
     */
    @Override
    public void onChangeManagers(String groupID, List<String> userIDs, boolean isSetMgr) {

        String selection = "PARENTID=? AND USERID=? and TYPE=?";

        for (String id : userIDs) {
            String selectionArgs[] = new String[] { groupID, id, "3" };
            ContentValues values = new ContentValues();
            values.put("ExtData", isSetMgr ? "1" : "0");
            context.getContentResolver().update(BAProvider.Relation.CONTENT_URI, values, selection, selectionArgs);
        }
        serviceListener.onChangeManagers(groupID, userIDs, isSetMgr);

    }

    /**
     * Stores a group notice as a relation row keyed by parent ID and type: with no existing row it
     * inserts one, otherwise it overwrites USERID and ExtData on every matching row. The listener
     * is called on both paths.
     */
    @Override
    public void onReceiveGroupNotice(BARelation notice)
    {
        String selection = "PARENTID=? and TYPE=?";
        String selectionKeys[] = new String[] { notice.getParentID(), notice.getType() };
        Cursor cursor = context.getContentResolver().query(BAProvider.Relation.CONTENT_URI,
                BAProvider.Relation.Projection, selection, selectionKeys, null); 
        // The cursor is used only to test whether a row exists, and it is closed on both branches
        // before any write.
        if (cursor == null || cursor.getCount() == 0)
        {
            if (cursor != null) {
                cursor.close();
            }
            // 添加一条记录,无群公告
            BADataHelper.insertRelation(context, notice);
            serviceListener.onReceiveGroupNotice(notice);
        }
        else
        {
            // 关闭
            cursor.close();
            // 更新记录,有群公告
            ContentValues values = new ContentValues();
            // The update keeps the other columns of the existing row and replaces only who set the
            // notice and its content.
            values.put("USERID", notice.getChildID());
            values.put("ExtData", notice.getExtData());
            context.getContentResolver().update(BAProvider.Relation.CONTENT_URI, values, selection, selectionKeys);
            serviceListener.onReceiveGroupNotice(notice);
        }
    }

    @Override
    public void updateGroupMuteUserStatus(BAMute mute) {
        // Storage is touched only when there are mute IDs or a group mute ID; otherwise only the
        // listener below is called.
        if (!TextUtils.isEmpty(mute.getMuteIds()) || !TextUtils.isEmpty(mute.getGroupMuteId())) {
            // An isGroupMute of 0 updates the per-user mute relation rows for the listed IDs; any
            // other value updates the group-wide mute status instead.
            if (mute.getIsGroupMute() == 0) {
                BADataHelper.updateMuteRelation(context, mute.getMuteIds(), mute.getGroupID(), mute.getMuteType());
            } else {
                BADataHelper.updateGroupMuteStatus(context, mute.getGroupID(), mute.getMuteType());
            }
        }
        // The listener is told of every mute change, including ones that skipped storage because
        // both ID fields were empty.
        serviceListener.updateGroupMuteUserStatus(mute);
    }
    
}
