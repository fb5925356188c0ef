/*
 * Defines the string constants used as action names and extra keys, with no methods and no state.
 * Nearly every action is the private prefix "com.bellelin.imm." joined to a suffix, while extra
 * keys are short bare words such as "msgID". There are exceptions both ways:
 * EXTRA_KEY_REVOKE_MSG_ID carries the prefix, and the RevokeErrCode and
 * onGroupAvCallBannerReceived actions lack it. Every field is a static final String built only
 * from literals, so each is a compile-time constant that Java copies into any class that reads it.
 * A changed value therefore reaches those classes only after they are recompiled.
 */
package com.bellelin.basdk.broadcast;

/**
 * SDK协议与界面交互
 */
public class BAActions {

    /**
     * Kept private so that only the concatenations below expose it. The trailing dot makes, for
     * example, ACTION_LOGIN_OK equal "com.bellelin.imm.loginOK". Editing this prefix renames every
     * prefixed action and the two revoke keys at once, but leaves the bare extra keys and the
     * unprefixed actions unchanged.
     */
    private static final String ACTION_HEAD = "com.bellelin.imm.";
    /**
     * Its value is "CREATEUSERID", with no underscores. That makes it the one key in this group
     * whose string differs from its field name, so pass the constant rather than retyping the
     * text.
     */
    public static final String CREATE_USER_ID = "CREATEUSERID";
    /**
     * These keys carry no prefix and are compared as exact, case-sensitive strings, so "CREATE"
     * and "create" would be two different keys.
     */
    public static final String CREATE = "CREATE";
    /**
     * Apart from CREATE_USER_ID, each key in this group holds its own field name as its value.
     * Renaming a field leaves the string unchanged, but editing the literal changes it for every
     * sender and reader.
     */
    public static final String CALL_STATUS = "CALL_STATUS";
    public static final String ROOM_ID = "ROOM_ID";
    /**
     * GROUP_ID ("GROUP_ID") and EXTRA_KEY_GROUP_ID ("groupID") are different strings, so a value
     * stored under one cannot be read back with the other.
     */
    public static final String GROUP_ID = "GROUP_ID";
    public static final String INVITED = "INVITED";
    public static final String JOIN = "JOIN";
    public static final String INVITE_MEMBERS = "INVITE_MEMBERS";
    public static final String ROOM_NAME = "ROOM_NAME";

    /**
     * 广播用户登录结果
     */
    public static final String ACTION_LOGIN_OK = ACTION_HEAD + "loginOK";
    /**
     * The value "com.bellelin.imm.loginOKII" differs from loginOK only in its suffix. Actions
     * match only as whole strings, so a receiver registered for one is not told about the other.
     */
    public static final String ACTION_LOGIN_OK_II = ACTION_HEAD + "loginOKII";
    public static final String ACTION_LOGIN_FAILED = ACTION_HEAD + "loginFailed";
    /**
     * "logout" here and "ActiveLogout" for ACTION_ACTIVE_LOGOUT are separate actions, and
     * listening for one does not catch the other.
     */
    public static final String ACTION_LOGOUT = ACTION_HEAD + "logout";
    /**
     * The two force-out actions, "forceout" and "forceoutByManager", are independent strings, so a
     * receiver that wants both must list both.
     */
    public static final String ACTION_FORCEOUT = ACTION_HEAD + "forceout";
    public static final String ACTION_FORCEOUT_BY_MANAGER = ACTION_HEAD + "forceoutByManager";

    /**
     * Like every EXTRA_KEY_ field apart from the two revoke keys, this is a bare key ("isReLogin")
     * and is not affected by ACTION_HEAD.
     */
    public static final String EXTRA_KEY_IS_RELOGIN = "isReLogin";

