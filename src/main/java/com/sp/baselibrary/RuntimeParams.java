/*
 * Keeps login and session settings for the app as static methods. Most of them read and write
 * shared preferences through AppParamsOperator, so those values survive a restart. The context,
 * theme, to-do data, menu count, opinion list and push flag live only in static fields. login and
 * loginPhone store a login entity, copy its parts into AppParamsOperator, then post a device
 * record on the RxBus. logout clears the secrets and session and sends the schedule widget
 * broadcast. The app context must be set first, since the version keys, badges and widget
 * broadcast all read it.
 */
package com.sp.baselibrary;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.GsonUtils;
import com.sp.baselibrary.db.table.UseractionStat;
import com.sp.baselibrary.entity.IucpInfo;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.ThemeEntity;
import com.sp.baselibrary.entity.ToDoEntity;
import com.sp.baselibrary.enums.ActType;
import com.sp.baselibrary.iucp.entity.IucpTokenEntity;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.badger.BadgeUtil;
import com.sp.baselibrary.widget.updataData.UpdataScheduleWidgetData;

import java.util.ArrayList;
import java.util.List;

public class RuntimeParams {

    /**
     * Suffix appended to most preference keys here, e.g. sessionid becomes
     * sessionid_ScheduleWidget; the cm switch, load-data, car clock-in and condition keys are
     * stored without it.
     */
    static final String KEY = "_ScheduleWidget";
    /**
     * 服务器Ip
     */
    private static String serverIp = "";
    /**
     * 服务器Port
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

    /**
     * token是否已上传
     */
    private static boolean tokenPushed;

    /**
     * 评论常用语实体类
     */
    private static List<String> commonOpinions;

    /**
     * Latest to-do counts, kept only in memory; setAllMenuCount adds these counts to the badge
     * when it runs.
     */
    private static ToDoEntity toDoEntity;

    /**
     * Menu count last passed to setAllMenuCount, kept in memory only.
     */
    private static int allMenuCount;


    //登录信息
    public static LoginInfoEntity getLoginInfoEntity() {
        // Each call parses the stored JSON with fastjson into a new LoginInfoEntity, so edits to
        // the returned object are not kept unless passed back to setLoginInfoEntity.
        String jsonStr = AppParamsOperator.getInstance().getSharedPreferencesString("loginInfoEntity" + KEY);
        LoginInfoEntity loginInfoEntity = null;
        // An empty stored string, which setLoginInfoEntity writes for null, means no login and
        // yields null.
        if (!TextUtils.isEmpty(jsonStr)) {
            loginInfoEntity = JSON.parseObject(jsonStr, new TypeReference<LoginInfoEntity>() {
            });
        }
        return loginInfoEntity;
    }

    public static void setLoginInfoEntity(LoginInfoEntity _loginInfoEntity) {
        String jsonStr = "";
        if (_loginInfoEntity != null) {
            // Written with Gson but read back with fastjson, so the entity must round-trip between
            // both libraries.
            jsonStr = GsonUtils.toJson(_loginInfoEntity);
        }
        AppParamsOperator.getInstance().setSharedPreferencesString("loginInfoEntity" + KEY, jsonStr);

    }

    //登录的sessionid
    public static String getSessionid() {
        return AppParamsOperator.getInstance().getSharedPreferencesString("sessionid" + KEY);
    }

    public static void setSessionid(String _sessionid) {
        AppParamsOperator.getInstance().setSharedPreferencesString("sessionid" + KEY, _sessionid);

    }

    //请求login接口使用的dataSourceId（用来定位服务方的地址）
    public static String getDataSourceId() {
        return AppParamsOperator.getInstance().getSharedPreferencesString("dataSourceId" + KEY);
    }

    public static void setDataSourceId(String _dataSourceId) {
        AppParamsOperator.getInstance().setSharedPreferencesString("dataSourceId" + KEY, _dataSourceId);
    }

    //dataSourceId的别名
    public static String getDataSourceName() {
        return AppParamsOperator.getInstance().getSharedPreferencesString("dataSourceName" + KEY);
    }

