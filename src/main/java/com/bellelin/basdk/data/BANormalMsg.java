/*
 * Extends BAMessage with receivers, the forwarded source message id and the conversation names,
 * parcelled after all BAMessage fields. The Parcel constructor calls super(in) first and then
 * reads the three strings, which matches writeToParcel calling super.writeToParcel before writing
 * them.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;

public class BANormalMsg extends BAMessage {

    public static final String TAG = "BANormalMessage";
    /**
     * Declaring CREATOR here hides BAMessage.CREATOR, so a Parcel read through this class yields a
     * BANormalMsg with its three extra strings.
     */
    public static final Creator<BANormalMsg> CREATOR = new Creator<BANormalMsg>() {
        @Override
        public BANormalMsg createFromParcel(Parcel in) {
            return new BANormalMsg(in);
        }

        @Override
        public BANormalMsg[] newArray(int size) {
            return new BANormalMsg[size];
        }
    };
    /**
     * Held as one string; this class does not parse it into separate receivers.
     */
    protected String receivers;
    /**
     * 转发的源消息ID
     */
    protected String sourceMsgID;

    /**
     * 会话名称，包含个人和群组的会话名称
     */
    protected String recNames;


    public String getReceivers() {
        return receivers;
    }

    public void setReceivers(String receivers) {
        this.receivers = receivers;
    }

    public String getSourceMsgID() {
        return sourceMsgID;
    }

    public void setSourceMsgID(String sourceMsgID) {
        this.sourceMsgID = sourceMsgID;
    }

    public String getRecNames() {
        return recNames;
    }

    public void setRecNames(String recNames) {
        this.recNames = recNames;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(receivers);
        dest.writeString(sourceMsgID);
        dest.writeString(recNames);
    }

    public BANormalMsg() {
        super();
    }

    protected BANormalMsg(Parcel in) {
        super(in);

        receivers = in.readString();
        sourceMsgID = in.readString();
        recNames = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
