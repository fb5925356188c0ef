/*
 * Collects the endpoint name strings used by this module's network requests; each constant is a
 * plain name, and extending the base library's Urls interface also makes that interface's
 * constants reachable through this one.
 */
package com.sp.appplatform.net;

/**
 * 首页网络请求接口类
 */
public interface Urls extends com.sp.baselibrary.net.Urls {
    /**
     * Interface fields are implicitly public, static and final, so each name is a compile-time
     * constant that callers use without any instance.
     */
    String GET_BANNER_LIST = "getBannerList";
    String GET_TASK_LIST = "TaskList";
    String GET_KAOQIN_LIST = "getKaoqinList";
    String GETMOMENTSLIST = "getMomentsList";
    String DELETEMOMENT = "deleteMoment";
    String INBOXDETAILLIST = "inboxdetaillist";
    String MARKALLEMAILS2READ = "markAllEmails2Read";
    String MODIFYEMAILS = "modifyEmails";
    String WEBGETFLOWINDEX = "webgetFlowIndex";
    String WORKLOGLISTWITHSUB = "worklogListWithSub";
    String GETSCHEDULE = "getSchedule";
    String GETDISCUSSION = "getDiscussion";
    String GET_MONTH_STATISTICS = "monthStatistics";


    /**
     * Vacation, salary, care, status, outing and warning names follow; each value keeps the exact
     * spelling and casing of its literal.
     */
    String GET_VACATION_MARGIN = "getVacationMargin";
    String GET_VACATION_DETAIL = "getVacationDetalis";
    String GET_SALARY_DETAIL = "getSalaryDetail";
    String GET_ALL_CARE_INFO = "getAllCareInfo";
    String GET_ALL_USER_STATUS = "getAllUserStatus";
    String GET_CARE_INFO_DATA_LIST = "getCareInfoDataList";
    String GET_ALL_OUTINFO = "getAllOutInfo";
    String GET_WARNING_DATA_LIST = "getWarningDataList";
    String IS_OUTSIDE = "isOutside";
    String GET_MXY_URL = "getMxyLoginUrl";
    String GET_DOWN_CHECK_INFO = "getDownCheckInfo";
    String UPDATE_READ_STATUS = "updateReadStatus";
    String GET_GROUP_INFO = "getGroupInfo";
    String ADDMOMENT = "addMoment";
    String GET_MOMENTS = "getMoments";
    String MANAGEMOMENTCOMMENT = "manageMomentComment";
    String MANAGEAPP = "manageApp";
    String CLIENTMENUIMAGE = "clientMenuImage";
    String CONFIGCONVERSATION = "configConversation";
    String DOWNLOADCONVERSATIONLIST = "downloadConversationList";
    String UPDATECONVERSATION = "updateConversation";
    String DOWNLOADMSG = "downloadMsg";
    /**
     * Messaging names follow: conversation configuration and download, message download and
     * upload, file upload and token retrieval.
     */
    String UPLOADIMFILE = "uploadIMfile";
    String GETRONGYUNTOKEN = "getRongYunToken";
    String UPLOAD_AVATAR = "uploadAvatar";
    String UPLOADMSG = "uploadMsg";
    String SENDMESSAGE = "sendMessage";
    String GET_UNREAD_MOMENT = "getUnReadMoment";
    String TEAM_MEMBER = "teamMember";
    String GET_ES_INDEX = "getEsIndexName";
    String ADD_CONTACT_COLLECT = "AddContactCollect";
    String GET_CONTACT_COLLECT = "GetContactCollect";
    String GET_CHECK_POSITION_LIST = "getCheckPositionList";
    String DAKA = "daka";
    String GET_KNOWLEDGE_LIST ="getKnowledgeList";
    String GET_CATEGORY_AND_KNOWLEDGE_LIST = "getCategoryAndKnowledgeList";
    String GET_COMMENT_LIST = "getCommentList";
    String ADD_KNOWLEDGE_COMMENT = "KnowledgeCommentAdd";
    String KNOWLEDGE_FAVORITE = "KnowledgeFavoritesAdd";

    /**
     * Organization hierarchy names: organizations, the departments of an organization, the users
     * of a department, plus customers and organization info.
     */
    String GET_ORG_LIST = "getOrgList";
    String GET_DEPT_LIST = "getDeptListByOrg";
    String GET_USER_LIST = "getUserByDept";
    String GET_CUSTOMER_LIST = "getCustomerList";
    String GET_ORGANIZE_INFO = "organizeInfo";

    /**
     * 获取全局菜单
     */
    String GET_ALL_TYPE_AND_MENU_LIST = "getAllTypeAndMenuList";

    /**
     * 获取常用应用列表
     */
    String GET_COMMON_APP_LIST = "getCommonAppList";

    /**
     * 获取bottom和more页面items
     */
    String GET_APP_MENU_LIST = "getAppMenuList";

    /**
     * Check-in status name, a separate string from the DAKA and check-position names above.
     */
    String GET_CHECK_IN_STATUS = "getCheckInStatus";


    /**
     * 获取待办数量
     */
    String GETTODOCOUNT = "getToDoCount";
    String GETPOSITIVECONTENT = "getPositiveContent";
    String GETAPPTYPES = "getAppTypes";

    /**
     * GPS position list name, a different value from GET_CHECK_POSITION_LIST.
     */
    String GET_GPS_POSITION_LIST = "getGpsPositionList";

    /**
     * 获取应用的各种数字
     */
    String GETAPPNUMBERS = "getAppNumbers";
    /**
     * 获取用户自定义菜单
     */
    String GETUSERMENU="getUserMenu";
    /**
     * Full menu list name, a string distinct from GET_ALL_TYPE_AND_MENU_LIST and GETUSERMENU.
     */
    String GETALLMENULIST = "getAllMenuList";

}
