/** Stand-in for AgentWeb (not served): holds how links to other apps are opened. */
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        /** Ask the user before opening another app. */
        ASK
    }
}
