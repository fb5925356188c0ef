/*
 * Groups a trajectory response: a list of stay records, a list of all records, and the period's
 * total mileage as a string.
 */
package com.sp.baselibrary.liveTrack.entity;

import java.util.List;

public class TrajectoryDetailEntity {

    private List<LocationTrackingEntity> stay;

    public List<LocationTrackingEntity> getStay() {
        return stay;
    }

    public void setStay(List<LocationTrackingEntity> stay) {
        this.stay = stay;
    }

    private List<LocationTrackingEntity> all;

    public List<LocationTrackingEntity> getAll() {
        return all;
    }

    public void setAll(List<LocationTrackingEntity> all) {
        this.all = all;
    }


    /**
     * Null or empty values are kept as they are here. The adapter's setTotalMileage turns such
     * values into "0".
     */
    private String totalMileage;    //行动轨迹接口回传的数据(该时间段内总里程)

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

}
