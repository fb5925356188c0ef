/*
 * Carries one group mute or unmute event across a Parcel. muteIds names the affected members,
 * muteType says whether they are muted or released, and groupID, isGroupMute and groupMuteId
 * identify the group and the event. The Parcel constructor reads the five fields in the order
 * writeToParcel writes them, so both must change together.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BAMute implements Parcelable {

    /**
     * Leaves strings null and ints 0, which by the field notes means a release (muteType 0) that
     * is not a whole-group mute.
     */
    public BAMute() {

    }

    protected BAMute(Parcel in) {
        muteIds = in.readString();
        muteType = in.readInt();
        groupID = in.readString();
        isGroupMute = in.readInt();
        groupMuteId = in.readString();
    }

    /**
     * Lets Android rebuild a BAMute from a Parcel through the protected constructor.
     */
    public static final Creator<BAMute> CREATOR = new Creator<BAMute>() {
        @Override
        public BAMute createFromParcel(Parcel in) {
            return new BAMute(in);
        }

        @Override
        public BAMute[] newArray(int size) {
            return new BAMute[size];
        }
    };

    /**
     * 禁言成员id，多个用逗号“,”分隔，全员禁言时为“all”
     */
    private String muteIds;
    /**
     * 禁言类型（0=解禁，1=禁言）
     */
    private int muteType;
    /**
     * 群组id
     */
    private String groupID;
    /**
     * 是否为全群禁言（0=否，1=是）
     */
    private int isGroupMute;

    /**
     * 禁言流水号ID
     */
    private String groupMuteId;

    public String getGroupMuteId() {
        return groupMuteId;
    }

    public void setGroupMuteId(String groupMuteId) {
        this.groupMuteId = groupMuteId;
    }

    public String getMuteIds() {
        return muteIds;
    }

    public void setMuteIds(String muteIds) {
        this.muteIds = muteIds;
    }

    public int getMuteType() {
        return muteType;
    }

    public void setMuteType(int muteType) {
        this.muteType = muteType;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public int getIsGroupMute() {
        return isGroupMute;
    }

    public void setIsGroupMute(int isGroupMute) {
        this.isGroupMute = isGroupMute;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * muteIds is sent as one string; a list such as "a,b" is neither split nor checked here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(muteIds);
        dest.writeInt(muteType);
        dest.writeString(groupID);
        dest.writeInt(isGroupMute);
        dest.writeString(groupMuteId);
    }
}
