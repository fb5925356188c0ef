package com.tencent.smtt.sdk;

/**
 * Plain stand-in for the Tencent X5 browser SDK's ValueCallback (not usable here: the SDK contacts
 * outside hosts). Written from the callers: the platform callback type, handed on to the platform
 * WebView.
 */
public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
