/*
 * Shows a list of points as markers on a Baidu map, with an optional live location dot and an
 * optional menu that hands a route to an installed navigation app. init reads intent flags, loads
 * data, wires the marker and map click listeners, and then waits for the map-loaded callback. That
 * callback draws only if isDataLoaded is already true. A marker click stores its position and
 * title in llCurrentClicked and sCurrentClickedProjectName, and the navigation menu later pairs
 * these with currLocation. Location callbacks and orientation-sensor events both rebuild the same
 * MyLocationData: the first supplies the dot's position and the second its direction.
 */
package com.sp.baselibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.SerializableMap;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.CoordinateTransformTools;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BaseMapActivity extends BaseActivity implements View.OnClickListener, SensorEventListener {
    /**
     * Intent extra keys. Only IS_NAVIGATEABLE and IS_SHOW_MY_LOCATION are read here, together with
     * a "title" string extra.
     */
    public static final String POINT = "point";
    public static final String POINTS = "points";
    public static final String IS_NAVIGATEABLE = "isNavigateable";
    public static final String IS_SHOW_MY_LOCATION = "isshowmylocation";
    protected MapView map;
    protected BaiduMap baiduMap;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageButton ibLocate;
    private LocationClient mLocClient;
    private MyLocationListenner myListener;
    /**
     * One icon descriptor, shared by every marker that drawPoints adds.
     */
    BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.marker_icon);
    private MyLocationData locData;
    protected boolean isShowMyLocation;
    // 地图数据
    protected List<Map<String, Object>> listPoints;
    protected boolean isNavigateable; // 该地图是否可以导航到某个位置
    private String[] opMenuTextArray; // 地图导航菜单显示的文字数组
    private PopupWindow window; // 弹出地图导航的菜单窗口
    private float currentDirection; // 当前百度定位用户的方向
    private BDLocation currLocation;
    /**
     * The azimuth from the previous sensor event, which onSensorChanged compares against.
     */
    private Double lastX = 0.0;
    protected boolean isReqLoc = false; // 重新进行了定位，每次定位结果更新时定位图标都会更新，但是没有动画，所以在这里加个标志位获取位置信息成功时增加一个动画
    private LatLng llCurrentClicked; // 当前点击的标记，主要用于导航用
    protected boolean isMapLoaded = false; // 百度地图是否加载完毕
    protected boolean isDataLoaded = false; // 数据是否加载完毕
    private String sCurrentClickedProjectName; // 当前点击的标记名称，项目名

    private TextView popupText = null; // 点击标记出来的部门信息
    private View viewCache = null;
    private InfoWindow infoWindow; // 点击标记的窗口

    @Override
    protected int getContentView() {
        return R.layout.activity_base_map;
    }

    @Override
    protected void init() {
        // The dialog is closed in onMapLoaded when there are no points, or at the end of
        // drawPoints; if data is not ready at map load, neither path runs from here.
        showLoadingDialog();
        findViews();

        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        isNavigateable = getIntent().getBooleanExtra(IS_NAVIGATEABLE, false);
        isShowMyLocation = getIntent().getBooleanExtra(IS_SHOW_MY_LOCATION, false);
        // loadData runs before the map-loaded callback is registered, so the default
        // implementation has already set isDataLoaded by the time onMapLoaded fires.
        loadData();
        if (isNavigateable) {
            // The menu labels are built only for navigable maps; otherwise opMenuTextArray stays
            // null and showCustomMenu does nothing.
            initMapMenu();
        }
        if (baiduMap != null) {
            // 标记点击事件监听
            baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                public boolean onMarkerClick(final Marker marker) {
                    llCurrentClicked = marker.getPosition(); // 获取marker的位置
                    sCurrentClickedProjectName = marker.getTitle();
                    Bundle bundle = marker.getExtraInfo();
                    // Relies on the "data" SerializableMap that drawPoints puts into each marker's
                    // extra info; a marker added without it would fail here.
                    SerializableMap myMap = (SerializableMap) bundle.getSerializable("data");
                    Map<String, Object> point = myMap.getMap();
                    onMyMarkerClick(marker, point);
                    return false;
                }
            });
        }
        if (isShowMyLocation) {
            initLocate();
        }
        initMapClick();
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                try {
                    isMapLoaded = true;
                    // Readiness is tracked by two flags; when data is not loaded yet nothing is
                    // drawn here, and drawing is left to whatever code later sets isDataLoaded.
                    if (isDataLoaded) { // 如果数据已经加载完毕，则进行绘制。否则等待数据加载完毕后进行绘制
                        // With no points, the camera is centred on the last location fix, if any,
                        // at zoom 17.
                        if (listPoints == null || listPoints.size() == 0) {
                            if (currLocation != null) {
                                MapStatus ms = new MapStatus.Builder().
                                        target(new LatLng(currLocation.getLatitude(), currLocation.getLongitude())).
                                        zoom(17).build(); // 设置缩放比例
                                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms), 1000);
                            }
                            showToastShort("没有项目");
                            dismissLoadingDialog();
                        } else {
                            baiduMap.clear();
                            baiduMap.hideInfoWindow();//清除以前的点和消息框
                            drawPoints();
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("画图出错", e);
                }
            }
        });
    }

    protected void createPaopao() {
        // Inflated once and reused for every info window; onMyMarkerClick only swaps the text of
        // popupText.
        viewCache = getLayoutInflater().inflate(
                R.layout.gps_custom_text_view, null);
        popupText = ((TextView) viewCache
                .findViewById(R.id.textcache));
    }

    protected void loadData() {
        // The default data is a single fixed sample point. An overriding method must supply maps
        // with the keys that drawPoints checks and must set isDataLoaded, since onMapLoaded draws
        // only when it is true.
        listPoints = new ArrayList<>();
        Map<String, Object> point = new HashMap<String, Object>() {
            {
                put("latitude", 26.236);
                put("longitude", 106.358);
                put("name", "name");
            }
        };
        listPoints.add(point);
        isDataLoaded = true;
    }

    protected void onMyMarkerClick(Marker marker, Map<String, Object> point) {
        // The name must be a String or the cast throws; the InfoWindow is anchored at the marker
        // position with no vertical offset.
        String objString = (String) point.get("name");
        popupText.setText(objString);
        infoWindow = new InfoWindow(viewCache, marker.getPosition(), 0);
        baiduMap.showInfoWindow(infoWindow);
    }


    /**
     * Each point needs "latitude", "longitude" and "name". Coordinates may be String or numeric
     * values and are parsed to double. A point with a missing key, or one that throws while parsing or
     * adding, is logged and skipped; the rest are still drawn.
     */
    public void drawPoints() {
        // Collects only the overlays actually added, so zoomToSpan fits just the markers that were
        // drawn.
        List<Overlay> markerList = new ArrayList<>();
        // 绘制多个坐标点
        Map<String, Object> map = null;
        int len = listPoints.size();
        // The label makes continue skip to the next point, the same as a plain continue in this
        // single loop.
        tag:
        for (int i = 0; i < len; i++) {
            try {
                map = listPoints.get(i);
                if (!(map.containsKey("latitude") && map.containsKey("longitude") && map.containsKey("name"))) {
                    LogUtils.e("第" + i + "个点信息不全" + map.toString());
                    continue tag;
                }
                // String.valueOf then parseDouble accepts both forms: a Double 26.236 becomes
                // "26.236" and then 26.236, and the String "106.358" parses the same way; a
                // non-numeric string throws and lands in the catch.
                LatLng latLng = new LatLng(Double.parseDouble(String.valueOf(map.get("latitude"))), Double.parseDouble(String.valueOf(map.get("longitude"))));

                // 定义Maker坐标点可以根据不同状态定义不同的图标
                MarkerOptions options = new MarkerOptions().position(latLng).icon(bd);
                // A name that is not a String throws ClassCastException here, so that point is
                // skipped.
                options.title((String) map.get("name")); // 设置name
                Bundle bundle = new Bundle();
                SerializableMap myMap = new SerializableMap();
                // The whole point map travels with the marker so the click listener in init can
                // hand it back to onMyMarkerClick.
                myMap.setMap(map);
                bundle.putSerializable("data", myMap);
                // 存入info
                options.extraInfo(bundle);

                markerList.add(baiduMap.addOverlay(options));

            } catch (Exception e) {
                LogUtils.e("绘制坐标点出错", e);
            }
        }
        // Runs after the loop whatever happened to individual points, so the dialog closes even if
        // every point failed.
        dismissLoadingDialog();
        zoomToSpan(markerList); // 设置最适合的缩放度
    }

    private void initLocate() {
        // mSensorManager is assigned only here, so sensor registration in onResume, unregistration
        // in onStop and location shutdown in onDestroy all happen only when my-location display
        // was requested.
        mSensorManager = (SensorManager) getSystemService(
                Context.SENSOR_SERVICE);
        // 开启定位
        baiduMap.setMyLocationEnabled(true);
        // 定位初始化
        myListener = new MyLocationListenner();
        try {
            // Privacy consent is set before the client is constructed.
            LocationClient.setAgreePrivacy(true);
            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(myListener);
        } catch (Exception e) {
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // bd09ll matches the map's own coordinates, so fixes go to setMyLocationData without
        // conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix about every 1000 ms, so onReceiveLocation keeps refreshing currLocation
        // while the client runs.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        if (isShowMyLocation) {
            ibLocate.setVisibility(View.VISIBLE);
            // Replaces the listener set in findViews; this one also sets isReqLoc so the next fix
            // animates the camera to the user.
            ibLocate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) { // 重新定位
                    isReqLoc = true;
                    mLocClient.requestLocation();
                }
            });
        }
    }

    protected void initMapClick() { // 地图单击监听事件
        baiduMap.showMapPoi(true);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // 地图单击事件回调函数
                baiduMap.hideInfoWindow();//清除以前的信息
                // Tapping empty map also closes the navigation popup if it is showing.
                hideCustomMenu();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                // 地图上标注的地物的单击事件回调函数
                MapStatusUpdate status = MapStatusUpdateFactory
                        .newLatLng(mapPoi.getPosition());
                // Centres on the tapped point of interest over 1000 ms and keeps the current zoom.
                baiduMap.animateMapStatus(status, 1000);// 地图移动到点击的位置
                showToastShort(mapPoi.getName());// 显示地物名
            }
        });
    }

    private void initMapMenu() {
        // The order of additions fixes menu positions, and onItemClick maps a tapped position back
        // to its label through opMenuTextArray.
        List<String> list = new ArrayList<>();
        // 未安装高德地图不显示
        if (CommonTools.isAppInstalled(this, "com.autonavi.minimap")) {
            list.add("高德地图");
            opMenuTextArray = new String[]{"高德地图"};
        }
        if (CommonTools.isAppInstalled(this, "com.baidu.BaiduMap")) {
            list.add("百度地图");
        }
        // 未安装腾讯地图不显示
        if (CommonTools.isAppInstalled(this, "com.tencent.map")) {
            list.add("腾讯地图");
        }
        // With none of the apps installed this is an empty array, not null, so showCustomMenu
        // still opens an empty menu.
        opMenuTextArray = list.toArray(new String[list.size()]);
    }

    private void findViews() {
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        map = (MapView) findViewById(R.id.map);
        baiduMap = map.getMap();
        ibLocate = (ImageButton) findViewById(R.id.ibLocate);
        // ibLocate gets this activity as its listener here; initLocate swaps in its own listener
        // when location display is on.
        ibLocate.setOnClickListener(this);
        createPaopao();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.ibLocate) {
            // 重新定位
            showToastShort("定位中...");
            mLocClient.requestLocation();
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map is set to null in onDestroy, so fixes that arrive after destruction are dropped
            // here.
            if (location == null || map == null)
                return;
            // Kept for the navigation menu, the sensor handler and the zoom-17 fallback in
            // onMapLoaded.
            currLocation = location;
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(currentDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            // 重新定位
            if (isReqLoc) {
                isReqLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()), 1000);
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    protected void showCustomMenu() {
        // opMenuTextArray is null unless initMapMenu ran, which happens only when the map was
        // opened as navigable.
        if (opMenuTextArray != null) {
            CommonTools.hideKeyboard(map);

            // 1 获取LayoutInflater对象
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 2 获取自定义布局文件的视图
            View menuLayout = layoutInflater.inflate(R.layout.popmenu, null);
            // 3 创建PopupWindow对象，指定宽度和高度
            window = new PopupWindow(menuLayout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            // 设置动画
            window.setAnimationStyle(R.style.popuStyle);

            // A background drawable is set so that outside touches can dismiss the popup on older
            // Android versions.
            window.setBackgroundDrawable(new BitmapDrawable());

            // 5 触摸空白部分之后消失
            window.setOutsideTouchable(true);
            ((TextView) menuLayout.findViewById(R.id.menu_title)).setText("导航");
            ListView listView = (ListView) menuLayout.findViewById(R.id.menu_listview);
            listView.setAdapter(new ArrayAdapter<>(this, R.layout.popmenu_item, opMenuTextArray));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Navigation needs both a location fix and a tapped marker; otherwise the
                    // popup stays open and a toast explains why.
                    if (currLocation != null && llCurrentClicked != null) {
                        String str = opMenuTextArray[position];
                        if (str.equals("高德地图")) { // 使用高德地图导航,需要先将gcj02和bd09相互转换
                            // bd09togcj02 is called with longitude first, and its result is read
                            // as index 1 for latitude and index 0 for longitude in the URL below.
                            double[] from = CoordinateTransformTools.bd09togcj02(currLocation.getLongitude(), currLocation.getLatitude());
                            double[] to = CoordinateTransformTools.bd09togcj02(llCurrentClicked.longitude, llCurrentClicked.latitude);
                            String url = "androidamap://route?sourceApplication=SpMobilePhone&slat=" + from[1] + "&slon=" + from[0] + "&sname=我的位置&dlat=" + to[1] + "&dlon=" + to[0] + "&dname=" + Uri.encode(sCurrentClickedProjectName) + "&dev=0&t=2";
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            intent.setPackage("com.autonavi.minimap");
                            startActivity(intent);
                        } else if (str.equals("百度地图")) { // 使用百度地图导航,直接使用百度地图坐标系即可
                            Intent intent = new Intent();
                            // 启动百度地图
                            String url = "baidumap://map/direction?origin=name:我的位置|latlng:" + currLocation.getLatitude() + "," + currLocation.getLongitude() + "&destination=name:" + Uri.encode(sCurrentClickedProjectName) + "|latlng:" + llCurrentClicked.latitude + "," + llCurrentClicked.longitude + "&coord_type=bd09ll&mode=driving&sy=0&src=" + CommonTools.getPackageName(acty);
                            LogUtils.e(url);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } else if (str.equals("腾讯地图")) { // 使用腾讯地图导航,需要先将gcj02和bd09相互转换
                            double[] from = CoordinateTransformTools.bd09togcj02(currLocation.getLongitude(), currLocation.getLatitude());
                            double[] to = CoordinateTransformTools.bd09togcj02(llCurrentClicked.longitude, llCurrentClicked.latitude);
                            // Locale.US keeps a dot as the decimal separator; %f prints six
                            // decimals, so a latitude of 26.236 becomes "26.236000".
                            String urlString = String.format(Locale.US, "qqmap://map/routeplan?type=drive&from=%s&fromcoord=%f,%f&to=%s&tocoord=%f,%f", "我的位置",
                                    from[1], from[0], Uri.encode(sCurrentClickedProjectName), to[1], to[0]);
                            try {
                                Intent intent = Intent.getIntent(urlString);
                                startActivity(intent);
                            } catch (URISyntaxException e) {
                                LogUtils.e("", e);
                            }
                        }
                        // Dismissed only after a launch attempt, not when the location check
                        // fails.
                        window.dismiss();
                    } else {
                        showToastShort("当前位置或项目位置为空，不能导航");
                    }
                }
            });

            window.showAtLocation((View) findViewById(R.id.rootview), Gravity.BOTTOM, 0, 0);

        }

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 该方向就是手机顶部的绝对的方向
        double x = event.values[SensorManager.DATA_X];
        // Updates only when the heading moves more than one degree from the previous event. With
        // lastX 10.0 and x 11.5 the difference is 1.5, so currentDirection becomes 11 after the
        // int cast; x 10.8 would be skipped.
        if (Math.abs(x - lastX) > 1.0) { // 超过一度才更新
            // Without a fix there is no position to pair the heading with, so the reading only
            // updates lastX.
            if (currLocation != null) {
                currentDirection = (int) x;
                locData = new MyLocationData.Builder()
                        .accuracy(currLocation.getRadius())
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(currentDirection)
                        .latitude(currLocation.getLatitude())
                        .longitude(currLocation.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
            }

        }
        lastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private SensorManager mSensorManager;

    private void zoomToSpan(List<Overlay> mOverlayList) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : mOverlayList) {
            // Only Marker overlays contribute, so the bounds cover every drawn point.
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
            }
        }

        // 要移动的范围
        LatLngBounds bounds = builder.build();
        // 地图重定位
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
    }

    private void hideCustomMenu() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }


    /**
     * 地图生命周期管理
     */
    @Override
    protected void onPause() {
        // The MapView is paused here and resumed in onResume in step with the activity.
        map.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        map.onResume();
        super.onResume();
        // 采用这种注册监听器的方法的话，应该是在onStop方法中需要把监听器进行注销
        if (mSensorManager != null) {
            // 注册listener监听器 第三个参数表明了按照多快的速度采集数据，这里为UI级别
            mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
        }

    }

    @Override
    protected void onStop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (mSensorManager != null) {
            // A non-null sensor manager means initLocate ran, so mLocClient was started there.
            mLocClient.stop();
            baiduMap.setMyLocationEnabled(false);
        }

        // 在activity执行onDestroy时，必须调用mapView.onDestroy()
        map.onDestroy();
        // Nulling map makes any late location callback return early in onReceiveLocation.
        map = null;
        super.onDestroy();
    }


}
