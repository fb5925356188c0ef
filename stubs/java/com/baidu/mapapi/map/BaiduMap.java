/**
 * Stand-in for the Baidu map SDK (not served): holds the overlays, status and listeners of a map but draws nothing. With no
 * tiles to fetch the map has loaded as soon as it is asked (the load callback comes next on the main thread); a tap on a
 * marker goes to the marker listener it keeps; no map tap or status callback is ever made.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    final List<Overlay> overlays = new ArrayList<Overlay>();
    private final View mapView;
    private MapStatus mapStatus = new MapStatus(null, 12.0f);
    OnMarkerClickListener markerClickListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMyLocationClickListener {
        boolean onMyLocationClick();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    BaiduMap(View mapView) {
        this.mapView = mapView;
    }

    /** The view that shows this map. */
    public View getGLMapView() {
        return mapView;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.getOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public TraceOverlay addTraceOverlay(TraceOptions options, Object listener) {
        return new TraceOverlay();
    }

    /** Removes every overlay. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.apply(mapStatus);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        setMapStatus(update);
    }

    public void showInfoWindow(InfoWindow infoWindow) {
    }

    public void hideInfoWindow() {
    }

    public void setMapType(int type) {
    }

    public void setBuildingsEnabled(boolean enabled) {
    }

    public void showMapPoi(boolean show) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
    }
}
