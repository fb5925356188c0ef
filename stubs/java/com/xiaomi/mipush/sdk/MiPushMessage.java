/** Stand-in for the Xiaomi push SDK (not served): a pushed message (none arrive here). */
package com.xiaomi.mipush.sdk;

public class MiPushMessage {

    private String content;
    private String topic;
    private String alias;
    private String userAccount;

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }
}
