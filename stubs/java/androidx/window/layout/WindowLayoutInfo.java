/** Stand-in for androidx.window (the served 1.0.0 lacks the API used; 1.1.0/1.2.0 not served): the display features that cross a window. */
package androidx.window.layout;

import java.util.List;

public final class WindowLayoutInfo {
    private final List<DisplayFeature> displayFeatures;

    public WindowLayoutInfo(List<DisplayFeature> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    public List<DisplayFeature> getDisplayFeatures() {
        return displayFeatures;
    }
}
