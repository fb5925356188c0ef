/*
 * Plain mutable holder for one action-liveness reading: a liveness type, float values (current,
 * origin, a general threshold and separate left and right shake thresholds) and two int counters,
 * each with one setter and one getter and no checks or derived values.
 */
package com.baidu.idl.face.platform.model;

import com.baidu.idl.face.platform.LivenessTypeEnum;

public class ActionLiveInfo {
    private float currentValue;
    /**
     * Stays null until setLivenessType is called, and each getter returns exactly what was last
     * set.
     */
    private LivenessTypeEnum livenessType;
    private float originValue;
    private int otherCount;
    /**
     * The left and right shake thresholds sit beside thresholdValue, but nothing here ties them
     * together or picks one.
     */
    private float shakeLeftThresholdValue;
    private float shakeRightThresholdValue;
    /**
     * Any int is accepted, and an unset instance reports 0.
     */
    private int status;
    private float thresholdValue;

    public void setCurrentValue(float f) {
        this.currentValue = f;
    }

    public void setOtherCount(int i) {
        this.otherCount = i;
    }

    public void setLivenessType(LivenessTypeEnum livenessTypeEnum) {
        this.livenessType = livenessTypeEnum;
    }

    public void setOriginValue(float f) {
        this.originValue = f;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public void setShakeLeftThresholdValue(float f) {
        this.shakeLeftThresholdValue = f;
    }

    public void setShakeRightThresholdValue(float f) {
        this.shakeRightThresholdValue = f;
    }

    public void setThresholdValue(float f) {
        this.thresholdValue = f;
    }

    public float getCurrentValue() {
        return this.currentValue;
    }

    public LivenessTypeEnum getLivenessType() {
        return this.livenessType;
    }

    public float getOriginValue() {
        return this.originValue;
    }

    public int getOtherCount() {
        return this.otherCount;
    }

    public float getShakeLeftThresholdValue() {
        return this.shakeLeftThresholdValue;
    }

    public float getShakeRightThresholdValue() {
        return this.shakeRightThresholdValue;
    }

    public int getStatus() {
        return this.status;
    }

    public float getThresholdValue() {
        return this.thresholdValue;
    }
}