    /**
     * The suffix is "OnlineChange", with no "Pc" in it, so the full action is
     * "com.bellelin.imm.OnlineChange". Search for the constant rather than the text.
     */
    public static final String ACTION_PC_ONLINE_CHANGE = ACTION_HEAD + "OnlineChange";
    /**
     * Its string is "isPcOnline". Writers and readers must both use this constant so that the key
     * stays identical on both sides.
     */
    public static final String EXTRA_KEY_IS_PC_OMNLIE = "isPcOnline";

    /**
     * 自动登录成功
     */
    public static final String ACTION_AUTO_LOGIN = ACTION_HEAD + "autoLogin";
    // 单聊消息接收
    public static final String ACTION_MSG_RECEIVED = ACTION_HEAD + "msgReceived";

    /**
     * The key is "childID", while EXTRA_KEY_FRIEND_ID is "userId". The two never alias, so a
     * sender and a reader must agree on which constant they use.
     */
    public static final String EXTRA_KEY_USER_ID = "childID";// 单聊发送者的id
    public static final String EXTRA_KEY_MSG_DATE = "msgDate";// 消息的发送时间
    public static final String EXTRA_KEY_MSG_CONTENT = "msgContent";// 消息内容
    public static final String EXTRA_KEY_MSG_TYPE = "msgType";// 消息类型
    public static final String EXTRA_KEY_MSG_ID = "msgID";// 消息ID


    // 单聊发送成功的Action
    public static final String ACTION_ON_MESSAGE_SEND_OK = ACTION_HEAD + "onMessageSendOK";

    /**
     * This is a separate action from onMessageSendOK. The suffixes differ, so each action has its
     * own listeners.
     */
    public static final String ACTION_ON_MESSAGE_SEND_ACKED = ACTION_HEAD + "onMessageSendAcked";

    // 单聊消息发送失败的Action
    public static final String ACTION_ON_MESSAGE_SEND_FAILED = ACTION_HEAD + "onMessageSendFailed";

    // 单聊消息已读回执的Action
    public static final String ACTION_ON_MESSAGE_READ = ACTION_HEAD + "onMsgRead";
    // 应用计数更新
    public static final String ACTION_APP_COUNT_UPDATE = ACTION_HEAD + "appCountUpdate";
    /**
     * "appCount" and "appId" are plain keys declared beside ACTION_APP_COUNT_UPDATE, and neither
     * picks up the action prefix.
     */
    public static final String EXTRA_KEY_APP_COUNT = "appCount";
    public static final String EXTRA_KEY_APP_ID = "appId";

    // 获取应用列表
    public static final String ACTION_GET_APP_LIST = ACTION_HEAD + "getAppList";
    /**
     * Bare key "appList", declared beside ACTION_GET_APP_LIST and not prefixed.
     */
    public static final String EXTRA_KEY_APP_LIST = "appList";

    /**
     * 进度
     */
    public static final String EXTRA_KEY_PERCENT = "percent";
    /**
     * 附件ID
     */
    public static final String EXTRA_KEY_ATTACH_ID = "attachID";
    /**
     * 错误码
     */
    public static final String EXTRA_KEY_ERROR_CODE = "errorCode";

    // 附件下载中
    public static final String ACTION_ON_ATTACH_DOWNLOADING = ACTION_HEAD + "OnAttachDownloading";
    // 附件下载失败
    public static final String ACTION_ON_ATTACH_DOWNLOAD_FAILED = ACTION_HEAD + "OnAttachDownloadFailed";
    // 附件下载成功
    public static final String ACTION_ON_ATTACH_DOWNLOAD_SUCCESS = ACTION_HEAD + "OnAttachDownloadSuccess";
    // 附件上传中
    public static final String ACTION_ON_ATTACH_UPLOADING = ACTION_HEAD + "OnAttachUploading";
    // 附件上传失败
    public static final String ACTION_ON_ATTACH_UPLOAD_FAILED = ACTION_HEAD + "OnAttachUploadFailed";
    // 附件上传成功
    public static final String ACTION_ON_ATTACH_UPLOAD_SUCCESS = ACTION_HEAD + "OnAttachUploadSuccess";

