/*
 * Carries a check-in status as a String with one getter and setter, and no checks on its value.
 */
package com.sp.baselibrary.entity;

public class CheckInStatus {

    /**
     * 签到状态
     */
    String status ;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
