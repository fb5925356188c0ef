/*
 * Holds one chat or system message and moves it between Android components through a Parcel. Apart
 * from the parcel code, each member is a plain field with a getter and setter that stores any
 * value unchecked; the int constants give the meanings of status, type, direction and flag. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, including
 * time from BACheckData. Subclasses such as BANormalMsg append their own fields after these, so
 * changing the order here shifts every subclass payload too.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息数据模型。
 */
public class BAMessage extends BACheckData implements Parcelable {

    /**
     * BANormalMsg declares its own TAG, which hides this one for code that names that class;
     * static fields are hidden, not overridden.
     */
    public static final String TAG = "BAMessage";


    /**
     * Values for direction. IN is 0, so a message built with the no-arg constructor counts as
     * incoming until setDirection is called.
     */
    public static final int MSG_DIRECTION_IN = 0;
    public static final int MSG_DIRECTION_OUT = 1;
    /**
     * Values for status. The send and receive steps run from 0 to 7, while REVOKED (100) and
     * FILTER_DELETE (101) sit apart, so a range test over 0 to 7 never takes in revoked or deleted
     * messages.
     */
    public static final int MSG_STATUS_DEFAULT = 0;
    public static final int MSG_STATUS_SENDOK = 1;
    public static final int MSG_STATUS_SENDFAILED = 2;
    public static final int MSG_STATUS_SENDACKED = 3;
    public static final int MSG_STATUS_RECEIVED = 4;
    public static final int MSG_STATUS_RECEIVEACKED = 5;
    public static final int MSG_STATUS_RECEIVEACKFAILED = 6;
    public static final int MSG_STATUS_SENDING = 7;//正在发送
    public static final int MSG_STATUS_REVOKED = 100;//已撤回
    public static final int MSG_STATUS_FILTER_DELETE = 101;//已删除,此状态消息不会显示在界面上

    /**
     * Codes stored whole in type, not bit flags. They are not contiguous: 4, 6 to 9 and 12 have no
     * name here.
     */
    public static final int MSGTYPE_MSG = 0;//普通消息
    public static final int MSGTYPE_MSEND = 1;//群发消息
    public static final int MSGTYPE_CMD = 2;//命令消息
    public static final int MSGTYPE_AFFICHE = 3;//公告消息
    public static final int MSGTYPE_CUSTOM = 5;//自定义消息
    public static final int MSGTYPE_AUTO_REPLY = 10;//自动回复消息
    public static final int MSGTYPE_GROUP = 11;
    public static final int MSGTYPE_P2PFILE = 13;//传文件消息



    /***消息范围标识***/
    public static final int MSGFLAG_NORMAL = 0;
    /***该消息只发送给在线的全部终端，不作其他处理***/
    public static final int MSGFLAG_SERVER_NOSAVE = 1;
    /***该消息只发送到客户端，不作其他处理。如群组聊天消息***/
    public static final int MSGFLAG_CLIENT_NOSAVE = 2;
    /***该消息发送成功后不自动打开***/
    public static final int MSGFLAG_NOAUTO_IOPEN = 4;
    /***接收后自动打开消息，但不在界面上显示***/
    public static final int MSGFLAG_NOAUTO_IOPEN_QUITE = 8;
    /***立即跳出提示框***/
    public static final int MSGFLAG_FORCE_POPUPTIP = 32;
    /***该消息在接收端是否允许立即发送消息*/
    public static final int MSGFLAG_SEND_AT_ONCE = 16;
    /***集合本地命令消息***/
    public static final int MSGFLAG_LOCAL_MSG = 64;
    /***只在设备在线时发送***/
    public static final int MSGFLAG_SENDONLY_ONLINE = 1024;
    /***使用指定状态栏命令显示消息***/
    public static final int MSGFLAG_RESERTBUTTON = 2048;
    /***该消息设置了态度***/
    public static final int MSGFLAG_ATTITUDESET = 0x1000;
    /***录音消息***/
    public static final int MSGFLAG_RECORD_VOICE = 8192;
    /***消息在阅读窗口中显示***/
    public static final int MSGFLAG_SHOWON_READDLG = 16384;
    /***消息收到后立即显示，不等待网络***/
    public static final int MSGFLAG_SHOW_ATONCE = 32768;
    /***附带确认消息***/
    public static final int MSGFLAG_CONFIRM = 131072;
    /***消息发往web端***/
    public static final int MSGFLAG_SENDTO_WEB = 65536;
    /***显示附带文件***/
    public static final int MSGFLAG_SHOWATTACH = 262144;
    /***使用BCC方式发送该消息***/
    public static final int MSGFLAG_BCC = 524288;
    /***自动回复该消息***/
    public static final int MSGFLAG_AUTOREPLY = 1048576;
    /***文件标识消息***/
    public static final int MSGFLAG_FILE = 2097152;
    /***多媒体消息不自动打开****/
    public static final int MSGFLAG_NO_OPENNTY = 512;
    /***召集人消息置顶消息****/
    public static final int MSGFLAG_MEETING_TOP_MSG = 4194304;
    /***阅后即焚消息***/
    public static final int MSG_FLAG_BURN_AFTER_READ = 16777216;
    /**
     * Every MSGFLAG value, like MSG_FLAG_BURN_AFTER_READ, is a distinct power of two, so several
     * can be combined in the flag field with | and each one tested with (flag & X) != 0. For
     * example, flag 12 carries both NOAUTO_IOPEN (4) and NOAUTO_IOPEN_QUITE (8), and NORMAL (0)
     * sets no bit at all.
     */
    public static final int MSGFLAG_NORECCHECK = 128;

