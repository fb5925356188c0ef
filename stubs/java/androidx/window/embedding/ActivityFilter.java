/** Stand-in for androidx.window (the served 1.0.0 lacks this API; 1.1.0/1.2.0 not served): no activity embedding here, a split is never active. Matches an activity by component (and intent action). */
package androidx.window.embedding;

import android.content.ComponentName;

public final class ActivityFilter {
    private final ComponentName componentName;
    private final String intentAction;

    public ActivityFilter(ComponentName componentName, String intentAction) {
        this.componentName = componentName;
        this.intentAction = intentAction;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActivityFilter && componentName.equals(((ActivityFilter) other).componentName)
                && java.util.Objects.equals(intentAction, ((ActivityFilter) other).intentAction);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(componentName, intentAction);
    }
}