    //dataSourceId的别名
    public static void setDataSourceName(String _dataSourceName) {
        AppParamsOperator.getInstance().setSharedPreferencesString("dataSourceName" + KEY, _dataSourceName);

    }

    //    登录的
    public static String getServerIp() {
        return AppParamsOperator.getInstance().getSharedPreferencesString("serverIp" + KEY);
    }

    public static void setServerIp(String _serverIp) {
        AppParamsOperator.getInstance().setSharedPreferencesString("serverIp" + KEY, _serverIp);

    }

    public static int getServerPort() {
        // A stored -1 is taken as no saved port, and the method then returns the field, which
        // starts at 80 and holds the last real port read. Example: a stored 8443 returns 8443 and
        // caches it, while a stored -1 on a fresh start returns 80.
        int port = AppParamsOperator.getInstance().getSharedPreferencesInt("serverPort" + KEY);
        if (port != -1) {
            serverPort = port;
        }
        return serverPort;
    }

    public static void setServerPort(int _serverPort) {
        AppParamsOperator.getInstance().setSharedPreferencesInt("serverPort" + KEY, _serverPort);
    }

    public static String getServerProtocol() {
        return AppParamsOperator.getInstance().getSharedPreferencesString("serverProtocol" + KEY);
    }

    public static void setServerProtocol(String _serverProtocol) {
        AppParamsOperator.getInstance().setSharedPreferencesString("serverProtocol" + KEY, _serverProtocol);
    }

    //错误信息
    public static void setCrashInfo(boolean isCrashInfo) {
        AppParamsOperator.getInstance().setSharedPreferencesBoolean("isCrashInfo" + KEY, isCrashInfo);
    }

    public static boolean isCrashInfo() {
        return AppParamsOperator.getInstance().getSharedPreferencesBoolean("isCrashInfo" + KEY);
    }

    //记录日志
    public static void setNoRecordedLog(boolean isNoRecordedLog) {
        AppParamsOperator.getInstance().setSharedPreferencesBoolean("isRecordedLog" + KEY, isNoRecordedLog);
    }

    public static boolean isNoRecordedLog() {
        return AppParamsOperator.getInstance().getSharedPreferencesBoolean("isRecordedLog" + KEY);
    }

    public static void setCmSwitch() {
        // Reads the login entity back from preferences, so one must be saved first; login and
        // loginPhone call setLoginInfoEntity before this.
        String cmSwitch = RuntimeParams.getLoginInfoEntity().getCmSwitch();
        boolean isOpen = false;
        if (!TextUtils.isEmpty(cmSwitch)) {
            isOpen = cmSwitch.equals("1");
        }
        // A "1" stores true. A "0" or empty value stores false.
        AppParamsOperator.getInstance().setSharedPreferencesBoolean("cm_switch_key", isOpen);
    }

    public static boolean getCmSwitch() {
        return AppParamsOperator.getInstance().getSharedPreferencesBoolean("cm_switch_key");
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Version lookups, badge updates and the logout widget broadcast all read this context, so it
     * should be set before any of them run.
     */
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
        //标记当前版本已登录
        setLoginCurrentVersion(true);

        // Saved before setCmSwitch runs, since that method reads the entity back from preferences.
        setLoginInfoEntity(loginInfoEntity);

        // The session id is kept both under this class's key and in AppParamsOperator's own
        // session field below.
        setSessionid(loginInfoEntity.getSessionid());

        // Username and password are copied into AppParamsOperator; the loginPhone path saves
        // phone, SMS code and SMS token instead.
        AppParamsOperator.getInstance().setUsername(loginInfoEntity.getUser());
        AppParamsOperator.getInstance().setPassword(loginInfoEntity.getPassword());
        AppParamsOperator.getInstance().setSessionId(loginInfoEntity.getSessionid());
        AppParamsOperator.getInstance().setAutoLogin(loginInfoEntity.getAutoLogin());
        AppParamsOperator.getInstance().setUseStatInfo(loginInfoEntity.getUseStatInfo());
        AppParamsOperator.getInstance().setIucpInfo(loginInfoEntity.getIucpInfo());
        AppParamsOperator.getInstance().setAllFlowInfo(loginInfoEntity.getAllFlowInfo());
        setCmSwitch();//应用cm开关字段

        // The device record is Android### followed by the manufacturer and the model, separated by
        // a space, and it is posted on the RxBus.
        postUseractionStat(new UseractionStat(ActType.userDevice, "Android###" + Build.MANUFACTURER + " " + Build.MODEL));
    }


