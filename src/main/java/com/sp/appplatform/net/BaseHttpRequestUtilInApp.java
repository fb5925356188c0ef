/*
 * Wraps the app's server actions as static methods. Each one packs its arguments into a key/value
 * map and passes that map to a new BaseHttpRequest, together with an action name and a fastjson
 * TypeReference that describes the ResEnv reply it expects. The request's success or failure is
 * then forwarded to the caller's callbacks, and any callback that is null is skipped. Most methods
 * return nothing and report only through those callbacks; getFlowIcon and the two download-URL
 * builders return strings, and getGroupInfo returns the parsed envelope directly. Login details
 * and the server address come from the shared RuntimeParams state, so the methods that read them
 * need that state filled in first.
 */
package com.sp.appplatform.net;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.TypeReference;
import com.sp.appplatform.entity.AppNumberEntity;
import com.sp.appplatform.entity.AttendanceStatisticsEntity;
import com.sp.appplatform.entity.ChatMessageEntity;
import com.sp.appplatform.entity.CheckPositionEntity;
import com.sp.appplatform.entity.GroupEntity;
import com.sp.appplatform.entity.KnowledgeCommentEntity;
import com.sp.appplatform.entity.KnowledgeEntity;
import com.sp.appplatform.entity.MenuCategoryEntity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.entity.MomentEntity;
import com.sp.appplatform.entity.MomentStatusEntity;
import com.sp.appplatform.entity.OrganizationEntity;
import com.sp.appplatform.entity.OutInfoEntity;
import com.sp.appplatform.entity.SalaryEntity;
import com.sp.appplatform.entity.ScheduleEntity;
import com.sp.appplatform.entity.TaskMenuEntity;
import com.sp.appplatform.entity.TeamEntity;
import com.sp.appplatform.entity.VacationDetailEntity;
import com.sp.appplatform.entity.WarningEntity;
import com.sp.appplatform.enums.MailClass;
import com.sp.appplatform.enums.MailType;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.entity.BannerEntity;
import com.sp.baselibrary.entity.BottomEntity;
import com.sp.baselibrary.entity.DakaReturnEntity;
import com.sp.baselibrary.entity.DeptEntity;
import com.sp.baselibrary.entity.EsTabEntity;
import com.sp.baselibrary.entity.FlowCenterListEntity;
import com.sp.baselibrary.entity.KaoqinEntity;
import com.sp.baselibrary.entity.MailEntity;
import com.sp.baselibrary.entity.OrgEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.entity.ToDoEntity;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.entity.VacationEntity;
import com.sp.baselibrary.net.BaseHttpRequest;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.URLEncoderUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Adds the app-specific actions on top of BaseHttpRequestUtil and declares its own
 * SuccessCallback, FailCallback and UploadingCallback. Inside this class an unqualified
 * SuccessCallback or FailCallback means the nested interface declared here, while parameters
 * spelled BaseHttpRequestUtil.SuccessCallback mean the parent's. A caller must therefore pass
 * whichever of the two types each signature names.
 */
