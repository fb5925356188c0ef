/*
 * Shows a list of Baidu map points of interest, one row for each PoiInfo, with its name and
 * address.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;

import java.util.List;

public class GPSKeyPointListAdapter extends BaseBaseQuickAdapter<PoiInfo, BaseViewHolder> {

    List<PoiInfo> lstData;

    public GPSKeyPointListAdapter(Activity acty, List data) {
        super(R.layout.item_gps_point, data);
        lstData = data;
        this.acty = acty;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        // Every item must be a PoiInfo; its name and address fields are read directly.
        PoiInfo info = (PoiInfo) item;

        baseViewHolder.setText(R.id.title, info.name);
        baseViewHolder.setText(R.id.address, info.address);
    }
}
