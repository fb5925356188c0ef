/*
 * Flat snapshot of one location fix: the type code and its text, the coordinates, radius,
 * direction, speed, time, and address parts from country down to street number. Values are filled
 * one by one through setters. Only setLocTypeDescription computes anything: it turns a BDLocation
 * type code into status text. locTypeDescription and locationId have no getters, so they can be
 * reached only by code that reads fields directly.
 */
package com.sp.baselibrary.entity;

import com.baidu.location.BDLocation;

/**
 * 一次定位结果（取自百度定位），也以 JSON 形式交给网页。
 */
public class SpLocationEntity {
    /**
     * Setting this code does not update locTypeDescription, so setLocTypeDescription must also be
     * called with the same code.
     */
    private int locType;
    /**
     * Derived text, set only by setLocTypeDescription from the code it is passed.
     */
    private String locTypeDescription;
    private String locationId;
    /**
     * Both coordinates are primitive doubles that read 0.0 until set, and that cannot be told
     * apart from a real zero coordinate.
     */
    private double longitude;
    private double latitude;
    /**
     * Radius, direction and speed are floats that read 0 until set.
     */
    private float radius;
    private float direction;
    private String country;
    private String countryCode;
    private String province;
    private String city;
    private String district;
    private String town;
    private String street;
    private String streetNumber;
    private String addrStr;
    private String locationDescribe;
    private float speed;
    /**
     * Kept in the string form given to the setter; no parsing is done.
     */
    private String time;

    /**
     * Describes a Baidu location type code; codes other than the three successful ones count
     * as a failure.
     */
    public void setLocTypeDescription(int locType) {
        // Each branch compares the code against a BDLocation constant; for example, a code equal
        // to BDLocation.TypeNetWorkLocation gives the network success text.
        if (locType == BDLocation.TypeGpsLocation) {
            locTypeDescription = "GPS定位成功";
        } else if (locType == BDLocation.TypeNetWorkLocation) {
            locTypeDescription = "网络定位成功";
        } else if (locType == BDLocation.TypeOffLineLocation) {
            locTypeDescription = "离线定位成功";
        } else {
            // Every other code lands here, and its number is appended to the text; for example,
            // 999 gives the failure text ending in 999.
            locTypeDescription = "定位失败，错误码：" + locType;
        }
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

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

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
