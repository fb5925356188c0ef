/*
 * A new-message notice for a group: a BANewMsgNte plus the group's ID and name, passed through a
 * Parcel. Reading and writing must follow one fixed order.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BAGroupMsgNte extends BANewMsgNte {

    public static final String TAG = "BAGroupMsgNte";
    public static final Parcelable.Creator<BAGroupMsgNte> CREATOR = new Parcelable.Creator<BAGroupMsgNte>() {
        @Override
        public BAGroupMsgNte createFromParcel(Parcel source) {
            return new BAGroupMsgNte(source);
        }

        @Override
        public BAGroupMsgNte[] newArray(int size) {
            return new BAGroupMsgNte[size];
        }
    };
    protected String groupID;
    protected String groupName;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * After the superclass writes its part, this appends groupID and groupName, then the inherited
     * msgID, senderID, ssid, senderName, sendDate, subject, dataPath, ack and ackParam, in that
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.groupID);
        dest.writeString(this.groupName);
        dest.writeString(this.msgID);
        dest.writeString(this.senderID);
        dest.writeString(this.ssid);
        dest.writeString(this.senderName);
        dest.writeString(this.sendDate);
        dest.writeString(this.subject);
        dest.writeString(this.dataPath);
        dest.writeString(this.ack);
        dest.writeString(this.ackParam);
    }

    public BAGroupMsgNte() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: super(in) first, then the eleven strings.
     * Adding a field means inserting it at the same position in both methods, or every later
     * string lands in the wrong field.
     */
    protected BAGroupMsgNte(Parcel in) {
        super(in);
        this.groupID = in.readString();
        this.groupName = in.readString();
        this.msgID = in.readString();
        this.senderID = in.readString();
        this.ssid = in.readString();
        this.senderName = in.readString();
        this.sendDate = in.readString();
        this.subject = in.readString();
        this.dataPath = in.readString();
        this.ack = in.readString();
        this.ackParam = in.readString();
    }
}
