package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Host and port of one server endpoint. An empty ip and a port of 0 mean "not set"; the file
 * transfer code falls back to the login server and DEFAULTPORT_FILE in those cases.
 */
public class BAServerInfo implements Parcelable {
    public static final int DEFAULTPORT_BALANCE = 6660;         // 负载均衡服务器默认端口
    public static final int DEFAULTPORT_LOGIN = 6661;           // 登陆服务器默认端口
    public static final int DEFAULTPORT_STATUS = 6662;          // 状态广播服务器默认端口
    /**
     * Shares 6662 with DEFAULTPORT_STATUS, so the two constants cannot be told apart by value.
     */
    public static final int DEFAULTPORT_AV = 6662;              // 音视频服务器默认端口
    public static final int DEFAULTPORT_ORG = 6663;             // 好友关系服务器默认端口
    public static final int DEFAULTPORT_MESSAGE = 6664;         // 及时消息服务器默认端口
    public static final int DEFAULTPORT_GROUP = 6665;           // 群组服务器默认端口
    public static final int DEFAULTPORT_PUSH = 6666;            // 离线消息服务器默认端口
    public static final int DEFAULTPORT_FILE = 6667;            // 文件传送服务器默认端口
    public static final int DEFAULTPORT_WATCHDOG = 6668;        // 看门狗服务端口
    public static final int DEFAULTPORT_API = 6669;             // 第三方HTTP REST API接口默认端口
    private String ip = "";         // 服务器IP
    private int port = 0;           // 服务器端口

    /* CREATOR */
    public static final Creator<BAServerInfo> CREATOR = new Creator<BAServerInfo>() {
        @Override
        public BAServerInfo createFromParcel(Parcel in) {
            return new BAServerInfo(in);
        }

        @Override
        public BAServerInfo[] newArray(int size) {
            return new BAServerInfo[size];
        }
    };

    /* 无参构造函数 */
    public BAServerInfo() {
    }

    /**
     * 序列化构造函数
     *
     * @param in 序列化数据
     */
    protected BAServerInfo(Parcel in) {
        // Must read ip then port, the same order writeToParcel writes them.
        ip = in.readString();
        port = in.readInt();
    }

    /**
     * 构造函数
     *
     * @param ip   服务器IP
     * @param port 服务器端口
     */
    public BAServerInfo(String ip, int port) {
        // Values are stored as given, including 0 or a port outside 0-65535.
        this.ip = ip;
        this.port = port;
    }

    /**
     * 获取服务器IP
     *
     * @return 返回服务器IP
     */
    public String getIp() {
        return ip;
    }

    /**
     * 设置服务器IP
     *
     * @param ip 服务器IP
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * 获取服务器端口
     *
     * @return 返回服务器端口
     */
    public int getPort() {
        return port;
    }

    /**
     * 设置服务器端口
     *
     * @param port 服务器端口
     */
    public void setPort(int port) {
        this.port = port;
    }

    /* 内容描述 */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 描述序列化数据
     *
     * @param dest  存储该对象序列化后数据的Parcel对象。
     * @param flags 序列化标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ip);
        dest.writeInt(port);
    }
}
