/*
 * Defines the five calendar entry kinds, each paired with a fixed Chinese display label.
 */
package com.sp.appplatform.enums;

import com.sp.baselibrary.enums.EnumWithDisName;

import java.io.Serializable;

public enum ScheduleType implements EnumWithDisName, Serializable {

    /**
     * Constant names are lowercase, so getName and toValue yield strings such as "meeting", while
     * getDisName yields the label.
     */
    schedule("日程"),
    meeting("会议"),
    journal("日志"),
    flow("流程"),
    attendance("考勤");

    private String disName;

    ScheduleType(String disName) {
        this.disName = disName;
    }

    @Override
    public String getDisName() {
        return disName;
    }
    @Override
    public String getName() {
        return name();
    }

    public Object toValue() {
        return name();
    }


}
