package com.alibaba.sdk.android.httpdns;

import android.text.TextUtils;

import java.security.NoSuchAlgorithmException;

/**
 * Stored signing secret; hasSecretKey is false while it is null or empty.
 */
class AuthManager {
    private static String sSecretKey;

    // difference between the server time and the local time, in seconds
    private static long authTimeOffset;

    // signature over "<input>-<secret key>-<time>", empty if the input is not valid or hashing fails
    static String sign(String requestData, String queryTime) {
        if (!HashUtils.isValid(requestData)) {
            return "";
        }
        String originData = new StringBuilder().append(requestData)
                .append("-").append(sSecretKey)
                .append("-").append(queryTime).toString();
        String sign = "";
        try {
            sign = HashUtils.hash(originData);
        } catch (NoSuchAlgorithmException e) {
        }
        return sign;
    }

    static boolean hasSecretKey() {
        return !TextUtils.isEmpty(sSecretKey);
    }

    static String getTimestamp() {
        final long ttl = 600;
        // Expiry sent with requests: server-adjusted now plus the 600 s ttl, e.g. local 1000 with
        // offset 5 gives "1605".
        return String.valueOf(System.currentTimeMillis() / 1000 + authTimeOffset + ttl);
    }

    static void setAuthCurrentTime(long time) {
        // Stores server minus local seconds, e.g. server 1005 at local 1000 gives 5.
        authTimeOffset = time - System.currentTimeMillis() / 1000;
    }

    static void setSecretKey(String secretKey) {
        sSecretKey = secretKey;
    }

}
