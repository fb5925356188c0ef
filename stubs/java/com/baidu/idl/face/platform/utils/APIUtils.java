/** Stand-in for the Baidu face SDK (not served): which Android versions the device has. */
package com.baidu.idl.face.platform.utils;

import android.os.Build;

public class APIUtils {
    public static boolean hasFroyo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    public static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }
}
