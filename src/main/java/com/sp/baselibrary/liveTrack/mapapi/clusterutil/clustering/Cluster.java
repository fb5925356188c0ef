/*
 * Holds the points merged into one marker. add is package-private so only this package fills it,
 * and getItems returns the live list, not a copy.
 */
package com.sp.baselibrary.liveTrack.mapapi.clusterutil.clustering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 一组聚合在一起显示的点
 */
public class Cluster<T extends ClusterItem> {

    private final List<T> items = new ArrayList<>();

    void add(T item) {
        items.add(item);
    }

    public Collection<T> getItems() {
        return items;
    }
}
