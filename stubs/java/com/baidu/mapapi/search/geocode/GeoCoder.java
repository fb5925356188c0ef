/** Stand-in for the Baidu map SDK (not served): no search service here, so every reverse geocoding finds no place (RESULT_NOT_FOUND); its result holds only the point asked about. */
package com.baidu.mapapi.search.geocode;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (listener != null) {
            listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(option.location));
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
