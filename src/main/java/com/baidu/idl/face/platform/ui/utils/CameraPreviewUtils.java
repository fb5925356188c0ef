package com.baidu.idl.face.platform.ui.utils;

import android.graphics.Point;
import android.hardware.Camera;

import java.util.List;

public class CameraPreviewUtils {

    /** The camera's preview size nearest in area to the wanted one; the wanted one when the camera names none. */
    public static Point getBestPreview(Camera.Parameters parameters, Point wanted) {
        Point best = wanted;
        long bestDifference = Long.MAX_VALUE;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        for (int i = 0; sizes != null && i < sizes.size(); i++) {
            Camera.Size size = sizes.get(i);
            long difference = Math.abs((long) size.width * size.height - (long) wanted.x * wanted.y);
            if (difference < bestDifference) {
                bestDifference = difference;
                best = new Point(size.width, size.height);
            }
        }
        return best;
    }
}
