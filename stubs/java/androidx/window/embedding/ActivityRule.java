/** Stand-in for androidx.window (the served 1.0.0 lacks this API; 1.1.0/1.2.0 not served): no activity embedding here, a split is never active. Options for single activities (e.g. always full window); not kept since no split is made. */
package androidx.window.embedding;

import java.util.Set;

public final class ActivityRule extends EmbeddingRule {
    private ActivityRule() {
    }

    public static final class Builder {
        public Builder(Set<ActivityFilter> filters) {
        }

        public Builder setAlwaysExpand(boolean alwaysExpand) {
            return this;
        }

        public ActivityRule build() {
            return new ActivityRule();
        }
    }
}
