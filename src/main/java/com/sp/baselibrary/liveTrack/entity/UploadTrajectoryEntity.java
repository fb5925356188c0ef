/*
 * One track point as latitude and longitude doubles. Unset values are 0, not null, so an empty
 * point reads as 0,0.
 */
package com.sp.baselibrary.liveTrack.entity;

/**
 * 上传的一个轨迹点
 */
public class UploadTrajectoryEntity {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
