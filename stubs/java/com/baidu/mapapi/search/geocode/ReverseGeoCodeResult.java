/** Stand-in for the Baidu map SDK (not served): a reverse geocoding result (the stand-in finds none: no address, no POIs). */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    private LatLng location;
    private String address;
    private AddressComponent addressDetail;
    private List<PoiInfo> poiList;

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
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
}
