/** Stand-in for the Baidu map SDK (not served): a district search request. */
package com.baidu.mapapi.search.district;

public class DistrictSearchOption {

    public DistrictSearchOption cityName(String cityName) {
        return this;
    }

    public DistrictSearchOption districtName(String districtName) {
        return this;
    }
}
