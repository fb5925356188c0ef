/** Stand-in for the Bluetooth label printer SDK (not served): no printer can be reached, so connect() returns false and drawing/printing does nothing. */
package com.application.print;

import android.graphics.Bitmap;

public class PrintPort {

    public boolean connect(String name, String address) {
        return false;
    }

    public void disconnect() {
    }

    public void pageSetup(int width, int height) {
    }

    public void drawBox(int lineWidth, int left, int top, int right, int bottom) {
    }

    public void drawLine(int lineWidth, int startX, int startY, int endX, int endY, boolean fullLine) {
    }

    public void drawGraphic2(int left, int top, int width, int height, Bitmap bitmap) {
    }

    public void drawText(int left, int top, int right, int bottom, String text, int fontSize, int rotate,
                         int reverse, boolean bold, boolean underline) {
    }

    public void drawQrCode(int left, int top, String text, int rotate, int version, int ecc) {
    }

    public void print(int horizontal, int skip) {
    }
}