    /**
     * 对方在线状态改变时的Action
     */
    public static final String ACTION_ON_USER_STATUS_CHANGED = ACTION_HEAD + "onUserStatusChanged";

    /**
     * "isOfflinePush" is a bare key, whereas the action declared further down,
     * ACTION_OFFLINE_PUSH_CHNAGE, is prefixed.
     */
    public static final String EXTRA_KEY_IS_OFFLINE_PUSH = "isOfflinePush";

    // 当好友的签名改变时广播
    public static final String ACTION_ON_NOTE_CHANGED = ACTION_HEAD + "onNoteChanged";
    public static final String EXTRA_KEY_NOTE_INFO = "noteInfo";// 好友的签名

    // 当用户的信息改变时广播
    public static final String ACTION_ON_USER_INFOS_CHANGED = ACTION_HEAD + "onUserInfosChanged";

    // 获取用户信息
    public static final String ACTION_FETCH_USER_INFO = ACTION_HEAD + "fetchUserInfos";

    // 在请求组织架构时，会马上发送广播，以便更新界面
    public static final String ACTION_ON_START_GET_ORG = ACTION_HEAD + "onStartGetOrg";
    /**
     * 获取组织结构完成
     */
    public static final String ACTION_GET_ENTIRE_ORG_DONE = ACTION_HEAD + "getEntireOrgDone";

    /**
     * 获取好友完成
     */
    public static final String ACTION_GET_ALL_FRIENDS_DONE = ACTION_HEAD + "getAllFriendDone";

    /**
     * 团队消息接收
     */
    public static final String ACTION_GMSG_RECEIVED = ACTION_HEAD + "GMsgReceived";

    // 获取全部团队完成
    public static final String ACTION_GET_ALL_GROUPS_DONE = ACTION_HEAD + "getAllGroupsDone";

    // 建群成功
    public static final String ACTION_ON_CREATE_GROUP_OK = ACTION_HEAD + "OnCreateGroupOK";
    /**
     * The value appends "Recent" to the OnCreateGroupOK suffix, producing a second action.
     * Receivers of one are not woken by the other.
     */
    public static final String ACTION_ON_CREATE_GROUP_OK_RECENT = ACTION_HEAD + "OnCreateGroupOKRecent";
    /**
     * Bare key "recent", independent of the similarly named action above.
     */
    public static final String EXTRA_KEY_RECENT = "recent";

    // 获取到群信息
    public static final String ACTION_ON_FETCH_GROUP_INFO = ACTION_HEAD + "OnFetchGroupInfo";

    // 群信息已更新
    public static final String ACTION_ON_GROUP_INFO_UPDATED = ACTION_HEAD + "onGroupInfoUpdated";

    // 更新群信息
    public static final String ACTION_ON_UPDATE_GROUP_INFOS = ACTION_HEAD + "onUpdateGroupInfos";

    // 退出团队
    public static final String ACTION_ON_EXIT_GROUP = ACTION_HEAD + "onExitGroup";

    // 解散团队
    public static final String ACTION_ON_DELETE_GROUP = ACTION_HEAD + "onDeleteGroup";

    // 删除团队成员
    public static final String ACTION_ON_DELETE_MEMBERS = ACTION_HEAD + "onDeleteMembers";

    // 添加团队成员
    public static final String ACTION_ON_ADD_MEMBERS = ACTION_HEAD + "onAddMembers";

    // 群添加成员
    public static final String ACTION_ON_GROUP_ADD_MEMBERS = ACTION_HEAD + "onGroupAddMembers";

    // 群移除成员
    public static final String ACTION_ON_GROUP_REMOVE_MEMBERS = ACTION_HEAD + "onGroupRemoveMembers";

    // 群管理员变更
    public static final String ACTION_ON_GROUP_CHANGE_MANAGERS = ACTION_HEAD + "onGroupChangeManagers";

