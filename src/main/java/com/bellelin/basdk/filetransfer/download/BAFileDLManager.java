/*
 * Keeps one shared manager that queues attachment downloads, runs them on a pool of three threads
 * and fans their progress out to listeners registered per attachment id. addDownloadFile fills in
 * a default path, queues an attachment only once and submits a DownloadRunnable. That runnable
 * builds a BAFileDownload, stores it in DLMap and wires this manager in as both its listener and
 * its stop flag. The download's callbacks come back to onDownloading, onDownloadOk and
 * onDownloadFailed, which update status, send broadcast intents, notify the id's listeners and, on
 * either outcome, drop every record of the attachment. reset raises the shared isStop flag that
 * running downloads poll through checkFlag, and exit also shuts the pool down.
 */
package com.bellelin.basdk.filetransfer.download;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.bellelin.basdk.BAIM;
import com.bellelin.basdk.data.BAAttach;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class BAFileDLManager implements BAFileDownload.DownloadStopFlag, BIFileDldListener {

	private static BAFileDLManager instance;
	/**
	 * Attachments submitted and not yet finished; the contains check in addDownloadFile relies on
	 * BAAttach equality to keep repeats out.
	 */
	private LinkedBlockingQueue<BAAttach> attachList;
	/**
	 * Keyed by attachment id and filled only when a worker thread starts the runnable, so a
	 * download still waiting in the pool has no entry here.
	 */
	private Map<String, BAFileDownload> DLMap;
	private ExecutorService downloadPool;
	/**
	 * Lists are CopyOnWriteArrayList so the callbacks can iterate them while other threads add or
	 * remove listeners.
	 */
	private Map<String, List<BIFileDldListener>> listenerMap;
	/**
	 * One flag shared by all downloads: reset sets it and the next startThread clears it.
	 */
	private boolean isStop = false;

	public static final String TAG = "BAFileDLManager";

	public static BAFileDLManager getInstance() {
		if (instance == null) {
			instance = new BAFileDLManager();
		}

		return instance;
	}

	private BAFileDLManager() {
		attachList = new LinkedBlockingQueue<BAAttach>();
		DLMap = new ConcurrentHashMap<String, BAFileDownload>();
		listenerMap = new ConcurrentHashMap<String, List<BIFileDldListener>>();
	}

	/**
	 * 添加下载文件
	 * @param attach 文件
	 * @param listener 文件下载监听
	 */
	public void addDownloadFile(BAAttach attach, BIFileDldListener listener) {
		if (TextUtils.isEmpty(attach.getPath())) {
			// Example: a name "docs\a.txt" with no path becomes the external storage root plus
			// "/a.txt".
			attach.setPath(Environment.getExternalStorageDirectory() + "/" + baseName(attach.getName()));
		}

		// Only the first submission of an equal attachment starts a thread; later calls just
		// register another listener.
		if (!attachList.contains(attach)) {
			attachList.add(attach);
			this.startThread(attach);
		}

		addListener(attach.getId(), listener);
	}

	private static String baseName(String name) {
		if (name == null) {
			return null;
		}
		return new File(name.replace('\\', '/')).getName();
	}

	/**
	 * 添加监听器
	 * @param id 文件id
	 * @param listener 监听器
	 */
	public synchronized void addListener(String id, BIFileDldListener listener) {
		// Synchronized with removeListener, so creating a list and dropping an emptied one cannot
		// interleave; a listener already present is not added twice.
		List<BIFileDldListener> listeners = listenerMap.get(id);

		if (listeners == null) {
			listeners = new CopyOnWriteArrayList<BIFileDldListener>();
			listenerMap.put(id, listeners);
		}

		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * 移除监听器
	 * @param id 文件id
	 * @param listener 监听器
	 */
	public synchronized void removeListener(String id, BIFileDldListener listener) {
		List<BIFileDldListener> listeners = listenerMap.get(id);

		if (listeners == null) {
			return;
		}

		listeners.remove(listener);

		// Empty lists are removed, so the map holds only ids that still have listeners.
		if (listeners.size() == 0) {
			listenerMap.remove(id);
		}
	}

	/**
	 * 清除监听器
	 */
	public void clearListener() {
		listenerMap.clear();
	}

	private void startThread(BAAttach attach) {
		if (downloadPool == null) {
			// Created lazily with three threads; further downloads wait in the executor's queue
			// until one finishes.
			downloadPool = Executors.newFixedThreadPool(3);
		}

		downloadPool.execute(new DownloadRunnable(attach));
		this.isStop = false;
	}

	/**
	 * 停止下载
	 * @param attach 文件
	 */
	public void stopDownload(BAAttach attach) {
		BAFileDownload fileDownload = DLMap.get(attach.getId());
		if (fileDownload != null) {
			fileDownload.stopDownload();
		}
	}

	/**
	 * 重置下载管理器
	 */
	public void reset() {
		// The flag is raised before each known download's socket is closed, so response loops
		// still running see it.
		this.isStop = true;

		for (BAAttach attach : attachList) {
			stopDownload(attach);
		}

		// Once cleared, the same attachments can be submitted again.
		attachList.clear();
		DLMap.clear();

		listenerMap.clear();
	}

	/**
	 * 退出下载管理器
	 */
	public void exit() {
		this.reset();
		if (downloadPool != null) {
			downloadPool.shutdownNow();
			// Nulled so a later addDownloadFile builds a fresh pool.
			downloadPool = null;
		}
	}

	@Override
	public boolean checkFlag() {
		return isStop;
	}

	@Override
	public synchronized void onDownloadFailed(BAAttach attach, int errorCode) {
		// Status is stored and broadcast before listeners run, and the id's bookkeeping is dropped
		// only afterwards, so the attachment can be resubmitted.
		attach.setStatus(2);
		BAIM.getInstance().updateAttachStatus(attach);

		Intent intent = new Intent("com.bellelin.imm.OnAttachDownloadFailed");
		intent.putExtra("attachID", attach.getId());
		BAIM.getInstance().getContext().sendBroadcast(intent);

		List<BIFileDldListener> listeners = listenerMap.get(attach.getId());
		if (listeners != null) {
			for (BIFileDldListener listener : listeners) {
				listener.onDownloadFailed(attach, errorCode);
			}
		}

		attachList.remove(attach);
		DLMap.remove(attach.getId());

		listenerMap.remove(attach.getId());
	}

	@Override
	public void onDownloading(final BAAttach attach, final int percent) {
		// The broadcast goes out on its own thread so it does not hold up the download thread;
		// listeners below still run on the caller's thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent("com.bellelin.imm.OnAttachDownloading");
				intent.putExtra("attachID", attach.getId());
				intent.putExtra("percent", percent);
				BAIM.getInstance().getContext().sendBroadcast(intent);
			}
		}).start();
		
		List<BIFileDldListener> listeners = listenerMap.get(attach.getId());

		if (listeners == null) {
			return;
		}

		for (BIFileDldListener listener : listeners) {
			listener.onDownloading(attach, percent);
		}
	}

	@Override
	public synchronized void onDownloadOk(BAAttach attach) {
		attach.setStatus(1);
		BAIM.getInstance().updateAttachStatus(attach);

		Intent intent = new Intent("com.bellelin.imm.OnAttachDownloadSuccess");
		intent.putExtra("attachID", attach.getId());
		BAIM.getInstance().getContext().sendBroadcast(intent);

		List<BIFileDldListener> listeners = listenerMap.get(attach.getId());

		if (listeners != null) {
			for (BIFileDldListener listener : listeners) {
				listener.onDownloadOk(attach);
			}
		}

		attachList.remove(attach);
		DLMap.remove(attach.getId());

		listenerMap.remove(attach.getId());
	}

	private class DownloadRunnable implements Runnable {
		private BAAttach file;

		public DownloadRunnable(BAAttach file) {
			this.file = file;
		}

		@Override
		public void run() {
			// startDownload blocks until the transfer ends, so each download occupies one pool
			// thread for its whole run.
			BAFileDownload download = new BAFileDownload(file);
			DLMap.put(file.getId(), download);
			download.setDldListener(BAFileDLManager.this);
			download.setStopFlag(BAFileDLManager.this);
			download.startDownload();
		}
	}

}
