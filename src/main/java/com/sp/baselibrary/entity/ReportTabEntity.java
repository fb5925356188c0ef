/*
 * Holds a list of report tabs and a list of filter entries and carries both across Android
 * Parcels. writeToParcel writes reports and then filter as typed lists, and the Parcel constructor
 * reads them back in that same order using each element type's CREATOR, so the two methods must
 * change together. The nested ReportTab holds the data for one tab and follows the same pattern
 * with its own fixed field order.
 */
package com.sp.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ReportTabEntity implements Parcelable {

    private List<ReportTab> reports;
    private ArrayList<FilterEntity> filter;

    public ReportTabEntity() {
    }

    public List<ReportTab> getReports() {
        return reports;
    }

    public void setReports(List<ReportTab> reports) {
        this.reports = reports;
    }

    public ArrayList<FilterEntity> getFilter() {
        return filter;
    }

    public void setFilter(ArrayList<FilterEntity> filter) {
        this.filter = filter;
    }

    /**
     * Reads the lists in the order writeToParcel wrote them. A list written as null comes back as
     * null rather than as an empty list, so callers must check getReports and getFilter before
     * iterating.
     */
    protected ReportTabEntity(Parcel in) {
        reports = in.createTypedArrayList(ReportTab.CREATOR);
        filter = in.createTypedArrayList(FilterEntity.CREATOR);
    }

    /**
     * Parcel and Bundle find this field by reflection to rebuild the object, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<ReportTabEntity> CREATOR = new Creator<ReportTabEntity>() {
        @Override
        public ReportTabEntity createFromParcel(Parcel in) {
            return new ReportTabEntity(in);
        }

        @Override
        public ReportTabEntity[] newArray(int size) {
            return new ReportTabEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order reports then filter is the contract with the Parcel constructor; reordering or
        // inserting a write here without the matching read scrambles the data.
        dest.writeTypedList(reports);
        dest.writeTypedList(filter);
    }


    /**
     * One report tab, made of strings, an int id and a list of code strings. It is parceled field
     * by field rather than as a whole object.
     */
    public static class ReportTab implements Parcelable {
        private String name;
        private String type;
        private int id;
        private String icon;
        private String iconPressed;
        private String url;
        private ArrayList<String> codeList;

        public ReportTab() {
        }

        /**
         * Reads name, type, id, icon, iconPressed, url and codeList in exactly the order
         * writeToParcel writes them. Any new field must be added at the same position in both
         * methods.
         */
        protected ReportTab(Parcel in) {
            name = in.readString();
            type = in.readString();
            id = in.readInt();
            icon = in.readString();
            iconPressed = in.readString();
            url = in.readString();
            codeList = in.createStringArrayList();
        }

        public static final Creator<ReportTab> CREATOR = new Creator<ReportTab>() {
            @Override
            public ReportTab createFromParcel(Parcel in) {
                return new ReportTab(in);
            }

            @Override
            public ReportTab[] newArray(int size) {
                return new ReportTab[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIconPressed() {
            return iconPressed;
        }

        public void setIconPressed(String iconPressed) {
            this.iconPressed = iconPressed;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setCodeList(ArrayList<String> codeList) {
            this.codeList = codeList;
        }

        public ArrayList<String> getCodeList() {
            return codeList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each write here must pair with the read at the same position in the Parcel
            // constructor.
            dest.writeString(name);
            dest.writeString(type);
            dest.writeInt(id);
            dest.writeString(icon);
            dest.writeString(iconPressed);
            dest.writeString(url);
            dest.writeStringList(codeList);
        }
    }
}
