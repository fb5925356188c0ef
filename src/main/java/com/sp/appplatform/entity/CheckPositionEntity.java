/*
 * Describes one allowed check-in position as a name, a type, a distance value, coordinates and a
 * time, all stored as strings.
 */
package com.sp.appplatform.entity;

/**
 * 考勤打卡位置。type 为 "WiFi" 时 distance 存放 WiFi 的 BSSID，否则为允许的距离（米）。
 */
public class CheckPositionEntity {
    private String name;
    private String type;
    /**
     * Kept as text because its meaning depends on type, so check type before parsing it as a
     * number of metres.
     */
    private String distance;
    /**
     * Coordinates are strings too and must be parsed before any distance calculation.
     */
    private String latitude;
    private String longitude;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
