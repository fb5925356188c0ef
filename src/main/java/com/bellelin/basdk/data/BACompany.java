/*
 * Carries a company's numeric org and licence codes, its name and its tax code, and can be passed
 * between Android components as a Parcelable.
 */
package com.bellelin.basdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BACompany implements Parcelable {
    public static final Creator<BACompany> CREATOR = new Creator<BACompany>() {
        @Override
        public BACompany createFromParcel(Parcel source) {
            return new BACompany(source);
        }

        @Override
        public BACompany[] newArray(int size) {
            return new BACompany[size];
        }
    };
    private int orgCode;
    private int licenceCode;
    private String name;
    private String taxCode;

    /**
     * Reads in the order writeToParcel writes (orgCode, taxCode, licenceCode, name), which differs
     * from the field declaration order. A field added to one method must go in the same place in
     * the other, or every later value is read from the wrong slot.
     */
    public BACompany(Parcel in) {
        this.orgCode = in.readInt();
        this.taxCode = in.readString();
        this.licenceCode = in.readInt();
        this.name = in.readString();
    }

    /**
     * Leaves the codes at 0 and the strings null until the setters run.
     */
    public BACompany() {

    }

    public int getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(int orgCode) {
        this.orgCode = orgCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public int getLicenceCode() {
        return licenceCode;
    }

    public void setLicenceCode(int licenceCode) {
        this.licenceCode = licenceCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orgCode);
        dest.writeString(this.taxCode);
        dest.writeInt(this.licenceCode);
        dest.writeString(this.name);
    }
}
