/*
 * Describes a chat group, extending BAMemberItem with its kind, owner, counts, access value,
 * descriptive text, and call and mute state, and can be sent through a Parcel. writeToParcel and
 * the Parcel constructor handle the same seventeen values in the same order. The group's own
 * fields come first, then the inherited ID, name, index, ssid and pic, with groupMuteStatus last.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BAGroup extends BAMemberItem implements Parcelable {

    /**
     * Values meant for the type field. setType does not check them, so any int can be stored
     * there.
     */
    public static final int TYPE_PROGROUP = 0;    //同事群
    public static final int TYPE_FIXGROUP = 1;    //固定讨论群
    public static final int TYPE_DISCUSS = 2;    //快速讨论群
    public static final Creator<BAGroup> CREATOR = new Creator<BAGroup>() {
        @Override
        public BAGroup createFromParcel(Parcel in) {
            return new BAGroup(in);
        }

        @Override
        public BAGroup[] newArray(int size) {
            return new BAGroup[size];
        }
    };
    protected int type;
    protected String ownerID;
    protected String ownerName;
    protected int userCount;
    protected int flag;
    protected int visitorAce;
    protected String createDate;
    protected String note;
    protected String desc;
    protected String tag;
    protected int memberCount;
    /**
     * Not part of the parcel, so a group rebuilt from a Parcel has isCall false whatever the
     * sender held.
     */
    protected boolean isCall;


    /**
     * Written last in the parcel, after the inherited fields, so the reading constructor must also
     * read it last.
     */
    protected int groupMuteStatus;

    public int getGroupMuteStatus() {
        return groupMuteStatus;
    }

    public void setGroupMuteStatus(int GroupMuteStatus) {
        this.groupMuteStatus = GroupMuteStatus;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOwnerID() {
        return ownerID;
    }

    public void setOwnerID(String ownerID) {
        this.ownerID = ownerID;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getVisitorAce() {
        return visitorAce;
    }

    public void setVisitorAce(int visitorAce) {
        this.visitorAce = visitorAce;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Leaves ints at 0, strings null and isCall false. With type 0, a fresh group has the
     * TYPE_PROGROUP value until setType is called.
     */
    public BAGroup() {

    }

    public boolean getIsCall() {
        return isCall;
    }

    public void setIsCall(boolean isCall) {
        this.isCall = isCall;
    }

    /**
     * Each value must be read with the same type and at the same position as in writeToParcel.
     * Reading an int where a string was written shifts every following field.
     */
    protected BAGroup(Parcel in) {
        type = in.readInt();
        ownerID = in.readString();
        ownerName = in.readString();
        userCount = in.readInt();
        flag = in.readInt();
        visitorAce = in.readInt();
        createDate = in.readString();
        note = in.readString();
        desc = in.readString();
        tag = in.readString();
        memberCount = in.readInt();
        ID = in.readString();
        name = in.readString();
        index = in.readInt();
        ssid = in.readString();
        pic = in.readString();
        groupMuteStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(ownerID);
        dest.writeString(ownerName);
        dest.writeInt(userCount);
        dest.writeInt(flag);
        dest.writeInt(visitorAce);
        dest.writeString(createDate);
        dest.writeString(note);
        dest.writeString(desc);
        dest.writeString(tag);
        dest.writeInt(memberCount);
        dest.writeString(ID);
        dest.writeString(name);
        dest.writeInt(index);
        dest.writeString(ssid);
        dest.writeString(pic);
        dest.writeInt(groupMuteStatus);
    }
}
