/*
 * Turns scan broadcasts that carry a "data" byte array into string callbacks on
 * OnScanDataListener, through one shared instance tied to the first Activity given. Building it
 * registers the scan and battery receivers; each scan is stored in a field and posted to a handler
 * that calls the listener. stopScan stops the scanner, unregisters both receivers and clears the
 * singleton, so the next getInstance registers them afresh.
 */
package com.sp.uhfg;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.handheld.uhfr.UHFRManager;
import com.sp.uhfg.util.ScanUtil;
import com.sp.uhfg.util.UtilSound;

public class UHFRScanUtils {

    static UHFRScanUtils uhfrUtils;
    private Activity activity;

    private UHFRScanUtils(Activity activity) {
        this.activity = activity;
        // 扫描广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.rfid.SCAN");
        // receiver and batteryReceiver are field initializers, which Java runs before this
        // constructor body, so they are non-null when registered here.
        activity.registerReceiver(receiver, filter);
        // 电池容量广播
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so batteryReceiver gets the current level
        // as soon as it is registered.
        activity.registerReceiver(batteryReceiver, batteryFilter);
        // 初始化音效
        UtilSound.initSoundPool(activity);
    }

    ScanUtil scanUtil;
    OnScanDataListener onScanDataListener;

    /**
     * Later calls return the existing instance and ignore their activity, so the receivers stay on
     * the first Activity until stopScan.
     */
    public static UHFRScanUtils getInstance(Activity activity) {
        if (uhfrUtils == null) {
            synchronized (UHFRScanUtils.class) {
                if (uhfrUtils == null) {
                    uhfrUtils = new UHFRScanUtils(activity);
                }
            }
        }
        return uhfrUtils;
    }

    public void setOnScanDataListener(OnScanDataListener onScanDataListener) {
        this.onScanDataListener = onScanDataListener;
    }

    public boolean getHardware() {
        String hardware = "";
        UHFRManager mUhfrManager = UHFRManager.getInstance();
        if (mUhfrManager != null) {
            hardware = mUhfrManager.getHardware();
        }

        if (hardware  != null && hardware .length() >= 1) {
            return true;
        }
        return false;
    }

    public void startScan() {
        if (this.scanUtil == null) {
            this.scanUtil = ScanUtil.getInstance(activity);
            // Send mode 0 is set only when the scanner is first created; stopScan switches it to 1
            // before stopping.
            scanUtil.setBarcodeSendMode(0);
        }
        if (scanUtil != null) {
            scanUtil.startScan();
        }
    }

    public void stopScan() {
        if (scanUtil != null) {
            scanUtil.setBarcodeSendMode(1);
            scanUtil.stopScan();
            scanUtil = null;
        }
        if (activity != null && receiver != null) {
            activity.unregisterReceiver(receiver);
        }
        if (activity != null && batteryReceiver != null) {
            activity.unregisterReceiver(batteryReceiver);
        }
        // Nulling the receivers makes a second stopScan on the same instance skip unregistering,
        // which would otherwise throw for a receiver no longer registered.
        receiver = null;
        batteryReceiver = null;
        uhfrUtils = null;
    }

    private final int MSG_INVENROTY_TIME = 12;
    String barcode = null;
    // 处理扫描结果
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler was built without a Looper, so this runs on the thread that built the
            // instance; empty barcodes are dropped and never reach the listener.
            if (msg.what == MSG_INVENROTY_TIME) {
                if (barcode != null && barcode.length() >= 1) {
                    if (onScanDataListener != null) {
                        onScanDataListener.data(barcode);
                    }
                }
            }
        }
    };

    // 广播接收器，接收处理扫描广播
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //扫描
            byte[] barcode = intent.getByteArrayExtra("data");
            if (barcode != null) {
                // Bytes are decoded with the platform default charset and only the latest scan is
                // kept, so a second broadcast before the message is handled overwrites it.
                UHFRScanUtils.this.barcode  = new String(barcode);
                handler.sendEmptyMessage(MSG_INVENROTY_TIME);
            }
        }
    };

    // 获取电量
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra("level", 0);
            Log.e("batteryReceiver", "batteryReceiver level =  " + level);
        }
    };

    public interface OnScanDataListener {
        void data(String barcode);
    }
}
