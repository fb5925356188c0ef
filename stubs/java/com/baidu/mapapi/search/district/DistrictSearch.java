/** Stand-in for the Baidu map SDK (not served): no search service here, so every district search reports "no result" (RESULT_NOT_FOUND). */
package com.baidu.mapapi.search.district;

public class DistrictSearch {

    private OnGetDistricSearchResultListener listener;

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchDistrict(DistrictSearchOption option) {
        if (listener != null) {
            listener.onGetDistrictResult(new DistrictResult());
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
