package cn.norvavio.base.io;

/**
 * Points (72 to the inch) to inches and pixels.
 */
public class MetricUtility {
    public static float Points2Inches(float points) {
        return points / 72f;
    }

    public static float points2Pixels(float points, int dpi) {
        return Points2Inches(points) * dpi;
    }
}
