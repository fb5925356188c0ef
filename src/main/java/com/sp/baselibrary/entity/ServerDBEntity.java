/*
 * Pairs a name with an arrdbname string and carries both across Android Parcels. writeToParcel and
 * the Parcel constructor both handle arrdbname first and name second, and that order must match.
 * The fastjson annotations give no explicit names, so the JSON keys stay the field names.
 */
package com.sp.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ServerDBEntity implements Parcelable {

    @JSONField
    private String arrdbname;
    @JSONField
    private String name;

    public ServerDBEntity() {
    }

    public String getArrdbname() {
        return arrdbname;
    }

    public void setArrdbname(String arrdbname) {
        this.arrdbname = arrdbname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The read order must mirror writeToParcel: arrdbname first, then name.
     */
    protected ServerDBEntity(Parcel in) {
        arrdbname = in.readString();
        name = in.readString();
    }

    public static final Creator<ServerDBEntity> CREATOR = new Creator<ServerDBEntity>() {
        @Override
        public ServerDBEntity createFromParcel(Parcel in) {
            return new ServerDBEntity(in);
        }

        @Override
        public ServerDBEntity[] newArray(int size) {
            return new ServerDBEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(arrdbname);
        parcel.writeString(name);
    }
}
