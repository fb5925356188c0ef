/*
 * Builds a notification for a normal message and parcels it in three groups after whatever
 * BANewMsgNte writes: its own five strings, then seven inherited strings from msgID to dataPath,
 * then ack and ackParam. Those inherited fields are declared in BANewMsgNte, not here. The Parcel
 * constructor calls super(in) and then reads in the same order, so a field moved in either method
 * must move in the other.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 普通消息提醒
 */

public class BANormalMsgNte extends BANewMsgNte{

    public static final String TAG = "BANormalMsgNte";

    /**
     * Rebuilds a BANormalMsgNte from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<BANormalMsgNte> CREATOR = new Parcelable.Creator<BANormalMsgNte>() {
        @Override
        public BANormalMsgNte createFromParcel(Parcel in) {
            return new BANormalMsgNte(in);
        }

        @Override
        public BANormalMsgNte[] newArray(int size) {
            return new BANormalMsgNte[size];
        }
    };

    /**
     * 群组会话标识
     * 私人对话：空
     * 会议：1
     *
     */
    protected String msgFlag;

    /**
     * 消息类型
     */
    protected String msgType;

    /**
     * 转发的源消息ID
     */
    protected String sourceMsgID;

    /**
     * 消息扩展类型
     */
    protected String msgExtType;

    /**
     * 群组会话名称
     */
    protected String folderName;


    public String getMsgFlag() {
        return msgFlag;
    }

    public void setMsgFlag(String msgFlag) {
        this.msgFlag = msgFlag;
    }

    /**
     * msgType is a String here, while BAMessage keeps its type as an int, so comparing with
     * BAMessage's MSGTYPE constants needs a conversion.
     */
    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getSourceMsgID() {
        return sourceMsgID;
    }

    public void setSourceMsgID(String sourceMsgID) {
        this.sourceMsgID = sourceMsgID;
    }

    public String getMsgExtType() {
        return msgExtType;
    }

    public void setMsgExtType(String msgExtType) {
        this.msgExtType = msgExtType;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /**
     * All fourteen values after the super call are strings, including sendDate, so the reader uses
     * readString for each of them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(msgFlag);
        dest.writeString(msgType);
        dest.writeString(sourceMsgID);
        dest.writeString(msgExtType);
        dest.writeString(folderName);

        dest.writeString(msgID);
        dest.writeString(senderID);
        dest.writeString(ssid);
        dest.writeString(senderName);
        dest.writeString(sendDate);
        dest.writeString(subject);
        dest.writeString(dataPath);

        dest.writeString(ack);
        dest.writeString(ackParam);

    }

    public BANormalMsgNte() {
        super();
    }

    /**
     * Must read the same fourteen strings in the same order after super(in); reading one out of
     * place shifts every later value by one slot.
     */
    protected BANormalMsgNte(Parcel in) {
        super(in);

        msgFlag = in.readString();
        msgType = in.readString();
        sourceMsgID = in.readString();
        msgExtType = in.readString();
        folderName = in.readString();

        msgID = in.readString();
        senderID = in.readString();
        ssid = in.readString();
        senderName = in.readString();
        sendDate = in.readString();
        subject = in.readString();
        dataPath = in.readString();

        ack = in.readString();
        ackParam = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
