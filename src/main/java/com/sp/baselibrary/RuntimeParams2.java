/*
 * Holds login, session, server and UI state in static fields only, so every value is lost when the
 * process ends. Only login, loginPhone, logout and setSmsToken also write through
 * AppParamsOperator. login and loginPhone store the entity and session id here, copy credentials
 * and flags into AppParamsOperator, then post a device record on the RxBus. logout clears the
 * session, secrets and upload state. The app context must be set before setToDoEntity or
 * setAllMenuCount, which pass it to BadgeUtil.
 */
package com.sp.baselibrary;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.sp.baselibrary.db.table.UseractionStat;
import com.sp.baselibrary.entity.BottomEntity;
import com.sp.baselibrary.entity.IucpInfo;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.ThemeEntity;
import com.sp.baselibrary.entity.ToDoEntity;
import com.sp.baselibrary.enums.ActType;
import com.sp.baselibrary.iucp.entity.IucpTokenEntity;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.tools.badger.BadgeUtil;

import java.util.List;

public class RuntimeParams2 {

    //登录信息
    public static LoginInfoEntity getLoginInfoEntity() {
        // Returns the same object that was stored, not a copy, so changes to it are seen by all
        // readers.
        return loginInfoEntity;
    }

    public static void setLoginInfoEntity(LoginInfoEntity _loginInfoEntity) {
        loginInfoEntity = _loginInfoEntity;
    }

    public static String getSessionid() {
        // Starts as an empty string, and logout resets it to empty rather than null.
        return sessionid;
    }
    public static void setSessionid(String _sessionid) {
        sessionid = _sessionid;
    }
    //请求login接口使用的dataSourceId
    public static String getDataSourceId() {
        return dataSourceId;
    }
    public static void setDataSourceId(String _dataSourceId) {
        dataSourceId = _dataSourceId;
    }
    //dataSourceId的别名
    public static String getDataSourceName() {
        return dataSourceName;
    }
    //dataSourceId的别名
    public static void setDataSourceName(String _dataSourceName) {
        dataSourceName = _dataSourceName;
    }
    public static String getServerIp() {
        return serverIp;
    }
    public static void setServerIp(String _serverIp) {
        serverIp = _serverIp;
    }
    public static int getServerPort() {
        // Returns 80 until setServerPort is called; any int passed in is returned unchanged.
        return serverPort;
    }

    public static void setServerPort(int _serverPort) {
        serverPort = _serverPort;
    }
    public static String getServerProtocol() {
        // Returns http until setServerProtocol replaces it.
        return serverProtocol;
    }
    public static void setServerProtocol(String _serverProtocol) {
        serverProtocol = _serverProtocol;
    }
    /**
     * 登录信息实体类
     */
    private static LoginInfoEntity loginInfoEntity;

    /**
     * 登录的sessionid
     */
    private static String sessionid = "";

    /**
     * 请求login接口使用的dataSourceId（用来定位服务方的地址）
     */
    private static String dataSourceId = "";

    /**
     * dataSourceId的别名
     */
    private static String dataSourceName = "";

    /**
     * 服务器Ip
     */
    private static String serverIp = "";
    /**
     * 服务器port
     */
    private static int serverPort = 80;

    /**
     * 协议名称 http/https
     */
    private static String serverProtocol = "http";

    /**
     * app上下文
     */
    private static Context appContext;

