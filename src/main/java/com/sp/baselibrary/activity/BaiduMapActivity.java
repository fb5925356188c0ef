/*
 * Init chooses a mode from the intent. View mode only places a marker and returns, while select
 * mode also wires the confirm button, a geocoder and a location client. In select mode every
 * point, whether from the first location fix or a map tap, goes through selectPoint, which moves
 * the marker and asks for an asynchronous reverse geocode. The callback stores the answer in
 * reverseGeoCodeResult, and the confirm button returns whatever is stored there at that moment.
 */
package com.sp.baselibrary.activity;

import android.content.Intent;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sp.baselibrary.R;

/**
 * 位置字段的地图页：
 * 查看模式(IS_VIEW)在地图上标出 LATING 位置；
 * 选择模式先定位到当前位置，可点击地图另选地点(isCanChoose)，"选好了"返回该地点的逆地理编码结果
 * (name)，并原样带回 customArguments、other、arg_index_back
 */
public class BaiduMapActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    public static final String IS_VIEW = "isView";
    public static final String LATING = "lating";

    private BaiduMap baiduMap;
    private GeoCoder geoCoder;
    private LocationClient locationClient;
    /**
     * Null until the first reverse geocode answers, and only replaced by a result that carries a
     * location.
     */
    private ReverseGeoCodeResult reverseGeoCodeResult;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_poi;
    }

    @Override
    protected void init() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.bmapView);
        baiduMap = mapFragment.getBaiduMap();

        // View mode returns early, so geoCoder and locationClient stay null there and selectPoint
        // must never run in this mode.
        if (getIntent().getBooleanExtra(IS_VIEW, false)) {
            setTitleText("查看地点");
            LatLng latLng = getIntent().getParcelableExtra(LATING);
            if (latLng != null) {
                showPoint(latLng);
            }
            return;
        }

        setTitleText("请选择地点");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("选好了");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the first reverse geocode arrives, confirming is refused.
                if (reverseGeoCodeResult == null) {
                    showToastShort("未获取到地点信息");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("name", reverseGeoCodeResult);
                intent.putExtra("customArguments", getIntent().getStringExtra("customArguments"));
                intent.putExtra("other", getIntent().getStringExtra("other"));
                // These extras go back unchanged; arg_index_back falls back to 0 when the caller
                // did not set it.
                intent.putExtra("arg_index_back", getIntent().getIntExtra("arg_index_back", 0));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The geocoder must exist before the location client starts, because the first fix calls
        // selectPoint, which uses it.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        // Without isCanChoose, the location fix is the only way a point gets chosen.
        if (getIntent().getBooleanExtra("isCanChoose", false)) {
            baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    selectPoint(latLng);
                }

                @Override
                public void onMapPoiClick(MapPoi mapPoi) {
                    selectPoint(mapPoi.getPosition());
                }
            });
        }

        try {
            // A failure anywhere in this setup is caught and shown as a toast, which leaves the
            // map with no chosen point.
            LocationClient.setAgreePrivacy(true);
            locationClient = new LocationClient(this);
            locationClient.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (location == null) {
                        return;
                    }
                    // 只取第一次定位结果作为初始地点
                    locationClient.stop();
                    selectPoint(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            });
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            // bd09ll gives coordinates in Baidu's own map system, so the fix can be placed on the
            // map without conversion.
            option.setCoorType("bd09ll");
            locationClient.setLocOption(option);
            locationClient.start();
        } catch (Exception e) {
            showToastShort("定位失败");
        }
    }

    private void showPoint(LatLng latLng) {
        // Clearing first keeps exactly one marker on the map.
        baiduMap.clear();
        baiduMap.addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.flow_priority_2)));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(18.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private void selectPoint(LatLng latLng) {
        showPoint(latLng);
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(latLng);
        // The answer arrives later in onGetReverseGeoCodeResult, not as a return value.
        geoCoder.reverseGeoCode(option);
    }

    /**
     * Only reverse geocoding is requested, so forward results are ignored.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On a failed lookup, any earlier stored result stays in place.
        if (result == null || result.getLocation() == null) {
            showToastShort("未获取到地点信息");
            return;
        }
        reverseGeoCodeResult = result;
        setTitleText(result.getAddress());
    }

    @Override
    protected void onDestroy() {
        // The client is null in view mode or when its setup threw.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }
}
