/*
 * Finds the largest pairwise distance among trajectory points by comparing every pair with the
 * Baidu DistanceUtil, at O(n²) cost.
 */
package com.sp.baselibrary.liveTrack;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.sp.baselibrary.liveTrack.entity.UploadTrajectoryEntity;

import java.util.List;

public class GeoDistanceCalculator {

    public static double calculateMaxDiameter(List<UploadTrajectoryEntity> points) {
        // Lists of two or fewer points return 0, even when the two points are far apart.
        if (points.size() <= 2) return 0;
        double maxDistance = 0.0;
        for (int i = 0; i < points.size(); i++) {
            for (int j = i + 1; j < points.size(); j++) {
                UploadTrajectoryEntity entity = points.get(i);
                UploadTrajectoryEntity entity2 = points.get(j);
                LatLng point1 = new LatLng(entity.getLatitude(), entity.getLongitude());
                LatLng point2 = new LatLng(entity2.getLatitude(), entity2.getLongitude());
                double distance = DistanceUtil.getDistance(point1, point2);
                if (distance > maxDistance) {
                    maxDistance = distance;
                }
            }
        }
        return maxDistance;
    }
}
