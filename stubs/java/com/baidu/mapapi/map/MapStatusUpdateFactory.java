/** Stand-in for the Baidu map SDK (not served): makes MapStatusUpdates. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(latLng, null, 0);
    }

    public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new MapStatusUpdate(latLng, zoom, 0);
    }

    /** Centres on the middle of the bounds. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        // Zoom stays as it is in this stub, unlike the Baidu SDK, which also zooms the map to fit
        // the bounds.
        LatLng center = new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
        return new MapStatusUpdate(center, null, 0);
    }

    public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
        return new MapStatusUpdate(mapStatus.target, mapStatus.zoom, 0);
    }

    public static MapStatusUpdate zoomBy(float amount) {
        return new MapStatusUpdate(null, null, amount);
    }
}
