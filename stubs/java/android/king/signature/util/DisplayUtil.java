package android.king.signature.util;

import android.content.Context;

/**
 * Stand-in for the HandWriteSignature library's DisplayUtil (not served): screen size helpers.
 */
public class DisplayUtil {

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
