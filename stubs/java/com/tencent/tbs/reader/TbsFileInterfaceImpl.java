/**
 * Stand-in for the Tencent TBS file reader SDK (not served): the reader engine is not available,
 * so no file type can be opened and openFileReader returns a non-zero error code.
 */
package com.tencent.tbs.reader;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsFileInterfaceImpl {

    private static final TbsFileInterfaceImpl INSTANCE = new TbsFileInterfaceImpl();

    public static TbsFileInterfaceImpl getInstance() {
        return INSTANCE;
    }

    public static void setLicenseKey(String licenseKey) {
    }

    public static void initEngine(Context context) {
    }

    public static boolean canOpenFileExt(String fileExt) {
        return false;
    }

    /** -1: engine not available. */
    public int openFileReader(Context context, Bundle param, ITbsReaderCallback callback, FrameLayout layout) {
        return -1;
    }

    public void onSizeChanged(int width, int height) {
    }

    public void closeFileReader() {
    }
}
