/*
 * Plain data holder for one schedule entry: title, time and url, all kept as strings with getters
 * and setters and no parsing or checks.
 */
package com.sp.baselibrary.entity;

public class ScheduleAntEntity {
    private String title;
    private String time;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
