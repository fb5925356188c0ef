/*
 * Downloads one attachment over a socket command protocol and, for folder attachments, unpacks the
 * received zip. startDownload checks the connection, then asks the server for file info in
 * checkFileFromServer. startGetData then resolves the local file, sends a read request and writes
 * each matching data block until the file is complete or a stop flag is seen. Results pass through
 * this object's listener methods, which forward them to the listener given in setDldListener and
 * close the socket on success or failure. setStopFlag has to be called before startDownload,
 * because the response loop calls checkFlag without a null check.
 */
package com.bellelin.basdk.filetransfer.download;

import com.bellelin.basdk.BAIM;
import com.bellelin.basdk.cmd.request.BARequestFGT;
import com.bellelin.basdk.cmd.request.BARequestFOK;
import com.bellelin.basdk.cmd.request.BARequestFST;
import com.bellelin.basdk.cmd.request.param.BAParamsFGT;
import com.bellelin.basdk.cmd.request.param.BAParamsFOK;
import com.bellelin.basdk.cmd.request.param.BAParamsFST;
import com.bellelin.basdk.cmd.response.BAResponse;
import com.bellelin.basdk.cmd.response.BAResponseFDD;
import com.bellelin.basdk.cmd.response.BAResponseFIF;
import com.bellelin.basdk.data.BAAttach;
import com.bellelin.basdk.filetransfer.BAFileInfo;
import com.bellelin.basdk.filetransfer.BAFileNetworkUtil;
import com.bellelin.basdk.manager.BASocketExManager;
import com.bellelin.basdk.utilites.BALogger;
import com.bellelin.basdk.utilites.BAUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

public class BAFileDownload implements BIFileDldListener {

	public static final String FOLDER_ZIP_EXT = ".zip"; //文件夹压缩后缀名

	// 错误代码
	/** 无法连接到服务器 */
	public static final int ERR_CONNECT_FAILED = -1;
	/** 服务器端文件不存在或无权限访问 */
	public static final int ERR_FILE_NOT_EXIST = -2;
	/** 文件下载失败 */
	public static final int ERR_DLD_EXCEPTION = -3;
	/** 网络异常 */
	public static final int ERR_NETWORK_ERROR = -4;
	/** 文件夹解压失败 */
	public static final int ERR_FOLDER_DECOMPRESSION_FAILED = -5;

	public static final String TAG = "BAFileDownload";

	/**
	 * Polled by the response loop; stopDownload sets it from another thread.
	 */
	public boolean isExit = false; // 用于外部控制停止下载线程

	private BAFileInfo fileInfo;
	private BASocketExManager network;
	private BAAttach attach;
	private BIFileDldListener listener;
	private DownloadStopFlag flag;

	public BAFileDownload(BAAttach file) {
		network = new BASocketExManager();
		this.attach = file;
	}

	public void setDldListener(BIFileDldListener listener) {
		this.listener = listener;
	}

	public void setStopFlag(DownloadStopFlag flag) {
		this.flag = flag;
	}

	public void startDownload() {
		if (!BAFileNetworkUtil.checkConnection(network)) {
			// Nothing more is tried after a failed connection check.
			onDownloadFailed(attach, ERR_CONNECT_FAILED);
			return;
		}

		try {
			fileInfo = checkFileFromServer(attach.getId(), network);
			if (fileInfo == null) {
				// A null result, meaning the reply was not code 630, goes through the same catch
				// as any other exception and is reported as ERR_DLD_EXCEPTION.
				throw new NullPointerException();
			}

			startGetData();
		} catch (Exception e) {
			BALogger.e("startDownload", e);
			onDownloadFailed(attach, ERR_DLD_EXCEPTION);
		}
	}

	private static BAFileInfo checkFileFromServer(String fileGuid, BASocketExManager network) throws Exception {
		BAParamsFGT params = new BAParamsFGT();
		params.setFguid(fileGuid);
		params.setSsid(BAIM.getInstance().getLoginInfo().getSSID());

		BARequestFGT fgt = new BARequestFGT(params);

		BAResponse response = network.getSingleResponse(fgt);
		// Only a reply with command code 630 is parsed into file info; any other code yields null.
		if (response.getCmdCode() == 630) {
			BAResponseFIF fif = new BAResponseFIF(response);
			return fif.getFileInfo();
		}

		return null;
	}

