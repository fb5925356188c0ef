/** Stand-in for the Baidu map SDK (not served): a dot on a map (the stand-in makes none). */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Dot extends Overlay {

    LatLng center;

    public LatLng getCenter() {
        return center;
    }
}