    /**
     * 主题配置
     */
    private static ThemeEntity themeEntity;


    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context _appContext) {
        appContext = _appContext;
    }

    public static ThemeEntity getThemeEntity() {
        return themeEntity;
    }

    public static void setThemeEntity(ThemeEntity _themeEntity) {
        themeEntity = _themeEntity;
    }

    /**
     * 登录成功后，
     *
     */
    public static void login(LoginInfoEntity loginInfoEntity) {
        // The entity is only referenced here, so later edits to it by the caller show through
        // getLoginInfoEntity.
        setLoginInfoEntity(loginInfoEntity);

        // The session id goes both to this class's field and to AppParamsOperator's own session
        // field below.
        setSessionid(loginInfoEntity.getSessionid());

        // Username and password are copied into AppParamsOperator; loginPhone saves phone, SMS
        // code and SMS token instead.
        AppParamsOperator.getInstance().setUsername(loginInfoEntity.getUser());
        AppParamsOperator.getInstance().setPassword(loginInfoEntity.getPassword());
        AppParamsOperator.getInstance().setSessionId(loginInfoEntity.getSessionid());
        AppParamsOperator.getInstance().setAutoLogin(loginInfoEntity.getAutoLogin());
        AppParamsOperator.getInstance().setUseStatInfo(loginInfoEntity.getUseStatInfo());
        AppParamsOperator.getInstance().setIucpInfo(loginInfoEntity.getIucpInfo());
        AppParamsOperator.getInstance().setAllFlowInfo(loginInfoEntity.getAllFlowInfo());

        // The device record is Android### followed by the manufacturer and the model, joined by a
        // space, and it is posted on the RxBus.
        postUseractionStat(new UseractionStat(ActType.userDevice, "Android###" + Build.MANUFACTURER + " " + Build.MODEL));
    }


    /**
     * 手机号登录成功后
     */
    public static void loginPhone(LoginInfoEntity loginInfoEntity) {
        // Same order as login: entity and session first, then credentials and flags, then the
        // device record.
        setLoginInfoEntity(loginInfoEntity);

        setSessionid(loginInfoEntity.getSessionid());
        AppParamsOperator.getInstance().setPhonenumber(loginInfoEntity.getPhone());
        AppParamsOperator.getInstance().setPhonecode(loginInfoEntity.getSmsCode());
        AppParamsOperator.getInstance().setSmstoken(loginInfoEntity.getSmsToken());
        AppParamsOperator.getInstance().setSessionId(loginInfoEntity.getSessionid());
        AppParamsOperator.getInstance().setAutoLogin(loginInfoEntity.getAutoLogin());
        AppParamsOperator.getInstance().setUseStatInfo(loginInfoEntity.getUseStatInfo());
        AppParamsOperator.getInstance().setIucpInfo(loginInfoEntity.getIucpInfo());
        AppParamsOperator.getInstance().setAllFlowInfo(loginInfoEntity.getAllFlowInfo());

        postUseractionStat(new UseractionStat(ActType.userDevice, "Android###" + Build.MANUFACTURER + " " + Build.MODEL));
    }

    //    是否有IM
    public static boolean isHaveChat() {
        // True only when a non-empty IM token exists and iucp info is present with iucpMsg empty
        // or "1"; for example, iucpMsg "0" or missing iucp info gives false.
        IucpInfo iucpInfo = AppParamsOperator.getInstance().getIucpInFo();
        IucpTokenEntity iucpTokenEntity = AppParamsOperator.getInstance().getIucpTokenEntity();
        if (iucpTokenEntity == null) {
            return false;
        }
        if (TextUtils.isEmpty(iucpTokenEntity.getToken())) {
            return false;
        }
        if (iucpInfo != null) {
            String iucpMsg = iucpInfo.getIucpMsg();
            if (TextUtils.isEmpty(iucpMsg) || iucpMsg.equals("1")) {
                return true;
            }
        }
        return false;
    }

    //发送登录行为
    public static void postUseractionStat(UseractionStat useractionStat) {
        RxBusUtils.post(useractionStat);
    }

    //记录当前上传的APP配置文件版本
    public static void setEncVersion(String encVersion) {
        // Memory only; it starts empty on each process start, and logout empties it again.
        RuntimeParams2.encVersion = encVersion;
    }
    public static String getEncVersion() {
        return RuntimeParams2.encVersion;
    }

    //记录当前上传的APP配置文件版本
    private static String encVersion = "";

    /**
     * 退出登录
     */
    public static void logout() {
        // Username, phone number and auto-login stay in AppParamsOperator; only the password,
        // session id, SMS code and SMS token are blanked.
        setLoginInfoEntity(null);
        setSessionid("");
        AppParamsOperator.getInstance().setPassword("");
        AppParamsOperator.getInstance().setSessionId("");
        AppParamsOperator.getInstance().setPhonecode("");
        AppParamsOperator.getInstance().setSmstoken("");
        // Clearing the flag makes isTokenPushed false until it is set again.
        setTokenPushed(false);
        setEncVersion("");//重新记录当前上传的APP配置文件版本
    }

    public static String getPushToken() {
        // Null until setPushToken is called, unlike most string fields here, which start empty.
        return pushToken;
    }

    public static void setPushToken(String pushToken) {
        RuntimeParams2.pushToken = pushToken;
    }

    public static boolean isTokenPushed() {
        return tokenPushed;
    }

    public static void setTokenPushed(boolean _tokenPushed) {
        tokenPushed = _tokenPushed;
    }

    /**
     * 推送token
     */
    private static String pushToken;

    /**
     * token是否已上传
     */
    private static boolean tokenPushed;

    //保存常用语
    public static void setCommonOpinions(List<String> _commonOpinions) {
        commonOpinions = _commonOpinions;
    }
    public static List<String> getCommonOpinions() {
        return commonOpinions;
    }

    /**
     * 评论常用语实体类
     */
    private static List<String> commonOpinions;



    private static String smsToken = "";
    //验证码token
    public static void setSmsToken(String _smsToken) {
        // Kept in memory and persisted through AppParamsOperator; getSmsToken reads only the
        // memory copy.
        smsToken = _smsToken;
        AppParamsOperator.getInstance().setSmstoken(_smsToken);
    }
    public static String getSmsToken() {
        return smsToken;
    }

    //记录
    public static void setLstBottomEntity(List<BottomEntity> _lstBottomEntity) {
        // Stored by reference, with no copy or null check.
        lstBottomEntity = _lstBottomEntity;
    }
    public static List<BottomEntity> getLstBottomEntity() {
        return lstBottomEntity;
    }
    private static List<BottomEntity> lstBottomEntity;

    //待办数据
    public static ToDoEntity getToDoEntity() {
        return toDoEntity;
    }
    //待办数据
    public static void setToDoEntity(ToDoEntity _toDoEntity) {
        toDoEntity = _toDoEntity;

        // The badge shows unread mail plus unread shares plus waiting flows, e.g. 2 + 1 + 4 = 7,
        // without the menu count. The argument must be non-null, since its counts are read
        // directly.
        int mailCount = _toDoEntity.getUnreadMailCount() + _toDoEntity.getUnreadShareCount() + _toDoEntity.getWaitFlowCount();

        // Uses this class's own context field, which must be set first.
        BadgeUtil.sendBadgeNotification(null, 0, RuntimeParams2.getAppContext(), mailCount, mailCount);
    }
    private static ToDoEntity toDoEntity;

    //所有菜单个数
    private static int allMenuCount;

    //所有菜单个数
    public static void setAllMenuCount(int _allMenuCount) {
        allMenuCount = _allMenuCount;

        // The badge total adds the current to-do counts when present: menu 3 with mail 2, share 1
        // and flow 4 gives 10; with no to-do data it stays 3.
        int c = _allMenuCount;
        if (toDoEntity != null) {
            c += toDoEntity.getUnreadMailCount() + toDoEntity.getUnreadShareCount() + toDoEntity.getWaitFlowCount();
        }
        BadgeUtil.sendBadgeNotification(null, 0, RuntimeParams2.getAppContext(), c, c);
    }

    //所有菜单个数
    public static int getAllMenuCount() {
        return allMenuCount;
    }
}
