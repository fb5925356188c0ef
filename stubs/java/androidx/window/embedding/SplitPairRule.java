/** Stand-in for androidx.window (the served 1.0.0 lacks this API; 1.1.0/1.2.0 not served): no activity embedding here, a split is never active. Shows a pair of activities side by side; the options are not kept since no split is made. */
package androidx.window.embedding;

import java.util.Set;

public final class SplitPairRule extends SplitRule {
    private SplitPairRule() {
    }

    public static final class Builder {
        public Builder(Set<SplitPairFilter> filters, int minWidth, int minSmallestWidth) {
        }

        public Builder setClearTop(boolean clearTop) {
            return this;
        }

        public Builder setSplitRatio(float splitRatio) {
            return this;
        }

        public SplitPairRule build() {
            return new SplitPairRule();
        }
    }
}