    // 群主变更
    public static final String ACTION_ON_GROUP_CHANGE_OWNER = ACTION_HEAD + "onGroupChangeOwner";

    /**
     * Key "isSetMgr" shares no text with EXTRA_KEY_IS_MANAGER ("isManager"), so they are two
     * separate keys.
     */
    public static final String EXTRA_KEY_IS_SET_MGR = "isSetMgr";

    // 团队成员发生改变
    public static final String ACTION_ON_GET_GROUP_MEMBERS = ACTION_HEAD + "onGetGroupMembers";

    // 群主发生改变
    public static final String ACTION_ON_CHANGE_OWNER = ACTION_HEAD + "onChangeOwner";

    // 团队名称被修改
    public static final String ACTION_ON_RENAME_GROUP = ACTION_HEAD + "onRenameGroup";

    // 加入群成功
    public static final String ACTION_ON_JOIN_GROUP = ACTION_HEAD + "onJoinGroup";

    // 被踢出群组
    public static final String ACTION_ON_EXITED_GROUP = ACTION_HEAD + "onExitedGroup";

    // 团队消息已发送，等待服务器确认
    public static final String ACTION_ON_GMSG_SEND_OK = ACTION_HEAD + "onGMsgSendOK";

    // 团队消息发送失败
    public static final String ACTION_ON_GMSG_SEND_FAILED = ACTION_HEAD + "onGMsgSendFailed";

    // 团消息已读回执
    public static final String ACTION_ON_GMSG_READ = ACTION_HEAD + "onGMsgRead";

    // 掉线
    public static final String ACTION_ON_LOST_CONNTECTION = ACTION_HEAD + "onLostConnection";

    // 自动重连
    public static final String ACTION_ON_RECONNECTING_SERVER = ACTION_HEAD + "onReconnectingServer";

    // 修改密码成功
    public static final String ACTION_ON_PWD_CHANGE_SUCCESS = ACTION_HEAD + "onPwdChangeSuccess";

    // 修改密码失败
    public static final String ACTION_ON_PWD_CHANGE_FAILED = ACTION_HEAD + "onPwdChangeFailed";

    // 创建好友分组成功action
    public static final String ACTION_ON_FRIEND_GROUPING_CREATE_OK = ACTION_HEAD + "OnFriendGroupingCreateOK";

    // 删除好友分组成功action
    public static final String ACTION_ON_DELETE_FRIEND_GROUPING_OK = ACTION_HEAD + "OnDeleteFriendGroupingOK";

    // 重命名好友分组成功action
    public static final String ACTION_ON_RENAME_FRIEND_GROUPING_OK = ACTION_HEAD + "OnRenameFriendGroupingOK";

    // 将好友加入到某个分组成功action
    public static final String ACTION_ON_ADD_FRIEND_TO_GROUPING_OK = ACTION_HEAD + "OnAddFriendToGroupingOK";

    // 将好友从某个分组删除成功action
    public static final String ACTION_ON_DELETE_FRIEND_FROM_GROUPING_OK = ACTION_HEAD
            + "OnDeleteFriendFromGroupingOK";

    // 将好友从某个分组移动到另一个分组成功action
    public static final String ACTION_ON_MOVE_FRIEND_TO_OTHER_GROUPING_OK = ACTION_HEAD
            + "OnMoveFriendToOtherGroupingOK";

    // 从服务器上删除好友action
    public static final String ACTION_DELETE_FRIEND = ACTION_HEAD + "deleteFriend";

    // 好友ID
    public static final String EXTRA_KEY_FRIEND_ID = "userId";

