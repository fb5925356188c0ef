/*
 * Offers plain URLConnection helpers that fetch a remote file's size or download it to a local
 * path. Each helper hands its work to BAThreadPool.addCachedThread, and callbacks are invoked from
 * that worker. downloadFile deletes any existing file, presizes the new one to the advertised
 * length and streams the body in 10240-byte chunks, reporting a percentage after each chunk. On
 * success it reports the path; on any exception it deletes the partial file and reports failure.
 */
package com.bellelin.basdk.filetransfer.download;

import com.bellelin.basdk.utilites.BAThreadPool;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class BAHttpFileDL {
	
	/**
	 * Used both as the read buffer size and as the BufferedInputStream buffer size.
	 */
	public static final int BUFF_SIZE = 10240;
	
	public static void getRemoteFileSize(
			final String remoteUrl, final OnRemoteFileSizeListener listener) {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				URLConnection conn = null;
				try {
					URL url = new URL(remoteUrl);
					conn = url.openConnection();
					// getContentLength gives -1 when the length is unknown or exceeds int range,
					// so the listener sees -1 both then and on an exception.
					long contentLength = conn.getContentLength();
					if (listener != null) {
						listener.onGetRemoteFileSize(contentLength);
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (listener != null) {
						listener.onGetRemoteFileSize(-1);
					}
				} finally {
					// Only HTTP connections are disconnected.
					if (conn instanceof HttpURLConnection) {
						((HttpURLConnection) conn).disconnect();
					}
				}
			}
		};

		BAThreadPool.getInstance().addCachedThread(r);
	}
	
	/**
	 * 下载文件
	 * @param remoteUrl 远程地址
	 * @param filePath 本地文件
	 * @param listener 下载进度
	 */
	public static void downloadFile(String remoteUrl, String filePath, onFileDownloadListener listener) {
		DownloadRunnable downloadRunnable = new DownloadRunnable(remoteUrl, filePath, listener);
		
		BAThreadPool.getInstance().addCachedThread(downloadRunnable);
	}
	
	private static class DownloadRunnable implements Runnable {
		private String remoteUrl;
		private String filePath;
		private onFileDownloadListener listener;
		
		public DownloadRunnable(String remoteUrl, String filePath, onFileDownloadListener listener) {
			this.remoteUrl = remoteUrl;
			this.filePath = filePath;
			this.listener = listener;
		}

		@Override
		public void run() {
			BufferedInputStream bis = null;
			RandomAccessFile raf   = null;
			try {
				URL url = new URL(remoteUrl);
				byte[] buf = new byte[BUFF_SIZE];

				File file = new File(filePath);
				// Removed first so bytes from an older, longer file cannot remain past the new
				// length.
				if (file.exists()) {
					file.delete();
				}
				
				// 设置连接和读取超时为5秒
				URLConnection connection = url.openConnection();
				connection.setConnectTimeout(5000);
				connection.setReadTimeout(5000);
				connection.setAllowUserInteraction(true);

				// 设置文件大小
				long contentLength = connection.getContentLength();
				// "rwd" mode writes file content synchronously to storage on each write.
				raf = new RandomAccessFile(filePath, "rwd");
				// With an unknown length (-1) the file is not presized and grows as data is
				// written.
				if (contentLength >= 0) {
					raf.setLength(contentLength);
				}

				bis = new BufferedInputStream(connection.getInputStream(), BUFF_SIZE);
				int readLength   = -1;
				long downSize    = 0;
				int progress     = 0;
				do {
				    readLength = bis.read(buf, 0, BUFF_SIZE);
				    
				    if (readLength == -1) {
				    	break;
				    }
				    
				    raf.write(buf, 0, readLength);
				    
				    downSize = downSize + readLength;
				    
				    // The loop ends at end of stream or after a chunk pushes the total past the
				    // advertised length; both paths then report success.
				    if (contentLength >= 0 && downSize > contentLength) break;
				    
				    // Long arithmetic avoids overflow: 10240 of 40960 bytes gives 25, while an
				    // unknown or zero length always gives 0.
				    progress = contentLength > 0 ? (int) (downSize * 100 / contentLength) : 0;
				    
				    if (listener != null) {
				    	listener.onDownloading(progress);
				    }
				} while ( true );
				
				if (listener != null) {
					listener.onDownloadOK(filePath);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// The partial file is deleted before the failure callback; the streams are closed
				// afterwards in finally.
				File file = new File(filePath);
				if (file.exists()) {
					file.delete();
				}
				
				if (listener != null) {
					listener.onDownloadFailed();
				}
			} finally {
				if (bis != null) {
					try {
						bis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
				if (raf != null) {
					try {
						raf.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Callbacks run on the download's worker thread.
	 */
	public interface onFileDownloadListener {
		public void onDownloading(int percent);
		
		public void onDownloadOK(String filePath);
		
		public void onDownloadFailed();
	}
	
	/**
	 * 远程文件大小接口
	 *
	 */
	public interface OnRemoteFileSizeListener {
		public void onGetRemoteFileSize(long fileLength);
	}
}
