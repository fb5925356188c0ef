/**
 * Stand-in for the Baidu location SDK (not served): one location fix. The stand-in fills it from
 * system properties (see LocationClient); fields it has no setting for stay null/0.
 */
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    int locType;
    String locationID;
    double latitude;
    double longitude;
    float radius;
    float direction;
    float speed;
    String time;
    String country;
    String countryCode;
    String province;
    String city;
    String district;
    String town;
    String street;
    String streetNumber;
    String addrStr;
    String locationDescribe;

    public int getLocType() {
        return locType;
    }

    public String getLocationID() {
        return locationID;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    /** GPS accuracy level; 0: no GPS fix (the stand-in has none). */
    public int getGpsAccuracyStatus() {
        return 0;
    }

    public float getDirection() {
        return direction;
    }

    /** Same as getDirection. */
    public float getDerect() {
        return direction;
    }

    public float getSpeed() {
        return speed;
    }

    /** Fix time, "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return time;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTown() {
        return town;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    /** The stand-in reports no POIs: an empty list. */
    public List<Poi> getPoiList() {
        return new ArrayList<Poi>();
    }
}
