/*
 * Reads a GSN response's group ID, notice ID and creation date from its first three parameters,
 * keeping the date as a string; all stay null when the response is not correct.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponseGSN extends ABSResponse {

	public static final String TAG = BAResponseGSN.class.getSimpleName();

	private String groupID;
	private String noticeID;
	private String createDate;

	public BAResponseGSN(BAResponse response) {
		super(response);
	}

	@Override
	protected void transResponse(BAResponse response) {
		if (!isCorrect()) {
			return;
		}
		groupID = response.getParam(0);
		noticeID = response.getParam(1);
		createDate = response.getParam(2);
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getGroupID() {
		return groupID;
	}

	public String getNoticeID() {
		return noticeID;
	}
}
