/*
 * Parcelable record of a reply to a friend invitation: gid, a user's id and name, a groupId, an
 * invitedGroupId, a reason and an int replyState. The Parcel constructor reads the seven fields in
 * the order writeToParcel writes them: six strings, then replyState.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 对好友邀请的答复 (allowOrRefuseInvite).
 */
public class BAFriendMsg implements Parcelable {

	/**
	 * Static CREATOR required by Parcelable; it calls the protected Parcel constructor, and
	 * newArray only allocates an array of nulls.
	 */
	public static final Creator<BAFriendMsg> CREATOR = new Creator<BAFriendMsg>() {
		@Override
		public BAFriendMsg createFromParcel(Parcel in) {
			return new BAFriendMsg(in);
		}

		@Override
		public BAFriendMsg[] newArray(int size) {
			return new BAFriendMsg[size];
		}
	};

	private String gid;
	private String userId;
	private String userName;
	private String groupId;
	private String invitedGroupId;
	private String reason;
	/**
	 * replyState is a plain int with no range check; it defaults to 0 when never set.
	 */
	private int replyState;

	public BAFriendMsg() {
	}

	/**
	 * All six strings come first and replyState last; reordering either this list or writeToParcel
	 * alone would misassign the strings without any error.
	 */
	protected BAFriendMsg(Parcel in) {
		gid = in.readString();
		userId = in.readString();
		userName = in.readString();
		groupId = in.readString();
		invitedGroupId = in.readString();
		reason = in.readString();
		replyState = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(gid);
		dest.writeString(userId);
		dest.writeString(userName);
		dest.writeString(groupId);
		dest.writeString(invitedGroupId);
		dest.writeString(reason);
		dest.writeInt(replyState);
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getInvitedGroupId() {
		return invitedGroupId;
	}

	public void setInvitedGroupId(String invitedGroupId) {
		this.invitedGroupId = invitedGroupId;
	}

	public String getReason() {
		return reason;
	}

	public int getReplyState() {
		return replyState;
	}

	public void setReplyState(int replyState) {
		this.replyState = replyState;
	}
}
