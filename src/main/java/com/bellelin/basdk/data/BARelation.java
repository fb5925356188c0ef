/*
 * Links a parent record to a child record, tagged by a string type such as organization, friend or
 * group. The fields are protected for subclasses. The Parcel constructor reads all eight in the
 * same order writeToParcel writes them, which is also the declaration order.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相关信息表
 */

public class BARelation implements Parcelable {

    public static final String TAG = "BARelation";
    /**
     * Rebuilds a BARelation from a Parcel through the protected constructor.
     */
    public static final Creator<BARelation> CREATOR = new Creator<BARelation>() {
        @Override
        public BARelation createFromParcel(Parcel in) {
            return new BARelation(in);
        }

        @Override
        public BARelation[] newArray(int size) {
            return new BARelation[size];
        }
    };
    /**
     * The type codes are the strings "1" to "4", not ints, so type must be compared with equals
     * rather than ==, and a number from an int source has to become a string before it matches.
     */
    public static final String TYPE_ORG = "1";
    public static final String TYPE_FRIEND = "2" ;
    public static final String TYPE_GROUP =  "3";
    public static final String TYPE_GROUP_NOTICE =  "4";

    /**标识，组织/好友/群组/。。。*/
    protected String type;

    /**组织ID/好友ID/群组ID*/
    protected String childID;

    /**标识，保留，不启用*/
    protected String ssid;

    /**父级类型ID*/
    protected String parentID;

    /**索引，好友在群组中和组织中排序索引*/
    protected int index;

    /**扩展字段*/
    protected String extData;

    /**扩展字段, 存放群备注*/
    protected String extData1;

    /**扩展字段，存放私属群标记*/
    protected String extData2;


    public String getExtData1() {
        return extData1;
    }

    public void setExtData1(String extData1) {
        this.extData1 = extData1;
    }

    public String getExtData2() {
        return extData2;
    }

    public void setExtData2(String extData2) {
        this.extData2 = extData2;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChildID() {
        return childID;
    }

    public void setChildID(String childID) {
        this.childID = childID;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    /**
     * Leaves type null, which matches none of the TYPE constants, and index 0.
     */
    public BARelation() {
    }

    /**
     * Writes seven strings and one int. index is the only int and comes fifth, so it must keep
     * that slot in both methods or every later field is read wrongly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(childID);
        dest.writeString(ssid);
        dest.writeString(parentID);
        dest.writeInt(index);
        dest.writeString(extData);
        dest.writeString(extData1);
        dest.writeString(extData2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected BARelation(Parcel in) {
        type = in.readString();
        childID = in.readString();
        ssid = in.readString();
        parentID = in.readString();
        index = in.readInt();
        extData = in.readString();
        extData1 = in.readString();
        extData2 = in.readString();
    }

}
