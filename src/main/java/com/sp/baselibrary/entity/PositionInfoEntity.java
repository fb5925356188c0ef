/*
 * Serializable bean holding an int flag isPosition, start and end times and an upload cycle; the
 * last three are kept as raw strings, so any parsing into times or numbers happens outside this
 * class.
 */
package com.sp.baselibrary.entity;

import java.io.Serializable;

public class PositionInfoEntity implements Serializable {
    /**
     * An int rather than a boolean, so any code the source supplies can be held; it is 0 when
     * never set.
     */
    private int isPosition;
    private String posStartTime;
    private String posEndTime;
    private String uploadCycle;

    public int getIsPosition() {
        return isPosition;
    }

    public void setIsPosition(int isPosition) {
        this.isPosition = isPosition;
    }

    public String getPosStartTime() {
        return posStartTime;
    }

    public void setPosStartTime(String posStartTime) {
        this.posStartTime = posStartTime;
    }

    public String getPosEndTime() {
        return posEndTime;
    }

    public void setPosEndTime(String posEndTime) {
        this.posEndTime = posEndTime;
    }

    public String getUploadCycle() {
        return uploadCycle;
    }

    public void setUploadCycle(String uploadCycle) {
        this.uploadCycle = uploadCycle;
    }
}