    public static String MSG_EXT_TYPE_NOTICE = "notice";




    /**
     * Android uses this to rebuild a BAMessage from a Parcel through the protected constructor.
     * newArray only allocates an array of nulls.
     */
    public static final Creator<BAMessage> CREATOR = new Creator<BAMessage>() {
        @Override
        public BAMessage createFromParcel(Parcel in) {
            return new BAMessage(in);
        }

        @Override
        public BAMessage[] newArray(int size) {
            return new BAMessage[size];
        }
    };

    private String id;
    private int status;
    private String fromID;
    private String ssid;
    private String fromName;
    private int isOpen;
    private String attachments;
    private String contentType;
    /**
     * Raw value as set by setDate. getDate(true) divides it by 1000 to give whole seconds.
     */
    private long date;
    private String subject;
    private int type;
    private int flag;
    /**
     * 扩展类型
     */
    private String msgExtType;
    /**
     * 打开时间
     */
    private long openDate;

    /**
     * 数据存储路径,压缩包存储路径
     */
    private String dataPath;


    private String body;
    private String extData;

    /**
     * Stored separately from attachments, and nothing in this class keeps the two in step.
     */
    private int attachCount;
    /**
     * 0:received  1:send
     */
    private int direction;

    private String toID;

    private int isadmin;

    private String appCode;


    /**
     * All fields start at Java defaults: strings null and numbers 0. That makes status
     * MSG_STATUS_DEFAULT, type MSGTYPE_MSG, flag MSGFLAG_NORMAL and direction MSG_DIRECTION_IN.
     */
    public BAMessage() {
    }

    /**
     * Reads 23 values in the same order writeToParcel writes them, with three longs (date,
     * openDate, time) and the rest strings and ints. Parcel data carries no field names, so a new
     * field must go at the same position in both methods. Reading a string where an int was
     * written misreads every later field.
     */
    protected BAMessage(Parcel in) {
        id = in.readString();
        status = in.readInt();
        fromID = in.readString();
        ssid = in.readString();
        fromName = in.readString();
        isOpen = in.readInt();
        attachments = in.readString();
        contentType = in.readString();
        date = in.readLong();
        subject = in.readString();
        type = in.readInt();
        flag = in.readInt();
        msgExtType = in.readString();
        openDate = in.readLong();
        dataPath = in.readString();
        body = in.readString();
        extData = in.readString();
        attachCount = in.readInt();
        direction = in.readInt();
        // time is not declared in this class, so it comes from BACheckData; it is parcelled here
        // between direction and toID.
        time = in.readLong();
        toID = in.readString();
        isadmin = in.readInt();
        appCode = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFromID() {
        return fromID;
    }

    public void setFromID(String fromID) {
        this.fromID = fromID;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Returns the stored date, or with secondTime true the date divided by 1000 with integer
     * truncation: 12999 gives 12. The result is a boxed Long, while getOpenDate returns a
     * primitive long.
     */
    public Long getDate(boolean secondTime) {

        if (secondTime) {
            return date / 1000;
        }
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getToID() {
        return toID;
    }

    public void setToID(String toID) {
        this.toID = toID;
    }

    public String getMsgExtType() {
        return msgExtType;
    }

    public void setMsgExtType(String msgExtType) {
        this.msgExtType = msgExtType;
    }

    /**
     * Same conversion as getDate, applied to openDate: 1500 with secondTime true gives 1, and 999
     * gives 0.
     */
    public long getOpenDate(boolean secondTime) {
        if (secondTime) {
            return openDate / 1000;
        }
        return openDate;
    }

    public void setOpenDate(long openDate) {
        this.openDate = openDate;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getAttachCount() {
        return attachCount;
    }

    public void setAttachCount(int attachCount) {
        this.attachCount = attachCount;
    }

    public int getIsadmin() {
        return isadmin;
    }

    public void setIsadmin(int isadmin) {
        this.isadmin = isadmin;
    }

    /**
     * Each value is written positionally, and this sequence is the contract the Parcel constructor
     * and the subclass constructors rely on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(status);
        dest.writeString(fromID);
        dest.writeString(ssid);
        dest.writeString(fromName);
        dest.writeInt(isOpen);
        dest.writeString(attachments);
        dest.writeString(contentType);
        dest.writeLong(date);
        dest.writeString(subject);
        dest.writeInt(type);
        dest.writeInt(flag);
        dest.writeString(msgExtType);
        dest.writeLong(openDate);
        dest.writeString(dataPath);
        dest.writeString(body);
        dest.writeString(extData);
        dest.writeInt(attachCount);
        dest.writeInt(direction);
        dest.writeLong(time);
        dest.writeString(toID);
        dest.writeInt(isadmin);
        dest.writeString(appCode);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
