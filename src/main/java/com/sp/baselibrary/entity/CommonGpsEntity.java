/*
 * Represents a map marker with an id, name, address, the condition string the marker opens, and a
 * latitude/longitude pair. The report-row constructor fills it and parses the coordinate text; the
 * no-argument constructor leaves everything to the setters.
 */
package com.sp.baselibrary.entity;

import com.sp.baselibrary.tools.CommonTools;

/**
 * 地图上的一个点。
 */
public class CommonGpsEntity {
    private String id;
    private String name;
    private String address;
    /**
     * Not set by the report-row constructor; only setAttr1 fills it.
     */
    private String attr1;
    private String condition;
    private double latitude;
    private double longitude;

    public CommonGpsEntity() {
    }

    /**
     * Reads a map report row the way the map reports lay it out: attr1 is the id, attr2 the
     * name, attr3 the address and attr4 "longitude,latitude"; the row's condition is the page
     * opened from the marker.
     */
    public CommonGpsEntity(ReportCommonEntity entity) {
        id = entity.getAttr1();
        name = entity.getAttr2();
        address = entity.getAttr3();
        condition = entity.getCondition();
        String location = entity.getAttr4();
        // Only a value with exactly one comma is parsed; null, "12.3" or "1,2,3" leave both
        // coordinates at 0.0. For "116.40,39.91" the first part becomes longitude 116.40 and the
        // second becomes latitude 39.91.
        if (location != null && location.split(",").length == 2) {
            String[] locStr = location.split(",");
            longitude = CommonTools.string2Float(locStr[0]);
            latitude = CommonTools.string2Float(locStr[1]);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAttr1() {
        return attr1;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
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
