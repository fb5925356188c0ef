/** Stand-in for the Baidu face SDK (not served): Base64 (flags as android.util.Base64's). */
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public class Base64Utils {
    public static byte[] decode(String text, int flags) {
        return Base64.decode(text, flags);
    }
}
