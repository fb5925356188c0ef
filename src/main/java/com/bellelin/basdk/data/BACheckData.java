package com.bellelin.basdk.data;

/**
 * Base of commands and messages: the time a request was sent (checked for its reply's timeout) or a
 * message was made.
 */
public class BACheckData {

	protected long time;

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
