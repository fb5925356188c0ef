/*
 * Listens for download-completion broadcasts and calls the listener only when the broadcast's
 * download id equals the id given at construction, so other finished downloads are ignored.
 */
package com.sp.baselibrary.broadcastreceiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ApkDownloadCompleteReceiver extends BroadcastReceiver {
    //下载管理器的id
    private long downloadId;
    private OnApkDownloadCompleteListener listener;

    public ApkDownloadCompleteReceiver(long downloadId, OnApkDownloadCompleteListener listener) {
        this.downloadId = downloadId;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the id extra yields -1 and is ignored unless the stored id is also
        // -1.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (downloadId == id) {
            if (listener != null) {
                listener.onApkDownloadComplete();
            }
        }
    }

    public interface OnApkDownloadCompleteListener {
        void onApkDownloadComplete();
    }
}
