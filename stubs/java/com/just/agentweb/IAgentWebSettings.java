/** Stand-in for AgentWeb (not served): applies the WebSettings of an AgentWeb's WebView. */
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings {
    void toSetting(WebView webView);
}
