/*
 * Turns friend and grouping calls into outgoing request commands, and turns server replies and
 * pushed notices into local database changes followed by listener callbacks. Each outgoing method
 * fills a params object, wraps it in a request and passes it to sendRequest from the base manager.
 * process routes replies by command code to the matching on... handler, and routes code 819 to
 * handFriendOperation, which picks a notice type from the first parameter. The reply handlers for
 * codes 500 to 510 return early when isCorrect is false. They then write to the provider, either
 * through BADataHelper or through one batch, and finally call serviceListener. Handlers whose
 * message carries a non-empty ack value first send it back through sendACK.
 */
package com.bellelin.basdk.manager;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.bellelin.basdk.client.BAIMClient;
import com.bellelin.basdk.cmd.BABaseCommand;
import com.bellelin.basdk.cmd.request.BARequest;
import com.bellelin.basdk.cmd.request.BARequestACK;
import com.bellelin.basdk.cmd.request.BARequestAORF;
import com.bellelin.basdk.cmd.request.BARequestAUR;
import com.bellelin.basdk.cmd.request.BARequestCGR;
import com.bellelin.basdk.cmd.request.BARequestDF;
import com.bellelin.basdk.cmd.request.BARequestDLG;
import com.bellelin.basdk.cmd.request.BARequestGUL;
import com.bellelin.basdk.cmd.request.BARequestIF;
import com.bellelin.basdk.cmd.request.BARequestMVU;
import com.bellelin.basdk.cmd.request.BARequestRMU;
import com.bellelin.basdk.cmd.request.BARequestRNG;
import com.bellelin.basdk.cmd.request.param.BAParamsACK;
import com.bellelin.basdk.cmd.request.param.BAParamsAORF;
import com.bellelin.basdk.cmd.request.param.BAParamsAUR;
import com.bellelin.basdk.cmd.request.param.BAParamsCGR;
import com.bellelin.basdk.cmd.request.param.BAParamsDF;
import com.bellelin.basdk.cmd.request.param.BAParamsDLG;
import com.bellelin.basdk.cmd.request.param.BAParamsGUL;
import com.bellelin.basdk.cmd.request.param.BAParamsIF;
import com.bellelin.basdk.cmd.request.param.BAParamsMVU;
import com.bellelin.basdk.cmd.request.param.BAParamsRMU;
import com.bellelin.basdk.cmd.request.param.BAParamsRNG;
import com.bellelin.basdk.cmd.response.BAResponse;
import com.bellelin.basdk.cmd.response.BAResponseAORF;
import com.bellelin.basdk.cmd.response.BAResponseAUR;
import com.bellelin.basdk.cmd.response.BAResponseCGR;
import com.bellelin.basdk.cmd.response.BAResponseDF;
import com.bellelin.basdk.cmd.response.BAResponseDLG;
import com.bellelin.basdk.cmd.response.BAResponseGUL;
import com.bellelin.basdk.cmd.response.BAResponseIF;
import com.bellelin.basdk.cmd.response.BAResponseMVU;
import com.bellelin.basdk.cmd.response.BAResponseNF_NEG;
import com.bellelin.basdk.cmd.response.BAResponseNF_NIVR;
import com.bellelin.basdk.cmd.response.BAResponseNF_NIVU;
import com.bellelin.basdk.cmd.response.BAResponseNF_NREM;
import com.bellelin.basdk.cmd.response.BAResponseNF_PIVR;
import com.bellelin.basdk.cmd.response.BAResponseNF_PIVU;
import com.bellelin.basdk.cmd.response.BAResponseNF_REG;
import com.bellelin.basdk.cmd.response.BAResponseNF_REM;
import com.bellelin.basdk.cmd.response.BAResponseNF_RIG;
import com.bellelin.basdk.cmd.response.BAResponseRMU;
import com.bellelin.basdk.cmd.response.BAResponseRNG;
import com.bellelin.basdk.data.BAFriendGrouping;
import com.bellelin.basdk.data.BAFriendInvitation;
import com.bellelin.basdk.data.BAFriendMsg;
import com.bellelin.basdk.data.BARecent;
import com.bellelin.basdk.data.BARelation;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.databases.BAProvider;
import com.bellelin.basdk.interfaces.BIFriend;
import com.bellelin.basdk.interfaces.BIServiceListener;

