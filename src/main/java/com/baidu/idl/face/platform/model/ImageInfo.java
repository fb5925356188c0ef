/*
 * Holds two strings, base64 and secBase64, stored and returned unchanged with no encoding or
 * validation.
 */
package com.baidu.idl.face.platform.model;

public class ImageInfo {
    private String base64;
    private String secBase64;

    public void setBase64(String str) {
        this.base64 = str;
    }

    public void setSecBase64(String str) {
        this.secBase64 = str;
    }

    public String getBase64() {
        return this.base64;
    }

    public String getSecBase64() {
        return this.secBase64;
    }
}
