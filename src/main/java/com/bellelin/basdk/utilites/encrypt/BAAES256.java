package com.bellelin.basdk.utilites.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) for message bodies, the directory answer and passwords.
 */
public class BAAES256 {

    /**
     * The key passwords travel under (LGN with pwdType 2, PWD); the server holds the same.
     */
    public static final String PWD_KEY = "im.password.key.0123456789abcdef";

    /**
     * @param mode Cipher.ENCRYPT_MODE (1) or Cipher.DECRYPT_MODE (2)
     * @return null when the data or key does not fit
     */
    public static byte[] encrypt(byte[] data, byte[] key, int mode) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The password as it goes over the wire: Base64 of its AES encryption under PWD_KEY.
     */
    public static String encryptPwd(String pwd) {
        byte[] data = encrypt(pwd.getBytes(StandardCharsets.UTF_8), PWD_KEY.getBytes(StandardCharsets.UTF_8),
                Cipher.ENCRYPT_MODE);
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