import java.util.ArrayList;
import java.util.List;

public class BAFriendManager extends BABaseManager implements BIFriend {


    /**
     * Kept for the content resolver batch in onGetAllFriends and for every BADataHelper call made
     * by the handlers.
     */
    private Context context;

    public BAFriendManager(BIServiceListener listener, Context context) {
        super(listener, context);
        this.context = context;
    }

    /**
     * 【组织好友分组和好友关系】获取好友及其分组信息
     *
     * @param SyncID
     */
    public void getAllFriends(String SyncID) {
        // TextUtils.isEmpty is true for both null and "", so either one sends Flag "1", and any
        // other SyncID, such as "abc", sends Flag "0" along with that SyncID.
        String Flag = TextUtils.isEmpty(SyncID) ? "1" : "0";
        BAParamsGUL gulParams = new BAParamsGUL();
        gulParams.setFlag(Flag);
        gulParams.setSyncID(SyncID);
        BARequestGUL request = new BARequestGUL(gulParams);
        sendRequest(request);
    }

    /**
     * 添加好友到分组
     *
     * @param groupingId
     * @param userIds
     */
    public void addFriendToGrouping(String groupingId, List<String> userIds) {
        BAParamsAUR aurParams = new BAParamsAUR();
        aurParams.setGroupID(groupingId);
        // Joins the IDs with ';' and then removes the trailing separator, so ["u1","u2"] becomes
        // "u1;u2". userIds must hold at least one ID, because on an empty builder deleteCharAt(-1)
        // throws.
        StringBuilder sb = new StringBuilder();
        for (String id : userIds) {
            sb.append(id).append(";");
        }
        sb.deleteCharAt(sb.length() - 1);
        aurParams.setUserIDs(sb.toString());

        BARequestAUR request = new BARequestAUR(aurParams);
        sendRequest(request);
    }


    /**
     * 删除好友到分组
     *
     * @param groupingId
     * @param userIds
     */
    public void deleteFriendFromGrouping(String groupingId, List<String> userIds) {
        BAParamsRMU rmuParams = new BAParamsRMU();
        rmuParams.setGroupID(groupingId);
        // Builds the same ';'-joined ID string as addFriendToGrouping, e.g. ["a"] becomes "a". An
        // empty list makes deleteCharAt throw, so callers must pass at least one ID.
        StringBuilder sb = new StringBuilder();
        for (String id : userIds) {
            sb.append(id).append(";");
        }
        sb.deleteCharAt(sb.length() - 1);
        rmuParams.setUserIDs(sb.toString());

        BARequestRMU request = new BARequestRMU(rmuParams);
        sendRequest(request);
    }


    /**
     * 创建分组
     *
     * @param groupingName
     */
    public void createFriendGrouping(String groupingName) {
        BAParamsCGR cgrParams = new BAParamsCGR();
        cgrParams.setGroupName(groupingName);

        BARequestCGR request = new BARequestCGR(cgrParams);
        sendRequest(request);
    }


    /**
     * 修改分组名称
     *
     * @param groupingId
     * @param groupingName
     */
    public void renameFriendGrouping(String groupingId, String groupingName) {
        BAParamsRNG rngParams = new BAParamsRNG();
        rngParams.setGroupName(groupingName);
        rngParams.setGroupID(groupingId);

        BARequestRNG request = new BARequestRNG(rngParams);
        sendRequest(request);
    }


    /**
     * 删除分组
     *
     * @param groupingId
     */
    public void deleteFriendGrouping(String groupingId) {
        BAParamsDLG dlgParams = new BAParamsDLG();
        dlgParams.setGroupID(groupingId);

        BARequestDLG request = new BARequestDLG(dlgParams);
        sendRequest(request);
    }


