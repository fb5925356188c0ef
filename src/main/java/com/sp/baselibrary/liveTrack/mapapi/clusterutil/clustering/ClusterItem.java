package com.sp.baselibrary.liveTrack.mapapi.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * 可参与聚合的地图点
 */
public interface ClusterItem {

    /**
     * 点的位置
     */
    LatLng getPosition();

    /**
     * 单独显示时的标注图标
     */
    BitmapDescriptor hqBitmapDescriptor();
}
