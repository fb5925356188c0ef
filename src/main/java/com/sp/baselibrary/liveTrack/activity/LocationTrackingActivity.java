/*
 * Shows every tracked user on a Baidu map as clustered markers, with name search and the device's
 * own location. Startup runs in two stages: init sets up the views, the map and location updates,
 * and onMapLoaded then builds the ClusterManager and loads data. mClusterManager stays null until
 * the map has loaded. getData fills baseData, the shared list that search, the user list and map
 * centring all read. Search text travels through RxBus as QueryEntity events, throttled to 200 ms,
 * and each event refilters baseData into both the clusters and the list. One highlighted marker at
 * a time is tracked in lastMarker.
 */
package com.sp.baselibrary.liveTrack.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.lifecycle.Lifecycle;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.animation.AnimationSet;
import com.baidu.mapapi.animation.ScaleAnimation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.github.stuxuhai.jpinyin.ChineseHelper;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.liveTrack.BaiduMapUtils;
import com.sp.baselibrary.liveTrack.adapter.LocationTrackingUserAdapter;
import com.sp.baselibrary.liveTrack.entity.LocationTrackingEntity;
import com.sp.baselibrary.liveTrack.mapapi.clusterutil.clustering.Cluster;
import com.sp.baselibrary.liveTrack.mapapi.clusterutil.clustering.ClusterManager;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.rxrelay3.utils.RxJavaUtils;
import com.sp.baselibrary.tools.CommonTools;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LocationTrackingActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback {
    private MapView mMapView = null;
    private BaiduMap mBaiduMap = null;
    LocationClient locationClient;
    private LinearLayout layoutMapIcon = null;
    //筛选
    private EditText edSearch = null;
    ImageView imgUser;
    ListView listView;
    private ImageView imgRefresh;
    private ImageView imgLocation;
    private ImageView imgClose;
    private LocationTrackingUserAdapter adapter;
    /**
     * Latest full result from getData. It is cleared and refilled in place, so queryContact's
     * empty-keyword result is this same list.
     */
    List<LocationTrackingEntity> baseData = new ArrayList<>();
    /**
     * Last fix from the location listener. It stays null until the first callback arrives.
     */
    BDLocation baseLocation;

    /**
     * 聚合
     */
    private ClusterManager<LocationTrackingEntity> mClusterManager;
    /**
     * Marker currently shown enlarged with its selected icon, paired with
     * lastLocationTrackingEntity. Both are null when nothing is highlighted.
     */
    private Marker lastMarker;
    private LocationTrackingEntity lastLocationTrackingEntity;

    @Override
    protected int getContentView() {
        return R.layout.activity_location_tracking;
    }

    @Override
    protected void init() {
        setTitleText("轨迹定位图");
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());
        initLocation();
        adapter = new LocationTrackingUserAdapter(acty, null);
        layoutMapIcon = (LinearLayout) findViewById(R.id.layoutMapIcon);
        mMapView = (MapView) findViewById(R.id.bmapView);
        edSearch = (EditText) findViewById(R.id.edSearch);
        imgRefresh = (ImageView) findViewById(R.id.imgRefresh);
        imgLocation = (ImageView) findViewById(R.id.imgLocation);
        listView = (ListView) findViewById(R.id.listView);
        imgUser = (ImageView) findViewById(R.id.imgUser);
        imgClose = (ImageView) findViewById(R.id.imgClose);
        listView.setAdapter(adapter);
        initMap();
        initListener();
    }

    @Override
    public void onMapLoaded() {
        // Runs only after the map has loaded, so the cluster manager exists before getData hands
        // it items. Location is started again here even though initLocation already called start.
        initCluster();
        getData();
        statLocation();
    }

    private void initMap() {
        FrameLayout parentLayout = findViewById(R.id.root_layout);// FrameLayout作为父容器
        View overlayView = new View(this);// 添加一个覆盖百度地图的半透明色
        // A full-size, near-transparent dark view is added over the whole root FrameLayout.
        overlayView.setBackgroundColor(Color.parseColor("#11000000"));// 半透明灰色
        parentLayout.addView(overlayView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));// 将覆盖层添加到父容器中
        mBaiduMap = mMapView.getMap();
        // 设置普通地图图层
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.setMyLocationEnabled(true);// 启用定位图层
        // 隐藏缩放控件
        mMapView.showZoomControls(false);
        // 隐藏标尺（覆盖物）
        mMapView.showScaleControl(false);
        //去掉缩放栏
        View childAt = mMapView.getChildAt(1);
        // Hides the map view's second child, but only when it is an ImageView or ZoomControls.
        if (childAt instanceof ImageView || childAt instanceof ZoomControls) {
            childAt.setVisibility(View.INVISIBLE);
        }
    }

    private void initListener() {
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edSearch.setText("");
            }
        });
        imgUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is always emptied first. The full user list is shown only when the
                // list was hidden and data exists; otherwise the list just hides.
                adapter.clean();
                if (listView.getVisibility() == View.GONE && baseData.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    adapter.addAllItem(baseData);
                } else {
                    listView.setVisibility(View.GONE);
                }
            }
        });
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Pressing the keyboard's search key posts the trimmed text for filtering,
                    // then hides both the keyboard and the list.
                    RxBusUtils.post(new QueryEntity(edSearch.getText().toString().trim()));
                    CommonTools.hideKeyboard(edSearch);
                    listView.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });

        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        imgLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseLocation != null) {
                    double latitude = baseLocation.getLatitude();
                    double longitude = baseLocation.getLongitude();
                    MapStatusUpdate mapMapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
                    mBaiduMap.animateMapStatus(mapMapStatusUpdate, 200);
                } else {
                    if (baseData != null && baseData.size() > 0) {
                        BaiduMapUtils.centerPoint(mBaiduMap, baseData);
                    }
                }
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString().trim())) {
                    imgClose.setVisibility(View.VISIBLE);
                } else {
                    imgClose.setVisibility(View.GONE);
                }
                // A list-item click sets listenForChanges to false before calling setText. That
                // one change is then swallowed and the flag turns back on, so the click's own
                // filtering is not repeated by a second query.
                if (listenForChanges) {
                    RxBusUtils.post(new QueryEntity(s.toString().trim()));
                } else {
                    listenForChanges = true;
                }
            }
        });
        edSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focusing the search box restores any enlarged marker and closes the user
                    // popup.
                    showLastMarker();
                    BaiduMapUtils.dismisssUserPopupWindow();
                }
            }
        });
        edSearch.setOnTouchListener((view, event) -> {
            // Tapping the box re-posts the current text, so the matching list reappears without
            // any edit.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                String s = edSearch.getText().toString();
                RxBusUtils.post(new QueryEntity(s.toString().trim()));
            }
            return false;
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Must be set before setText below, which fires afterTextChanged synchronously.
                listenForChanges = false;
                LocationTrackingEntity m = adapter.getItem(position);
                String ename = m.getEname();
                if (StringUtils.isEmpty(ename)) {
                    ename = "";
                }
                listView.setVisibility(View.GONE);
                edSearch.setText(ename);
                CommonTools.hideKeyboard(edSearch);
                List<LocationTrackingEntity> queryContacts = queryContact(ename);
                // Empties the map's clusters, then adds only the users matching the picked name.
                mClusterManager.clearItems();
                mClusterManager.cluster();
                mClusterManager.addItems(queryContacts);
                BaiduMapUtils.centerPoint(mBaiduMap, queryContacts);
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                listView.setVisibility(View.GONE);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });


        // throttleLastEvents with 200 ms passes on the latest query in each window, and
        // AutoDispose ends the subscription at ON_DESTROY.
        RxJavaUtils.throttleLastEvents(RxBusUtils.receive(QueryEntity.class), 200L)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<QueryEntity>() {
                    @Override
                    public void onNext(QueryEntity s) {
                        List<LocationTrackingEntity> queryContacts = queryContact(s.getKeywords());
                        // Queries can arrive before onMapLoaded has created the cluster manager;
                        // in that case only the list and the centring are updated.
                        if (mClusterManager != null) {
                            mClusterManager.clearItems();
                            mClusterManager.cluster();
                            mClusterManager.addItems(queryContacts);
                        }
                        String text = s.getKeywords();
                        // The list is shown only when something matched. The adapter and map
                        // centring still receive the result even when it is empty.
                        if (queryContacts != null && queryContacts.size() > 0) {
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            listView.setVisibility(View.GONE);
                        }
                        adapter.addAllItem(queryContacts);
                        BaiduMapUtils.centerPoint(mBaiduMap, queryContacts);
                    }
                });
    }
    /**
     * Shared between the item-click handler and the TextWatcher. See afterTextChanged.
     */
    boolean listenForChanges = true;

    /**
     * Event carrying one search keyword through RxBus, from the search box's listeners to the
     * subscription in initListener.
     */
    class QueryEntity {
        String keywords;

        public QueryEntity(String keywords) {
            this.keywords = keywords;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }
    }

    /**
     * Returns false for a null or empty list, or when any user is null or has a different ename.
     * targetName is dereferenced, so a null target with a non-empty list throws.
     */
    public static boolean allNamesEqual(List<LocationTrackingEntity> users, String targetName) {
        if (users == null || users.isEmpty()) return false;
        for (LocationTrackingEntity user : users) {
            if (user == null || !targetName.equals(user.getEname())) return false;
        }
        return true;
    }

    /**
     * 定位
     */
    private void initLocation() {
        try {
            // Privacy consent must be set before the LocationClient is constructed.
            LocationClient.setAgreePrivacy(true);
            locationClient = new LocationClient(getApplicationContext());
            //监听函数，定位结果回调
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Every fix is stored for the locate button and drawn as the map's my-location
                    // layer.
                    baseLocation = bdLocation;
                    // 配置 MyLocationData
                    MyLocationData locationData = new MyLocationData.Builder()
                            .accuracy(bdLocation.getRadius())
                            .direction(bdLocation.getDirection())
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude())
                            .build();
                    mBaiduMap.setMyLocationData(locationData);
                }
            });
            //用于配置定位SDK的各种参数，定位模式，定位间隔，坐标系。。。
            LocationClientOption option = new LocationClientOption();
            //定位模式（高精度、低功耗、仅设备）
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //可选，设置是否需要地址描述
            option.setIsNeedLocationDescribe(true);
            //可选，设置是否需要周边POI信息
            option.setIsNeedLocationPoiList(true);
            //可选，设置发起定位请求的间隔
            option.setScanSpan(2000);
            option.setAddrType("all");// 地址信息
            // 打开gps
            option.setOpenGps(true);
            //可选，返回定位结果的坐标系，bd09ll表示百度经纬度坐标系
            option.setCoorType("bd09ll");
            locationClient.setLocOption(option);
            locationClient.start();
        } catch (Exception e) {
            // Any setup failure is only logged. locationClient may then be null or not started,
            // which statLocation and stopLocation guard against.
            e.printStackTrace();
        }

    }

    private void statLocation() {
        if (locationClient != null) {
            locationClient.start();
        }
    }

    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * A name matches in this order: raw substring, initials, then full toneless pinyin joined with
     * no separator. For example, 张三 gives initials "zs" and full pinyin "zhangsan", so "zs" and
     * "gsa" both match. A keyword containing Chinese only gets the substring test. An item
     * without an ename never matches a keyword.
     */
    private List<LocationTrackingEntity> queryContact(String keyWord) {
        List<LocationTrackingEntity> queryContacts = new ArrayList<>();
        //空返回全部
        if (StringUtils.isEmpty(keyWord)) {
            // An empty keyword returns baseData itself rather than a copy.
            return baseData;
        }
        for (LocationTrackingEntity mambers : baseData) {
            String name = mambers.getEname();
            if (name == null) {
                continue;
            }
            //中文包含
            if (name.contains(keyWord)) {
                queryContacts.add(mambers);
                continue;
            }
            // 关键字包含中文时不再进行拼音匹配
            if (ChineseHelper.containsChinese(keyWord)) {
                // Chinese keywords that failed the substring test are skipped. Pinyin never
                // contains Chinese characters, so the later tests could not match.
                continue;
            }
            //拼音简写
            try {
                String shortPin = PinyinHelper.getShortPinyin(name);
                // A conversion exception only skips to the full-pinyin test for this name.
                if (!StringUtils.isEmpty(keyWord) && !StringUtils.isEmpty(shortPin) && shortPin.contains(keyWord)) {
                    queryContacts.add(mambers);
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //拼音连起来
            try {
                String pinyin = PinyinHelper.convertToPinyinString(name, "", PinyinFormat.WITHOUT_TONE);
                if (!StringUtils.isEmpty(keyWord) && !StringUtils.isEmpty(pinyin) && pinyin.contains(keyWord)) {
                    queryContacts.add(mambers);
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return queryContacts;
    }

    private void initCluster() {
        // Anonymous subclass that watches zoom changes. lastZoomLevel starts at -1, so the first
        // status change after creation always counts as a zoom.
        mClusterManager = new ClusterManager<LocationTrackingEntity>(LocationTrackingActivity.this, mBaiduMap, true) {

            private float lastZoomLevel = -1.0f; // 初始值设为-1，表示尚未发生缩放

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // super runs first so the clustering reacts to the new status before the highlight
                // is reset.
                super.onMapStatusChangeFinish(mapStatus);
                float currentZoomLevel = mapStatus.zoom;
                // 检查是否发生了缩放
                if (currentZoomLevel != lastZoomLevel) {
                    // A new zoom level re-clusters the markers, so the enlarged marker and its
                    // popup are reset here.
                    showLastMarker();
                    BaiduMapUtils.dismisssUserPopupWindow();
                }
                lastZoomLevel = currentZoomLevel; // 更新最后的缩放级别为当前级别
            }

        };
        // The cluster manager takes both map status and marker clicks, so it must be registered on
        // mBaiduMap before markers are added.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        //绑定放入地图检索点击事件
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<LocationTrackingEntity>() {
            @Override
            public boolean onClusterClick(Cluster<LocationTrackingEntity> locationTrackingEntityCluster) {
                Collection<LocationTrackingEntity> items = locationTrackingEntityCluster.getItems();
                List<LocationTrackingEntity> locationTrackingEntities = new ArrayList<>(items);
                if (locationTrackingEntities.size() > 0) {
                    BaiduMapUtils.centerPoint(mBaiduMap, locationTrackingEntities);
                }
                // Returning false leaves the click unconsumed after the map centres on the
                // cluster's members.
                return false;
            }
        });
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<LocationTrackingEntity>() {
            @Override
            public boolean onClusterItemClick(LocationTrackingEntity locationTrackingEntity, Marker marker) {
                // The previous highlight is shrunk back before the new marker is enlarged, so at
                // most one stays selected.
                showLastMarker();
                showMarker(locationTrackingEntity, marker);
                return false;
            }
        });
    }

    private void showLastMarker() {
        if (lastMarker != null) {
            if (lastLocationTrackingEntity != null) {
                // Only acts when both fields are set. Clearing them afterwards makes a second call
                // do nothing.
                BitmapDescriptor bitmapDescriptor = lastLocationTrackingEntity.hqBitmapDescriptor(false);
                lastMarker.setIcon(bitmapDescriptor);
                // 缩小
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.0f);
                AnimationSet animationSet = new AnimationSet();
                animationSet.setDuration(100);
                animationSet.addAnimation(scaleAnimation);
                lastMarker.setAnimation(animationSet);
                lastMarker.startAnimation();
                lastMarker = null;
                lastLocationTrackingEntity = null;
            }
        }
    }

    private void showMarker(LocationTrackingEntity clusterItem, Marker marker) {
        BitmapDescriptor bitmapDescriptor = clusterItem.hqBitmapDescriptor(true);
        marker.setIcon(bitmapDescriptor);
        // The popup receives the full baseData along with the clicked user.
        BaiduMapUtils.showUserPopupWindow(acty, mMapView, layoutMapIcon, baseData, clusterItem);
        // 将当前点击的Marker和聚合item分别保存起来
        lastMarker = marker;
        lastLocationTrackingEntity = clusterItem;
        // 放大
        ScaleAnimation scaleAnimationSmall = new ScaleAnimation(1.0f, 1.2f);
        AnimationSet animationSetSmall = new AnimationSet();
        animationSetSmall.setDuration(100);
        animationSetSmall.addAnimation(scaleAnimationSmall);
        marker.setAnimation(animationSetSmall);
        marker.startAnimation();
    }

    /**
     * 获取数据
     */
    public void getData() {
        showLoadingDialog();
        BaseHttpRequsetUtisV3.allTrajectory()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<LocationTrackingEntity>>>() {
                    @Override
                    public void onNext(ResEnv<List<LocationTrackingEntity>> data) {
                        // baseData is cleared in place, so the adapter and earlier queryContact
                        // results share the refreshed list.
                        baseData.clear();
                        List<LocationTrackingEntity> content = data.getContent();
                        baseData.addAll(content);
                        // A refresh that finishes before the map has loaded only fills baseData.
                        // onMapLoaded then builds the cluster manager and calls getData again.
                        if (mClusterManager != null) {
                            mClusterManager.clearItems();
                            mClusterManager.addItems(baseData);
                        }
                        if (baseData != null && baseData.size() > 0) {
                            BaiduMapUtils.centerPoint(mBaiduMap, baseData);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // onFinish dismisses the loading dialog opened at the start of getData.
                        LocationTrackingActivity.this.dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's lifecycle calls forwarded to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Stops the 2-second location updates started in initLocation and onMapLoaded.
        stopLocation();

    }
}