    // 好友邀请
    public static final String ACTION_INVITE_FRIEND = ACTION_HEAD + "inviteFriend";
    /**
     * Each variant adds a different tail (MD, NIVR, Notice, NREM, PIVR) to the inviteFriend
     * suffix. The six invite actions are therefore all distinct, and none of the five variants
     * matches a filter for plain inviteFriend.
     */
    public static final String ACTION_INVITE_FRIEND_MD = ACTION_HEAD + "inviteFriendMD";
    public static final String ACTION_INVITE_FRIEND_NIVR = ACTION_HEAD + "inviteFriendNIVR";
    public static final String ACTION_INVITE_FRIEND_NOTICE = ACTION_HEAD + "inviteFriendNotice";
    public static final String ACTION_INVITE_FRIEND_NREM = ACTION_HEAD + "inviteFriendNREM";
    public static final String ACTION_INVITE_FRIEND_PIVR = ACTION_HEAD + "inviteFriendPIVR";

    // 同意或拒绝好友邀请
    public static final String ACTION_ALLOW_OR_REFUSE_INVITE = ACTION_HEAD + "allowOrRefuseInvite";

    // 通知创建好友分组成功
    public static final String ACTION_NTF_CREATE_FRIEND_GROUPING = ACTION_HEAD + "netCreateFriendGroping";

    // 通知好友分组重命名成功
    public static final String ACTION_NTF_RENAME_FRIEND_GROUPING = ACTION_HEAD + "netRenameFriendGroping";

    // 存储重命名后的名字的extra key
    public static final String EXTRA_KEY_USER_NICKNAME = "nickName";

    // 获取手机号码和验证码
    public static final String ACTION_GET_PHONE_AND_CODE = ACTION_HEAD + "getPhoneAndCode";
    /**
     * "mobile", "msg" and "groupingID" are bare keys declared after ACTION_GET_PHONE_AND_CODE, and
     * none of them is prefixed.
     */
    public static final String EXTRA_KEY_MOBILE = "mobile";
    public static final String EXTRA_KEY_MSG = "msg";
    public static final String EXTRA_KEY_GROUPING_ID = "groupingID";

    // 退出登录
    public static final String ACTION_ACTIVE_LOGOUT = ACTION_HEAD + "ActiveLogout";
    /**
     * Key "isForceOut" is a bare word. Its text differs from the prefixed forceout actions
     * declared earlier.
     */
    public static final String EXTRA_KEY_LOGOUT_IS_FORCE_OUT = "isForceOut";

    // 接收直播邀请成功
    public static final String ACTION_ON_LIVE_MEETING_RECEIVED = ACTION_HEAD + "OnLiveMeetingReceived";

    /**
     * The value "FilterDelete" starts with a capital letter, unlike most keys here. Keys are
     * case-sensitive, so "filterDelete" would not match.
     */
    public static final String EXTRA_KEY_FILTER_DELETE = "FilterDelete";

    // 接收到音视频对方过来的邀请陈功
    public static final String ACTION_ON_AV_CALL_RECEIVED = ACTION_HEAD + "OnAVCallReceived";
    // 对方发送音视频请求失败(其他终端已经接听)
    public static final String ACTION_ON_AV_CALL_RECEVE_BY_OTHER_PLATFORM = ACTION_HEAD
            + "OnAVCallReceveByOtherplatform";
    // 对方接听音视频会议成功
    public static final String ACTION_ON_AV_CALL_REPLIED = ACTION_HEAD + "OnAVCallReplied";
    /**
     * Both keys are bare strings, and "AVCallCmd" keeps the capitals shown, so it must be read
     * with this exact casing.
     */
    public static final String EXTRA_KEY_REPLY_STATUS = "replyStatus";// 回复状态
    public static final String EXTRA_KEY_AV_CALL_CMD = "AVCallCmd";// 音视频通话 回复信令

    // 音视频方面广播
    // 有人发送音视频广播信息
    public static final String ACTION_ON_AV_MEETING_RECEIVED = ACTION_HEAD + "OnAVMeetingReceived";

    // 获取登陆掩码图片成功
    public static final String ACTION_GET_MESSAGE_CODE_OK = ACTION_HEAD + "getMessageCodeOK";

