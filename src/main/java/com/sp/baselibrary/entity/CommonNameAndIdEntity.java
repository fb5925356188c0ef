/*
 * Carries an id, a name and a type string between screens, either by Java serialization or as an
 * Android Parcelable. The Parcel constructor and writeToParcel must keep the same field order (id,
 * name, type), because a Parcel reads values back by position.
 */
package com.sp.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 名称与编号，type 为条目类别（如 "dept"）。
 */
public class CommonNameAndIdEntity implements Serializable, Parcelable {
    private String id;
    private String name;
    private String type;

    public CommonNameAndIdEntity() {
    }

    public CommonNameAndIdEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    protected CommonNameAndIdEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readString();
    }

    /**
     * Used by Android to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<CommonNameAndIdEntity> CREATOR = new Creator<CommonNameAndIdEntity>() {
        @Override
        public CommonNameAndIdEntity createFromParcel(Parcel in) {
            return new CommonNameAndIdEntity(in);
        }

        @Override
        public CommonNameAndIdEntity[] newArray(int size) {
            return new CommonNameAndIdEntity[size];
        }
    };

    /**
     * Writes in the same order the Parcel constructor reads; a new field must be added at the same
     * position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
}