    /**
     * 手机号登录成功后
     *
     */
    public static void loginPhone(LoginInfoEntity loginInfoEntity) {
        // Same order as login: the version flag, the entity and the session come first, then
        // credentials and flags, then the cm switch and the device record.
        setLoginCurrentVersion(true);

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
        setCmSwitch();//应用cm开关字段

        postUseractionStat(new UseractionStat(ActType.userDevice, "Android###" + Build.MANUFACTURER + " " + Build.MODEL));
    }

    //    是否有IM
    public static boolean isHaveChat() {
        // Chat counts as available only when a non-empty IM token is stored and iucp info exists
        // with iucpMsg empty or equal to "1". Example: a token with iucpMsg "0" gives false, and a
        // token with no iucp info also gives false.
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
        AppParamsOperator.getInstance().setSharedPreferencesString("encVersion" + KEY, encVersion);
    }

    public static String getEncVersion() {
        return AppParamsOperator.getInstance().getSharedPreferencesString("encVersion" + KEY);
    }


    /**
     * 退出登录
     */
    public static void logout() {
        // Null is saved as an empty string, so getLoginInfoEntity returns null afterwards.
        setLoginInfoEntity(null);
        setSessionid("");

        // Only the password, session id, SMS code and SMS token are blanked; the username, phone
        // number, auto-login and cm switch stay stored.
        AppParamsOperator.getInstance().setPassword("");
        AppParamsOperator.getInstance().setSessionId("");
        AppParamsOperator.getInstance().setPhonecode("");
        AppParamsOperator.getInstance().setSmstoken("");
        // This flag lives in memory only; clearing it makes isTokenPushed report false until
        // setTokenPushed(true) is called again.
        setTokenPushed(false);
        setEncVersion("");//重新记录当前上传的APP配置文件版本

        // Uses the stored app context, so setAppContext must have run; the schedule widget is
        // notified after the login data is cleared.
        UpdataScheduleWidgetData.sendScheduleWidetBroadcast(RuntimeParams.getAppContext());
    }

    public static String getPushToken() {
        return AppParamsOperator.getInstance().getSharedPreferencesString("Token" + KEY);
    }

    public static void setPushToken(String pushToken) {
        AppParamsOperator.getInstance().setSharedPreferencesString("Token" + KEY, pushToken);
    }

    public static boolean isTokenPushed() {
        // Memory only, so this is false again after each process start.
        return tokenPushed;
    }

    public static void setTokenPushed(boolean _tokenPushed) {
        tokenPushed = _tokenPushed;
    }

    //保存常用语
    public static void setCommonOpinions(List<String> _commonOpinions) {
        // The list reference is kept as is, so later changes by the caller show through
        // getCommonOpinions.
        commonOpinions = _commonOpinions;
    }

    public static List<String> getCommonOpinions() {
        return commonOpinions;
    }

    private static String smsToken = "";

    //验证码token
    public static void setSmsToken(String _smsToken) {
        // The token is kept in memory and also persisted via AppParamsOperator, but getSmsToken
        // reads only the memory copy, which is empty again after a restart.
        smsToken = _smsToken;
        AppParamsOperator.getInstance().setSmstoken(_smsToken);
    }

    public static String getSmsToken() {
        return smsToken;
    }

    //待办数据
    public static ToDoEntity getToDoEntity() {
        return toDoEntity;
    }