    // 获取登陆掩码图片失败
    public static final String ACTION_GET_MESSAGE_CODE_FAILED = ACTION_HEAD + "getMessageCodeFailed";
    /**
     * Bare key "messageCode". Unlike the two getMessageCode actions above, it has no prefix.
     */
    public static final String EXTRA_KEY_GET_MESSAGE_CODE = "messageCode";

    // 修改自己在群里的昵称成功
    public static final String ACTION_ON_SETGROUPNICKNAME_OK = ACTION_HEAD + "OnSetGroupNickName";

    // 【修改群公告】成功
    public static final String ACTION_ON_SETGROUPNOTICE_OK = ACTION_HEAD + "OnSetGroupNoticeOK";

    // 【修改群公告】失败
    public static final String ACTION_ON_SETGROUPNOTICE_FAIL = ACTION_HEAD + "OnSetGroupNoticeFail";

    // 收到群公告
    public static final String ACTION_ON_RECEIVE_GROUP_NOTICE = ACTION_HEAD + "onReceiveGroupNotice";

    // 设置/取消 群管理员设置成功
    public static final String ACTION_ON_SETGROUPMANAGER_OK = ACTION_HEAD + "OnSetGroupManagerOK";

    /**
     * The full value is "com.bellelin.imm.offlinePushChange", the prefixed action that sits
     * alongside the bare EXTRA_KEY_IS_OFFLINE_PUSH key.
     */
    public static final String ACTION_OFFLINE_PUSH_CHNAGE = ACTION_HEAD + "offlinePushChange";

    // 自定义协议KEY
    public static final String ACTION_KEY_CUSTOM_CMD = ACTION_HEAD + "customCMD";

    // 自定义协议返回body信息
    public static final String ACTION_CUSTOM_CMD_BODY = ACTION_HEAD + "customCMDBody";

    // 自定义协议返回props信息
    public static final String ACTION_CUSTOM_CMD_PROPS = ACTION_HEAD + "customCMDprops";

    // 自定义协议返回的props
    public static final String ACTION_CUSTOM_CMD_PROPS_BUNDLE = ACTION_HEAD + "customCMDpropsBundle";

    // 自定义协议返回errcode信息
    public static final String ACTION_CUSTOM_CMD_ERRCODE = ACTION_HEAD + "customCMDErrCode";

    // 自定义协议传入的params
    public static final String ACTION_CUSTOM_CMD_PARAMS = ACTION_HEAD + "customCMDParams";

    // 获取群公告
    public static final String ACTION_ON_GET_GROUP_NOTICE = ACTION_HEAD + "onGetGroupNotice";

    // 群成员禁言状态改变
    public static final String ACTION_ON_GROUP_MUTE_NOTICE = ACTION_HEAD + "onGroupMuteNotice";
    /**
     * Bare key "muteData", unprefixed like the other extra keys.
     */
    public static final String EXTRA_KEY_MUTE_DATA = "muteData";

    // 撤回消息失败
    public static final String ACTION_ON_REVOKE_ERRCODE = "RevokeErrCode";

    // 通知是否可以撤回
    public static final String ACTION_ON_REVOKE_NOTICE = ACTION_HEAD + "OnRevokeNotice";

    // 撤回消息返回
    public static final String ACTION_ON_REVOKE_OK = ACTION_HEAD + "OnRevoke";

    // 通知刷新
    public static final String ACTION_ON_REVOKE_NOTICE_REFRESH = ACTION_HEAD + "onRevokeNoticeRefresh";

    // 撤回消息的ID和状态
    public static final String EXTRA_KEY_REVOKE_MSG_ID = ACTION_HEAD + "RevokeMsgId";
    /**
     * Unlike most extra keys, this one is built from ACTION_HEAD, so the key string is
     * "com.bellelin.imm.RevokeStatus". A reader using bare "RevokeStatus" gets nothing.
     */
    public static final String EXTRA_KEY_REVOKE_STATUS = ACTION_HEAD + "RevokeStatus";

