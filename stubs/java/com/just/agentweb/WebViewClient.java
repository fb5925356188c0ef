/** Stand-in for AgentWeb (not served): the WebViewClient callers extend; a plain android.webkit.WebViewClient. */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
