/*
 * Groups map points into markers on a Baidu map and rebuilds them when the map stops moving or
 * zooming. addItems appends points and calls cluster, which removes every marker it placed before,
 * buckets the points into a square grid sized from the current zoom, and adds one marker per
 * bucket while recording which Cluster each marker stands for. Marker clicks look up that record
 * and send single-point markers to the item listener and multi-point markers to the cluster
 * listener. Nothing here registers the manager with the map; it only reacts once set as the map's
 * status-change and marker-click listener.
 */
package com.sp.baselibrary.liveTrack.mapapi.clusterutil.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图点聚合：按当前缩放级别把屏幕上相距很近(同一网格)的点合成一个带数量的标注，
 * 单个点用它自己的图标；地图缩放/移动结束后重新聚合。点击标注回调聚合或单个点的监听。
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    /**
     * Its boolean is returned unchanged from onMarkerClick for markers that stand for two or more
     * points.
     */
    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    /**
     * Gets the single point and the marker that shows it; its boolean is returned unchanged from
     * onMarkerClick.
     */
    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item, Marker marker);
    }

    /**
     * 聚合网格的边长(像素)
     */
    private static final int GRID_SIZE_PX = 100;

    private final Context context;
    private final BaiduMap baiduMap;
    /**
     * Fixed at construction; it makes cluster() use grid-cell keys when true and one key per list
     * index when false.
     */
    private final boolean clusterEnabled;
    /**
     * Every point added so far, in insertion order; with clustering off, each point's index is its
     * key.
     */
    private final List<T> items = new ArrayList<>();
    /**
     * Maps each marker this manager added to the cluster it shows. cluster() removes those markers
     * and empties the map before building new ones, so it holds only markers from the latest pass.
     */
    private final Map<Marker, Cluster<T>> markerClusters = new HashMap<>();
    /**
     * Both listeners may stay null; a click then returns false as unhandled.
     */
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    /**
     * @param clusterEnabled 为 false 时每个点单独显示，不聚合
     */
    public ClusterManager(Context context, BaiduMap baiduMap, boolean clusterEnabled) {
        this.context = context;
        this.baiduMap = baiduMap;
        this.clusterEnabled = clusterEnabled;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> onClusterClickListener) {
        this.onClusterClickListener = onClusterClickListener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> onClusterItemClickListener) {
        this.onClusterItemClickListener = onClusterItemClickListener;
    }

    /**
     * 加入点并重新聚合显示
     */
    public void addItems(Collection<T> items) {
        // Duplicates are not removed: the same item added twice appears twice and, with clustering
        // on, forms a two-point cluster with itself.
        this.items.addAll(items);
        // Rebuilds at once, so adding points one at a time repeats the full rebuild on every call.
        cluster();
    }

    /**
     * 清空点(已显示的标注在下次 cluster 时清除)
     */
    public void clearItems() {
        // The click map still refers to the old clusters until cluster() runs, so a click on an
        // old marker before then still reports points that were cleared.
        items.clear();
    }

    /**
     * 按当前缩放级别重新聚合并刷新地图上的标注
     */
    public void cluster() {
        // Old markers are removed first; without this, each rebuild would stack new markers on top
        // of the old ones.
        for (Marker marker : markerClusters.keySet()) {
            marker.remove();
        }
        markerClusters.clear();

        // 当前缩放级别下一个网格对应的经纬度跨度
        double gridDegrees = GRID_SIZE_PX * 360d / (256d * Math.pow(2, baiduMap.getMapStatus().zoom));
        // Insertion order keeps cells in the order their first point arrived, so markers are added
        // in that order.
        Map<String, Cluster<T>> grid = new LinkedHashMap<>();
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            LatLng position = item.getPosition();
            // Example at 0.1373°: longitude 116.40 / 0.1373 ≈ 847.8 and latitude 39.90 / 0.1373 ≈
            // 290.6 give key 847_290. floor sends -0.05 to cell -1, not 0, so points on either
            // side of zero land in different cells. With clustering off, the index is the key, so
            // points at the same position still get separate markers.
            String key = clusterEnabled
                    ? (long) Math.floor(position.longitude / gridDegrees) + "_" + (long) Math.floor(position.latitude / gridDegrees)
                    : String.valueOf(i);
            Cluster<T> cluster = grid.get(key);
            if (cluster == null) {
                cluster = new Cluster<>();
                grid.put(key, cluster);
            }
            cluster.add(item);
        }

        for (Cluster<T> cluster : grid.values()) {
            // The cast relies on getItems returning the cluster's own ArrayList; size() and get(0)
            // are used below.
            List<T> clusterItems = (List<T>) cluster.getItems();
            MarkerOptions options;
            // A lone point keeps its exact position and its own icon; two or more share the
            // averaged position and a count icon.
            if (clusterItems.size() == 1) {
                T item = clusterItems.get(0);
                options = new MarkerOptions().position(item.getPosition()).icon(item.hqBitmapDescriptor());
            } else {
                options = new MarkerOptions().position(center(clusterItems)).icon(clusterIcon(clusterItems.size()));
            }
            // This Marker object is the key that onMarkerClick later receives, which is how a
            // click is matched back to its cluster.
            Marker marker = (Marker) baiduMap.addOverlay(options);
            markerClusters.put(marker, cluster);
        }
    }

    /**
     * Plain arithmetic mean of the coordinates: points at (39.9, 116.3) and (39.9, 116.5) center
     * at (39.9, 116.4). The list is never empty because each cluster is created together with its
     * first item.
     */
    private LatLng center(List<T> clusterItems) {
        double latitude = 0;
        double longitude = 0;
        for (T item : clusterItems) {
            latitude += item.getPosition().latitude;
            longitude += item.getPosition().longitude;
        }
        return new LatLng(latitude / clusterItems.size(), longitude / clusterItems.size());
    }

    /**
     * 聚合标注：蓝色圆内显示点数
     */
    private BitmapDescriptor clusterIcon(int count) {
        // Scales with screen density: 40 at density 3.0 gives a 120 px bitmap and 42 px text. A
        // new bitmap is drawn for every multi-point cluster on each rebuild.
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#3968FF"));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline is moved by half of ascent plus descent; ascent is negative, so this shifts
        // the digits down until they are vertically centered in the circle.
        canvas.drawText(String.valueOf(count), size / 2f, size / 2f - (fm.ascent + fm.descent) / 2, paint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Left empty: reclustering happens only in onMapStatusChangeFinish, not while the gesture is
     * in progress.
     */
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
    }

    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // The zoom may have changed, and with it the cell size, so the whole grid is rebuilt even
        // after a pan alone.
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = markerClusters.get(marker);
        // Not one of the markers from the latest pass, so the click is reported as unhandled.
        if (cluster == null) {
            return false;
        }
        // A single point goes to the item listener together with the marker; false when that
        // listener is null.
        if (cluster.getItems().size() == 1) {
            return onClusterItemClickListener != null
                    && onClusterItemClickListener.onClusterItemClick(cluster.getItems().iterator().next(), marker);
        }
        // Two or more points go to the cluster listener; false when it is null.
        return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
    }
}
