package com.sp.uhfg.util;

import android.content.Context;

/**
 * Stand-in for the PDA vendor's barcode scan-head service wrapper (not served): this build has
 * no scan head to drive, so starting/stopping does nothing and no "com.rfid.SCAN" broadcast is
 * ever sent; UHFRScanUtils then simply receives no barcode.
 */
public class ScanUtil {
    private static ScanUtil instance;

    private ScanUtil() {
    }

    public static ScanUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ScanUtil();
        }
        return instance;
    }

    /**
     * @param mode 0 广播方式发送条码，1 恢复默认方式
     */
    public void setBarcodeSendMode(int mode) {
    }

    public void startScan() {
    }

    public void stopScan() {
    }
}
