/** Stand-in for the Baidu map SDK (not served): district search callback. */
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {

    void onGetDistrictResult(DistrictResult result);
}
