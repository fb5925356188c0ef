/*
 * Collects what a login request needs: server address, account and domain, an encoded password, an
 * optional encoded SMS code, and client and device fields. isIllegal checks that the connection
 * fields are present. setPassword and setSMSCode share one scheme: the type number picks empty,
 * plain, MD5 via BAUtil.getMd5, or AES via BAAES256.encryptPwd. The stored field always holds the
 * encoded form that getPassword and getSMSCode later return. The class is Parcelable, and
 * writeToParcel and the Parcel constructor use the same field order.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bellelin.basdk.utilites.BAUtil;
import com.bellelin.basdk.utilites.encrypt.BAAES256;

public class BALoginParams implements Parcelable {

    private String serverIP;
    private int serverPort;
    private String account;
    private String domainName;
    private int platform;
    private String password;
    private int pwdType;
    private int loginFlag;
    private String clientVer;
    private int updatePlatform;
    private int opType;
    private String opData;
    private String deviceID;
    private String SMSCode;
    private int smsType;
    private String iPushID;

    public String getiPushID() {
        return iPushID;
    }

    public void setiPushID(String iPushID) {
        this.iPushID = iPushID;
    }

    /**
     * Returns true only when serverIP, account and domainName are all non-empty and the port lies
     * between 1 and 65534. Any failed check returns false at once.
     */
    public boolean isIllegal() {
        if (TextUtils.isEmpty(serverIP)) {
            return false;
        }
        // Both ends are excluded. Port 0 and port 65535 both fail, while 65534 passes.
        if (serverPort <= 0 || serverPort >= 65535) {
            return false;
        }
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        if (TextUtils.isEmpty(domainName)) {
            return false;
        }
        return true;
    }

    public String getServerIP() {
        return serverIP;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getClientVer() {
        return clientVer;
    }

    public void setClientVer(String clientVer) {
        this.clientVer = clientVer;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public String getOpData() {
        return opData;
    }

    public void setOpData(String opData) {
        this.opData = opData;
    }

    public int getOpType() {
        return opType;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public String getPassword() {
        return password;
    }

    /**
     * @param password 密码
     * @param pwdType  密码类型 -1为空，0为明文，1为MD5，2为AES，其他按明文保存
     */
    public void setPassword(String password, int pwdType) {
        // The type is recorded before encoding, so getPwdType reports how the stored value was
        // produced.
        this.pwdType = pwdType;
        switch (pwdType) {
            // Type -1 ignores the argument and stores an empty string.
            case -1:
                this.password = "";
                break;
            case 0:
                this.password = password;
                break;
            case 1:
                // Types 1 and 2 store only the encoded result. The plain text passed in is not
                // kept anywhere in this object.
                this.password = BAUtil.getMd5(password);
                break;
            case 2:
                this.password = BAAES256.encryptPwd(password);
                break;
            // Any other number, such as 3, stores the text unchanged and keeps that number as the
            // type.
            default:
                this.password = password;
                this.pwdType = pwdType;
                break;
        }
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPwdType() {
        return pwdType;
    }

    public int getUpdatePlatform() {
        return updatePlatform;
    }

    public void setUpdatePlatform(int updatePlatform) {
        this.updatePlatform = updatePlatform;
    }

    public BALoginParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with the read at the same position in the Parcel constructor.
        dest.writeString(this.serverIP);
        dest.writeInt(this.serverPort);
        dest.writeString(this.account);
        dest.writeString(this.domainName);
        dest.writeInt(this.platform);
        dest.writeString(this.password);
        dest.writeInt(this.pwdType);
        dest.writeInt(this.loginFlag);
        dest.writeString(this.clientVer);
        dest.writeInt(this.updatePlatform);
        dest.writeInt(this.opType);
        dest.writeString(this.opData);
        dest.writeString(this.deviceID);
        dest.writeString(this.SMSCode);
        dest.writeInt(this.smsType);
        dest.writeString(this.iPushID);
    }

    protected BALoginParams(Parcel in) {
        this.serverIP = in.readString();
        this.serverPort = in.readInt();
        this.account = in.readString();
        this.domainName = in.readString();
        this.platform = in.readInt();
        this.password = in.readString();
        this.pwdType = in.readInt();
        this.loginFlag = in.readInt();
        this.clientVer = in.readString();
        this.updatePlatform = in.readInt();
        this.opType = in.readInt();
        this.opData = in.readString();
        this.deviceID = in.readString();
        this.SMSCode = in.readString();
        this.smsType = in.readInt();
        this.iPushID = in.readString();
    }

    public String getSMSCode() {
        return SMSCode;
    }

    /**
     * @param SMSCode 短信验证码
     * @param smsType 短信验证码类型 -1为空，0为明文，1为MD5，2为AES，其他按明文保存
     */
    public void setSMSCode(String SMSCode, int smsType) {
        // Same scheme as setPassword: -1 empty, 0 plain, 1 MD5, 2 AES, anything else stored
        // unchanged.
        this.smsType = smsType;
        switch (smsType) {
            case -1:
                this.SMSCode = "";
                break;
            case 0:
                this.SMSCode = SMSCode;
                break;
            case 1:
                this.SMSCode = BAUtil.getMd5(SMSCode);
                break;
            case 2:
                this.SMSCode = BAAES256.encryptPwd(SMSCode);
                break;
            default:
                this.SMSCode = SMSCode;
                this.smsType = smsType;
                break;
        }
    }

    public int getSmsType() {
        return smsType;
    }

    /**
     * Changes only the type number. SMSCode keeps whatever encoding the last setSMSCode call
     * produced.
     */
    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which reads fields in the order
     * writeToParcel wrote them.
     */
    public static final Creator<BALoginParams> CREATOR = new Creator<BALoginParams>() {
        @Override
        public BALoginParams createFromParcel(Parcel source) {
            return new BALoginParams(source);
        }

        @Override
        public BALoginParams[] newArray(int size) {
            return new BALoginParams[size];
        }
    };
}
