/**
 * Stand-in for androidx.window (the served 1.0.0 lacks the API used; 1.1.0/1.2.0 not served): reports the window layout of an activity. No window extensions (fold sensors)
 * are available to this stand-in, so the layout has no display features, as on a device without
 * a fold.
 */
package androidx.window.layout;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

public final class WindowInfoTracker {
    private static final WindowInfoTracker INSTANCE = new WindowInfoTracker();

    private WindowInfoTracker() {
    }

    public static WindowInfoTracker getOrCreate(Context context) {
        return INSTANCE;
    }

    /** The current layout of the activity's window. */
    public WindowLayoutInfo currentWindowLayoutInfo(Activity activity) {
        return new WindowLayoutInfo(Collections.<DisplayFeature>emptyList());
    }
}
