/*
 * On success packs a downloaded block into a BABlockData: the fguid prop, the fpointer prop as an
 * int position, and the raw content bytes.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.filetransfer.BABlockData;

/**
 * 普通文件下载, Response
 *
 */
public class BAResponseFDD extends ABSResponse {

	public final static String TAG = "BAResponseFDD";

	public BAResponseFDD(BAResponse resp) {
		super(resp);
	}

	private final static String fguid = "fguid";
	//注意：key是pointer非poniter
	private final static String fpointer = "fpointer";

	/**
	 * Null when the reply failed.
	 */
	private BABlockData data;

	@Override
	protected void transResponse(BAResponse resp) {
		if (!isCorrect()) return;

		data = new BABlockData();
		data.setFguid(resp.getProp(fguid));
		data.setPos(resp.getPropToInt(fpointer));
		data.setBlockData(resp.getContentBytes());
	}

	public BABlockData getData() {
		return data;
	}
}
