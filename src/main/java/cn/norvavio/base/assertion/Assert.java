package cn.norvavio.base.assertion;

import android.util.Log;

/**
 * The office program's checks of what should hold: a failed check is logged with where it
 * happened, and the caller goes on (each caller handles the failed case after its check).
 */
public class Assert {
    static final String TAG = "Assert";

    public static void assertTrue(String message, boolean condition) {
        if (!condition) {
            Log.e(TAG, message, new AssertionError(message));
        }
    }

    public static void assertNotNull(String message, Object object) {
        assertTrue(message, object != null);
    }
}
