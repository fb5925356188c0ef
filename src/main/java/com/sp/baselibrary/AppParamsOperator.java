/*
 * Persists the app's login, server, IUCP and settings values in one private SharedPreferences file
 * whose name is set by init, and defines the attachment and cache directory paths. Callers call
 * init once, then reach the single instance through getInstance; each setter writes one key and
 * commits it synchronously, and each getter reads it back with a fixed default. Every read and
 * write holds the same static lock, so they run one at a time across threads. Lists and entities
 * are stored as JSON strings, written with Gson and parsed back with fastjson. A Handler field
 * drives a progress dialog from numbered messages.
 */
package com.sp.baselibrary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.GsonUtils;
import com.sp.baselibrary.entity.IucpInfo;
import com.sp.baselibrary.entity.SmreRelationShowData;
import com.sp.baselibrary.iucp.entity.IucpTokenEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * app的一些参数的操作
 */
public class AppParamsOperator {

    /**
     * Keys of the entries in the preferences file named NAME; changing a key string makes values
     * saved under the old key unreachable.
     */
    private static final String PUSH_CHAT = "sys_setting_push_chat";
    private static final String CHECK_IN_REMIND = "sys_setting_check_in";
    private static final String DATASOURCEID = "dataSourceId";
    private static final String DATASOURCENAME = "dataSourceName";
    private static final String SERVERADDRESS = "serverAddress";
    private static final String SERVERPORT = "serverPort";
    private static final String SERVERPROTOCOL = "protocol";
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String PHONENUMBER = " phoneNumber";
    private static final String PHONECODE = "phoneCode";
    private static final String SMSTOKEN = "smsToken";
    private static final String SESSIONID = "sessionId";
    private static final String PATTERN_SHA1 = "pattern_sha1";
    private static final String FIRST_START = "first_start";
    private static final String WEIXIN_ID = "weixin_id";
    private static final String LOADING_PIC_TIME = "loadingPicTime";
    private static final String DARK_MODE = "dark_mode";
    private static final String AUTO_LOGIN = "auto_login";
    private static final String USE_STAT_INFO = "use_stat_info";
    /**
     * Holds the IUCP info as a raw JSON string, which getIucpInFo parses into an IucpInfo.
     */
    private static final String IUCP_INFO = "iucp_info";
    private static final String IUCP_URL = "iucp_url";
    private static final String IS_IUCP = "is_iucp";
    /**
     * Stored as a string but read back as an int by getAllFlowInfo.
     */
    private static final String ALL_FLOW_INFO = "all_flow_info";
    /**
     * Holds an IucpTokenEntity serialized to JSON, or an empty string when none is set.
     */
    private static final String IUCP_TOKEN_ENTITY = "iucp_token_entity";

    /**
     * Static fields run at class load, so RuntimeParams must already hold the app context before
     * this class is first touched. The path is built as the external storage root, then the
     * package name, then "/cache/".
     */
    public static final String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + RuntimeParams.getAppContext().getPackageName() + "/cache/";
    /**
     * Lies under the app-specific external files directory; the table, flow, mail and audio paths
     * below all extend this path, so moving it moves them too.
     */
    public static final String ATTACH_PATH = RuntimeParams.getAppContext().getExternalFilesDir("") + "/attach/";

    //上传文件时的临时路径
    public final static String ATTACH_TEMP_PATH = RuntimeParams.getAppContext().getExternalFilesDir("") + "/tempPath/";

    /**
     * 表单上传、下载附件路径
     */
    public final static String TABLE_ATTACH_PATH = ATTACH_PATH + "table/";
    /**
     * 流程上传、下载附件路径
     */
    public final static String FLOW_ATTACH_PATH = ATTACH_PATH + "flow/";
    /**
     * 邮箱上传下载路径
     */
    public final static String MAIL_ATTACH_PATH = ATTACH_PATH + "mail/";
    /**
     * 语音存储文件夹地址
     */
    public final static String AUDIO_SAVE_PATH = AppParamsOperator.ATTACH_PATH + "audio/";

    public static final boolean isCache = true;
    /**
     * MODE_PRIVATE keeps the preferences file readable only by this app.
     */
    private static final int mode = Context.MODE_PRIVATE;
    /**
     * Name of the preferences file that every accessor opens; it is set only by init, so init must
     * run before any getter or setter.
     */
    private static String NAME;
    private static String wxId;

