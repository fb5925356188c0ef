/*
 * Combines a user's PC and mobile status codes into one value in getStatus; both codes start at
 * -1, meaning not yet set.
 */
package com.bellelin.basdk.data;

public class BAUserStatus {
    private int pcStatus = -1;
    private int mobileStatus = -1;

    private String userID;


    /**
     * 获取当前用户的状态，首先获取移动端状态，如果是在线则返回显示移动端。如果移动端不在线则获取PC端状态，如果PC端也不在线则该用户为不在线
     */
    public int getStatus() {
        // Any positive mobile status wins and is reported as 1. For example, mobile 2 with PC 0
        // gives 1, mobile -1 with PC -1 gives 0, and mobile 0 with PC 3 gives 3.
        if (mobileStatus > 0) {
            return 1;
        }
        return pcStatus == -1 ? 0 : pcStatus;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getPcStatus() {
        return pcStatus;
    }

    public void setPcStatus(int pcStatus) {
        this.pcStatus = pcStatus;
    }

    public int getMobileStatus() {
        return mobileStatus;
    }

    public void setMobileStatus(int mobileStatus) {
        this.mobileStatus = mobileStatus;
    }
}
