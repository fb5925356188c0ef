/*
 * Converts a Baidu bd09 longitude and latitude pair back to gcj02 with one static formula; the
 * class keeps no state.
 */
package com.sp.baselibrary.tools;

/**
 * 坐标系转换：百度坐标（bd09）与国测局坐标（gcj02）
 */
public class CoordinateTransformTools {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * bd09 转 gcj02
     *
     * @return {经度, 纬度}
     */
    public static double[] bd09togcj02(double bdLon, double bdLat) {
        // The fixed offset is removed first, then the radius and angle are corrected by small sine
        // and cosine terms scaled by X_PI.
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }
}
