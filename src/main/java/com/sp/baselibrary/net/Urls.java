/*
 * Holds the action names and paths the client sends to the server, as string constants shared by
 * everything that refers to them. Most values are a single action word; three carry an
 * ApiCenter/RongCloudIM/ path prefix. The string value, not the constant name, is what reaches the
 * server, and several values differ from their names in spelling or suffix.
 */
package com.sp.baselibrary.net;

/**
 * Interface fields are implicitly public static final, and these literals are compile-time
 * constants copied into each caller when it is compiled, so a changed value only takes effect in
 * code recompiled against it.
 */
public interface Urls {

    /**
     * Values are case-sensitive and mix styles, such as "RegionChoice" beside "getEnvAddrList";
     * copy them exactly when adding or matching an action.
     */
    String GET_ENV_LIST = "getEnvAddrList";//获取外网地址列表
    String REGION_CHOICE = "RegionChoice";//选择地区
    String GET_IUCP_TOKEN = "getIUCPToken";//获取IUCPToken
    String FIND_PASSWORD = "checkVerificationCode";//通过短信重置密码
    String LOGIN = "Login";//登录
    String APP_AUTH_LOGIN = "appAuthLogin";//应用授权登录
    String SEND_MOBILE_CODE = "sendVerificationCode";//发送短信验证码
    String GET_VER_INFO = "getVersionInfo";//获取版本信息
    String EXEACTION = "exeAction";//执行动作
    String MENUINTERFACE = "menuInterface";//菜单
    String GETAPPPLATFORMMENULIST = "getAppPlatformMenuList";//应用平台菜单*
    String GET_RELATION_CONFIG = "relationConfig";//获取关联数据
    String GET_RELATION_SHOW = "relationShow";
    String GET_RELATION_DATA = "relationData";
    String UPLOADPHONEINFO = "uploadPhoneInfo";//上传手机信息
    String GETSELECTTREEINFODATA = "getSelectTreeinfoData";//获取选择树数据
    String SEND_FLOW_MESSAGE = "sendFlowMessage";//发送流程消息*
    String UPLOADFILETOPATH = "uploadFileToPath";//上传文件
    String GETFILEFROMPATH = "getFileFromPath";//下载文件
    String CLIENTMENUIMAGE = "clientMenuImage";//下载图片
    String GET_PRINT_DATA = "getPrintData";//打印数据*
    String TRANSLATION = "translation";
    /**
     * The "_g2" ending belongs to the value itself and is sent as-is with the rest of the string.
     */
    String GETREADSTATUSMARKEDDATA_G2 = "getReadStatusMarkedData_g2";//获取是否读取的状态*
    String BIND_WECHAT = "bindWx";//绑定微信
    String LOGIN_WECHAT = "loginWx";//微信登录
    String LOGIN_PHONE = "loginPhone";//验证码登录
    String GET_TOKEN_TO_LOGIN = "getTokenToLogin";//通过token登录
    String CHANGE_ACCOUNT = "changeAccountInfo";//修改用户属性
    String GET_SHARE_INFO = "getShareInfo";//获取分享信息
    String GET_USER_PHRASE = "getUserPhrase";//获取用户的常用语
    String GET_REF_UPLOAD_FILE_TABLES = "getRefUploadFileTables";//获取上传文件列表
    String GET_REF_UPLOAD_FILE_LIST = "getRefUploadFileList";
    String GET_REF_UPLOAD_TABLE_LIST = "getRefUploadTableList";
    String DOWNCOLLECTIONDOCUMENTFILE = "downCollectionDocumentFile";//下载文档文件
    String DOWNTABLEFILE = "downTableFile";
    /**
     * The value differs in spelling from the constant name; keep it character for character when
     * matching it elsewhere.
     */
    String READDBSOURCE = "readDBSouse";
    String DELETE_TABLE_RECORD = "deleteTableRecord";
    String DELREFUPLOADFILE = "DelRefUploadFile";//删除关联上传文件
    String TABLEDATASAVE = "tabledataSave";
    String DELETETABLEFILE = "deleteTableFile";
    String INBOXLIST = "inboxlist";//收文
    String OUTBOXLIST = "outboxlist";//发文
    String CHECKNEEDUPDATE_G2 = "checkNeedUpdate_g2";//检测文档更新
    String UPLOADTABLEFILE = "uploadTableFile";
    String ADDRBOOKLIST = "addrbookList";//通讯录
    String GETDEPTANDEMPLIST = "getDeptAndEmpList";//刷选
    String CUSTOMGROUPLIST_G2 = "customgrouplist_g2";//自定义
    String GETJIAOSELIST_G2 = "getjiaoselist_g2";//角色分类
    String MAILFILEDOWN = "mailfiledown";
    String CONTACTDETAIL = "contactDetail";//通讯录信息
    /**
     * These three hold slash-separated paths rather than a single action word, and they are the
     * only values here that contain a "/".
     */
    String GET_USER_INFO = "ApiCenter/RongCloudIM/getUserInfo";//获取用户信息
    String GET_RONG_TOKEN = "ApiCenter/RongCloudIM/getToken";//获取融云Token
    String SAVE_MSG = "ApiCenter/RongCloudIM/saveMsg";//保存融云消息*
    String MAILFILEUPLOAD = "mailfileupload";
    String GETFLOWDETAIL = "getFlowDetail";//获取流程详情*
    String FLOWNEXT = "flownext";//流程下一步
    String FLOWWT = "flowwt";
    String FLOWDELETE = "flowDelete";//流程删除*
    String FLOWBACK = "flowBack";//流程回退*
    String FLOWREVOKE = "flowRevoke";//流程撤销
    String EXEMODULEACTION_G2 = "exeModuleAction_g2";//处理单据*
    String GETTABLEFORMDATAWITHACTION_G2 = "getTableFormDataWithAction_g2";//获取table数据*
    /**
     * The value has no "_g2" ending although the constant name has one; callers get
     * "getTableRecord".
     */
    String GETTABLERECORD_G2 = "getTableRecord";//获取table数据
    String TABLEDATALIST_G2 = "TableDataList_g2";//获取table数据
    String RANDOMFLOWNEXT = "randomflowNext";//随机下一步
    String RANDOMFLOWASSIST = "randomflowAssist";//随机流程协办
    String WEBGETFLOWLISTV2 = "webgetFlowListV2";//获取流程列表
    String WEBGETFLOWINDEX = "webgetFlowIndex";//流程筛选（主页流程个数）
    String FLOW_CENTER = "flowCenter";//流程中心*
    String ALL_TRAJECTORY = "allTrajectory";//全部员工轨迹*
    String GETTABLERECORDINHIGHTEMPLATE = "getTableRecordInHighTemplate";
    String GET_ALL_TYPE_AND_MENU_LIST = "getAllTypeAndMenuList";
    String GET_APP_MENU_LIST = "getAppMenuList";//获取应用平台
    String ELASTIC_SEARCH = "getEsSearchData";//获取搜索数据
    String REPORTMAININTERFACE = "reportMainInterface";
    String GET_MOBILE_LOADPIC = "getMobileLoadPic";
    String GETMOBILEACTION = "getMobileAction";
    /**
     * Name and value share nothing: code refers to HANDLEKINGGRIDFILE while the string sent is
     * "handleAlmeTixFile".
     */
    String HANDLEKINGGRIDFILE = "handleAlmeTixFile";
    String TRAJECTORY_DETAIL = "trajectoryDetail";//获取轨迹详情*
    String TRAJECTORY_BY_STAFF = "trajectoryByStaff";//按员工获取轨迹*
    String SAVE_TRAJECTORY = "saveTrajectory";//上传轨迹信息*
    String GET_FIELDS_FOR_QUERY = "getFields4Query";//自定义查询条件获取
    String NEW_DAKA = "newDaka";//旧版获取打卡记录*
    String OFFLINE_DAKA = "offlineDaka";//上传离线打卡*

