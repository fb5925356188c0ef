/** Stand-in for androidx.window (the served 1.0.0 lacks this API; 1.1.0/1.2.0 not served): no activity embedding here, a split is never active. Base of the rules kept by SplitController. */
package androidx.window.embedding;

public abstract class EmbeddingRule {
}