    /**
     * Lazily created single instance returned by getInstance.
     */
    private static AppParamsOperator instance;

    private AppParamsOperator() {

    }

    /**
     * Sets the preferences file name; calling it again later sends further reads and writes to a
     * different file without moving existing values.
     */
    public final static void init(String name) {
        NAME = name;
    }

    /**
     * Checks for null once without the lock and again inside it, so concurrent first callers
     * create only one instance. The first call also builds the handler field, which binds to the
     * calling thread's Looper.
     */
    public static AppParamsOperator getInstance() {
        if (instance == null) {
            synchronized (AppParamsOperator.class) {
                if (instance == null) {
                    instance = new AppParamsOperator();
                }
            }
        }
        return instance;
    }

    /**
     * 设置用户名
     */
    public void setUsername(String username) {
        // Every accessor holds the static sLock, so a write and a read of the same key from
        // different threads never interleave.
        synchronized (sLock) {
            // Each call looks up the preferences by NAME again rather than caching it; Android
            // keeps one instance per name, so the lookup is cheap.
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(USERNAME, username);
            // commit writes to disk synchronously before returning; its boolean result is ignored,
            // so a failed write goes unreported.
            editor.commit();
        }
    }

    /**
     * 设置密码
     */
    public void setPassword(String password) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(PASSWORD, password);
            editor.commit();
        }
    }

    /**
     * 设置手机号
     */
    public void setPhonenumber(String phonenumber) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(PHONENUMBER, phonenumber);
            editor.commit();
        }
    }

    /**
     * 设置手机验证码
     */
    public void setPhonecode(String phonecode) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(PHONECODE, phonecode);
            editor.commit();
        }
    }

    /**
     * 设置手机token
     */
    public void setSmstoken(String smstoken) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(SMSTOKEN, smstoken);
            editor.commit();
        }
    }

    /**
     * 设置手机的sessionId
     */
    public void setSessionId(String sessionId) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(SESSIONID, sessionId);
            editor.commit();
        }
    }

    /**
     * 设置DataSourceId
     */
    public void setDataSourceId(String datasourceid) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(DATASOURCEID, datasourceid);
            editor.commit();
        }
    }

    /**
     * 设置DataSourceName
     */
    public void setDataSourceName(String datasourceName) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(DATASOURCENAME, datasourceName);
            editor.commit();
        }
    }

    /**
     * 设置ServerAddress
     */
    public void setServerAddress(String serverAddress) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(SERVERADDRESS, serverAddress);
            editor.commit();
        }
    }

    /**
     * 设置ServerPort
     */
    public void setServerPort(String serverPort) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(SERVERPORT, serverPort);
            editor.commit();
        }
    }

    /**
     * 设置server协议
     */
    public void setServerProtocol(String serverProtocol) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(SERVERPROTOCOL, serverProtocol);
            editor.commit();
        }
    }

    /**
     * 获取server协议
     */
    public String getServerProtocol() {
        synchronized (sLock) {
            // Returns an empty string when no protocol has been saved.
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(SERVERPROTOCOL, "");
        }
    }

    /**
     * 获取用户名
     * @return
     */
    public String getUsername() {
        synchronized (sLock) {
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(USERNAME, "");
        }
    }

    /**
     * 获取密码
     * @return
     */
    public String getPassword() {
        synchronized (sLock) {
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(PASSWORD, "");
        }
    }

    /**
     * 获取手机号码
     * @return
     */
    public String getPhoneNumber() {
        synchronized (sLock) {
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(PHONENUMBER, "");
        }
    }

    /**
     * 获取手机验证码
     * @return
     */
    public String getPhoneCode() {
        synchronized (sLock) {
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(PHONECODE, "");
        }
    }

    /**
     * 获取手机Token
     * @return
     */
    public String getSmsToken() {
        synchronized (sLock) {
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(SMSTOKEN, "");
        }
    }

    /**
     * 获取sessionId
     * @return
     */
    public String getSessionId() {
        synchronized (sLock) {
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(SESSIONID, "");
        }
    }

    /**
     * 获取dataSourceId
     * @return
     */
    public String getDatasourceid() {
        synchronized (sLock) {
            // The RuntimeParams value is used only when the key is absent; a saved empty string is
            // returned as it is.
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(DATASOURCEID,
                    RuntimeParams.getDataSourceId());
        }
    }

    /**
     * 获取dataSourceName
     * @return
     */
    public String getDatasourcename() {
        synchronized (sLock) {
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(DATASOURCENAME,
                    RuntimeParams.getDataSourceName());
        }
    }

    /**
     * 获取ServerAddress
     * @return
     */
    public String getServerAddress() {
        synchronized (sLock) {
            // Falls back to RuntimeParams.getServerIp() until an address has been saved.
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(SERVERADDRESS,
                    RuntimeParams.getServerIp());
        }
    }

    /**
     * 获取ServerPort
     * @return
     */
    public String getServerPort() {
        synchronized (sLock) {
            // Appending "" turns the default port into a string; for example, a runtime port of
            // 8080 becomes "8080" when nothing is saved.
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(SERVERPORT,
                    RuntimeParams.getServerPort() + "");
        }
    }

    /**
     * 设置推送聊天
     */
    public void setPushChat(boolean isPushChat) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putBoolean(PUSH_CHAT, isPushChat);
            editor.commit();
        }
    }

    /**
     * 获取推送聊天
     * @return
     */
    public boolean getPushChat() {
        synchronized (sLock) {
            // Chat push counts as enabled until the user turns it off.
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getBoolean(PUSH_CHAT, true);
        }
    }

    /**
     * 设置签到提醒
     */
    public void setCheckInRemind(boolean isCheckInRemind) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putBoolean(CHECK_IN_REMIND, isCheckInRemind);
            editor.commit();
        }
    }

    /**
     * 获取签到提醒
     * @return
     */
    public boolean getCheckInRemind() {
        synchronized (sLock) {
            // The check-in reminder is also on by default.
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getBoolean(CHECK_IN_REMIND, true);
        }
    }

    /**
     * 将手势密码加密后保存
     */
    public void setPatternToSha1(String patternToSha1) {
        // Stores the value exactly as passed; no hashing happens here, so the caller must pass the
        // already-computed digest.
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(PATTERN_SHA1, patternToSha1);
            editor.commit();
        }
    }

    /**
     * 获取加密后的密码
     * @return
     */
    public String getPatternToSha1() {
        synchronized (sLock) {
            // An empty result means no pattern has been saved.
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(PATTERN_SHA1, "");
        }
    }

    /**
     * 首次启动
     */
    public void setFirstStart(boolean isFirstStart) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putBoolean(FIRST_START, isFirstStart);
            editor.commit();
        }
    }

    /**
     * 获取是否是首次启动
     * @return
     */
    public boolean getFirstStart() {
        synchronized (sLock) {
            // Returns true until setFirstStart(false) has been called, so a fresh install reports
            // a first start.
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getBoolean(FIRST_START, true);
        }
    }

    /**
     * 设置WxId
     */
    public void setWxId(String wxId) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(WEIXIN_ID, wxId);
            editor.commit();
        }
    }

    /**
     * 获取WxId
     * @return
     */
    public String getWxId() {
        synchronized (sLock) {
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(WEIXIN_ID, "");
        }
    }

    /**
     * 设置下载图片的时间
     */
    public void setLoadingPicTime(String time) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(LOADING_PIC_TIME, time);
            editor.commit();
        }
    }

    /**
     * 获取下载图片的时间
     * @return
     */
    public String getLoadingPicTime() {
        synchronized (sLock) {
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(LOADING_PIC_TIME, "");
        }
    }

    /**
     * 设置夜间模式
     */
    public void setDarkMode(int dark) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putInt(DARK_MODE, dark);
            editor.commit();
        }
    }

    /**
     * 获取夜间模式
     * @return
     */
    public int getDarkMode() {
        synchronized (sLock) {
            // -1 means no dark mode value has been saved.
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getInt(DARK_MODE, -1);
        }
    }

    /**
     * 设置自动登录状态
     */
    public void setAutoLogin(String status) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            // The status is kept as a free-form string; the getter returns an empty string when
            // nothing has been saved.
            editor.putString(AUTO_LOGIN, status);
            editor.commit();
        }
    }

    public String getAutoLogin() {
        synchronized (sLock) {
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(AUTO_LOGIN, "");
        }
    }

    /**
     * 获取统计数据结果
     */
    public String getUseStatInfo() {
        synchronized (sLock) {
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(USE_STAT_INFO, "");
        }
    }

    /**
     * 设置统计数据结果
     */
    public void setUseStatInfo(String useStatInfo) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(USE_STAT_INFO, useStatInfo);
            editor.commit();
        }
    }

    /**
     * 设置多选关联接口 需要的参数
     * @param data
     */
    public void setSelectMultiRelationExtFieldData(List<SmreRelationShowData> data) {
        synchronized (sLock) {
            // A null list is saved as an empty list, so the stored value becomes "[]" and the
            // getter returns an empty list rather than null.
            if (data == null) {
                data = new ArrayList<>();
            }
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            // The key literal is not among the constants above; the getter must use the same
            // string.
            editor.putString("smre_request_data", GsonUtils.toJson(data));
            editor.commit();
        }
    }

    /**
     * 获取多选关联接口 需要的参数
     */
    public List<SmreRelationShowData> getSelectMultiRelationExtFieldData() {
        synchronized (sLock) {
            String smreRequestData = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString("smre_request_data", "");
            // Empty only when nothing has been saved, because the setter always writes at least
            // "[]".
            if (TextUtils.isEmpty(smreRequestData)) {
                return new ArrayList<>();
            } else {
                // Written with Gson but parsed with fastjson, so field names must map the same way
                // in both libraries.
                return JSON.parseObject(smreRequestData, new TypeReference<List<SmreRelationShowData>>() {
                }.getType());
            }
        }
    }

    /**
     * 设置当前应用的iucpInfo
     */
    public void setIucpInfo(String iucpInFo) {
        synchronized (sLock) {
            // TextUtils.isEmpty is true for null, so null is saved as an empty string and the
            // getter then returns null.
            if (TextUtils.isEmpty(iucpInFo)) {
                iucpInFo = "";
            }
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(IUCP_INFO, iucpInFo);
            editor.commit();
        }
    }

    /**
     * 获取当前应用的iucpInfo
     */
    public IucpInfo getIucpInFo() {
        synchronized (sLock) {
            String jsonStr = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(IUCP_INFO, "");
            // An absent or empty value gives null, so callers must null-check the result.
            if (!TextUtils.isEmpty(jsonStr)) {
                return JSON.parseObject(jsonStr, new TypeReference<IucpInfo>() {
                }.getType());
            } else {
                return null;
            }
        }
    }

    /**
     * 是否是使用IUCP登录的
     */
    public void setIucp(boolean isIucp) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putBoolean(IS_IUCP, isIucp);
            editor.commit();
        }
    }

    /**
     * 是否是使用IUCP登录的
     */
    public boolean isIucp() {
        synchronized (sLock) {
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getBoolean(IS_IUCP, false);
        }
    }

    /**
     * 设置IucpTokenEntity数据
     */
    public void setIucpTokenEntity(IucpTokenEntity iucpTokenEntity) {
        synchronized (sLock) {
            String iucpTokenEntityJson = "";
            // A null entity is saved as an empty string, which the getter turns back into null.
            if (iucpTokenEntity != null) {
                iucpTokenEntityJson = GsonUtils.toJson(iucpTokenEntity);
            }
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(IUCP_TOKEN_ENTITY, iucpTokenEntityJson);
            editor.commit();
        }
    }

    /**
     * 获取IucpTokenEntity数据
     */
    public IucpTokenEntity getIucpTokenEntity() {
        synchronized (sLock) {
            String jsonStr = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(IUCP_TOKEN_ENTITY, "");
            if (!TextUtils.isEmpty(jsonStr)) {
                // Passes the TypeReference itself to fastjson rather than its Type, unlike the
                // other JSON getters.
                return JSON.parseObject(jsonStr, new TypeReference<IucpTokenEntity>() {
                });
            } else {
                return null;
            }
        }
    }

    /**
     * 保存流程标志数据
     */
    public void setAllFlowInfo(String allFlowInfo) {
        synchronized (sLock) {
            if (TextUtils.isEmpty(allFlowInfo)) {
                allFlowInfo = "";
            }
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(ALL_FLOW_INFO, allFlowInfo);
            editor.commit();
        }
    }

    /**
     * 获取流程标志数据，无法解析为数字时返回-1
     */
    public int getAllFlowInfo() {
        synchronized (sLock) {
            String stringAllFlowdata = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(ALL_FLOW_INFO, "");
            // Stays -1 when parsing fails; for example, "" or "abc" gives -1 and "12" gives 12.
            int allFlowData = -1;
            try {
                allFlowData = Integer.parseInt(stringAllFlowdata);
            } catch (NumberFormatException e) {
                // The parse failure is only logged, and the -1 default is returned.
                e.printStackTrace();
            }
            return allFlowData;
        }
    }


    /**
     * 设置String的SharedPreferences
     */
    public void setSharedPreferencesString(String name, String value) {
        synchronized (sLock) {
            // Null and empty values are both saved as an empty string, which is also the getter's
            // default, so the getter cannot tell an unset key from an empty value.
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(name, value);
            editor.commit();
        }
    }

    /**
     * 获取String的SharedPreferences
     */
    public String getSharedPreferencesString(String name) {
        synchronized (sLock) {
            // Works on any key in the same file as the named accessors. Reading a key that was
            // saved with a different type makes SharedPreferences throw ClassCastException.
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(name, "");
        }
    }

    /**
     * 设置int的SharedPreferences
     */
    public void setSharedPreferencesInt(String name, int value) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putInt(name, value);
            editor.commit();
        }
    }

    /**
     * 获取int的SharedPreferences
     */
    public int getSharedPreferencesInt(String name) {
        synchronized (sLock) {
            // Returns -1 for an unset key, so a saved -1 looks the same as no value.
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getInt(name, -1);
        }
    }

    /**
     * 设置long的SharedPreferences
     */
    public void setSharedPreferencesLong(String name, long value) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putLong(name, value);
            editor.commit();
        }
    }

    /**
     * 获取long的SharedPreferences
     */
    public long getSharedPreferencesLong(String name) {
        synchronized (sLock) {
            // Returns 0 for an unset key.
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getLong(name, 0);
        }
    }

    /**
     * 设置iucp基地址
     */
    public void setIucpUrl(String iucpUrl) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putString(IUCP_URL, iucpUrl);
            editor.commit();
        }
    }

    /**
     * 获取iucp基地址
     */
    public String getIucpUrl() {
        synchronized (sLock) {
            // Returns an empty string until an IUCP base address has been saved.
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getString(IUCP_URL, "");
        }
    }

    /**
     * 设置boolean的SharedPreferences
     */
    public void setSharedPreferencesBoolean(String name, boolean value) {
        synchronized (sLock) {
            SharedPreferences.Editor editor = RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).edit();
            editor.putBoolean(name, value);
            editor.commit();
        }
    }

    /**
     * 获取boolean的SharedPreferences
     */
    public boolean getSharedPreferencesBoolean(String name) {
        synchronized (sLock) {
            // Returns false for an unset key, so a saved false looks the same as no value.
            return RuntimeParams.getAppContext().getSharedPreferences(NAME, mode).getBoolean(name, false);
        }
    }

    /**
     * Dialog that the handler below updates; every handled message reads it.
     */
    private ProgressDialog pd;
    /**
     * Static, so it guards every accessor even though the methods themselves are instance methods.
     */
    private static final Object sLock = new Object();

    // 0：设置进度最大值并显示，1：更新进度，2：同步完成
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    // arg1 carries the total step count; the maximum is set before show so the bar
                    // starts with the right range.
                    pd.setMax(msg.arg1);
                    pd.show();
                }
                break;
                case 1: {
                    // arg1 is the number of steps done, out of the maximum set by message 0.
                    pd.setProgress(msg.arg1);
                }
                break;
                case 2: {
                    // Shows the toast through the dialog's context before dismissing the dialog.
                    Toast.makeText(pd.getContext(), "同步成功！", Toast.LENGTH_SHORT)
                            .show();
                    pd.dismiss();
                }
                break;
                default:
                    break;
            }
            // Unknown message codes fall through to the base handler unchanged.
            super.handleMessage(msg);
        }
    };

}