    /**
     * 移动好友到其他分组
     *
     * @param oldGroupingId
     * @param newGrouingId
     * @param userIds
     */
    public void moveFiendToOtherGrouping(String oldGroupingId, String newGrouingId, List<String> userIds) {
        // Both the old and the new group ID go into the request, so the reply can tell
        // onMoveFriendToOtherGrouping which relation rows to change.
        BAParamsMVU mvuParams = new BAParamsMVU();
        mvuParams.setNewGroupID(newGrouingId);
        mvuParams.setOldGroupID(oldGroupingId);
        // Joins the IDs with ';' like the other grouping requests. An empty userIds list makes
        // deleteCharAt(-1) throw.
        StringBuilder sb = new StringBuilder();
        for (String id : userIds) {
            sb.append(id).append(";");
        }
        sb.deleteCharAt(sb.length() - 1);
        mvuParams.setUserIDs(sb.toString());
        BARequestMVU request = new BARequestMVU(mvuParams);
        sendRequest(request);
    }


    /**
     * @param toGroupID
     * @param toUserID
     * @param toUserName
     * @param groupId
     * @param desc
     */
    public void inviteFriend(String toGroupID, String toUserID, String toUserName, String groupId, String desc) {
        // toGroupID is stored through setgID and groupId through setGroupID, so the two group
        // arguments are easy to swap by mistake.
        BAParamsIF bapif = new BAParamsIF();
        bapif.setgID(toGroupID);
        bapif.setUserID(toUserID);
        bapif.setUserName(toUserName);
        bapif.setGroupID(groupId);
        bapif.setDesc(desc);
        BARequestIF request = new BARequestIF(bapif);
        sendRequest(request);
    }


    /**
     * 删除好友
     *
     * @param userId
     * @param nickName
     * @param groupId
     */
    public void deleteFriend(String userId, String nickName, String groupId) {
        BAParamsDF dfParams = new BAParamsDF();
        dfParams.setUserID(userId);
        dfParams.setUserName(nickName);
        dfParams.setGroupId(groupId);
        BARequestDF request = new BARequestDF(dfParams);
        sendRequest(request);
    }


    /**
     * 回复好友邀请
     *
     * @param msg
     */
    public void allowOrRefuseInvite(BAFriendMsg msg) {
        // Every field is copied from the stored message, and the reply status comes from
        // msg.getReplyState(). The invited group ID travels with the request, and the reply
        // handler later uses it as the parent of the new relation.
        BAParamsAORF aorfParams = new BAParamsAORF();
        aorfParams.setgId(msg.getGid());
        aorfParams.setUserId(msg.getUserId());
        aorfParams.setUserName(msg.getUserName());
        aorfParams.setGroupId(msg.getGroupId());
        aorfParams.setInvitedGroupId(msg.getInvitedGroupId());
        aorfParams.setReason(msg.getReason());
        aorfParams.setReplyStatus(msg.getReplyState());
        BARequestAORF request = new BARequestAORF(aorfParams);
        sendRequest(request);
    }

    /**
     * 命令分发
     */
    @Override
    public boolean process(BABaseCommand command) {
        // Each reply is wrapped in its typed class before dispatch. Returning true tells the
        // caller the command was consumed. Code 819 carries every pushed friend notice, and it
        // returns true even when handFriendOperation matches no notice type.
        if (command instanceof BAResponse) {
            BAResponse response = (BAResponse) command;
            switch (response.getCmdCode()) {
                case 500:
                    onGetAllFriends(new BAResponseGUL(response));
                    return true;
                case 501:
                    onAddFriendToGrouping(new BAResponseAUR(response));
                    return true;
                case 502:
                    onDeleteFriendFromGrouping(new BAResponseRMU(response));
                    return true;
                case 503:
                    onCreateFriendGrouping(new BAResponseCGR(response));
                    return true;
                case 504:
                    onRenameFriendGrouping(new BAResponseRNG(response));
                    return true;
                case 505:
                    onDeleteFriendGrouping(new BAResponseDLG(response));
                    return true;
                case 506:
                    onMoveFriendToOtherGrouping(new BAResponseMVU(response));
                    return true;
                case 507:
                    onInviteFriend(new BAResponseIF(response));
                    return true;
                case 510:
                    onDeleteFriend(new BAResponseDF(response));
                    return true;
                case 508:
                    onAllowOrRefuseInvite(new BAResponseAORF(response));
                    return true;
                case 819:
                    handFriendOperation(response);
                    return true;
                default:
                    return false;
            }
        } else if (command instanceof BARequest) {
            BARequest request = (BARequest) command;
            switch (request.getCmdCode()) {
                case 500:
                case 501:
                case 502:
                    return true;
                default:
                    return false;

            }
        }
        return false;
    }