public class BaseHttpRequestUtilInApp extends BaseHttpRequestUtil {
    /**
     * 获取融云Token
     */
    public static void getRongYunToken(final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // The double-brace form creates an anonymous HashMap subclass whose initializer runs the
        // put calls, and every parameter map below is built the same way. The employee number is
        // read from the login entity in RuntimeParams, so this must run after login. If that
        // entity is null, the map initializer throws before any request is made.
        Map<String, Object> data = new HashMap<String, Object>() {{
            put("userId", RuntimeParams.getLoginInfoEntity().geteNum());
            put("clientVersion", "2.0");
        }};
        // The two lambdas adapt BaseHttpRequest's outcome callbacks to the caller's, and each
        // checks for null, so a null sc or fc just means that outcome is ignored. The trailing
        // empty braces create an anonymous TypeReference subclass, which keeps the generic
        // ResEnv<String> type available at runtime so the reply can be parsed into it.
        new BaseHttpRequest<ResEnv<String>>((responseInfo) -> {
            if (sc != null)
                sc.onSuccess(responseInfo);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "getRongYunToken", data, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 获取邮件列表
     *
     * @param mailType inbox 收件箱 outbox 发件箱
     */
    public static void getMailList(MailType mailType, int page, String search, int status,
                                   MailClass msgClass, BaseHttpRequestUtil.SuccessCallback sc, BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // Only MailType.Inbox goes to inboxlist. Every other value, including null, goes to
        // outboxList, which takes no status or msgClass, so those two arguments are dropped for
        // the outbox.
        if (mailType == MailType.Inbox) {
            inboxlist(page, search, status, msgClass, sc, fc, ctx);
        } else {
            outboxList(page, search, sc, fc, ctx);
        }
    }

    /**
     * 收件箱
     */
    public static void inboxlist(final int page, final String s_search, final int status,
                                  final MailClass msgClass, final BaseHttpRequestUtil.SuccessCallback sc,
                                  final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // Builds the inbox query: page is zero-based and s carries the search text, which may be
        // whatever the caller typed.
        Map<String, Object> data = new HashMap<String, Object>() {{
            // page page 从0开始
            put("page", page);
            put("s", s_search);
            put("status", status);
            // The enum's ordinal is sent, not its name, so the wire value depends on the
            // declaration order of the MailClass constants; inserting or reordering constants
            // changes what the server receives. A null msgClass throws NullPointerException here
            // while the map is being built.
            put("msgClass", msgClass.ordinal());
            put("clientVersion", "2.0");
        }};

        // The reply is parsed as a ResEnv holding a list of MailEntity and handed unchanged to sc
        // as an Object, so the receiver must cast it back to that type.
        new BaseHttpRequest<ResEnv<List<MailEntity>>>((response) -> {
            if (sc != null)
                sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "inboxlist", data, new TypeReference<ResEnv<List<MailEntity>>>() {
        }, ctx);

    }

    /**
     * 发件箱
     */
    public static void outboxList(final int page, final String s_search, final BaseHttpRequestUtil.SuccessCallback sc,
                                   final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // Unlike the inbox query, no status or msgClass key is sent; only the page, the search
        // text and the client version go out.
        Map<String, Object> data = new HashMap<String, Object>() {{
            // page page 从0开始
            put("page", page);
            // search value
            put("s", s_search);
            put("clientVersion", "2.0");
        }};

        new BaseHttpRequest<ResEnv<List<MailEntity>>>((responseInfo) -> {
            if (sc != null)
                sc.onSuccess(responseInfo);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "outboxlist", data, new TypeReference<ResEnv<List<MailEntity>>>() {
        }, ctx);
    }

    /**
     * 阅读邮件详情
     */
    public static void inboxdetaillist(final String msgid, final SuccessCallback sc,
                                       final FailCallback fc, Context ctx) {
        // msgid selects a single mail, so the reply type is one MailEntity rather than the list
        // returned by the inbox and outbox calls.
        Map<String, Object> data = new HashMap<String, Object>() {{
            put("msgid", msgid);
            put("clientVersion", "2.0");
        }};

        new BaseHttpRequest<ResEnv<MailEntity>>((responseInfo) -> {
            if (sc != null)
                sc.onSuccess(responseInfo);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "inboxdetaillist", data, new TypeReference<ResEnv<MailEntity>>() {
        }, ctx);
    }

    /**
     * 获取待办数量
     */
    public static void getToDoCount(final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // The parameter map is null, so unlike most requests in this class no clientVersion key
        // goes out with this call.
        new BaseHttpRequest<ResEnv<ToDoEntity>>((responseInfo) -> {
            if (sc != null)
                sc.onSuccess(responseInfo);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "getToDoCount", null, new TypeReference<ResEnv<ToDoEntity>>() {
        }, ctx);
    }

    /**
     * 下载消息记录
     *
     * @param senderId 发送人
     * @param receiverType 接受者类型 p/2 私聊；g/3 群聊
     * @param receiverId 接受者ID
     */
    public static void downloadMsg(final String senderId, final String receiverId, final String
            receiverType, final int page, final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context
                                           ctx) {
        // receiverType takes the codes listed in the Javadoc and page is zero-based. senderId
        // comes from the caller here, whereas uploadMsg always uses the logged-in user as the
        // sender.
        Map<String, Object> data = new HashMap<String, Object>() {{
            // page page 从0开始
            put("senderId", senderId);
            put("receiverId", receiverId);
            put("receiverType", receiverType);
            put("page", page);
            put("clientVersion", "2.0");
        }};

        new BaseHttpRequest<ResEnv<List<ChatMessageEntity>>>((responseInfo) -> {
            if (sc != null)
                sc.onSuccess(responseInfo);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "downloadMsg", data, new TypeReference<ResEnv<List<ChatMessageEntity>>>() {
        }, ctx);
    }

    /**
     * 上传聊天消息
     *
     * @param receiverType 接受者类型 p/2 私聊；g/3 群聊
     * @param receiverId 接受者ID
     * @param receiverName 接受者姓名（用于消息内容，群名称等）
     * @param content 消息内容
     * @param contentType 消息类型
     */
    public static void uploadMsg(final String receiverType, final String receiverId, final String
                                         receiverName, final String content, final String contentType) {
        // Sender number and name are read from the login entity in RuntimeParams, so this needs a
        // logged-in user. Only content passes through CommonTools.encodeBASE64; ids, names and
        // contentType are sent as given.
        Map<String, Object> data = new HashMap<String, Object>() {{
            put("senderId", RuntimeParams.getLoginInfoEntity().geteNum());
            put("senderName", RuntimeParams.getLoginInfoEntity().getEname());
            put("receiverName", receiverName);
            put("receiverId", receiverId);
            put("receiverType", receiverType);
            put("content", CommonTools.encodeBASE64(content));
            put("contentType", contentType);
            put("clientVersion", "2.0");
        }};

        // Both callbacks are empty and the context is null, so nothing is reported back to the
        // caller and a failed upload goes unnoticed by this method.
        new BaseHttpRequest<ResEnv<String>>(
                (responseInfo) -> {

                }, (msg) -> {

        }, "uploadMsg", data, new TypeReference<ResEnv<List<String>>>() {
        }, null);
    }

    /**
     * 获取我的菜单列表
     */
    public static void getUserMenu(final BaseHttpRequestUtil.SuccessCallback sc,
                                   final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // The map carries only the client version; the user's identity is not sent as a parameter,
        // and the reply is parsed as a list of MenuCategoryEntity.
        Map<String, Object> data = new HashMap<String, Object>() {{
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<MenuCategoryEntity>>>((responseInfo) -> {
            if (sc != null)
                sc.onSuccess(responseInfo);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "getUserMenu", data,
                new TypeReference<ResEnv<List<MenuCategoryEntity>>>() {
                }, ctx);
    }

    /**
     * 获取应用类型列表
     */
    public static void getAppTypes(final BaseHttpRequestUtil.SuccessCallback sc,
                                   final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // The reply is parsed as a list of plain strings rather than entity objects.
        Map<String, Object> data = new HashMap<String, Object>() {{
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<String>>>((responseInfo) -> {
            if (sc != null)
                sc.onSuccess(responseInfo);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "getAppTypes", data,
                new TypeReference<ResEnv<List<String>>>() {
                }, ctx);
    }

    /**
     * 获取应用列表
     */
    public static void getAllMenuList(final String type, final BaseHttpRequestUtil.SuccessCallback sc,
                                      final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // type filters the list. This differs from getCommonAppList only in the action name and in
        // also sending clientVersion.
        Map<String, Object> data = new HashMap<String, Object>() {{
            put("type", type);
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<MenuItemEntity>>>((responseInfo) -> {
            if (sc != null)
                sc.onSuccess(responseInfo);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "getAllMenuList", data,
                new TypeReference<ResEnv<List<MenuItemEntity>>>() {
                }, ctx);
    }

    /**
     * 添加/移除应用
     */
    public static void manageApp(final String appName, final String action, final BaseHttpRequestUtil.SuccessCallback sc,
                                 final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // appName and action are forwarded as passed, with no check here on which action strings
        // are accepted; the reply is a ResEnv<String>.
        Map<String, Object> data = new HashMap<String, Object>() {{
            put("appName", appName);
            put("action", action);
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<String>>((responseInfo) -> {
            if (sc != null)
                sc.onSuccess(responseInfo);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "manageApp", data, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 考勤打卡功能
     * 定位省份 locprovince
     * 定位城市 loccity
     * 定位区域 locdistrict
     * 定位大型地标 location
     * 经度 longitude
     * 纬度 latitude
     * 打卡说明 content
     * 1正常 2迟到 3旷工 4外出 5加班 11请假 0其他
     * 打卡类型 checktype
     * 打卡时间 uptime
     * 打卡出勤数据主key rid
     */
    public static void daka(final String locprovince,
                            final String loccity,
                            final String locdistrict,
                            final String location,
                            final String longitude,
                            final String latitude,
                            final String content,
                            final String checktype,
                            final String uptime,
                            final String rid,
                            final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        Map<String, Object> data = new HashMap<String, Object>() {{
            // Three device keys lead the map. deviceInfo joins manufacturer and model with '#', so
            // maker "M" and model "X1" give "M#X1". The other two are the Android id and the app
            // version, both read through ctx.
            put("deviceInfo", Build.MANUFACTURER + "#" + Build.MODEL);
            // The baselibrary CommonTools is written out in full because the imported CommonTools
            // is the app's own class with the same simple name.
            put("iduDev", com.sp.baselibrary.tools.CommonTools.getAndroidId(ctx));
            put("appVersion", com.sp.baselibrary.tools.CommonTools.getVersion(ctx));

            // Every location and check-in field is forwarded as the string passed in, with no
            // formatting or validation, so coordinates, checktype and uptime must already be in
            // the form the server reads.
            put("locprovince", locprovince);
            put("loccity", loccity);
            put("locdistrict", locdistrict);
            put("location", location);
            put("longitude", longitude);
            put("latitude", latitude);
            put("content", content);
            put("checktype", checktype);
            put("uptime", uptime);
            put("rid", rid);

            put("clientVersion", "2.0");
        }};
        // The reply is parsed into a DakaReturnEntity envelope and handed to sc unchanged.
        new BaseHttpRequest<ResEnv<DakaReturnEntity>>(
                (response) -> {
                    if (sc != null)
                        sc.onSuccess(response);
                }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "daka", data, new TypeReference<ResEnv<DakaReturnEntity>>() {
        }, ctx);
    }

    /**
     * 标记全部为已阅
     *
     * @param type 1 私信 2系信
     */
    public static void markAllEmails2Read(final int type,
                                          final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // type selects private (1) or system (2) messages per the Javadoc; any other int is sent
        // unchanged without a check here.
        Map<String, Object> data = new HashMap<String, Object>() {{
            put("type", type);
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<String>>(
                (response) -> {
                    if (sc != null)
                        sc.onSuccess(response);
                }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "markAllEmails2Read", data, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 批量修改邮件状态
     *
     * @param mailIds 邮件ID，多个以逗号分（id1,id2）
     * @param action 动作REMOVE SOLVE UN_SOLVE
     */
    public static void modifyEmails(final String mailIds, final String action,
                                    final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // mailIds is one comma-separated string, so "7,9,12" changes three mails in a single
        // request. action is sent as passed, for example REMOVE.
        Map<String, Object> data = new HashMap<String, Object>() {{
            put("mailIds", mailIds);
            put("action", action);
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<String>>(
                (response) -> {
                    if (sc != null)
                        sc.onSuccess(response);
                }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "modifyEmails", data, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }


    /**
     * 获取考勤列表
     *
     * @param fromDate 开始时间 yyyy-MM-dd
     * @param toDate 结束时间 yyyy-MM-dd
     */
    public static void getKaoqinList(final String fromDate, final String toDate, final String eNum,
                                     final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // The employee number goes under the lowercase key "enum", the spelling most calls here
        // use. fromDate and toDate are strings in yyyy-MM-dd form, sent without parsing.
        Map<String, Object> data = new HashMap<String, Object>() {{
            put("fromDate", fromDate);
            put("toDate", toDate);
            put("enum", eNum);
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<KaoqinEntity>>>(
                (responseInfo) -> {
                    if (sc != null)
                        sc.onSuccess(responseInfo);
                }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "getKaoqinList", data, new TypeReference<ResEnv<List<KaoqinEntity>>>() {
        }, ctx);
    }

    /**
     * 月度考勤统计
     *
     * @param date 月份 yyyy-MM
     */
    public static void getMonthStatistics(final String date, final String eNum,
                                          final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // The action sent is "monthStatistics", not the method name. date is a yyyy-MM month
        // string, and the reply is a list of AttendanceStatisticsEntity.
        Map<String, Object> data = new HashMap<String, Object>() {{
            put("date", date);
            put("enum", eNum);
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<AttendanceStatisticsEntity>>>(
                (responseInfo) -> {
                    if (sc != null)
                        sc.onSuccess(responseInfo);
                }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "monthStatistics", data, new TypeReference<ResEnv<List<AttendanceStatisticsEntity>>>() {
        }, ctx);
    }

    /**
     * 发送消息
     *
     * @param data 消息实体
     */
    public static void sendMessage(final MailEntity data,
                                   final BaseHttpRequestUtil.SuccessCallback sc,
                                   final BaseHttpRequestUtil.FailCallback fc,
                                   Context ctx) {
        // Only the first attachment id is sent. A fileinfo of ["a","b"] gives fileId "a", and a
        // null or empty list gives "". The null check runs first, so size() is never called on
        // null.
        String finalFileStr = data.getFileinfo() != null && data.getFileinfo().size
                () > 0 ? data.getFileinfo().get(0) : "";

        Map<String, Object> map = new HashMap<String, Object>() {{
            put("sender", data.getMsgsender());
            put("receiver", data.getReceiver());
            put("title", data.getMsgtitle());
            // Only the body passes through encodeBASE64; sender, receivers, copy lists and title
            // are sent as the entity holds them.
            put("content", CommonTools.encodeBASE64(data.getContent()));
            put("chaosong", data.getChaoSong());
            put("misong", data.getMiSong());
            put("fileId", finalFileStr);
            // isTransmit is added only for a forward, so an ordinary message carries no such key
            // at all rather than a "0".
            if (data.isForward()) {
                // 标示为转发
                put("isTransmit", "1");
            }
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<String>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "sendMessage", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 获取流程中心
     */
    public static void webgetFlowIndex(final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // Requests the flow-center list with only the client version as parameter; the reply is
        // parsed as a list of FlowCenterListEntity.
        Map<String, Object> data = new HashMap<String, Object>() {{
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<FlowCenterListEntity>>>((responseInfo) -> {
            if (sc != null)
                sc.onSuccess(responseInfo);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "webgetFlowIndex", data,
                new TypeReference<ResEnv<List<FlowCenterListEntity>>>() {
                }, ctx);
    }

    /**
     * 获取流程图标
     */
    public static String getFlowIcon(final String actionId) {
        // Returns whatever getForwardUrl builds for the clientMenuImage action and does not use
        // callbacks. The raw BaseHttpRequest type is used because no reply type is given.
        String retStr = new BaseHttpRequest("clientMenuImage").getForwardUrl(new HashMap<String,
                Object>() {{
            // actionFlag prefixes the id with "flow_", so actionId "12" yields "flow_12". A null
            // actionId yields "flow_null" through string concatenation.
            put("actionFlag", "flow_" + actionId);
        }});
        return retStr;
    }

    /**
     * 查找团队信息
     *
     * @param uppernum 上级主管编号
     */
    public static void getTeamInfo(final String uppernum, final String keyword, final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // page is fixed to the string "0", so this call only ever asks for the first page. The
        // action name is "teamMember", not the method name.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("uppernum", uppernum);
            put("keyword", keyword);
            put("page", "0");
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<TeamEntity>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "teamMember", map, new TypeReference<ResEnv<TeamEntity>>() {
        }, ctx);
    }

    /**
     * 添加联系人到桌面
     *
     * @param eNum 添加员工号
     */
    public static void addContactCollect(final String eNum, final BaseHttpRequestUtil.SuccessCallback sc,
                                         final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // Adds one employee, identified by eNum under the key "enum", through the
        // AddContactCollect action; the reply is a string envelope.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("enum", eNum);
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<String>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "AddContactCollect", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 桌面获取联系人
     */
    public static void getContactCollect(final String eNum, final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc,
                                         Context ctx) {
        // The action name starts with a capital letter (GetContactCollect), and the reply is a
        // list of UserEntity.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("enum", eNum);
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<UserEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "GetContactCollect", map, new TypeReference<ResEnv<List<UserEntity>>>() {
        }, ctx);
    }

    /**
     * @param code 单位Code
     * @param type 1 获取组织列表 2 默认地址
     */
    public static void getOrganizeInfo(final String code, final String type, final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // type "1" asks for the organization list and "2" for the default address, per the
        // Javadoc; either reply is parsed into one OrganizationEntity.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("code", code);
            put("type", type);
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<OrganizationEntity>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "organizeInfo", map, new TypeReference<ResEnv<OrganizationEntity>>() {
        }, ctx);
    }

    /**
     * 上传头像
     */
    public static void uploadAvatar(final String eNum, final String path, final BaseHttpRequestUtil.SuccessCallback sc,
                                    final BaseHttpRequestUtil.FailCallback fc, final BaseHttpRequestUtil.UploadingCallback uc, Context ctx) {
        // The map holds only the employee number and client version; the image itself travels as a
        // file, not as a map entry.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("enum", eNum);
            put("clientVersion", "2.0");
        }};
        // Uses the upload form of the BaseHttpRequest constructor, which takes a progress lambda
        // after the failure lambda and the local file path and form field name "file" after the
        // map. Progress is relayed to uc only when uc is not null.
        new BaseHttpRequest((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, (total, current, isUploading) -> {
            if (uc != null) uc.onUploading(total, current, isUploading);
        }, "uploadAvatar", map, path, "file", new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * Gets the parsed reply typed only as Object, so each receiver casts it to the ResEnv type the
     * calling method asked for.
     */
    public interface SuccessCallback {
        public void onSuccess(Object response);
    }

    /**
     * Gets only a message string on failure; no exception or status code is passed along.
     */
    public interface FailCallback {
        public void onFail(String msg);
    }

    /**
     * Has the same shape as the progress lambdas the upload methods build: a total, a current
     * count and an isUploading flag.
     */
    public interface UploadingCallback {
        public void onUploading(long total, long current, boolean isUploading);
    }


    /**
     * 获取知识管理数据列表
     */
    public static void getKnowledgeList(final int page, final String categoryid, final String
            searchValue, final int iscollect, final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // The knowledge requests send no clientVersion key. iscollect is an int flag and page a
        // zero-or-higher int, both sent unchanged.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("categoryid", categoryid);
            put("page", page);
            put("searchValue", searchValue);
            put("iscollect", iscollect);
        }};
        new BaseHttpRequest<ResEnv<List<KnowledgeEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getKnowledgeList", map, new TypeReference<ResEnv<List<KnowledgeEntity>>>() {
        }, ctx);
    }

    /**
     * 首页-获取最新发布数据
     */
    public static void getCategoryAndKnowledgeList(final String categoryid,
                                                   final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // Only the category id is sent; the reply is parsed as a list of KnowledgeEntity.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("categoryid", categoryid);
        }};
        new BaseHttpRequest<ResEnv<List<KnowledgeEntity>>>((response) -> {
            if (sc != null)
                sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "getCategoryAndKnowledgeList", map, new TypeReference<ResEnv<List<KnowledgeEntity>>>() {
        }, ctx);
    }

    /**
     * 添加评论
     * rid （String）数据主KEY
     * enum（String）评论人工号
     * commentBody （String）评论内容
     * commentTime（String） 时间
     */
    public static void addKnowledgeComment(final String rid, final String eNum, final String
            commentBody, final String commentTime, final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc,
                                           Context ctx) {
        // commentTime comes from the caller rather than the device clock, so the caller decides
        // its format. The commenter is the eNum passed in, not read from the login info.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("rid", rid);
            put("enum", eNum);
            put("commentBody", commentBody);
            put("commentTime", commentTime);
        }};
        new BaseHttpRequest<ResEnv<List<KnowledgeEntity>>>((response) -> {
            if (sc != null)
                sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "KnowledgeCommentAdd", map, new TypeReference<ResEnv<List<KnowledgeEntity>>>
                () {
        }, ctx);
    }

    /**
     * 获取知识管理 评论列表
     */
    public static void getCommentList(final String id, final int page,
                                      final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // Comments are looked up by the key "id", while KnowledgeCommentAdd uses "rid" for the
        // same item; page is sent as an int.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("id", id);
            put("page", page);
        }};
        new BaseHttpRequest<ResEnv<List<KnowledgeCommentEntity>>>((response) -> {
            if (sc != null)
                sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "getCommentList", map, new TypeReference<ResEnv<List<KnowledgeCommentEntity>>>() {
        }, ctx);
    }

    /**
     * 收藏资讯
     */
    public static void KnowledgeFavorite(final String rid, final String eNum, final int type, final
    BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // rid, the employee number and an int type go to the KnowledgeFavoritesAdd action; type is
        // sent unchanged with no range check here.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("rid", rid);
            put("enum", eNum);
            put("type", type);
        }};
        new BaseHttpRequest<ResEnv<List<KnowledgeCommentEntity>>>(
                (response) -> {
                    if (sc != null)
                        sc.onSuccess(response);
                }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "KnowledgeFavoritesAdd", map, new TypeReference<ResEnv<List<KnowledgeCommentEntity>>>
                () {
        }, ctx);
    }

    /**
     * 获取任务列表
     */
    public static void getTaskList(final String eNum, final String month, final int page, final
    String searchValue, final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // The action name is "TaskList". month and searchValue are strings forwarded as given, and
        // page is an int.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("enum", eNum);
            put("month", month);
            put("page", page);
            put("searchValue", searchValue);
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<List<TaskMenuEntity>>>((response) -> {
            if (sc != null)
                sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "TaskList", map, new TypeReference<ResEnv<List<TaskMenuEntity>>>() {
        }, ctx);
    }

    /**
     * 获取全部的应用分类和应用
     */
    public static void getAllTypeAndMenuList(final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc,
                                             Context ctx) {
        // No parameter map is sent (null), so this request has no clientVersion key; the reply is
        // a list of categories with their apps.
        new BaseHttpRequest<ResEnv<List<MenuCategoryEntity>>>((response) -> {
            if (sc != null)
                sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "getAllTypeAndMenuList", null,
                new TypeReference<ResEnv<List<MenuCategoryEntity>>>() {
                }, ctx);
    }

    /**
     * 获取全部出差、维修等信息
     */
    public static void getAllOutInfo(final String precision, final BaseHttpRequestUtil.SuccessCallback sc, final
    BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // precision is the only parameter and is forwarded as a string; the reply is a list of
        // OutInfoEntity.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("precision", precision);
        }};
        new BaseHttpRequest<ResEnv<List<OutInfoEntity>>>((response) -> {
            if (sc != null)
                sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "getAllOutInfo", map, new TypeReference<ResEnv<List<OutInfoEntity>>>() {
        }, ctx);
    }

    /**
     * 获取需要批阅、审批、待招聘、待处理关注的人的数量
     */
    public static void getAppNumbers(final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Uses this class's own callback interfaces, so callers pass
        // BaseHttpRequestUtilInApp.SuccessCallback and FailCallback, not the parent's.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("clientVersion", "2.0");
        }};
        new BaseHttpRequest<ResEnv<AppNumberEntity>>((response) -> {
            if (sc != null)
                sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "getAppNumbers", map, new TypeReference<ResEnv<AppNumberEntity>>() {
        }, ctx);
    }

    /**
     * 获取需要批阅的人员
     */
    public static void worklogListWithSub(final String eNum, final String month, final String
            jobid, final String searchValue, final int page, final String evaluate, final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // Sends the filters for the worklog list: month, jobid, evaluate and searchValue are
        // strings passed through, and page is an int.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("enum", eNum);
            put("month", month);
            put("jobid", jobid);
            put("searchValue", searchValue);
            put("page", page);
            put("evaluate", evaluate);
            put("clientVersion", "2.0");
        }};
        // The reply is a list of rows, each itself a list of TableListEntity.Field, so one inner
        // list holds the fields of one record.
        new BaseHttpRequest<ResEnv<List<List<TableListEntity.Field>>>>((responseInfo) -> {
            if (sc != null)
                sc.onSuccess(responseInfo);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "worklogListWithSub", map,
                new TypeReference<ResEnv<List<List<TableListEntity.Field>>>>() {
                }, ctx);
    }

    /**
     * 根据索引类型返回索引集合
     */
    public static void getEsIndexName(final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // Sends no parameters; the reply is parsed as a list of EsTabEntity.
        new BaseHttpRequest<ResEnv<List<EsTabEntity>>>((responseInfo) -> {
            if (sc != null)
                sc.onSuccess(responseInfo);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "getEsIndexName", null, new TypeReference<ResEnv<List<EsTabEntity>>>() {
        }, ctx);
    }

    /**
     * 上传IM文件
     */
    public static void uploadIMfile(String path, final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, final BaseHttpRequestUtil.UploadingCallback uc, Context ctx) {
        // No parameter map is sent, and the file at path goes under the form field "filePath"
        // rather than uploadAvatar's "file". Progress reaches uc only when uc is not null.
        new BaseHttpRequest((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, (total, current, isUploading) -> {
            if (uc != null) uc.onUploading(total, current, isUploading);
        }, "uploadIMfile", null, path, "filePath", new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 获取不需要登录获取的文件路径
     */
    public static String makeDownWithoutSessionUrl(String path) {
        String url = String.format(Locale.CHINA, "%s://%s:%d/download.php?p=%s",
                RuntimeParams.getServerProtocol(),
                RuntimeParams.getServerIp(), RuntimeParams.getServerPort(), path);
        return url;
    }

    /**
     * 获取需要登录获取的文件路径
     */
    public static String makeDownWithSessionUrl(String path) {
        // Starts from the forward URL for an empty action name with no parameters, then appends
        // path after an '&' separator without encoding it.
        String url = new BaseHttpRequest("").getForwardUrl(null);
        url += "&" + path;
        return url;
    }

    /**
     * 设置会话设置
     *
     * @param receiverType 接受者类型 1 企业号 2 个人号 3 群
     * @param receiverId 接受者ID 号码/群ID
     * @param paramName 设置名称 DnD：消息免打扰；InvisibleOnTop：会话置顶
     * @param value 设置值 DnD 为1表示免打扰 InvisibleOnTop 为0时表示置顶,其他表示不置顶
     */
    public static void configConversation(final int receiverType, final String receiverId,
                                          final String paramName, final Object value, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // value is typed Object and put into the map as passed, so an int, a string or any other
        // type reaches the serializer unchanged; per the Javadoc, DnD uses 1 and InvisibleOnTop
        // uses 0.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("receiverType", receiverType);
            put("receiverId", receiverId);
            put("paramName", paramName);
            put("value", value);
        }};
        new BaseHttpRequest<ResEnv<String>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "configConversation", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 更新会话
     *
     * @param act 类型 1 消息免打扰
     */
    public static void updateConversation(final String act, final String param, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // act and param are both strings sent as given; act "1" means do-not-disturb per the
        // Javadoc.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("act", act);
            put("param", param);
        }};
        new BaseHttpRequest<ResEnv<String>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "updateConversation", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 获取群组信息
     *
     * @param discussionId 群信息ID
     */
    public static void getDiscussion(final String discussionId, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // discussionId is the only parameter; the reply is one GroupEntity, delivered through the
        // callback, unlike getGroupInfo which returns it.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("discussionId", discussionId);
        }};
        new BaseHttpRequest<ResEnv<GroupEntity>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getDiscussion", map, new TypeReference<ResEnv<GroupEntity>>() {
        }, ctx);
    }

    /**
     * 获取待处理列表
     *
     * @param type 类型 0 全部 1 招聘 2 入职 3 离职 4 招聘面试 5 招聘反馈
     * @param page 那页下
     */
    public static void getWarningDataList(final int type, final int page, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // type takes the codes in the Javadoc, 0 meaning all kinds, and page is an int. The reply
        // is parsed as a string envelope, not as entities.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("type", type);
            put("page", page);
        }};
        new BaseHttpRequest<ResEnv<String>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getWarningDataList", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 查询关注类型和条数
     */
    public static void getAllCareInfo(final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Sends no parameters and reads the care categories with their counts as a list of
        // WarningEntity.
        new BaseHttpRequest<ResEnv<List<WarningEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getAllCareInfo", null, new TypeReference<ResEnv<List<WarningEntity>>>() {
        }, ctx);
    }

    /**
     * 根据状态查询关注人员列表
     *
     * @param type 类型 0 全部异常 1 请假 2 出差 3 外出 4 签卡 5 未到岗 6 未签到
     */
    public static void getCareInfoDataList(final int type, final int page, final SuccessCallback
            sc, final FailCallback fc, Context ctx) {
        // type uses the status codes in the Javadoc, 0 meaning all anomalies; each page is parsed
        // as a list of UserEntity.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("type", type);
            put("page", page);
        }};
        new BaseHttpRequest<ResEnv<List<UserEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getCareInfoDataList", map, new TypeReference<ResEnv<List<UserEntity>>>() {
        }, ctx);
    }

    /**
     * 查询出勤状态
     * <p>
     * 状态 0 正常 1 迟到 2 未到岗 3 请假 4 出差 5 外出 6 未签到
     */
    public static void getAllUserStatus(final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Sends no parameters. The reply uses the same WarningEntity list type as getAllCareInfo,
        // with the attendance status codes listed in the Javadoc.
        new BaseHttpRequest<ResEnv<List<WarningEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getAllUserStatus", null, new TypeReference<ResEnv<List<WarningEntity>>>() {
        }, ctx);
    }

    /**
     * 日程列表
     *
     * @param fromDate 开始时间
     * @param toDate 结束时间
     */
    public static void getSchedule(final String fromDate, final String toDate, final
    SuccessCallback sc, final FailCallback fc, Context ctx) {
        // fromDate and toDate are strings sent without parsing; the reply is a single
        // ScheduleEntity covering the range.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("fromDate", fromDate);
            put("toDate", toDate);
        }};
        new BaseHttpRequest<ResEnv<ScheduleEntity>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getSchedule", map, new TypeReference<ResEnv<ScheduleEntity>>() {
        }, ctx);
    }

    /**
     * 获取激励
     */
    public static void getPositiveContent(final SuccessCallback sc, final FailCallback fc, Context ctx) {
        String urlMain = String.format(Locale.CHINA, "%s://%s:%d",
                RuntimeParams.getServerProtocol(),
                RuntimeParams.getServerIp(), RuntimeParams.getServerPort());
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("clientAddr", URLEncoderUtils.encode(urlMain));
        }};
        // Uses the constructor form whose first string is a server address: the request goes to
        // the cloud address from the login entity, and the action name comes second. Login info
        // must therefore be set before this call.
        new BaseHttpRequest<ResEnv<String>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, RuntimeParams.getLoginInfoEntity().getCloudServerAddr(), "getPositiveContent", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 获取朋友圈
     *
     * @param page 分页页码
     */
    public static void getMomentsList(final int page, final SuccessCallback sc, final FailCallback fc,
                                      Context ctx) {
        // Only page is sent, so this returns the general moments feed; the id, eNum and label
        // variants below reuse the same action.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("page", page);
        }};
        new BaseHttpRequest<ResEnv<List<MomentEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getMomentsList", map, new TypeReference<ResEnv<List<MomentEntity>>>() {
        }, ctx);
    }

    /**
     * 获取朋友圈详情
     *
     * @param id 主键Id
     */
    public static void getMomentById(final String id, final SuccessCallback sc, final
    FailCallback fc,
                                     Context ctx) {
        // Reuses the getMomentsList action with page 0 and the id set, so a single moment arrives
        // as a list, normally holding one entry.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("page", 0);
            put("id", id);
        }};
        new BaseHttpRequest<ResEnv<List<MomentEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getMomentsList", map, new TypeReference<ResEnv<List<MomentEntity>>>() {
        }, ctx);
    }

    /**
     * Fetches moments of one employee through the same getMomentsList action. id is sent as an
     * empty string, and the employee goes under the key "eNum" rather than the "enum" the other
     * calls use.
     */
    public static void getMomentByEnum(final int page, final String eNum, final SuccessCallback sc, final
    FailCallback fc, Context ctx) {
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("page", page);
            put("id", "");
            put("eNum", eNum);
        }};
        new BaseHttpRequest<ResEnv<List<MomentEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getMomentsList", map, new TypeReference<ResEnv<List<MomentEntity>>>() {
        }, ctx);
    }

