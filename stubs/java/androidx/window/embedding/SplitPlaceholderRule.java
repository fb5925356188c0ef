/** Stand-in for androidx.window (the served 1.0.0 lacks this API; 1.1.0/1.2.0 not served): no activity embedding here, a split is never active. Shows a placeholder beside a primary activity; the options are not kept since no split is made. */
package androidx.window.embedding;

import android.content.Intent;

import java.util.Set;

public final class SplitPlaceholderRule extends SplitRule {

    public static final class Builder {

        public Builder(Set<ActivityFilter> filters, Intent placeholderIntent, int minWidth, int minSmallestWidth) {
        }

        public Builder setSplitRatio(float splitRatio) {
            return this;
        }

        public Builder setLayoutDir(int layoutDir) {
            return this;
        }

        public Builder setFinishPrimaryWithSecondary(int finishPrimaryWithSecondary) {
            return this;
        }

        public Builder setSticky(boolean sticky) {
            return this;
        }
    }
}
