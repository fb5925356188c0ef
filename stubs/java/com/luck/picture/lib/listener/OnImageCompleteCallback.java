/** Stand-in for PictureSelector (patched fork, not served), written from the callers: load callback type of ImageEngine (no caller uses a member). */
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
}
