/*
 * Groups one report filter's root options with its parameter name, title and depth, so the picker
 * can be built from a single object.
 */
package com.sp.baselibrary.entity;

import java.util.List;

/**
 * 报表筛选项：paramName 为提交的参数名，paramTitle 为显示的标题，level 为选择的层数（1~3）。
 */
public class FilterTabEntity {
    private String paramName;
    private String paramTitle;
    /**
     * Not checked against the range 1 to 3 or against the real depth of dataList; if it is never
     * set, it reads as 0.
     */
    private int level;
    private List<FilterItemEntity> dataList;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamTitle() {
        return paramTitle;
    }

    public void setParamTitle(String paramTitle) {
        this.paramTitle = paramTitle;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<FilterItemEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<FilterItemEntity> dataList) {
        this.dataList = dataList;
    }
}
