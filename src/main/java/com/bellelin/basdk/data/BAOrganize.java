/*
 * Holds one organization node with a link to its parent, parcelled by hand. writeToParcel and the
 * Parcel constructor handle six values in the same order: parentID, then the inherited ID, name,
 * index, ssid and pic. Neither calls into BAMemberItem's parcel code, so any other state
 * BAMemberItem holds is not carried and keeps what its no-arg constructor sets.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 组织架构数据
 */
public class BAOrganize extends BAMemberItem implements Parcelable {
    public static final String TAG = "BAOrganize";

    /**
     * Rebuilds a BAOrganize from a Parcel through the protected constructor.
     */
    public static final Creator<BAOrganize> CREATOR = new Creator<BAOrganize>() {
        @Override
        public BAOrganize createFromParcel(Parcel in) {
            return new BAOrganize(in);
        }

        @Override
        public BAOrganize[] newArray(int size) {
            return new BAOrganize[size];
        }
    };

    /****父组织ID*****/
    private String parentID;

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public BAOrganize() {
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(parentID);
        out.writeString(ID);
        out.writeString(name);
        out.writeInt(index);
        out.writeString(ssid);
        out.writeString(pic);
    }

    /**
     * index is the only int and sits fourth, so this read order must match writeToParcel exactly.
     */
    protected BAOrganize(Parcel in) {
        parentID = in.readString();
        ID = in.readString();
        name = in.readString();
        index = in.readInt();
        ssid = in.readString();
        pic = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
