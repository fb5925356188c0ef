/*
 * Draws a location track on a Baidu map as red polylines and builds random test tracks.
 * drawOptimizedTrack pads a one-point list to two points, then, on one shared background thread,
 * simplifies the points with DouglasPeucker.simplify. It cuts the result into segments of at most
 * 1000 points, where each segment starts on the previous segment's last point, and posts each
 * segment to the UI thread as its own overlay. generateTrajectory produces a random walk kept
 * inside a fixed latitude/longitude box.
 */
package com.sp.baselibrary.liveTrack;

import android.app.Activity;
import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BaiduMapTrackUtils {



    /**
     * Cap on points per polyline; consecutive segments share one point, so each new segment
     * advances by MAX_POINTS_PER_LINE - 1 points.
     */
    private static final int MAX_POINTS_PER_LINE = 1000; // 每条 Polyline 最大点数
    /**
     * One worker thread, so draw requests are simplified and posted in the order they are
     * submitted.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();


    public static void drawOptimizedTrack(Activity context, BaiduMap baiduMap, List<LatLng> points) {
        // 单个点时复制一份，保证至少两个点才能画线
        if (points.size()>0&&points.size()<2){
            // Writes into the caller's list, so the list passed in must be modifiable; an empty
            // list is left as is.
            points.add(points.get(0));
        }
        executor.execute(() -> {
            // 1️⃣ 简化轨迹
            List<LatLng> simplified = DouglasPeucker.simplify(points, 1e-5);

            // 2️⃣ 分段绘制，避免大线卡顿
            int batchCount =
                    (int) Math.ceil((double) (simplified.size() - 1) / (MAX_POINTS_PER_LINE - 1));
            // batchCount = ceil((n - 1) / 999); for n = 2500 it is 3, giving ranges [0,1000),
            // [999,1999) and [1998,2500). An empty simplified list gives 0 batches and draws
            // nothing.
            for (int i = 0; i < batchCount; i++) {
                int startIndex = i * (MAX_POINTS_PER_LINE - 1);
                // subList is a view of simplified that the UI-thread runnable reads later, so
                // simplified must not be changed after this point.
                List<LatLng> segment = simplified.subList(
                        startIndex, Math.min(startIndex + MAX_POINTS_PER_LINE, simplified.size()));

                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A one-entry texture index list holding 0, passed to the options below.
                        List<Integer> textures=new ArrayList<>();
                        textures.add(0);
                        PolylineOptions options =
                                new PolylineOptions()
                                        .points(segment)    // 添加点坐标列表
                                        .color(Color.parseColor("#AAFF0000"))
                                        .width(8)
                                        .dottedLine(false)
                                        .zIndex(10)
                                        .textureIndex(textures);


                        // Each segment becomes a separate overlay; earlier overlays on the map are
                        // not removed.
                        baiduMap.addOverlay(options);
                    }
                });
            }
        });
    }


    /**
     * Random walk: each step moves latitude and longitude by up to ±0.005 degrees and then clamps
     * them. The start point itself is not included, because the first point already has one step
     * applied. A pointCount of 0 or less returns an empty list.
     */
    public static List<LatLng> generateTrajectory(int pointCount, double startLatitude, double startLongitude) {
        List<LatLng> trajectoryPoints = new ArrayList<>();
        Random random = new Random();

        double latitude = startLatitude;
        double longitude = startLongitude;

        for (int i = 0; i < pointCount; i++) {
            // 随机生成经纬度变化（模拟抖动）
            double deltaLatitude = (random.nextDouble() - 0.5) * 0.01; // 向南或向北偏移
            double deltaLongitude = (random.nextDouble() - 0.5) * 0.01; // 向东或向西偏移

            latitude += deltaLatitude;
            longitude += deltaLongitude;

            // 限制在中国范围内
            latitude = Math.max(18.0, Math.min(53.0, latitude)); // 限定纬度在 18° 到 53° 之间
            longitude = Math.max(73.0, Math.min(135.0, longitude)); // 限定经度在 73° 到 135° 之间

            trajectoryPoints.add(new LatLng(latitude, longitude));
        }

        return trajectoryPoints;
    }

}
