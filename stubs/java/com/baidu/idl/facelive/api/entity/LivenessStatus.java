/** Stand-in for the Baidu face SDK (not served): an event of a running check (its name, time and tags). */
package com.baidu.idl.facelive.api.entity;

import java.util.HashMap;
import java.util.Map;

public class LivenessStatus {
    private String eventName;
    private long eventTime;
    private final Map<String, String> tags = new HashMap<>();
    private String qualityRemind;
    private float currentValue;
    private float thresholdValue;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void addTag(String name, String value) {
        tags.put(name, value);
    }

    public void setQualityRemind(String qualityRemind) {
        this.qualityRemind = qualityRemind;
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
    }

    public void setThresholdValue(float thresholdValue) {
        this.thresholdValue = thresholdValue;
    }
}
