/** Stand-in for the Baidu map SDK (not served): a reverse geocoding result (the stand-in knows no places: the point asked about, no address, no POIs). */
package com.baidu.mapapi.search.geocode;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult implements Parcelable {

    private LatLng location;
    private String address;
    private AddressComponent addressDetail;
    private List<PoiInfo> poiList;

    /**
     * Has only these four name fields. The SDK's AddressComponent carries more, such as the street
     * number and the administrative code. Here they stay null, because the stub's reverse
     * geocoding fills in no address.
     */
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
    }

    public ReverseGeoCodeResult() {
    }

    ReverseGeoCodeResult(LatLng location) {
        this.location = location;
        this.addressDetail = new AddressComponent();
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Location, address and POIs travel; the address details do not. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(location, flags);
        dest.writeString(address);
        dest.writeTypedList(poiList);
    }

    public static final Creator<ReverseGeoCodeResult> CREATOR = new Creator<ReverseGeoCodeResult>() {
        @Override
        public ReverseGeoCodeResult createFromParcel(Parcel in) {
            ReverseGeoCodeResult result = new ReverseGeoCodeResult();
            result.location = in.readParcelable(LatLng.class.getClassLoader());
            result.address = in.readString();
            result.poiList = in.createTypedArrayList(PoiInfo.CREATOR);
            return result;
        }

        @Override
        public ReverseGeoCodeResult[] newArray(int size) {
            return new ReverseGeoCodeResult[size];
        }
    };
}