    String GET_TREE = "getTree";//获取最新树节点*
    String REPORTPAGEMAININTERFACE = "reportPageMainInterface";
    String ADD_COLLECT = "addCollect";//添加表格收藏*
    String DEL_COLLECT = "delCollect";//取消表格收藏*
    String MY_COLLECT = "myCollect";//获取我的收藏*
    String MY_COLLECT_CLASS = "myCollectClass";//获取我的收藏类名*
    String GET_SCHEDULE_LIST = "getScheduleList";//获取工作安排*
    /**
     * The constant name carries "RERMIND" but the value is "submitRemind"; the same holds for
     * GET_FLOW_RERMIND further down.
     */
    String SUBMIT_RERMIND = "submitRemind";//提交工作安排提醒*
    String GET_FLOW_COUNT = "getFlowListCount";//获取各类流程个数*
    String SET_USER_FOLDABLE = "setUserFoldable";//启用折叠按钮*
    String SET_USER_DEF_FOLD_SCREEN = "setUserDefFoldScreen";//启用分屏按钮*

    /**
     * All four values in this block begin with "mobile" while their constant names mostly do not,
     * so search by value as well as by name.
     */
    String GET_FLOW_DATA_LIST = "mobileGetFlowData";//获取流程列表数据*
    String MOBILE_FLOW_NEXT = "mobileFlowNext";//流程下一步*
    String MOBILE_FLOW_SAVE = "mobileFlowSave";//流程保存*
    String MOBILE_FLOW_CHECK = "mobileFlowCheck";//流程检查*

    String GET_FLOW_MAP = "flowmap";

    String UPLOAD_LOG_FILE = "uploadLogFile";//上传日志文件*
    String ADD_LOG_COL = "addLogCol";

    String TICKET_RECOGNITION = "ticketRecognition";//票据识别*
    String TICKET_RECOGNITION_DETAIL = "ticketRecognitionDetail";//票据详情*
    String TICKET_RECOGNITION_DELETE_TICKET = "ticketRecognitionDeleteTicket";//删除票据*
    String UPLOADUSER_ACTSTAT_INFO = "uploadUserActStatInfo";//上传用户统计信息*

    String AVAILABLE_DATES = "availableDates";
    String SHOWPICTURE = "showPicture";
    String SELECT_SIGN_PIC = "selectSignPic";

    String GETUSERNAME_G2 = "getusername_g2";//显示用户名称根据传入的SessionId

    String URLFORWARD = "urlForward";
    String GET_FLOW_RERMIND = "getFlowRemind";
    String GETAVATAR = "getAvatar";
    String GET_CIRCULATED_RECORD = "getCirculatedRecord";
    String SAVEPUSHCHANNELID = "savePushChannelId";

}