    /**
     ****************************************************** 收藏的广播常量
     ******************************************/

    // 收藏成功
    public static final String ACTION_ON_COLLECT_OK = ACTION_HEAD + "onCollectOK";
    // 收藏失败
    public static final String ACTION_ON_COLLECT_FAILED = ACTION_HEAD + "onCollectFailed";

    // 拉取收藏列表成功
    public static final String ACTION_ON_GET_COLLECT_OK = ACTION_HEAD + "onGetCollectOK";
    // 拉取收藏列表失败
    public static final String ACTION_ON_GET_COLLECT_FAILED = ACTION_HEAD + "onGetCollectFailed";
    // 拉取收藏列表的扩展信息key
    public static final String EXTRA_KEY_COLLECT_LIST = "collectList";

    /**
     * 删除收藏的结果广播
     */
    public static final String ACTION_ON_DELETE_COLLECT_OK = ACTION_HEAD + "deleteCollectOK";

    // 删除收藏的错误码
    public static final String EXTRA_KEY_DELETE_COLLECT_ERRCODE = "collectErrCode";

    /**
     * 存储 extra_message<br>
     * 类型：Bundle ；<br>
     * 内容键值： 如下： <br>
     * @see #EXTRA_KEY_COLLECT_ID
     * @see #EXTRA_KEY_COLLECT_CREATE_DATE
     */
    public static final String EXTRA_KEY_COLLECT_BUNDLE = "collectBundle";
    /**
     * 存储 extra_message<br>
     * 类型：String <br>
     * 内容键值： collectID 收藏的记录ID<br>
     */
    public static final String EXTRA_KEY_COLLECT_ID = "collectID";
    /**
     * 存储 extra_message<br>
     * 类型：String <br>
     * 内容键值： collectCreatedate 收藏的创建时间<br>
     */
    public static final String EXTRA_KEY_COLLECT_CREATE_DATE = "collectCreatedate";

    /**
     ****************************************************** 音视频功能的广播 *****************************************
     */
    /**
     * 接收到群视频邀请的广播
     */
    public static final String ACTION_ON_GROUP_AV_CALL_RECEIVED = ACTION_HEAD + "onGroupAVCallReceived";
    /**
     * 群视频创建状态
     */
    public static final String ACTION_ON_GROUP_AV_CALL_CREATE_STATUS = ACTION_HEAD + "onGroupAVCallCreateStatus";
    /**
     * 接收到群视频横幅
     */
    public static final String ACTION_ON_GROUP_AV_CALL_BANNER_RECEIVED = "onGroupAvCallBannerReceived";
    /**
     * 接收到群视频邀请的 群id
     */
    public static final String EXTRA_KEY_GROUP_ID = "groupID";
    /**
     * 接收到群视频邀请的 邀请用户的ID
     */
    public static final String EXTRA_KEY_USER_ID_LIST = "userIDList";

    /**
     * 接收到群视频邀请的 邀请的用户名
     */
    public static final String EXTRA_KEY_USER_NAME_LIST = "userNameList";

    /**************************** 设置屏蔽的广播常量 ****************************/
    /**
     * 获取屏蔽人列表的broadcast：成功
     */
    public static final String ACTION_GET_SHIELD = ACTION_HEAD + "getShield";

    /**
     * 广播的extra_message：屏蔽人列表
     */
    public static final String EXTRA_KEY_SHIELD_LIST = "shieldList";

    /**
     * Bare key "isManager". It is a different string from EXTRA_KEY_IS_SET_MGR ("isSetMgr"), so
     * values written under one are not found under the other.
     */
    public static final String EXTRA_KEY_IS_MANAGER = "isManager";
    /**
     * 加载页检测ok
     */
    public static final String LOADING_PAGE_OK = ACTION_HEAD + "loadingPageOK";

}
