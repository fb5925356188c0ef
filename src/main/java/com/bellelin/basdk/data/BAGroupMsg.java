/*
 * A message addressed to a group: a BAMessage plus the group's ID, passed through a Parcel.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BAGroupMsg extends BAMessage {

    public static final String TAG = "BAGroupMsg";
    public static final Parcelable.Creator<BAGroupMsg> CREATOR = new Parcelable.Creator<BAGroupMsg>() {
        @Override
        public BAGroupMsg createFromParcel(Parcel source) {
            return new BAGroupMsg(source);
        }

        @Override
        public BAGroupMsg[] newArray(int size) {
            return new BAGroupMsg[size];
        }
    };
    private String groupID;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The superclass writes its fields first and groupID is appended last. The Parcel constructor
     * calls super(in) before reading groupID, so the two stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.groupID);
    }

    /**
     * Leaves groupID null until setGroupID runs.
     */
    public BAGroupMsg() {
    }

    protected BAGroupMsg(Parcel in) {
        super(in);
        this.groupID = in.readString();
    }
}
