/*
 * Base for typed replies: the constructor marks success when the head's command status is 0, keeps
 * param 0 as errCode on failure, then calls transResponse.
 */
package com.bellelin.basdk.cmd.response;

import java.io.Serializable;

public abstract class ABSResponse implements Serializable{
	private boolean isCorrect;
	public String errCode;

	public static final String TAG = "ABSResponse";

	public ABSResponse(BAResponse resp) {
		isCorrect = resp.getHead().getCmdStatus() == 0 ? true : false;

		if (!isCorrect)
			errCode = resp.getParam(0);

		// Runs inside this constructor, before subclass field initializers, so a subclass field
		// with an initializer would overwrite what transResponse set.
		transResponse(resp);
	}

	abstract protected void transResponse(BAResponse resp);

	public boolean isCorrect() {
		return isCorrect;
	}
}
