/**
 * Stand-in for the iAppOffice SDK's licence cipher (not served): licences are not opened here, so every licence
 * string counts as one that does not decrypt (null).
 */
package com.almetix.commonrequestauthority;

public class IOSAES {
    public static String decrypt(String data, String key, int mode) {
        return null;
    }
}
