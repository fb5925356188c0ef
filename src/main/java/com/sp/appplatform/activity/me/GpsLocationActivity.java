/*
 * Shows a list of places around the device to pick from: the current position first, then nearby
 * points of interest. init builds the list, the geocoder and the location client, and starts
 * locating only after location permission is granted. The first fix stops the client, puts the
 * current position at the top and starts a reverse geocode, whose nearby places
 * onGetReverseGeoCodeResult appends. Tapping a row returns that place's name and coordinates as a
 * GPSLocationEntity under the "name" extra with RESULT_OK.
 */
package com.sp.appplatform.activity.me;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.GPSKeyPointListAdapter;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.GPSLocationEntity;
import com.sp.baselibrary.tools.PermissionStrUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地点（打卡手动定位、网页取位置）：列出当前位置及其周边地点，点选一项后以 "name"（GPSLocationEntity）返回
 */
@Route(path = "/spmobile_oa/gps")
public class GpsLocationActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    /**
     * Backs the adapter directly, so a clicked position indexes straight into this list; once a
     * fix arrives, index 0 is the current position.
     */
    private final List<PoiInfo> places = new ArrayList<>();
    private GPSKeyPointListAdapter adapter;
    private LocationClient locationClient;
    private GeoCoder geoCoder;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_poi;
    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        // Falls back to a default title when the caller passes none.
        setTitleText(TextUtils.isEmpty(title) ? "选择地点" : title);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new GPSKeyPointListAdapter(acty, places);
        adapter.setOnItemClickListener((a, view, position) -> {
            PoiInfo place = places.get(position);
            GPSLocationEntity entity = new GPSLocationEntity();
            entity.setName(place.getName());
            entity.setLatitude(place.getLocation().latitude);
            entity.setLongitude(place.getLocation().longitude);
            setResult(RESULT_OK, new Intent().putExtra("name", entity));
            finish();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(acty));
        recyclerView.setAdapter(adapter);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        // Privacy consent is declared before the client is constructed. If construction still
        // throws, init returns with the list empty and no location request made.
        LocationClient.setAgreePrivacy(true);
        try {
            locationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Stopping the client inside the callback makes this a one-shot fix, so the list is
        // rebuilt once rather than on every update.
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // 当前位置排在首位，周边地点由反向地理编码补充
                locationClient.stop();
                PoiInfo here = new PoiInfo();
                here.name = location.getAddrStr();
                here.address = location.getLocationDescribe();
                here.location = new LatLng(location.getLatitude(), location.getLongitude());
                // Clearing first drops any earlier entries, so the list holds one current-position
                // row followed by the places from one reverse geocode.
                places.clear();
                places.add(here);
                adapter.notifyDataSetChanged();
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(here.location));
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedLocationDescribe(true);
        // Address and location description are requested so that the fix provides getAddrStr and
        // getLocationDescribe for the first row.
        option.setAddrType("all");
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        // The client starts only once permission is granted; without it the list stays empty.
        checkPermission(() -> locationClient.start(), R.string.ask_again, PermissionStrUtils.locationPermission());
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A result with no POI list adds nothing, leaving just the current position.
        if (result != null && result.getPoiList() != null) {
            places.addAll(result.getPoiList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // The client is still null if its construction failed in init.
        if (locationClient != null) {
            locationClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }
}
