/*
 * Tracks one file transfer: its metadata, a status code and, while writing, an append-mode output
 * stream plus a running count of bytes written. Callers open the stream with newOutPut, pass each
 * chunk to writeOutPut, read progress through getPercent and isComplete, and finish with
 * closeOutPut.
 */
package com.bellelin.basdk.filetransfer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BAFileInfo {
	public static final String TAG = "BAFileInfo";
	//文件存在
	public static final int FILE_EXIST = 0;
	//文件正在下载中
	public static final int FILE_IS_DOWNLOADING = 1;
	//文件已下载
	public static final int FILE_DOWNLOADED = 2;
	//文件正在上传中
	public static final int FILE_IS_UPLOADING = -2;
	//文件不存在
	public static final int FILE_NOT_EXIST = -1;



	private String fguid;
	private String fmd5;
	private String fname;
	private long fsize;
	private String fpath;
	private String msgID;
	private int fstatus = 0;
	private long writtenSize = 0;

	private OutputStream outPut;

	public void newOutPut(File file) throws FileNotFoundException {
		// Append mode, so bytes go after whatever the file already holds; writtenSize is not
		// reset here. If the file cannot be opened, the exception goes to the caller.
		outPut = new FileOutputStream(file, true);
	}

	public void writeOutPut(byte[] data) {
		// Without a prior newOutPut the chunk is dropped and nothing is counted.
		if(outPut != null) {
			try {
				outPut.write(data);
				// Counted only after write returns. If the write fails, writtenSize is unchanged
				// and the error is only printed, not passed to the caller.
				writtenSize += data.length;
				outPut.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void closeOutPut() {
		// outPut is not cleared after closing, so it still refers to the closed stream.
		if(outPut != null) {
			try {
				outPut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public int getPercent() {
		if (fsize <= 0) {
			return 0;
		}
		// Gives an integer percent, rounded down; for example 1536 of 2048 bytes gives 153600 /
		// 2048 = 75.
		return (int)(writtenSize * 100 / fsize);
	}

	public boolean isComplete() {
		// While fsize is still 0 this is true before any byte has arrived.
		return writtenSize >= fsize;
	}

	public int getFstatus() {
		return fstatus;
	}

	public void setFstatus(int fstatus) {
		this.fstatus = fstatus;
	}

	public String getMsgID() {
		return msgID;
	}

	public void setMsgID(String msgID) {
		this.msgID = msgID;
	}

	public String getFguid() {
		return fguid;
	}

	public void setFguid(String fguid) {
		this.fguid = fguid;
	}

	public String getFmd5() {
		return fmd5;
	}

	public void setFmd5(String fmd5) {
		this.fmd5 = fmd5;
	}

	public String getFname() {
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public long getFsize() {
		return fsize;
	}

	public void setFsize(long fsize) {
		this.fsize = fsize;
	}

	public String getFpath() {
		return fpath;
	}

	public void setFpath(String fpath) {
		this.fpath = fpath;
	}
}
