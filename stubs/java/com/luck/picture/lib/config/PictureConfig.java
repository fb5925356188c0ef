/** Stand-in for PictureSelector (patched fork, not served), written from the callers: request codes, selection modes and media types. */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public static final int CHOOSE_REQUEST = 188;
    public static final int REQUEST_CAMERA = 909;

    private PictureConfig() {
    }
}