    //待办数据
    public static void setToDoEntity(ToDoEntity _toDoEntity) {
        toDoEntity = _toDoEntity;

        // The badge shows unread mail plus unread shares plus waiting flows, e.g. 2 + 1 + 4 = 7,
        // and the menu count is not added here. The argument must be non-null, since its counts
        // are read directly.
        int mailCount = _toDoEntity.getUnreadMailCount() + _toDoEntity.getUnreadShareCount() + _toDoEntity.getWaitFlowCount();

        BadgeUtil.sendBadgeNotification(null, 0, RuntimeParams.getAppContext(), mailCount, mailCount);
    }

    //所有菜单个数
    public static void setAllMenuCount(int _allMenuCount) {
        allMenuCount = _allMenuCount;

        // The badge total is the menu count plus the current to-do counts when any are known.
        // Example: menu 3 with mail 2, share 1 and flow 4 gives 10; with no to-do data it stays 3.
        int c = _allMenuCount;
        if (toDoEntity != null) {
            c += toDoEntity.getUnreadMailCount() + toDoEntity.getUnreadShareCount() + toDoEntity.getWaitFlowCount();
        }
        BadgeUtil.sendBadgeNotification(null, 0, RuntimeParams.getAppContext(), c, c);
    }

    //所有菜单个数
    public static int getAllMenuCount() {
        return allMenuCount;
    }

    /**
     * 判断以下是否是首次登录
     */

    //是否是当前版本首次登录
    public static void setLoginCurrentVersion(boolean isLoginCurrentVersion) {
        // The key joins the version code and name, e.g. code 12 and name 1.2.0 give
        // isLoginCurrentVersion_121.2.0, so each build uses its own key that login sets to true.
        int code = CommonTools.getVersionCode(getAppContext());
        String name = CommonTools.getVersion(getAppContext());
        AppParamsOperator.getInstance().setSharedPreferencesBoolean("isLoginCurrentVersion_" + code + name, isLoginCurrentVersion);
    }

    public static boolean isLoginCurrentVersion() {
        int code = CommonTools.getVersionCode(getAppContext());
        String name = CommonTools.getVersion(getAppContext());
        // Must build exactly the same key as setLoginCurrentVersion, or the flag will not be
        // found.
        return AppParamsOperator.getInstance().getSharedPreferencesBoolean("isLoginCurrentVersion_" + code + name);
    }

    //是否加载数据
    public static void setNoLoadData(boolean isNoLoadData) {
        AppParamsOperator.getInstance().setSharedPreferencesBoolean("is_no_load_data", isNoLoadData);
    }

    public static boolean isNoLoadData() {
        return AppParamsOperator.getInstance().getSharedPreferencesBoolean("is_no_load_data");
    }

    //是否开启公车打卡（打卡点列表应答的 options.isCarClockIn）
    public static void setIsCarClockIn(boolean isCarClockIn) {
        AppParamsOperator.getInstance().setSharedPreferencesBoolean("is_car_clock_in", isCarClockIn);
    }

    public static boolean isCarClockIn() {
        return AppParamsOperator.getInstance().getSharedPreferencesBoolean("is_car_clock_in");
    }

    /**
     * 查询条件
     */
    public static void setConditionFields(List<String> list) {
        String jsonStr = "";
        // A null or empty list is stored as an empty string rather than as a JSON array.
        if (list != null && list.size() > 0) {
            jsonStr = GsonUtil.toJsonString(list);
        }
        AppParamsOperator.getInstance().setSharedPreferencesString("conditionFields_key", jsonStr);
    }

    public static List<String> getConditionFields() {
        String jsonStr = AppParamsOperator.getInstance().getSharedPreferencesString("conditionFields_key");
        List<String> list = null;
        if (!StringUtils.isEmpty(jsonStr)) {
            // Written with GsonUtil but parsed with fastjson. The result is never null, because an
            // empty string or a null parse gives an empty ArrayList.
            list = JSON.parseObject(jsonStr, new TypeReference<List<String>>() {
            });
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

}
