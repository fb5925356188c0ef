/*
 * Describes one field of a filter popup, such as an option list with a parameter name and title,
 * and carries it between Android components as a Parcelable. The option map lives in two forms, a
 * LinkedHashMap and its JSON string. Only the string goes into a Parcel, and getDataList rebuilds
 * the map from it with fastjson when the map is missing or empty. setDataList keeps both forms in
 * step, while setDataListStr changes only the string.
 */
package com.sp.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;

/**
 * description：筛选弹窗 实体
 */
public class FilterEntity implements Parcelable {
    /**
     * type : list
     * subType : time
     * paramName : leavetype
     * paramTitle: 类型
     * dataList : {"书面申请":"1","电子请假":"2","手机请假":"3","电话请假":"4","提前申请":"5","申请销假":"2"}
     */

    private String type;
    private String subType;
    private String paramName;
    private String paramTitle;
    private LinkedHashMap<String, String> dataList;
    private String dataListStr;

    public FilterEntity() {
    }

    /**
     * Reads the five strings in the same order writeToParcel writes them, and changing one order
     * without the other swaps fields. dataList stays null until getDataList parses dataListStr.
     */
    protected FilterEntity(Parcel in) {
        type = in.readString();
        subType = in.readString();
        paramName = in.readString();
        paramTitle = in.readString();
        dataListStr = in.readString();
    }

    public static final Creator<FilterEntity> CREATOR = new Creator<FilterEntity>() {
        @Override
        public FilterEntity createFromParcel(Parcel in) {
            return new FilterEntity(in);
        }

        @Override
        public FilterEntity[] newArray(int size) {
            return new FilterEntity[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public LinkedHashMap<String, String> getDataList() {

        // With no map and the string {"书面申请":"1"}, the call parses one entry and keeps it for
        // later calls. A null or empty string returns the map as it is, which may be null.
        if ((dataList == null || dataList.size() == 0) && !TextUtils.isEmpty(dataListStr)) {
            dataList = JSON.parseObject(dataListStr, LinkedHashMap.class);
        }
        return dataList;
    }

    public void setDataList(LinkedHashMap<String, String> dataList) {
        this.dataList = dataList;
        this.dataListStr = JSON.toJSONString(dataList);
    }

    public String getDataListStr() {
        return dataListStr;
    }

    public void setDataListStr(String dataListStr) {
        this.dataListStr = dataListStr;
    }

    public String getParamTitle() {
        return paramTitle;
    }

    public void setParamTitle(String paramTitle) {
        this.paramTitle = paramTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(subType);
        dest.writeString(paramName);
        dest.writeString(paramTitle);
        dest.writeString(dataListStr);
    }
}
