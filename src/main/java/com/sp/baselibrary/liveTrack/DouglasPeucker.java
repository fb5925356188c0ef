/*
 * Simplifies a polyline of LatLng points with the Douglas–Peucker method, treating longitude and
 * latitude as flat x/y coordinates. simplify starts reduce over the whole range. reduce finds the
 * interior point farthest from the chord, using perpendicularDistance, and splits there
 * recursively until every remaining span is within epsilon. Kept endpoints are appended to a
 * shared result list.
 */
package com.sp.baselibrary.liveTrack;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DouglasPeucker {

    // 计算点到线段的垂直距离 （通过三角形面积求得垂直距离）
    private static double perpendicularDistance(LatLng pt, LatLng lineStart, LatLng lineEnd) {
        // Shoelace formula for the triangle (start, end, pt) with longitude as x and latitude as
        // y, so the distance comes out in degrees, not metres.
        double area = Math.abs(0.5 * (
                lineStart.longitude * lineEnd.latitude + lineEnd.longitude * pt.latitude
                        + pt.longitude * lineStart.latitude - lineEnd.longitude * lineStart.latitude
                        - pt.longitude * lineEnd.latitude - lineStart.longitude * pt.latitude
        ));
        double bottom = Math.sqrt(
                Math.pow(lineEnd.longitude - lineStart.longitude, 2)
                        + Math.pow(lineEnd.latitude - lineStart.latitude, 2)
        );
        // When start and end coincide the base is 0, so the distance to the start point is used
        // instead.
        if (bottom == 0) {
            return Math.sqrt(
                    Math.pow(pt.longitude - lineStart.longitude, 2)
                            + Math.pow(pt.latitude - lineStart.latitude, 2)
            );
        }
        // Height equals twice the area divided by the base. For example, start (lon 0, lat 0), end
        // (lon 2, lat 0) and pt (lon 1, lat 1) give area 1 and base 2, so the distance is 1.
        return 2 * area / bottom;
    }

    // 递归化简
    private static void reduce(List<LatLng> points, int start, int end, double epsilon, List<LatLng> result) {
        double maxDistance = 0;
        int index = 0;

        for (int i = start + 1; i < end; i++) {
            double distance = perpendicularDistance(points.get(i), points.get(start), points.get(end));
            if (distance > maxDistance) {
                maxDistance = distance;
                index = i;
            }
        }

        // Recursing left before right appends kept points in their original order. The split point
        // is both the end of the left span and the start of the right span.
        if (maxDistance > epsilon) {
            reduce(points, start, index, epsilon, result);
            reduce(points, index, end, epsilon, result);
        } else {
            // The split point reaches here twice, once from each side, so this check keeps it from
            // being added a second time.
            if (!result.contains(points.get(start))) {
                result.add(points.get(start));
            }
            if (!result.contains(points.get(end))) {
                result.add(points.get(end));
            }
        }
    }

    // 主方法
    public static List<LatLng> simplify(List<LatLng> points, double epsilon) {
        // Lists under 50 points are copied unchanged and epsilon is ignored.
        if (points.size()<50){
            return new ArrayList<>(points);
        }
        List<LatLng> result = new ArrayList<>();
        reduce(points, 0, points.size() - 1, epsilon, result);
        return result;
    }

    // 示例测试
    public static void main(String[] args) {
        List<LatLng> points = new ArrayList<>();
        points.add(new LatLng(39.90923, 116.397428));
        points.add(new LatLng(39.9022, 116.427));
        points.add(new LatLng(39.908, 116.434));
        points.add(new LatLng(39.915, 116.443));
        points.add(new LatLng(39.917, 116.433));
        // Epsilon is in degrees. With only 5 points, simplify returns a copy, so both counts print
        // 5.
        double epsilon = 0.0001;
        List<LatLng> simplifiedPoints = simplify(points, epsilon);
        System.out.println("原始点数: " + points.size());
        System.out.println("简化后点数: " + simplifiedPoints.size());
    }
}
