/*
 * On success gathers file details from props: ferror, fguid, fmd5, fname, and fsize read as a
 * long. On failure getFileInfo returns null.
 */
package com.bellelin.basdk.cmd.response;

import com.bellelin.basdk.filetransfer.BAFileInfo;

/**
 * 已下载文件校验, Response
 *
 */
public class BAResponseFIF extends ABSResponse {

	public final static String TAG = "BAResponseFIF";

	public BAResponseFIF(BAResponse resp) {
		super(resp);
	}

	private BAFileInfo fileInfo;

	private final static String ferror = "ferror";
	private final static String fguid = "fguid";
	private final static String fmd5 = "fmd5";
	private final static String fname = "fname";
	private final static String fsize = "fsize";

	@Override
	protected void transResponse(BAResponse resp) {
		if (!isCorrect()) return;

		fileInfo = new BAFileInfo();
		// The ferror prop fills the status field.
		fileInfo.setFstatus(resp.getPropToInt(ferror));
		fileInfo.setFguid(resp.getProp(fguid));
		fileInfo.setFmd5(resp.getProp(fmd5));
		fileInfo.setFname(resp.getProp(fname));
		fileInfo.setFsize(resp.getPropToLong(fsize));
	}

	public BAFileInfo getFileInfo() {
		return fileInfo;
	}
}
