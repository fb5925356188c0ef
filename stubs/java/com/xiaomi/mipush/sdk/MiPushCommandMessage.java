/** Stand-in for the Xiaomi push SDK (not served): a command result (none arrive here). */
package com.xiaomi.mipush.sdk;

import java.util.List;

public class MiPushCommandMessage {

    private String command;
    private List<String> commandArguments;
    private long resultCode = -1;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }
}
