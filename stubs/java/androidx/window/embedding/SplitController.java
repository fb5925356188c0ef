/**
 * Stand-in for androidx.window (the served 1.0.0 lacks this API; 1.1.0/1.2.0 not served): no activity embedding here, a split is never active. Keeps the registered rules; the system offers no activity embedding here, so
 * isSplitSupported() is false and no activity is ever embedded.
 */
package androidx.window.embedding;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public final class SplitController {
    public static final Companion Companion = new Companion();
    private static final SplitController INSTANCE = new SplitController();

    private final Set<EmbeddingRule> rules = new HashSet<>();

    private SplitController() {
    }

    public static SplitController getInstance() {
        return INSTANCE;
    }

    public void registerRule(EmbeddingRule rule) {
        rules.add(rule);
    }

    public void unregisterRule(EmbeddingRule rule) {
        rules.remove(rule);
    }

    public void clearRegisteredRules() {
        rules.clear();
    }

    public Set<EmbeddingRule> getSplitRules() {
        return new HashSet<>(rules);
    }

    public boolean isSplitSupported() {
        return false;
    }

    public boolean isActivityEmbedded(Activity activity) {
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public SplitController getInstance() {
            return INSTANCE;
        }
    }
}
