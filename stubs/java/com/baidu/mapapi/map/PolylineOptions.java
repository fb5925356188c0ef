/** Stand-in for the Baidu map SDK (not served): options for a line (the stand-in draws nothing). */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class PolylineOptions extends OverlayOptions {

    public PolylineOptions points(List<LatLng> points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(int width) {
        return this;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        return this;
    }

    public PolylineOptions textureIndex(List<Integer> textureIndex) {
        return this;
    }

    @Override
    Overlay getOverlay() {
        return new Polyline();
    }
}
