/*
 * Lists Baidu map search results, each row showing a PoiInfo's name and address; lstData refers to
 * the same list object given to the base adapter.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;

import java.util.List;

public class PoiListAdapter extends BaseBaseQuickAdapter<PoiInfo, BaseViewHolder> {

    List<PoiInfo> lstData;

    public PoiListAdapter(Activity acty, List<PoiInfo> data) {
        super(R.layout.item_poi, data);
        this.lstData = data;
        this.acty = acty;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        // Every item is cast to PoiInfo, so the list must hold only PoiInfo objects.
        PoiInfo poiInfo = (PoiInfo) o;
        helper.setText(R.id.title, poiInfo.name);
        helper.setText(R.id.address, poiInfo.address);
    }
}
