/*
 * Encrypts and decrypts UTF-8 text with AES, deriving a 16-byte key from the key string and
 * carrying ciphertext as single-line Base64. decrypt undoes encrypt only when both calls use the
 * same key string.
 */
package com.sp.baselibrary.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密（AES/ECB/PKCS5Padding，密文为Base64）
 */
public class AESTools {

    public static String encrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, getKey(key));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, getKey(key));
        byte[] decrypted = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * 密钥取UTF-8字节，不足16字节补0，超过取前16字节
     */
    private static SecretKeySpec getKey(String key) {
        // A 16-byte array gives AES-128 whatever the string length. For example, key "abc" fills
        // bytes 0 to 2 and leaves 13 zero bytes, while a 20-byte key keeps only its first 16.
        byte[] keyBytes = new byte[16];
        byte[] src = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(src, 0, keyBytes, 0, Math.min(src.length, keyBytes.length));
        return new SecretKeySpec(keyBytes, "AES");
    }
}
