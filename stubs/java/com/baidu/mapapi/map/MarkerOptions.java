/** Stand-in for the Baidu map SDK (not served): options for a Marker. */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /**
     * This stub ignores the z-index, unlike the Baidu SDK, where it sets the marker's drawing
     * order.
     */
    public MarkerOptions zIndex(int zIndex) {
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    @Override
    Overlay getOverlay() {
        Marker marker = new Marker();
        marker.position = position;
        marker.title = title;
        marker.icon = icon;
        marker.extraInfo = extraInfo;
        return marker;
    }
}
