/** Stand-in for the Baidu map SDK (not served): a point of interest tapped on the map (the stand-in reports none). */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {

    LatLng position;
    String name;

    public LatLng getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }
}
