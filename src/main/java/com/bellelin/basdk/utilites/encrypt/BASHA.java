/*
 * Hashes text with SHA-256, encoding it as UTF-8 first, and returns the digest as lower-case
 * hexadecimal.
 */
package com.bellelin.basdk.utilites.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BASHA {

    /**
     * SHA-256 of the UTF-8 text, as lower-case hex.
     */
    public static String SHA256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x gives each byte two digits, even a negative one (-1 becomes "ff", 10
                // becomes "0a"), so the 32-byte digest always gives 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
