/*
 * Builds a command object from a data buffer by running the inherited parseData over it in the
 * constructor.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.cmd.BABaseCommand;
import com.bellelin.basdk.cmd.data.BADataBuffer;

public class BAResponse extends BABaseCommand {

	public static final String TAG = "BACommandResponse";

	public BAResponse(BADataBuffer buffer) {
		super();

		parseData(buffer);
	}
}