    /**
     * 拉取好友
     */
    @Override
    public void onGetAllFriends(BAResponseGUL response) {
        // An incorrect reply leaves the stored groupings and relations as they were and skips the
        // listener.
        if (!response.isCorrect()) {
            return;
        }
        // All changes go into one applyBatch. The two deletes come first, so that the inserts that
        // follow are not wiped out by them. Every friend grouping row is cleared, but only
        // relation rows with TYPE "2" are removed, so relation rows of other types survive a
        // refresh.
        ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
        // 拉取之前清空
        operationList.add(ContentProviderOperation.newDelete(BAProvider.FriendGrouping.CONTENT_URI).build());
        String selection = "TYPE=?";
        String[] selectionArgs = {"2"};
        operationList.add(ContentProviderOperation.newDelete(BAProvider.Relation.CONTENT_URI).withSelection(selection, selectionArgs).build());

        for (BAFriendGrouping grouping : response.getGroupingList()) {
            // Each grouping is stamped with the SSID of the current login before it is stored,
            // whereas a relation keeps whatever SSID the response gave it.
            grouping.setSsid(BAIMClient.getInstance().getLoginManager().getLoginInfo().getSSID());

            ContentValues values = new ContentValues();
            values.put("_id", grouping.getID());
            values.put("NAME", grouping.getName());
            values.put("CREATEDATE", grouping.getCreateDate());
            values.put("SAASID", grouping.getSsid());
            ContentProviderOperation operation = ContentProviderOperation.newInsert(BAProvider.FriendGrouping.CONTENT_URI).withValues(values).build();
            operationList.add(operation);
        }
        for (BARelation relation : response.getRelationList()) {
            ContentValues values = new ContentValues();
            values.put("PARENTID", relation.getParentID());
            values.put("SAASID", relation.getSsid());
            values.put("TYPE", relation.getType());
            values.put("USERID", relation.getChildID());
            values.put("ITEMINDEX", Integer.valueOf(relation.getIndex()));
            values.put("ExtData", relation.getExtData());
            ContentProviderOperation operation = ContentProviderOperation.newInsert(BAProvider.Relation.CONTENT_URI).withValues(values).build();
            operationList.add(operation);
        }

        // If the batch fails, the exception is only printed, and the listener below is still
        // called with the response.
        try {
            context.getContentResolver().applyBatch(BAProvider.AUTHORITY, operationList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        serviceListener.onGetAllFriends(response);
    }

    /**
     * 添加好友到分组
     *
     * @param response
     */
    @Override
    public void onAddFriendToGrouping(BAResponseAUR response) {
        if (!response.isCorrect()) {
            return;
        }
        // Each non-empty user ID becomes one relation row of type "2" under the reply's group ID,
        // and empty entries are skipped.
        for (String string : response.getUserIDs()) {
            if (TextUtils.isEmpty(string)) {
                continue;
            }
            BARelation relation = new BARelation();
            relation.setType("2");
            relation.setParentID(response.getGroupID());
            relation.setChildID(string);
            BADataHelper.insertRelation(context, relation);
        }
        serviceListener.onAddFriendToGrouping(response);
    }

    /**
     * 从分组删除好友
     *
     * @param response
     */
    @Override
    public void onDeleteFriendFromGrouping(BAResponseRMU response) {
        if (!response.isCorrect()) {
            return;
        }
        // Mirrors onAddFriendToGrouping: a type "2" relation with the same parent and child is
        // passed to deleteRelation for each non-empty ID.
        for (String string : response.getUserIDs()) {
            if (TextUtils.isEmpty(string)) {
                continue;
            }
            BARelation relation = new BARelation();
            relation.setType("2");
            relation.setParentID(response.getGroupID());
            relation.setChildID(string);
            BADataHelper.deleteRelation(context, relation);
        }
        serviceListener.onDeleteFriendFromGrouping(response);
    }


    /**
     * 创建分组
     *
     * @param response
     */
    @Override
    public void onCreateFriendGrouping(BAResponseCGR response) {
        if (!response.isCorrect()) {
            return;
        }
        // The grouping object from the reply is stored as it is, without the SSID stamping that
        // onGetAllFriends applies.
        BADataHelper.insertFriendGrouping(context, response.getGrouping());
        serviceListener.onCreateFriendGrouping(response);
    }


    /**
     * 重命名分组
     *
     * @param response
     */
    @Override
    public void onRenameFriendGrouping(BAResponseRNG response) {
        if (!response.isCorrect()) {
            return;
        }
        BADataHelper.updateFriendGroupingName(context, response.getGroupID(), response.getGroupName());
        serviceListener.onRenameFriendGrouping(response);
    }


    /**
     * 删除分组
     *
     * @param response
     */
    @Override
    public void onDeleteFriendGrouping(BAResponseDLG response) {
        if (!response.isCorrect()) {
            return;
        }
        // The grouping row is removed first, and then the same helper that moves friends between
        // groups is called with a null user ID, the deleted group as the old group and "" as the
        // new group.
        BADataHelper.deleteFriendGrouping(context, response.getGroupID());
        BADataHelper.updateFriendRelation(context, null, response.getGroupID(), "");
        serviceListener.onDeleteFriendGrouping(response);
    }


    /**
     * 删除分组(通知)
     *
     * @param response
     */
    @Override
    public void onDeleteFriendGroupingRIG(BAResponseNF_RIG response) {
        if (!response.isCorrect()) {
            return;
        }
        // Applies the same two database steps as onDeleteFriendGrouping, but for a deletion pushed
        // as an RIG notice rather than a reply to this client's own request.
        String groupId = response.getGroupId();
        BADataHelper.deleteFriendGrouping(context, groupId);
        BADataHelper.updateFriendRelation(context, null, groupId, "");
        serviceListener.onDeleteFriendGroupingRIG(response);
    }

    /**
     * 移动好友分组
     *
     * @param response
     */
    @Override
    public void onMoveFriendToOtherGrouping(BAResponseMVU response) {
        if (!response.isCorrect()) {
            return;
        }
        // Each non-empty user ID gets its own updateFriendRelation call from the old group to the
        // new one. For example, ["a","","b"] makes two calls.
        for (String userId : response.getUserIDs()) {
            if (TextUtils.isEmpty(userId)) {
                continue;
            }
            BADataHelper.updateFriendRelation(context, userId, response.getOldGroupID(), response.getNewGroupID());
        }
        serviceListener.onMoveFriendToOtherGrouping(response);

    }


    /**
     * 邀请好友回复
     *
     * @param barif
     */
    @Override
    public void onInviteFriend(BAResponseIF barif) {
        if (!barif.isCorrect()) {
            return;
        }
        // The ack is sent only after the correctness check, so an incorrect reply is never
        // acknowledged.
        if (!TextUtils.isEmpty(barif.getAck())) {
            sendACK(barif.getAck());
        }
        serviceListener.onInviteFriend(barif);
    }


    /**
     * 删除好友回复
     *
     * @param response
     */
    @Override
    public void onDeleteFriend(BAResponseDF response) {
        if (!response.isCorrect()) {
            return;
        }
        // A correct reply is acknowledged, and then every relation row for the removed user ID is
        // deleted before the listener hears about it.
        if (!TextUtils.isEmpty(response.getAck())) {
            sendACK(response.getAck());
        }
        BADataHelper.deleteRelationByUserId(context, response.getUserId());
        serviceListener.onDeleteFriend(response);
    }


    /**
     * 邀请好友的通知
     *
     * @param response
     */
    @Override
    public void onInviteFriendNotice(BAResponseNF_NIVU response) {
        // No correctness check happens here: a non-empty ack is sent, and the database is then
        // updated unconditionally.
        if (!TextUtils.isEmpty(response.getAck())) {
            sendACK(response.getAck());
        }

        // Refreshes the single recent entry with the fixed ID_FOR_INVITE. Its date is the
        // operation date divided by 1000 using integer division, so 1234567 becomes 1234.
        BARecent recent = new BARecent();
        recent.setId(BARecent.ID_FOR_INVITE);
        recent.setType(BARecent.TYPE_INVITE);
        recent.setDate(Long.valueOf(response.getOpraDate()) / 1000L);
        BADataHelper.updateRecent(context, recent);

        BAFriendInvitation friendNotice = new BAFriendInvitation();
        friendNotice.setInviteId(response.getgID());
        friendNotice.setUserId(response.getUserID());
        friendNotice.setUserName(response.getUserName());
        friendNotice.setGroupId(response.getGroupID());
        friendNotice.setOperDate(response.getOpraDate());
        friendNotice.setDesc(response.getDesc());
        // The new invitation row is stored with the fixed state 1000 and status 3. A PIVR notice
        // later sets the state to 10001 for the same user.
        friendNotice.setState(1000);
        friendNotice.setStatus(3);
        BADataHelper.insertFriendInvitation(context, friendNotice);
        serviceListener.onInviteFriendNotice(response);
    }


    /**
     * 回复好友邀请
     *
     * @param response
     */
    @Override
    public void onAllowOrRefuseInvite(BAResponseAORF response) {
        // An incorrect reply leaves local data untouched and skips the listener. The invitation
        // status is updated for every correct reply, and a relation is added only when the reply
        // status is 0.
        if (!TextUtils.isEmpty(response.getAck())) {
            // The ack is sent before the correctness check, so even an incorrect reply is
            // acknowledged.
            sendACK(response.getAck());
        }
        if (!response.isCorrect()) {
            return;
        }
        BADataHelper.updateFriendInvitationStatus(context, response.getUserId(), response.getReplyStatus());
        // A relation row of type "2" is created under the invited group ID only when the reply
        // status is 0, and any other status just updates the invitation.
        if (response.getReplyStatus() == 0) {
            BARelation relation = new BARelation();
            relation.setType("2");
            relation.setParentID(response.getInvitedGroupId());
            relation.setChildID(response.getUserId());
            BADataHelper.insertRelation(context, relation);
        }
        serviceListener.onAllowOrRefuseInvite(response);
    }


    /**
     * 好友被同意或拒绝通知
     *
     * @param response
     */
    @Override
    public void onInviteFriendMDNotice(BAResponseNF_PIVU response) {
        // Only acknowledges and forwards, and nothing is written locally.
        if (!TextUtils.isEmpty(response.getAck())) {
            sendACK(response.getAck());
        }
        serviceListener.onInviteFriendMDNotice(response);
    }


    /**
     * 别人回复好友邀请
     *
     * @param response
     */
    @Override
    public void onInviteFriendNIVR(BAResponseNF_NIVR response) {
        if (!TextUtils.isEmpty(response.getAck())) {
            sendACK(response.getAck());
        }
        // With reply status 0, the invited user ID is added as a type "2" relation under the
        // notice's group ID. No correctness check or invitation update is made here.
        if (response.getReplyStatus() == 0) {
            BARelation relation = new BARelation();
            relation.setType("2");
            relation.setParentID(response.getGroupId());
            relation.setChildID(response.getInvitedUerId());
            BADataHelper.insertRelation(context, relation);
        }
        serviceListener.onInviteFriendNIVR(response);
    }


    /**
     * 回复好友删除
     *
     * @param response
     */
    @Override
    public void onInViteFriendNREM(BAResponseNF_NREM response) {
        // Only acknowledges and forwards. The relation rows for this user are deleted by
        // handFriendOperation before this method is called, so a direct call skips that step.
        if (!TextUtils.isEmpty(response.getAck())) {
            sendACK(response.getAck());
        }

        serviceListener.onInViteFriendNREM(response);
    }


    /**
     * 好友删除的通知
     *
     * @param response
     */
    @Override
    public void onInviteFriendREM(BAResponseNF_REM response) {
        // Like onInViteFriendNREM, the relation deletion for this notice is done by
        // handFriendOperation, not here.
        if (!TextUtils.isEmpty(response.getAck())) {
            sendACK(response.getAck());
        }
        serviceListener.onInviteFriendREM(response);
    }


    /**
     * 好友被同意或拒绝通知
     *
     * @param response
     */
    @Override
    public void onInviteFriendPIVR(BAResponseNF_PIVR response) {
        // Only acknowledges and forwards. The relation insert and the invitation status and state
        // updates for PIVR are done in handFriendOperation before this call.
        if (!TextUtils.isEmpty(response.getAck())) {
            sendACK(response.getAck());
        }
        serviceListener.onInviteFriendPIVR(response);
    }


    /**
     * 新建分组通知
     *
     * @param response
     */
    @Override
    public void onNTFFriendGrouping(BAResponseNF_NEG response) {
        // The ack is sent, and then the pushed grouping is inserted, with no correctness check.
        if (!TextUtils.isEmpty(response.getAck())) {
            sendACK(response.getAck());
        }
        BADataHelper.insertFriendGrouping(context, response.getGrouping());
        serviceListener.onNTFFriendGrouping(response);

    }


    /**
     * 重命名分组通知
     *
     * @param response
     */
    @Override
    public void onNTFRenameFriendGrouping(BAResponseNF_REG response) {
        // No ack is sent and no correctness check is made; the name of the given group ID is
        // updated directly.
        BADataHelper.updateFriendGroupingName(context, response.getGroupID(), response.getGroupName());
        serviceListener.onNTFRenameFriendGrouping(response);
    }


    /**
     * 处理好友通知
     *
     * @param response
     */
    private void handFriendOperation(BAResponse response) {
        // The notice type is the first response parameter, matched with a string switch, so a null
        // value would throw. Unknown types fall through to default and are ignored, while process
        // still reports them as handled.
        switch (response.getParam(0)) {
            case "REM":
                BAResponseNF_REM notice = new BAResponseNF_REM(response);
                // The relation rows are removed before the callback, so by the time the listener
                // runs the data already reflects the removal.
                BADataHelper.deleteRelationByUserId(context, notice.getUserId());
                onInviteFriendREM(notice);
                break;
            case "NIVU":
                BAResponseNF_NIVU ivu = new BAResponseNF_NIVU(response);
                onInviteFriendNotice(ivu);
                break;
            case "PIVU":
                BAResponseNF_PIVU pivu = new BAResponseNF_PIVU(response);
                onInviteFriendMDNotice(pivu);
                break;
            case "NREM":
                BAResponseNF_NREM nrem = new BAResponseNF_NREM(response);
                // As for REM, every relation row for the user is deleted before the NREM callback
                // runs.
                BADataHelper.deleteRelationByUserId(context, nrem.getUserId());
                onInViteFriendNREM(nrem);
                break;
            case "PIVR":
                BAResponseNF_PIVR pivr = new BAResponseNF_PIVR(response);
                // The order is: a type "2" relation is inserted when the reply status is 0, then
                // the invitation's status and state are updated for that user, and only then does
                // the listener run.
                if (pivr.getReplyStatus() == 0) {
                    BARelation relation = new BARelation();
                    relation.setType("2");
                    relation.setParentID(pivr.getGroupId());
                    relation.setChildID(pivr.getUserId());
                    BADataHelper.insertRelation(context, relation);
                }
                BADataHelper.updateFriendInvitationStatus(context, pivr.getUserId(), pivr.getReplyStatus());
                BADataHelper.updateFriendInvitationState(context, pivr.getUserId(), 10001);
                onInviteFriendPIVR(pivr);
                break;
            case "NIVR":
                BAResponseNF_NIVR nivr = new BAResponseNF_NIVR(response);
                onInviteFriendNIVR(nivr);
                break;
            case "RIG":
                BAResponseNF_RIG rig = new BAResponseNF_RIG(response);
                onDeleteFriendGroupingRIG(rig);
                break;
            case "NEG":
                BAResponseNF_NEG neg = new BAResponseNF_NEG(response);
                onNTFFriendGrouping(neg);
                break;
            case "REG":
                BAResponseNF_REG reg = new BAResponseNF_REG(response);
                onNTFRenameFriendGrouping(reg);
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the ack value in an ACK request and sends it through the same sendRequest path as
     * every outgoing friend request.
     */
    private void sendACK(String ackValue) {
        BAParamsACK ackParams = new BAParamsACK();
        ackParams.setAck(ackValue);
        BARequestACK request = new BARequestACK(ackParams);
        sendRequest(request);
    }

}
