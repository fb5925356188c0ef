package cn.norvavio.moffice.util;

import android.content.res.Resources;

/**
 * Screen pixels to points (72 to the inch), by the screen's horizontal and vertical density.
 */
public class MetricsUtil {
    public static float pixel2point_x(float pixels) {
        return pixels * 72f / Resources.getSystem().getDisplayMetrics().xdpi;
    }

    public static float pixel2point_y(float pixels) {
        return pixels * 72f / Resources.getSystem().getDisplayMetrics().ydpi;
    }
}