    /**
     * Filters the same getMomentsList action by label, with id sent as an empty string so no
     * single-item lookup is asked for.
     */
    public static void getMomentByLabel(final int page, final String label, final SuccessCallback sc, final
    FailCallback fc, Context ctx) {
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("page", page);
            put("id", "");
            put("label", label);
        }};
        new BaseHttpRequest<ResEnv<List<MomentEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getMomentsList", map, new TypeReference<ResEnv<List<MomentEntity>>>() {
        }, ctx);
    }


    /**
     * 新增/删除 评论/点赞
     *
     * @param act 类型 1 新增 2 删除
     * @param commentStr 数据
     */
    public static void manageMomentComment(final String act, final String commentStr, final SuccessCallback sc, final FailCallback fc, final Context ctx) {
        // act "1" adds and "2" deletes, per the Javadoc. commentStr is a pre-serialized string
        // built by the caller and sent unchanged.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("act", act);
            put("commentStr", commentStr);
        }};
        new BaseHttpRequest<ResEnv<String>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "manageMomentComment", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 添加朋友圈
     */
    public static void addMoment(final String momentStr, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // momentStr is already a serialized moment; this method only wraps it in the map under the
        // key "momentStr".
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("momentStr", momentStr);
        }};
        new BaseHttpRequest<ResEnv<String>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "addMoment", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 删除朋友圈数据
     *
     * @param num 主键id
     */
    public static void deleteMoment(final String num, final SuccessCallback sc, final FailCallback fc,
                                    Context ctx) {
        // The key of the moment to delete goes under "num"; the reply is a string envelope.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("num", num);
        }};
        new BaseHttpRequest<ResEnv<String>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "deleteMoment", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 薪资明细列表
     *
     * @param page page值
     */
    public static void getSalaryDetail(final String page, final SuccessCallback sc, final
    FailCallback fc,
                                       Context ctx) {
        // page is a String here, unlike the int page of most other list calls, and is sent as
        // given.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("page", page);
        }};
        new BaseHttpRequest<ResEnv<List<SalaryEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getSalaryDetail", map, new TypeReference<ResEnv<List<SalaryEntity>>>() {
        }, ctx);
    }

    /**
     * 根据日期获取打卡月历表
     *
     * @param dateStr 日期
     */
    public static void getDownCheckInfo(final String dateStr, final SuccessCallback sc, final FailCallback fc,
                                        Context ctx) {
        // dateStr is forwarded unchanged as the only parameter for the monthly check-in table.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("dateStr", dateStr);
        }};
        new BaseHttpRequest<ResEnv<List<CheckPositionEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getDownCheckInfo", map, new TypeReference<ResEnv<List<KaoqinEntity>>>() {
        }, ctx);
    }

    /**
     * 获取假期余额
     */
    public static void getVacationMargin(final SuccessCallback sc, final
    FailCallback fc,
                                         Context ctx) {
        // Sends no parameters; the reply is read as a list of VacationEntity balances.
        new BaseHttpRequest<ResEnv<List<VacationEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getVacationMargin", null, new TypeReference<ResEnv<List<VacationEntity>>>() {
        }, ctx);
    }

    /**
     * 获取假期台账
     *
     * @param condition query参数
     */
    public static void getVacationDetails(final String condition, final SuccessCallback sc, final
    FailCallback fc,
                                          Context ctx) {
        // condition is a query string built by the caller and sent as one value. The action name
        // is spelled "getVacationDetalis", which is the string the request uses.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("condition", condition);
        }};
        new BaseHttpRequest<ResEnv<List<VacationDetailEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getVacationDetalis", map, new TypeReference<ResEnv<List<VacationDetailEntity>>>() {
        }, ctx);
    }

    /**
     * 获取打卡GPS位置
     */
    public static void getCheckPositionList(final SuccessCallback sc, final
    FailCallback fc,
                                            Context ctx) {
        // Sends no parameters for the check-in GPS positions.
        new BaseHttpRequest<ResEnv<List<VacationEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getCheckPositionList", null, new TypeReference<ResEnv<List<CheckPositionEntity>>>() {
        }, ctx);
    }

    /**
     * 获取外出轨迹
     */
    public static void getGPSPositionList(final String userId, final SuccessCallback sc, final
    FailCallback fc,
                                          Context ctx) {
        // userId selects whose outing track to load; it is sent under the key "userId" rather than
        // "enum".
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("userId", userId);
        }};
        new BaseHttpRequest<ResEnv<List<VacationEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getGpsPositionList", map, new TypeReference<ResEnv<List<KaoqinEntity>>>() {
        }, ctx);
    }

    /**
     * 员工状态
     */
    public static void isOutside(final String userId, final SuccessCallback sc, final
    FailCallback fc,
                                 Context ctx) {
        // userId is the only parameter; the reply is forwarded to sc without inspection.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("userId", userId);
        }};
        new BaseHttpRequest<ResEnv<List<VacationEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "isOutside", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 新的朋友圈
     */
    public static void getUnReadMoment(final SuccessCallback sc, final
    FailCallback fc,
                                       Context ctx) {
        // Sends no parameters to ask for unread moment notices.
        new BaseHttpRequest<ResEnv<List<VacationEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getUnReadMoment", null, new TypeReference<ResEnv<List<MomentStatusEntity>>>() {
        }, ctx);
    }

    /**
     * 消除朋友圈提示
     */
    public static void updateReadStatus(final String commenIds, final SuccessCallback sc, final
    FailCallback fc,
                                        Context ctx) {
        // commenIds is passed as a single string under that same key spelling and is not split or
        // checked here.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("commenIds", commenIds);
        }};
        new BaseHttpRequest<ResEnv<List<VacationEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "updateReadStatus", map, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 根据label获取朋友圈 1未读 2已读3全部
     */

    public static void getMomentByLabelMain(final String label,final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // label is forwarded as given; per the Javadoc, 1 means unread, 2 read and 3 all. This
        // uses the "getMoments" action, not "getMomentsList".
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("label", label);
        }};
        new BaseHttpRequest<ResEnv<List<MomentEntity>>>(
                (responseInfo) -> {
                    if (sc != null) sc.onSuccess(responseInfo);
                }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getMoments", map, new TypeReference<ResEnv<List<MomentEntity>>>() {
        }, ctx);
    }


    /**
     * 客户查询
     * <p>
     * 客户类型 type：0 全部 1 潜在 2 正常，此处固定为 2
     */
    public static void getCustomerList(final int page, final String keywords, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // type is fixed at 2, so only regular customers are queried per the Javadoc. The page goes
        // under the key "pageindex" rather than "page".
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("type", 2);
            put("pageindex", page);
            put("keywords", keywords);
        }};
        new BaseHttpRequest<ResEnv<List<UserEntity>>>(
                (responseInfo) -> {
                    if (sc != null) sc.onSuccess(responseInfo);
                }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getCustomerList", map, new TypeReference<ResEnv<List<UserEntity>>>() {
        }, ctx);
    }

    /**
     * 获取底部tabList
     */
    public static void getAppMenuList(final String parentid, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // parentid selects which menu's children form the bottom tabs; the reply is a list of
        // BottomEntity.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("parentid", parentid);
        }};
        new BaseHttpRequest<ResEnv<List<BottomEntity>>>((response) -> {
            if (sc != null)
                sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "getAppMenuList", map, new TypeReference<ResEnv<List<BottomEntity>>>() {
        }, ctx);
    }


    /**
     * 获取轮播图的数据
     */
    public static void getBannerList(final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Sends no parameters; the reply is a list of BannerEntity for the carousel.
        new BaseHttpRequest<ResEnv<List<BannerEntity>>>((response) -> {
            if (sc != null)
                sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "getBannerList", null, new TypeReference<ResEnv<List<BannerEntity>>>() {
        }, ctx);
    }

    /**
     * 根据应用类型获取应用列表
     */
    public static void getCommonAppList(final String type, final SuccessCallback sc, final FailCallback fc, Context ctx) {
        // Sends only type, with no clientVersion, unlike getAllMenuList.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("type", type);
        }};
        new BaseHttpRequest<ResEnv<List<MenuItemEntity>>>((response) -> {
            if (sc != null)
                sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "getCommonAppList", map, new TypeReference<ResEnv<List<MenuItemEntity>>>() {
        }, ctx);
    }

    /**
     * 获取组织列表
     */
    public static void getOrgList(final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // Sends no parameters. This is the first step before getDeptListByOrg and getUserByDept,
        // which take the chosen ids.
        new BaseHttpRequest<ResEnv<List<OrgEntity>>>((response) -> {
            if (sc != null)
                sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "getOrgList", null, new TypeReference<ResEnv<List<OrgEntity>>>() {
        }, ctx);
    }

    /**
     * 根据组织id获取部门列表
     */
    public static void getDeptListByOrg(final String orgId, final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // orgId comes from an entry returned by getOrgList; the reply is that organization's
        // DeptEntity list.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("orgId", orgId);
        }};
        new BaseHttpRequest<ResEnv<List<DeptEntity>>>((response) -> {
            if (sc != null)
                sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null)
                fc.onFail(msg);
        }, "getDeptListByOrg", map, new TypeReference<ResEnv<List<DeptEntity>>>() {
        }, ctx);
    }

    /**
     * 根据部门id获取人员列表
     */
    public static void getUserByDept(final String deptId, final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // deptId narrows the user list to one department; the reply is a list of UserEntity.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("deptId", deptId);
        }};
        new BaseHttpRequest<ResEnv<List<UserEntity>>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getUserByDept", map, new TypeReference<ResEnv<List<UserEntity>>>() {
        }, ctx);
    }

    /**
     * 获取社区登录地址
     */
    public static void getMxyLoginUrl(final BaseHttpRequestUtil.SuccessCallback sc, final BaseHttpRequestUtil.FailCallback fc, Context ctx) {
        // Sends no parameters; the reply is a string envelope carrying the login address.
        new BaseHttpRequest<ResEnv<String>>((response) -> {
            if (sc != null) sc.onSuccess(response);
        }, (msg) -> {
            if (fc != null) fc.onFail(msg);
        }, "getMxyLoginUrl", null, new TypeReference<ResEnv<String>>() {
        }, ctx);
    }

    /**
     * 单独获取群组信息
     *
     * @param groupId 群IDs
     */
    public static ResEnv<GroupEntity> getGroupInfo(final String groupId, Context ctx) {
        // groupId is the only parameter of this direct call.
        Map<String, Object> map = new HashMap<String, Object>() {{
            put("groupId", groupId);
        }};
        // This single-argument constructor takes only the reply type, because no callbacks are
        // used here.
        BaseHttpRequest<ResEnv<GroupEntity>> baseHttpRequest = new BaseHttpRequest<>(new TypeReference<ResEnv<GroupEntity>>() {
        });
        // doRequest returns the parsed envelope to the caller instead of going through callbacks,
        // so the caller handles a missing or failed result from the return value.
        return baseHttpRequest.doRequest("getGroupInfo", map, ctx);
    }
}
