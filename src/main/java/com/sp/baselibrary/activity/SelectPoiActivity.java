/*
 * Lets the user pick a place on a Baidu map. init sets up the map fragment, a GeoCoder and a
 * LocationClient, then starts location. Each fix reaching MyLocationListener updates the
 * my-location marker; the first one also centres the map and sends a reverse-geocode request,
 * whose callback fills the RecyclerView with nearby POIs. The activity finishes with RESULT_OK
 * either from the title-bar button, carrying the whole ReverseGeoCodeResult, or from a list tap,
 * carrying one PoiInfo; both echo back the "customArguments" extra. The listener and the GeoCoder
 * are both set up before start(), because the location callback uses both.
 */
package com.sp.baselibrary.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.Dot;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.adapter.PoiListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectPoiActivity extends BaseActivity implements OnGetGeoCoderResultListener {



    LocationClient locationClient;

    // 当前的位置信息
    BDLocation currentLocation = null;
    /**
     * Rebuilt on every fix from the fix's accuracy radius, direction and coordinates, then pushed
     * to baiduMap.
     */
    MyLocationData locData = null;

    private SupportMapFragment mapFragment;
    private TextureMapView mapView = null;
    private BaiduMap baiduMap = null;

    private List<Overlay> lstOverlays = new ArrayList<Overlay>();

    /**
     * Reverse-geocoding client whose results arrive in this activity's onGetReverseGeoCodeResult;
     * it is destroyed in onDestroy.
     */
    private GeoCoder mMKSearch;


    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    PoiListAdapter adapter;
    /**
     * Keeps the last non-null POI list, so a reverse-geocode result without POIs leaves the
     * previous list in place.
     */
    List<PoiInfo> dataList;

    private MyLocationListener myLocationListener = new MyLocationListener();
    /**
     * True until the first location fix is handled; together with isRequest it decides whether a
     * fix recentres the map and triggers a reverse geocode.
     */
    boolean isFirstLoc = true;
    boolean isRequest = false;


    String field;
    /**
     * Latest reverse-geocode result, returned by the title-bar button; it is null until the first
     * callback arrives, so confirming earlier sends a null "name" extra.
     */
    ReverseGeoCodeResult reverseGeoCodeResult;

    /**
     * Copied from the launching intent and returned only by the title-bar button, not by a list
     * tap.
     */
    String other;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_poi;
    }

    @Override
    protected void init() {

        setTitleText("请选择地点");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("选好了");
        // Both extras are read once here and put back into the result intent unchanged.
        field = getIntent().getStringExtra("customArguments");
        other = getIntent().getStringExtra("other");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("name", reverseGeoCodeResult);
                intent.putExtra("customArguments", field);
                intent.putExtra("other", other);
                setResult(RESULT_OK, intent);
                finish();
            }
        });



        // The dialog is dismissed at the end of init once setup returns, not when the first
        // location arrives.
        showLoadingDialog();


        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.bmapView);
        mapView = mapFragment.getMapView();
        mapView.setClickable(true);
        mapView.showZoomControls(true);
        baiduMap = mapFragment.getBaiduMap();
        // The location layer has to be on for setMyLocationData in the listener to draw the
        // current-position marker.
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setBuildingsEnabled(true);

        mMKSearch = GeoCoder.newInstance();
        mMKSearch.setOnGetGeoCodeResultListener(this);

        try {
            // Privacy consent is declared before LocationClient is constructed; if construction
            // throws, the exception is swallowed and locationClient stays null.
            LocationClient.setAgreePrivacy(true);
            locationClient = new LocationClient(this);
            //注册监听函数
            locationClient.registerLocationListener(myLocationListener);
        } catch (Exception e) {

        }
        // Asks for address text, nearby POIs and GPS, with coordinates in bd09ll, the coordinate
        // system the Baidu map itself uses.
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedLocationDescribe(true);// 可选，设置是否需要地址描述；如果设置需要位置语义化，可以设置进行获取
        option.setIsNeedLocationPoiList(true);// 可选，设置是否需要 POI 结果，可以在 BDLocation 内获取;如果设置需要周边POI信息，可以设置进行获取
        //设置获取的地址信息类型
        option.setAddrType("all");
        option.setOpenGps(true);
        //设置返回的坐标系类型
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        locationClient.start();





        dismissLoadingDialog();

    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // 地图查询经纬度结果回调
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(acty, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        // Every overlay is cleared, including earlier markers, so only the marker for this result
        // remains.
        baiduMap.clear();
        //地图上标注
        baiduMap.addOverlay((new MarkerOptions()).position(geoCodeResult.getLocation())
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.flow_priority_2)));

        //地图移动到该点
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation()));
        baiduMap.setOnMyLocationClickListener(new BaiduMap.OnMyLocationClickListener() {
            @Override
            public boolean onMyLocationClick() {
                return false;
            }
        });


    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Only the POI list is checked for null; the result object itself is stored as it is for
        // the confirm button.
        if (reverseGeoCodeResult.getPoiList() != null) {
            dataList = reverseGeoCodeResult.getPoiList();
        }
        this.reverseGeoCodeResult = reverseGeoCodeResult;
        if (dataList != null) {
            // A new adapter is created and installed on every callback, replacing the previous
            // one.
            adapter = new PoiListAdapter(acty, dataList);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(acty));
            recyclerView.addItemDecoration(new DividerItemDecoration(acty, DividerItemDecoration.VERTICAL));
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // The tapped row's PoiInfo goes back as "name"; unlike the confirm button,
                    // this result carries no "other" extra.
                    PoiInfo info = (PoiInfo) adapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("name", info);
                    intent.putExtra("customArguments", field);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

    }

    @Override
    protected void onPause() {
        // The map view inside the fragment gets pause and resume forwarded here, before the
        // activity's own handling.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered before stop() so no further fix is delivered during
        // teardown; the GeoCoder is released afterwards.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myLocationListener);
            locationClient.stop();
        }
        if (mMKSearch != null) {
            mMKSearch.destroy();
        }
        super.onDestroy();
    }




    /**
     * Fits the map to the points of the given overlays: a Marker contributes its position, a
     * Circle or Dot its centre, and any other overlay type is ignored.
     */
    private void zoomToSpan(final List<Overlay> mOverlayList) {

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for(Overlay ol : mOverlayList) {
            if (ol instanceof Marker) {
                builder.include(((Marker) ol).getPosition());
            } else if (ol instanceof Circle) {
                builder.include(((Circle) ol).getCenter());
            } else if (ol instanceof Dot) {
                builder.include(((Dot) ol).getCenter());
            }
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mapView == null) {
                return;
            }

            // Every non-null fix replaces this and the location marker, not just the first one.
            currentLocation = location;

            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDerect()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            // The first fix clears isFirstLoc, so later fixes only move the location marker unless
            // isRequest is true; for example, the first fix animates the map to its own
            // coordinates at zoom 18 and reverse-geocodes that same point.
            if (isRequest || isFirstLoc) {
                isFirstLoc = false;
                //获取到经纬度啦开始搜索周边信息
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();

                builder.target(ll).zoom(18.0f);

                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                //请求地址信息
                ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                option.location(new LatLng(location.getLatitude(), location.getLongitude()));
                // The answer arrives asynchronously in onGetReverseGeoCodeResult.
                mMKSearch.reverseGeoCode(option);


            }

        }

    }
}
