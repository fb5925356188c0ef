/*
 * Pairs a check-type code with the title shown for it; both strings are stored exactly as set.
 */
package com.sp.baselibrary.entity;

/**
 * 上下班打卡状态
 */
public class DkStatusEntity {
    private String checkType;
    private String title;

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
