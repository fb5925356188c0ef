/** Stand-in for androidx.window (the served 1.0.0 lacks the API used; 1.1.0/1.2.0 not served): a physical feature of the display, such as a fold. */
package androidx.window.layout;

public interface DisplayFeature {
}