	public void stopDownload() {
		this.isExit = true;

		if (network != null) {
			network.closeSocketEx();
		}
	}

	private void startGetData() throws Exception {
		if (fileInfo == null) {
			onDownloadFailed(attach, ERR_DLD_EXCEPTION);
			return;
		}
		if (fileInfo.getFstatus() == 0) {

			/* if this file has been downloaded, no need to continue */

			long point = checkLocalFile(this.fileInfo.getFmd5(), attach);

			// checkLocalFile returns only -1 or 0: -1 means the md5-named file already exists and
			// is reported as done without a transfer, and 0 starts the read at offset 0.
			if (point == -1) {
				onDownloadOk(attach);
				return;
			} else {

				BAParamsFST fst = new BAParamsFST();
				fst.setFguid(attach.getId());
				fst.setFpointer(point);
				fst.setFguid(attach.getId());
				fst.setSsid(BAIM.getInstance().getLoginInfo().getSSID());

				BARequestFST request = new BARequestFST(fst);

				String path = attach.getPath();

				// A folder is transferred as its path plus ".zip" and later extracted into the
				// path itself.
				if (attach.getType() == 1) {
					path += FOLDER_ZIP_EXT;
				}

				fileInfo.newOutPut(new File(path));

				try {
				network.getResponse(request, new BASocketExManager.CmdResponseListener() {

					long lastProgressTime = System.currentTimeMillis();

					@Override
					public boolean onResponse(BAResponse response) throws Exception {
						// Only code 625 blocks whose guid matches this attachment, compared
						// without case, are written; other files' blocks and empty data are
						// ignored.
						if (response.getCmdCode() == 625) {
							BAResponseFDD fdd = new BAResponseFDD(response);

							if (fdd.getData() == null
									|| !fdd.getData().getFguid().equalsIgnoreCase(attach.getId())) {
								return false;
							}

							fileInfo.writeOutPut(fdd.getData().getBlockData());
							long now = System.currentTimeMillis();
							// Progress is sent only when more than 1000 ms have passed since the
							// last report; for example, blocks arriving every 300 ms give a report
							// on every fourth block.
							if(now - lastProgressTime > 1000){
								onDownloading(attach, fileInfo.getPercent());
								lastProgressTime = now;
							}
							if (fileInfo.isComplete()) {
								// The server is acknowledged before success is reported; the zip
								// is deleted only when extraction succeeded.
								sendFOK();

								if (attach.getType() == 1) {
									String path = attach.getPath() + FOLDER_ZIP_EXT;
									if (unZipping(attach.getPath(), path)) {
										new File(path).delete();
										onDownloadOk(attach);
									} else {
										onDownloadFailed(attach, ERR_FOLDER_DECOMPRESSION_FAILED);
									}
								} else {
									onDownloadOk(attach);
								}

								return true;
							}
						}

						// Checked after each response, for both this download's own flag and the
						// manager-wide one.
						if (isExit || flag.checkFlag()) {
							return true;
						}

						return false;
					}
				});

				} finally {
				fileInfo.closeOutPut();
				}

				// Any end of the loop with the file still incomplete, such as a stop, is reported
				// as ERR_DLD_EXCEPTION.
				if (!fileInfo.isComplete()) {
					onDownloadFailed(attach, ERR_DLD_EXCEPTION);
				}
			}
		} else {
			// A nonzero server status is passed on as the error code itself.
			onDownloadFailed(attach, fileInfo.getFstatus());
		}
	}

	private void sendFOK() throws Exception {
		BAParamsFOK fok = new BAParamsFOK();
		fok.setFguid(fileInfo.getFguid());
		// Both guid fields take the server's file guid, with error "0".
		fok.setSfguid(fileInfo.getFguid());
		fok.setFerror("0");
		fok.setSsid(BAIM.getInstance().getLoginInfo().getSSID());

		network.sendRequest(new BARequestFOK(fok));
	}

	/**
	 * Creates the parent folder and an empty target file if needed; if the target already exists,
	 * the attachment's path is replaced with autoRename(path, md5) before the check.
	 */
	private static long checkLocalFile(String md5, BAAttach attach) throws IOException {
		String path = attach.getPath();
		if (attach.getType() == 1) {
			path += FOLDER_ZIP_EXT;
		}

		checkFolder(path);

		File orgFile = new File(path);
		File md5File;

		if (orgFile.exists()) {
			String newName = BAUtil.autoRename(path, md5);
			attach.setPath(newName);
			md5File = new File(newName);
			if (md5File.exists()) {
				return -1;
			}
		} else {
			orgFile.createNewFile();
		}

		return 0;
	}

