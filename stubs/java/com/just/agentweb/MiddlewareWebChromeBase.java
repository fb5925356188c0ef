/** Stand-in for AgentWeb (not served): base of a WebChromeClient middleware (the code only declares one). */
package com.just.agentweb;

public class MiddlewareWebChromeBase extends WebChromeClient {
}
