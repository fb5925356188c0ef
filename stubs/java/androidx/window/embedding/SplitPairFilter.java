/** Stand-in for androidx.window (the served 1.0.0 lacks this API; 1.1.0/1.2.0 not served): no activity embedding here, a split is never active. Matches a primary activity and the secondary activity it starts. */
package androidx.window.embedding;

import android.content.ComponentName;

public final class SplitPairFilter {
    private final ComponentName primaryActivityName;
    private final ComponentName secondaryActivityName;
    private final String secondaryActivityIntentAction;

    public SplitPairFilter(ComponentName primaryActivityName, ComponentName secondaryActivityName,
                           String secondaryActivityIntentAction) {
        this.primaryActivityName = primaryActivityName;
        this.secondaryActivityName = secondaryActivityName;
        this.secondaryActivityIntentAction = secondaryActivityIntentAction;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SplitPairFilter)) {
            return false;
        }
        SplitPairFilter that = (SplitPairFilter) other;
        return primaryActivityName.equals(that.primaryActivityName)
                && secondaryActivityName.equals(that.secondaryActivityName)
                && java.util.Objects.equals(secondaryActivityIntentAction, that.secondaryActivityIntentAction);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(primaryActivityName, secondaryActivityName, secondaryActivityIntentAction);
    }
}
