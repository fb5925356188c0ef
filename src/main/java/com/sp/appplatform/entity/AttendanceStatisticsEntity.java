/*
 * Plain holder for one statistics item: a name, its value kept as text, and an optional list of
 * detail lines, with no parsing or checks.
 */
package com.sp.appplatform.entity;

import java.util.List;

/**
 * 考勤统计项，detail 为展开后的明细行
 */
public class AttendanceStatisticsEntity {
    private String name;
    private String value;
    private List<String> detail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<String> getDetail() {
        return detail;
    }

    public void setDetail(List<String> detail) {
        this.detail = detail;
    }
}
