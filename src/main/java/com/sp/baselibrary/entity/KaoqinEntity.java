/*
 * Describes one attendance entry: the person (id, name, ename), the day and times, a status code
 * with a description, location and place text, the check type and an offline marker. Every field
 * is a string stored exactly as set, with no parsing and no checks between fields.
 */
package com.sp.baselibrary.entity;

/**
 * 考勤记录。status："1" 正常，"2" 请假，"3" 异常，"4" 节假日。
 */
public class KaoqinEntity {
    private String id;
    private String name;
    private String ename;
    private String day;
    /**
     * time and uptime are kept separately; neither is derived from the other or from day.
     */
    private String time;
    private String uptime;
    /**
     * Compare as strings: "1" means normal, while null or any other text matches none of the four
     * codes.
     */
    private String status;
    private String desc;
    private String location;
    private String place;
    private String checkType;
    /**
     * A string marker, so callers must compare its text; its allowed values are not defined in
     * this class.
     */
    private String isOffline;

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

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(String isOffline) {
        this.isOffline = isOffline;
    }
}
