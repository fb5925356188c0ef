/*
 * Records one clock-in: a check type, an employee number, province, city, district and place text,
 * coordinates and an upload time, plus a reason, a photo path, an offline flag and customer
 * fields. Being Serializable, a record can be written out and read back whole. The long
 * constructor fills the location and the time; id, reason, offline, photo and customer fields are
 * left to the setters.
 */
package com.sp.baselibrary.entity;

import java.io.Serializable;

/**
 * 一次打卡（含离线打卡缓存）。offline 为 "1" 时为离线打卡，offlinePic 为离线打卡的照片路径。
 */
public class DakaEntity implements Serializable {
    /**
     * Neither constructor sets it, so it stays null until setId is called.
     */
    private String id;
    private String checkType;
    private String enumber;
    private String locProvince;
    private String locCity;
    private String locDistrict;
    private String location;
    /**
     * Coordinates are kept as text, not numbers, so callers get them back exactly as they were
     * formatted when set.
     */
    private String longitude;
    private String latitude;
    private String uptime;
    private String reason;
    private String offlinePic;
    /**
     * A String flag compared as text; any value other than "1", null included, does not mark an
     * offline clock-in under the rule stated above.
     */
    private String offline;
    /**
     * custname and ctableid have only the plain getters and setters below and are untouched by
     * both constructors.
     */
    private String custname;
    private String ctableid;

    public DakaEntity() {
    }

    /**
     * Parameter order matters: locProvince, locCity, locDistrict, then location, then longitude
     * before latitude. Because both coordinates are Strings, passing them in swapped order still
     * compiles but stores them reversed.
     */
    public DakaEntity(String checkType, String enumber, String locProvince, String locCity, String locDistrict,
                      String location, String longitude, String latitude, String uptime) {
        this.checkType = checkType;
        this.enumber = enumber;
        this.locProvince = locProvince;
        this.locCity = locCity;
        this.locDistrict = locDistrict;
        this.location = location;
        this.longitude = longitude;
        this.latitude = latitude;
        this.uptime = uptime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getEnumber() {
        return enumber;
    }

    public void setEnumber(String enumber) {
        this.enumber = enumber;
    }

    public String getLocProvince() {
        return locProvince;
    }

    public void setLocProvince(String locProvince) {
        this.locProvince = locProvince;
    }

    public String getLocCity() {
        return locCity;
    }

    public void setLocCity(String locCity) {
        this.locCity = locCity;
    }

    public String getLocDistrict() {
        return locDistrict;
    }

    public void setLocDistrict(String locDistrict) {
        this.locDistrict = locDistrict;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getOfflinePic() {
        return offlinePic;
    }

    public void setOfflinePic(String offlinePic) {
        this.offlinePic = offlinePic;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public String getCustname() {
        return custname;
    }

    public String getCtableid() {
        return ctableid;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public void setCtableid(String ctableid) {
        this.ctableid = ctableid;
    }
}
