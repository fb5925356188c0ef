/*
 * A friend-grouping entry that adds a creation date to the fields inherited from BAMemberItem and
 * can be passed through a Parcel.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BAFriendGrouping extends BAMemberItem implements Parcelable {
    public static final Creator<BAFriendGrouping> CREATOR = new Creator<BAFriendGrouping>() {
        @Override
        public BAFriendGrouping createFromParcel(Parcel in) {
            return new BAFriendGrouping(in);
        }

        @Override
        public BAFriendGrouping[] newArray(int size) {
            return new BAFriendGrouping[size];
        }
    };
    /**
     * Kept as a plain string; no date format is checked.
     */
    private String createDate;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public BAFriendGrouping() {

    }

    /**
     * Reads createDate first, then the inherited ID, name, index, ssid and pic, matching
     * writeToParcel exactly. Both methods must change together, or values shift into the wrong
     * fields.
     */
    protected BAFriendGrouping(Parcel in) {
        createDate = in.readString();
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createDate);
        dest.writeString(ID);
        dest.writeString(name);
        dest.writeInt(index);
        dest.writeString(ssid);
        dest.writeString(pic);
    }

}
