/*
 * Reads the user, ssid and platform props as strings and the raw content as the body. It makes no
 * isCorrect check and reads no positional params.
 */
package com.bellelin.basdk.cmd.response;

public class BAResponse_NTE_AV extends ABSResponse {

	private String userId;

	private String ssid;

	private String platform;

	private String body;

	public BAResponse_NTE_AV(BAResponse response) {
		super(response);
	}



	@Override
	protected void transResponse(BAResponse response) {

		userId = response.getProp("user");

		ssid = response.getProp("ssid");

		platform = response.getProp("platform");
		body = response.getContent();

	}

	public String getUserId() {
		return userId;
	}

	public String getSsid() {
		return ssid;
	}

	public String getPlatform() {
		return platform;
	}

	public String getBody() {
		return body;
	}
}
