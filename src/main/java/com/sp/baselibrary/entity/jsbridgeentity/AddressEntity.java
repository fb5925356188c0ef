/*
 * Destination for navigation: a coordinate pair and a display name. The coordinates are primitive
 * doubles, so an absent value reads as 0 rather than null and cannot be told apart from a real
 * zero.
 */
package com.sp.baselibrary.entity.jsbridgeentity;

/**
 * 网页传来的导航目的地
 */
public class AddressEntity {
    private double longitude;
    private double latitude;
    private String addressName;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }
}
