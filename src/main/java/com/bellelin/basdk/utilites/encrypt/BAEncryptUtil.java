package com.bellelin.basdk.utilites.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The session's message encryption, set from the login answer (msgtoken, msgencrypt): mode 0 sends
 * bodies plain, 1 under AES-256, 2 under SM4. Each command's key is the SHA-256 of the token and the
 * two key indices of its header.
 */
public class BAEncryptUtil {

    private static BAEncryptUtil instance;

    private String token;
    private int mode;

    public static synchronized BAEncryptUtil getInstance() {
        if (instance == null) {
            instance = new BAEncryptUtil();
        }
        return instance;
    }

    public void init(String token, int mode) {
        this.token = token;
        this.mode = mode;
    }

    public int getEncryptMode() {
        return mode;
    }

    public byte[] getEncryptKey(byte pos1, byte pos2) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(
                    (token + ":" + (pos1 & 0xff) + ":" + (pos2 & 0xff)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public void reset() {
        token = null;
        mode = 0;
    }

    public void exit() {
        reset();
    }
}
