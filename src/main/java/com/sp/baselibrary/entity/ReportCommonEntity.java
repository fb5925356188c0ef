/*
 * Parcelable row of report data, so it can travel inside an Intent or Bundle. Ten single strings
 * and five string lists are written by writeToParcel and read back by the Parcel constructor in
 * one fixed order, and CREATOR ties the two together when a row or an array of rows is rebuilt.
 * Which attr fields mean what depends on the report kind: chart rows use x and y, table rows use
 * cell, and a tap target comes either from the single tid/condition/fieldNamesInList or from their
 * per-data-set list forms.
 */
package com.sp.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 报表的一行数据。attr1~attr6 随报表类型而定（如饼图 attr1 名称、attr2 数值）；x/y 为坐标图的横轴值与各数据集的值；
 * tid/condition（或按数据集的 tids/conditions）为点击后打开的表与条件；cell 为表格报表的一行单元格。
 */
public class ReportCommonEntity implements Parcelable {
    private String attr1;
    private String attr2;
    private String attr3;
    private String attr4;
    private String attr5;
    private String attr6;
    private String x;
    /**
     * Holds one value per data set for this x position, all as strings. A null list survives a
     * parcel round trip as null, not as an empty list.
     */
    private List<String> y;
    private List<String> cell;
    private String tid;
    /**
     * List forms of tid, condition and fieldNamesInList, with one entry per data set, used instead
     * of the single values when each data set opens its own target.
     */
    private List<String> tids;
    private String condition;
    private List<String> conditions;
    private String fieldNamesInList;
    private List<String> fieldNamesInLists;

    /**
     * Empty row for callers that fill the fields through setters.
     */
    public ReportCommonEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel stores no field names,
     * so adding or moving a field on only one side shifts every later value; for example, swapping
     * y and cell here would put the cell values into y.
     */
    protected ReportCommonEntity(Parcel in) {
        attr1 = in.readString();
        attr2 = in.readString();
        attr3 = in.readString();
        attr4 = in.readString();
        attr5 = in.readString();
        attr6 = in.readString();
        x = in.readString();
        y = in.createStringArrayList();
        cell = in.createStringArrayList();
        tid = in.readString();
        tids = in.createStringArrayList();
        condition = in.readString();
        conditions = in.createStringArrayList();
        fieldNamesInList = in.readString();
        fieldNamesInLists = in.createStringArrayList();
    }

    /**
     * Required by Parcelable: the platform looks up this static field by name to rebuild single
     * rows and arrays of rows from a Parcel.
     */
    public static final Creator<ReportCommonEntity> CREATOR = new Creator<ReportCommonEntity>() {
        @Override
        public ReportCommonEntity createFromParcel(Parcel in) {
            return new ReportCommonEntity(in);
        }

        @Override
        public ReportCommonEntity[] newArray(int size) {
            return new ReportCommonEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Any new field must be written here and read in the Parcel constructor at the same position.
     * writeStringList paired with createStringArrayList keeps a null list null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attr1);
        dest.writeString(attr2);
        dest.writeString(attr3);
        dest.writeString(attr4);
        dest.writeString(attr5);
        dest.writeString(attr6);
        dest.writeString(x);
        dest.writeStringList(y);
        dest.writeStringList(cell);
        dest.writeString(tid);
        dest.writeStringList(tids);
        dest.writeString(condition);
        dest.writeStringList(conditions);
        dest.writeString(fieldNamesInList);
        dest.writeStringList(fieldNamesInLists);
    }


    public String getAttr1() {
        return attr1;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public String getAttr2() {
        return attr2;
    }

    public void setAttr2(String attr2) {
        this.attr2 = attr2;
    }

    public String getAttr3() {
        return attr3;
    }

    public void setAttr3(String attr3) {
        this.attr3 = attr3;
    }

    public String getAttr4() {
        return attr4;
    }

    public void setAttr4(String attr4) {
        this.attr4 = attr4;
    }

    public String getAttr5() {
        return attr5;
    }

    public void setAttr5(String attr5) {
        this.attr5 = attr5;
    }

    public String getAttr6() {
        return attr6;
    }

    public void setAttr6(String attr6) {
        this.attr6 = attr6;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public List<String> getY() {
        return y;
    }

    public void setY(List<String> y) {
        this.y = y;
    }

    public List<String> getCell() {
        return cell;
    }

    public void setCell(List<String> cell) {
        this.cell = cell;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public List<String> getTids() {
        return tids;
    }

    public void setTids(List<String> tids) {
        this.tids = tids;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public List<String> getConditions() {
        return conditions;
    }

    public void setConditions(List<String> conditions) {
        this.conditions = conditions;
    }

    public String getFieldNamesInList() {
        return fieldNamesInList;
    }

    public void setFieldNamesInList(String fieldNamesInList) {
        this.fieldNamesInList = fieldNamesInList;
    }

    public List<String> getFieldNamesInLists() {
        return fieldNamesInLists;
    }

    public void setFieldNamesInLists(List<String> fieldNamesInLists) {
        this.fieldNamesInLists = fieldNamesInLists;
    }
}
