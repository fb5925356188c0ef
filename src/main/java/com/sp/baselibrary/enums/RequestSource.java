/*
 * Tags where a request came from; only ios and android count as mobile.
 */
package com.sp.baselibrary.enums;

public enum RequestSource {
    ios, android, web, other;
    public boolean isMobile() {
        return this == ios || this == android;
    }
}
