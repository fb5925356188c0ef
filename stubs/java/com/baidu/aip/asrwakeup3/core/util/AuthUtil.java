/** Stand-in for the Baidu speech demo helper AuthUtil (not served): holds the app id and keys. */
package com.baidu.aip.asrwakeup3.core.util;

public class AuthUtil {

    private static final AuthUtil INSTANCE = new AuthUtil();

    private String appId;
    private String ak;
    private String sk;

    public static AuthUtil getInstance() {
        return INSTANCE;
    }

    /** The fourth value (a secret for the offline engine) is not used. */
    public void init(String ak, String sk, String appId, String secret) {
        this.ak = ak;
        this.sk = sk;
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAk() {
        return ak;
    }

    public String getSk() {
        return sk;
    }
}
