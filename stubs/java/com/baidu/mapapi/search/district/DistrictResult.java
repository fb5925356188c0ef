/** Stand-in for the Baidu map SDK (not served): a district boundary result (the stand-in finds none). */
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DistrictResult extends SearchResult {

    public LatLng centerPt;
    public String cityName;
    private List<List<LatLng>> polylines;

    public LatLng getCenterPt() {
        return centerPt;
    }

    public String getCityName() {
        return cityName;
    }

    public List<List<LatLng>> getPolylines() {
        return polylines;
    }
}
