/*
 * Pairs a group id with an integer shield setting and moves the pair through a Parcel. The
 * constructor reads groupId then isSheild, which is the order writeToParcel writes them.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BAShield implements Parcelable {
    private String groupId;
    private int isSheild;

    public BAShield() {

    }

    protected BAShield(Parcel in) {
        groupId = in.readString();
        isSheild = in.readInt();
    }

    /**
     * Required by Parcelable so the framework can rebuild a BAShield from that string-then-int
     * layout and create arrays of it.
     */
    public static final Creator<BAShield> CREATOR = new Creator<BAShield>() {
        @Override
        public BAShield createFromParcel(Parcel in) {
            return new BAShield(in);
        }

        @Override
        public BAShield[] newArray(int size) {
            return new BAShield[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getIsSheild() {
        return isSheild;
    }

    public void setIsSheild(int isSheild) {
        this.isSheild = isSheild;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeInt(isSheild);

    }
}
