/*
 * Holds what a login returns: the account and session identity, a server-clock offset, and a map
 * of server-sent settings read through the string-key constants. Two values are derived rather
 * than set. getAuthen builds a hash from configMap entries plus SSID and userID the first time it
 * is asked, so the map and both ids should be filled before then. setSTime turns a server time
 * string into a millisecond timestamp and an offset from the local clock. writeToParcel and the
 * Parcel constructor must write and read fields in exactly the same order, including the
 * config-map entries that come last.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bellelin.basdk.utilites.BAStringUtil;
import com.bellelin.basdk.utilites.BAUtil;
import com.bellelin.basdk.utilites.encrypt.BASHA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BALoginInfo implements Parcelable {
    /**
     * Login result codes. They are public static but not final, so any code can reassign them for
     * the whole process.
     */
    public static int LOGIN_TIME_OUT = 10086;// 登录超时

    public static int LOGIN_NEEDMSCODE = 29;// 需要短信验证码

    public static int LOGIN_SMSCODE_SERVER = 30;// 短信服务器不可用

    public static int LOGIN_INVALID_SMSCODE = 31;// 短信验证码无效

    public static int LOGIN_INVALID_SMSCODE_2 = 930;// 短信验证码无效

    public static int LOGIN_OVERTIME_SMSCODE = 32;// 短信验证码过期

    /**
     * Keys into configMap. getAuthen reads appid and appsecret with these exact strings. getConfig
     * lowercases any key before the lookup, so a mixed-case key such as LicenceType is looked up
     * as licencetype.
     */
    public static final String appid = "appid";
    public static final String appsecret = "appsecret";
    public static final String LicenceType = "LicenceType";
    public static final String LicensePrompt = "LicensePrompt";
    public static final String fileprotect = "fileprotect";
    public static final String packver = "packver";
    public static final String VerType = "VerType";
    public static final String SCName = "SCName";
    public static final String SLDay = "SLDay";
    public static final String SKinVer = "SKinVer";
    public static final String webServer = "webserver";
    public static final String cFlag = "cflag";
    public static final String upic = "upic";
    public static final String roleAceXml = "roleacexml";
    public static final String userdisableacceptfile = "userdisableacceptfile";
    public static final String msgtoken = "msgtoken";
    public static final String sTime = "stime";
    public static final String msgencrypt = "msgencrypt";
    public static final String serverMapInfo = "servermapinfo";
    /**
     * Holds the literal text iPushID until setiPushID replaces it. It travels through the parcel
     * like the other fields.
     */
    public String iPushID = "iPushID";
    private String account;
    private boolean isAdmin;
    private String lifeTime;// 有效时长
    private String password;
    private String serverID;
    private String sessionID;
    private String SSID;
    private String userID;
    private String userName;
    private String domain;
    private String loginServer;
    private int loginPort;

    private String authen;// 用于下载信息的身份验证,公式:sha256(appid+ appsecret+ ssid+ userid)
    private long sTimeOffset;// 服务器时间与本地时间（按秒取整）的毫秒差
    private long serverTime;// 服务器返回的时间（yyyy-MM-dd HH:mm:ss）转换为毫秒时间戳
    private String body;

    /**
     * Starts empty. It grows only by merging in setConfigMap, and the Parcel constructor replaces
     * it with a freshly sized map.
     */
    private Map<String, String> configMap = new HashMap<>();
    private int uploadLimit;     //文件大小限制

    public BALoginInfo() {
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAuthen() {
        // Computed once and then cached, so later setSSID, setUserID or setConfigMap calls do not
        // change it. A missing part joins as the text null: with no appsecret entry the input is
        // the appid value, then null, then SSID and userID.
        if (authen == null) {
            String authen_api = configMap.get(appid) + configMap.get(appsecret) + SSID + userID;
            authen = BASHA.SHA256(authen_api);
        }
        return authen;
    }

    public void setSTime(String newV) {
        // The server string goes through BAUtil.gmt2local and is then parsed with the same pattern
        // into milliseconds.
        this.serverTime = BAUtil.strDateToLong(BAUtil.gmt2local(newV, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        // Dropping the milliseconds keeps the offset in whole seconds, matching the
        // second-precision server value. A local clock at 5,123 ms becomes 5,000, so a server time
        // of 8,000 gives an offset of 3,000.
        long localTime = System.currentTimeMillis() / 1000 * 1000;
        this.sTimeOffset = serverTime - localTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public long getSTimeOffset() {
        return sTimeOffset;
    }

    public int getLoginPort() {
        return loginPort;
    }

    public void setLoginPort(int port) {
        loginPort = port;
    }

    public String getLoginServer() {
        return loginServer;
    }

    public void setLoginServer(String ip) {
        loginServer = ip;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setConfigMap(Map<String, String> map) {
        // Merges rather than replaces. Keys already present are overwritten, other existing
        // entries stay, and a null map throws from HashMap.putAll.
        this.configMap.putAll(map);
    }

    /**
     * 获取服务器抛下来的配置
     *
     * @param key 配置关键字
     * @return 值
     */
    public String getConfig(String key) {
        // The key is lowercased with the default locale before lookup, and a null key throws here.
        String value = configMap.get(key.toLowerCase(Locale.getDefault()));
        // A missing or empty value becomes "" before decoding, so DeCodeString never gets null
        // from this method.
        value = TextUtils.isEmpty(value) ? "" : value;
        return BAStringUtil.DeCodeString(value);
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getLifeTime() {
        return lifeTime;
    }

    public void setLifeTime(String lifeTime) {
        this.lifeTime = lifeTime;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BALoginInfo> CREATOR = new Creator<BALoginInfo>() {
        @Override
        public BALoginInfo createFromParcel(Parcel parcel) {
            return new BALoginInfo(parcel);
        }

        @Override
        public BALoginInfo[] newArray(int i) {
            return new BALoginInfo[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // Each write here pairs with the read at the same position in the Parcel constructor.
        // Adding or moving a field means changing both.
        parcel.writeString(account);
        parcel.writeString(password);
        parcel.writeString(loginServer);
        parcel.writeInt(loginPort);
        parcel.writeString(domain);
        parcel.writeString(SSID);
        parcel.writeString(userID);
        parcel.writeString(userName);
        parcel.writeString(sessionID);
        parcel.writeString(serverID);
        parcel.writeString(lifeTime);
        parcel.writeByte((byte) (isAdmin ? 1 : 0));
        // Written as it stands. If it is still null it stays null after unparceling and getAuthen
        // computes it again from the restored map and ids.
        parcel.writeString(authen);
        parcel.writeLong(sTimeOffset);
        parcel.writeLong(serverTime);
        parcel.writeString(body);
        // The size is written here, but the entries are written last, after iPushID and
        // uploadLimit. The constructor reads the size at this same point and loops over the
        // entries at the end.
        parcel.writeInt(configMap.size());
        parcel.writeString(iPushID);
        parcel.writeInt(uploadLimit);
        for (Map.Entry<String, String> entry : configMap.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
    }

    protected BALoginInfo(Parcel in) {
        account = in.readString();
        password = in.readString();
        loginServer = in.readString();
        loginPort = in.readInt();
        domain = in.readString();
        SSID = in.readString();
        userID = in.readString();
        userName = in.readString();
        sessionID = in.readString();
        serverID = in.readString();
        lifeTime = in.readString();
        // isAdmin was written as byte 1 or 0, so any nonzero byte reads back as true.
        isAdmin = in.readByte() != 0;
        authen = in.readString();
        sTimeOffset = in.readLong();
        serverTime = in.readLong();
        body = in.readString();
        int configMapSize = in.readInt();
        iPushID = in.readString();
        uploadLimit = in.readInt();
        // Sized from the count written by writeToParcel, then filled with exactly that many
        // key/value pairs.
        configMap = new HashMap<>(configMapSize);
        for (int i = 0; i < configMapSize; i++) {
            String key = in.readString();
            String value = in.readString();
            configMap.put(key, value);
        }
    }

    public int getUploadLimit() {
        return uploadLimit;
    }

    public void setUploadLimit(int uploadLimit) {
        this.uploadLimit = uploadLimit;
    }

    public void setiPushID(String iPushID) {
        this.iPushID = iPushID;
    }

    public String getiPushID() {
        return iPushID;
    }
}
