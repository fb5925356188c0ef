/*
 * Stores a chosen place name with its latitude and longitude as doubles; it is Serializable, so it
 * can be passed whole between components.
 */
package com.sp.baselibrary.entity;

import java.io.Serializable;

/**
 * 选中的位置
 */
public class GPSLocationEntity implements Serializable {
    private String name;
    /**
     * Both coordinates default to 0.0 when they are never set.
     */
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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
