/*
 * Holds a record as a list of tab names alongside a list of TabVal entries. Each TabVal has a
 * title, tid, type, a list of rid strings and a list of TableRecordEntity.Field values. Both
 * levels pass through Android Parcels: lists are written with writeStringList and writeTypedList,
 * and read back with the matching create methods in the same order.
 */
package com.sp.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 一个数据表中记录的基础信息内容，里面的记录是使用高级json表结构的返回。
 */
public class TableRecord4HighTemplateEntity implements Parcelable {

    public static final Creator<TableRecord4HighTemplateEntity> CREATOR = new Creator<TableRecord4HighTemplateEntity>() {
        @Override
        public TableRecord4HighTemplateEntity createFromParcel(Parcel in) {
            return new TableRecord4HighTemplateEntity(in);
        }

        @Override
        public TableRecord4HighTemplateEntity[] newArray(int size) {
            return new TableRecord4HighTemplateEntity[size];
        }
    };
    private List<String> tabName;
    private List<TabVal> tabVal;

    /**
     * Reads tabName and then tabVal, the order writeToParcel uses. A null list written by
     * writeStringList or writeTypedList comes back as null rather than as an empty list.
     */
    protected TableRecord4HighTemplateEntity(Parcel in) {
        tabName = in.createStringArrayList();
        tabVal = in.createTypedArrayList(TabVal.CREATOR);
    }

    public TableRecord4HighTemplateEntity() {
    }

    public List<String> getTabName() {
        return tabName;
    }

    public void setTabName(List<String> tabName) {
        this.tabName = tabName;
    }

    public List<TabVal> getTabVal() {
        return tabVal;
    }

    public void setTabVal(List<TabVal> tabVal) {
        this.tabVal = tabVal;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(tabName);
        dest.writeTypedList(tabVal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nests values of TableRecordEntity.Field, so unparcelling a TabVal relies on that class's
     * CREATOR and its own read order.
     */
    public static class TabVal implements Parcelable {
        public static final Creator<TabVal> CREATOR = new Creator<TabVal>() {
            @Override
            public TabVal createFromParcel(Parcel in) {
                return new TabVal(in);
            }

            @Override
            public TabVal[] newArray(int size) {
                return new TabVal[size];
            }
        };
        private String title;
        private String tid;
        private String type;
        private List<String> rid;
        private List<TableRecordEntity.Field> field;

        public TabVal() {
        }

        /**
         * The five reads follow writeToParcel's order: three strings, then the rid list, then the
         * field list; any new field must be added at the same position in both methods.
         */
        protected TabVal(Parcel in) {
            title = in.readString();
            tid = in.readString();
            type = in.readString();
            rid = in.createStringArrayList();
            field = in.createTypedArrayList(TableRecordEntity.Field.CREATOR);
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getRid() {
            return rid;
        }

        public void setRid(List<String> rid) {
            this.rid = rid;
        }

        public List<TableRecordEntity.Field> getField() {
            return field;
        }

        public void setField(List<TableRecordEntity.Field> field) {
            this.field = field;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(tid);
            dest.writeString(type);
            dest.writeStringList(rid);
            dest.writeTypedList(field);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
