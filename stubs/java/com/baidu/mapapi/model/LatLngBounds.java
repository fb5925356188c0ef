/** Stand-in for the Baidu map SDK (not served): the smallest box holding the included points. */
package com.baidu.mapapi.model;

/**
 * Lacks the contains and getCenter methods that the Baidu LatLngBounds offers.
 */
public class LatLngBounds {

    public final LatLng northeast;
    public final LatLng southwest;

    private LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }

    public static final class Builder {

        private double north = -Double.MAX_VALUE;
        private double south = Double.MAX_VALUE;
        private double east = -Double.MAX_VALUE;
        private double west = Double.MAX_VALUE;

        public Builder include(LatLng point) {
            if (point != null) {
                north = Math.max(north, point.latitude);
                south = Math.min(south, point.latitude);
                east = Math.max(east, point.longitude);
                west = Math.min(west, point.longitude);
            }
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds(new LatLng(north, east), new LatLng(south, west));
        }
    }
}