	private static void checkFolder(String path) {
		// Example: "/sdcard/a/b.txt" gives "/sdcard/a"; a path with no "/" makes substring throw,
		// which startDownload reports as ERR_DLD_EXCEPTION.
		String folderPath = path.substring(0, path.lastIndexOf("/"));
		File folder = new File(folderPath);
		if (folder.exists()) {
			// A plain file standing where the folder belongs is deleted and replaced by a
			// directory.
			if (!folder.isDirectory()) {
				folder.delete();
				folder.mkdirs();
			}
		} else {
			folder.mkdirs();
		}
	}

	@Override
	public void onDownloadFailed(BAAttach attach, int errCode) {
		// With no listener set, the method returns before deleting anything or closing the socket.
		if (listener == null) {
			return;
		}
		// if fail, delete the file downloaded
		String path = attach.getPath();
		if (attach.getType() == 1) {
			path += FOLDER_ZIP_EXT;
		}

		File file = new File(path);

		if (file.exists()) {
			file.delete();
		}

		listener.onDownloadFailed(attach, errCode);

		// if there exists socket, close it
		if (network != null) {
			network.closeSocketEx();
		}
	}

	@Override
	public void onDownloading(BAAttach attach, int percent) {
		if (listener == null) {
			return;
		}

		listener.onDownloading(attach, percent);
	}

	@Override
	public void onDownloadOk(BAAttach attach) {
		if (listener == null) {
			return;
		}

		listener.onDownloadOk(attach);

		if (network != null) {
			network.closeSocketEx();
		}
	}

	/**
	 * Polled once per response; returning true ends the read loop.
	 */
	public interface DownloadStopFlag {
		boolean checkFlag();
	}

	/**
	 * 进行文件解压
	 * @param destFolder 解压后的文件路径
	 * @param zipFile 要解压的文件路径
	 * @return true 成功，false 失败
	 */
	public static boolean unZipping(String destFolder, String zipFile) {
		boolean result = true;

		ZipFile zip = null;
		try {
			// Entry names are decoded with the GBK charset.
			zip = new ZipFile(zipFile, "GBK");

			Enumeration enums = zip.getEntries();

			ZipEntry entry;

			// Example: with destination "/sd/f", the entry "../g/a.txt" resolves to "/sd/g/a.txt",
			// which lacks the "/sd/f/" prefix and is skipped; an entry that resolves to the folder
			// itself is skipped too.
			String destCanonical = new File(destFolder).getCanonicalPath();

			while (enums.hasMoreElements()) {
				entry = (ZipEntry) enums.nextElement();

				String entryName = entry.getName();

				String outputPath = destFolder + "/" + entryName;

				// skip entries that would end up outside the target folder
				if (!new File(outputPath).getCanonicalPath().startsWith(destCanonical + File.separator)) {
					continue;
				}

				if (entry.isDirectory()) {
					File folder = new File(outputPath);

					if (!folder.exists()) {
						folder.mkdirs();
					}
				} else {
					// Parent directories are created for each file, even when the zip has no
					// directory entries for them.
					String folderPath = outputPath.substring(0, outputPath.lastIndexOf("/"));

					File folder = new File(folderPath);

					if (!folder.exists()) {
						folder.mkdirs();
					}

					// The nested finally closes the output even if opening or closing the input
					// throws.
					BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(destFolder + "/" + entryName));

					BufferedInputStream input = null;
					try {
						input = new BufferedInputStream(zip.getInputStream(entry));

						int c;
						byte[] buff = new byte[1024];

						while ((c = input.read(buff)) != -1) {
							output.write(buff, 0, c);
						}
					} finally {
						try {
							if (input != null) {
								input.close();
							}
						} finally {
							output.close();
						}
					}
				}
			}

			zip.close();
			// Nulled after closing so the finally does not close it again; on an IOException the
			// finally closes it and the result is false.
			zip = null;
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		} finally {
			if (zip != null) {
				try {
					zip.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}
}
