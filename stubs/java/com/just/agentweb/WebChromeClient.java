/** Stand-in for AgentWeb (not served): the WebChromeClient callers extend; a plain android.webkit.WebChromeClient. */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
