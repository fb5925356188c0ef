/*
 * Holds the fields of a message revocation record and carries them between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must stay in step. Both handle the same
 * twelve values in the same order: nine strings, then the isadmin int, then revokeUserId, then
 * isBurn as one byte. Adding or moving a field means changing both places, or every later value is
 * read into the wrong field.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BARevokeMsg implements Parcelable {
    private String fGuid;
    private String msgId;
    private String sendDate;
    private String dataPath;
    private String groupId;
    private String opPlatform;
    private String sassID;
    private String senderID;
    private String openDate;
    private int isadmin;
    private String revokeUserId;
    /**
     * Sent through the Parcel as byte 1 for true and 0 for false; any nonzero byte reads back as
     * true.
     */
    private boolean isBurn;

    /**
     * Leaves every field at its default (strings null, isadmin 0, isBurn false) until the setters
     * fill them.
     */
    public BARevokeMsg() {

    }

    public boolean isBurn() {
        return isBurn;
    }

    public void setBurn(boolean burn) {
        isBurn = burn;
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. That order differs from the
     * field declarations (groupId comes before dataPath and sendDate here), so follow
     * writeToParcel, not the field list.
     */
    protected BARevokeMsg(Parcel in) {
        fGuid = in.readString();
        msgId = in.readString();
        groupId = in.readString();
        dataPath = in.readString();
        sendDate = in.readString();
        opPlatform = in.readString();
        sassID = in.readString();
        senderID = in.readString();
        openDate = in.readString();
        isadmin = in.readInt();
        revokeUserId = in.readString();
        isBurn = in.readByte() != 0;
    }

    public String getfGuid() {
        return fGuid;
    }

    public void setfGuid(String fGuid) {
        this.fGuid = fGuid;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getOpPlatform() {
        return opPlatform;
    }

    public void setOpPlatform(String opPlatform) {
        this.opPlatform = opPlatform;
    }

    public String getSassID() {
        return sassID;
    }

    public void setSassID(String sassID) {
        this.sassID = sassID;
    }

    public String getSenderID() {
        return senderID;
    }

    public void setSenderID(String senderID) {
        this.senderID = senderID;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public int getIsadmin() {
        return isadmin;
    }

    public void setIsadmin(int isadmin) {
        this.isadmin = isadmin;
    }

    public String getRevokeUserId() {
        return revokeUserId;
    }

    public void setRevokeUserId(String revokeUserId) {
        this.revokeUserId = revokeUserId;
    }


    /**
     * Lets the framework rebuild instances from a Parcel through the protected constructor and
     * allocate typed arrays for parcelled lists.
     */
    public static final Creator<BARevokeMsg> CREATOR = new Creator<BARevokeMsg>() {
        @Override
        public BARevokeMsg createFromParcel(Parcel in) {
            return new BARevokeMsg(in);
        }

        @Override
        public BARevokeMsg[] newArray(int size) {
            return new BARevokeMsg[size];
        }
    };

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fGuid);
        dest.writeString(msgId);
        dest.writeString(groupId);
        dest.writeString(dataPath);
        dest.writeString(sendDate);
        dest.writeString(opPlatform);
        dest.writeString(sassID);
        dest.writeString(senderID);
        dest.writeString(openDate);
        dest.writeInt(isadmin);
        dest.writeString(revokeUserId);
        dest.writeByte((byte) (isBurn ? 1 : 0));
    }
}
