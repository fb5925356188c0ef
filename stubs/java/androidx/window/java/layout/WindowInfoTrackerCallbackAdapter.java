/** Stand-in for androidx.window (the served 1.0.0 lacks the API used; 1.1.0/1.2.0 not served): hands the window layout of an activity to listeners through an Executor. */
package androidx.window.java.layout;

import android.app.Activity;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class WindowInfoTrackerCallbackAdapter {
    private final WindowInfoTracker tracker;
    private final Set<Consumer<WindowLayoutInfo>> listeners = new HashSet<>();

    public WindowInfoTrackerCallbackAdapter(WindowInfoTracker tracker) {
        this.tracker = tracker;
    }

    /** The listener gets the current layout; the layout never changes afterwards in this stand-in. */
    public void addWindowLayoutInfoListener(final Activity activity, Executor executor,
                                            final Consumer<WindowLayoutInfo> consumer) {
        listeners.add(consumer);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(consumer)) {
                    consumer.accept(tracker.currentWindowLayoutInfo(activity));
                }
            }
        });
    }

    public void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> consumer) {
        listeners.remove(consumer);
    }
}
