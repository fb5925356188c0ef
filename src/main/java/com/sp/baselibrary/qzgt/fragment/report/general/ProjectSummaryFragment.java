/*
 * Shows a project summary in two modes: a list mode that pairs a pie chart with a data list (type
 * 1), and a map mode that puts project markers on a Baidu map and offers three filter spinners
 * (type 2). myOnClick switches the mode by setting type and condition, swapping visible layouts
 * and starting or stopping the location client, then calls loadData. loadData requests the report
 * and fills either the pie chart and list or the spinners and markers, depending on type. The
 * fields type, condition, condType, condOrg, condStatus, lstEntities and lstGpsLocation carry
 * state between these calls and the callbacks. Tapping a marker opens a detail popup whose
 * navigate action opens a chooser of map apps, using the position and title saved on the tap;
 * location and sensor callbacks keep the my-location overlay current.
 */
package com.sp.baselibrary.qzgt.fragment.report.general;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.fragment.report.BasePieChartWithDataListFragment;
import com.sp.baselibrary.adapter.ListWithPieChartDataAdapter;
import com.sp.baselibrary.customview.DispatchTouchToChildRelativeLayout;
import com.sp.baselibrary.entity.CommonGpsEntity;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.sp.baselibrary.tools.PermissionStrUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class ProjectSummaryFragment extends BasePieChartWithDataListFragment implements SensorEventListener {
    /**
     * Obtained from mapview in initMap; every marker, info window and location update goes through
     * it.
     */
    protected BaiduMap baiduMap;
    private MyLocationData locData = null;//百度地图
    /**
     * Projects with valid coordinates from the last map-mode response; onMapLoaded draws them
     * again if data arrived before the map finished loading.
     */
    protected ArrayList<CommonGpsEntity> lstGpsLocation = new ArrayList<>();
    //方向传感器
    private float currentDirection;
    /**
     * Sensor X value from the previous event, used for the 1.0 change threshold in
     * onSensorChanged.
     */
    private Double lastX = 0.0;
    /**
     * Both popups are built lazily on first use and then reused: window is the navigation app
     * chooser, detailWindow is the marker detail sheet.
     */
    private PopupWindow window, detailWindow;
    /**
     * Content of the latest response whose type matched; the pie chart deselect handler indexes
     * into it by highlight position.
     */
    private List<ReportCommonEntity> lstEntities;

    private static final String MAP_TENGXUN = "腾讯地图";
    private static final String MAP_GAODE = "高德地图";
    private static final String MAP_BAIDU = "百度地图";

    /**
     * Last fix from the location listener; stays null until the first callback, and navigation is
     * refused while it is null.
     */
    private BDLocation currLocation;
    /**
     * llCurrentClicked and sCurrentClickedProjectName are set on marker click and read later when
     * the user picks a navigation app.
     */
    private LatLng llMyLocation, llCurrentClicked;
    private String sCurrentClickedProjectName;
    //声明LocationClient类,监听
    private LocationClient mLocClient;
    /**
     * Registered with mLocClient in initMap and unregistered in onDestroy.
     */
    private final MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Set by the locate button and cleared by the listener once it has recentred the map, so a
     * single press causes at most one recentre.
     */
    boolean isRequest = false;//是否手动触发请求定位
    /**
     * Cleared after the first fix of any kind.
     */
    boolean isFirstLoc = true;//是否首次定位

    /**
     * Text view inside viewCache; viewCache is the single bubble view reused for every InfoWindow,
     * so only one bubble can show at a time.
     */
    private TextView popupText;//显示悬浮窗内容
    private View viewCache;

    //定义Maker坐标点
    private final BitmapDescriptor bdProj = BitmapDescriptorFactory.fromResource(R.mipmap.marker_icon);
    private InfoWindow infoWindow;

    /**
     * Sum of the attr2 counts over all list-mode entities; reset at each loadData and shown in the
     * pie chart centre.
     */
    private int iZhaoBiaoSum = 0;
    /**
     * Selects both the request sent and which branch of the response handler runs.
     */
    private int type = 1;//1 列表 2 地图
    private boolean isMapLoaded = false;
    boolean isProjectEmpty;

    /**
     * Each isInit flag swallows the first onItemSelected callback of its spinner, which fires for
     * the initial selection after an adapter is set, so that no extra load is triggered by it.
     */
    private boolean isInit = true;
    private boolean isInit1 = true;
    private boolean isInit2 = true;
    private boolean isInit3 = true;
    /**
     * In list mode this is the spinner position plus one ("1" to start); in map mode it is the
     * three filters joined as "type#$#org#$#status".
     */
    private String condition = "1";
    private String condType = "";
    private String condOrg = "";
    private String condStatus = "";
    /**
     * Reused between loads; cleared before each rebuild.
     */
    private final ArrayList<PieEntry> lstEntries = new ArrayList<>();
    /**
     * Slot 0, 1 and 2 belong to the type, org and status spinners. initMap pre-fills three nulls
     * so set(index) works, and a null adapter means that spinner has not been filled yet.
     */
    private final List<ArrayAdapter> lstAdapters = new ArrayList<>();
    private final List<List<String>> lstSpinnerItems = new ArrayList<>();
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.rl_2)
    DispatchTouchToChildRelativeLayout rl2;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.spType)
    Spinner spType;
    @BindView(R.id.spOrg)
    Spinner spOrg;
    @BindView(R.id.spStatus)
    Spinner spStatus;
    @BindView(R.id.tvDown)
    TextView tvDown;
    @BindView(R.id.tvUp)
    TextView tvUp;
    @BindView(R.id.map)
    MapView mapview;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here (false); attaching is left to the fragment framework.
        return  inflater.inflate(R.layout.fragment_report_project_summary, container, false);
    }

    @Override
    protected SpannableString generateCenterSpannableText() {
        String sFormat = "个";
        String s = CommonTools.int2String(iZhaoBiaoSum) +  sFormat +"\n项目总数";
        int end = s.indexOf(sFormat);

        SpannableString sSplit = new SpannableString(s);
        sSplit.setSpan(new RelativeSizeSpan(2.50f), 0, end, 0);
        return sSplit;
    }

    @Override
    protected void init() {
        // Runs before the listeners below are attached to pieChart and myListView, which this
        // class uses but does not create.
        super.init();

        // Item at position p corresponds to condition p + 1.
        String[] conditions = getResources().getStringArray(R.array.spinner_str_project_summary);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(acty, R.layout.item_spinner_condition_item, conditions);
        // setDropDownVerticalOffset exists from API 16; the offset of one spinner height makes the
        // dropdown open below the spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            spinner.setDropDownVerticalOffset((int) acty.getResources().getDimension(R.dimen.spinner_normal_height));
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first callback is the initial selection and is only used to clear isInit.
                if(!isInit) {
                    // For example, position 2 gives condition "3".
                    condition = position + 1 + "";
                    loadData();
                }
                else
                    isInit = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The highlight X is the entry index, which matches the list row because both were
                // built from lstEntities in the same order.
                selectedHighlight = h;
                ((ListWithPieChartDataAdapter) myListView.getAdapter()).setSelectedItemIndex((int) selectedHighlight.getX());
                ((ListWithPieChartDataAdapter) myListView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected() {
                // Runs when the selected slice is deselected, and opens the data list for the
                // slice that was last selected; selectedHighlight is kept from onValueSelected for
                // this.
                if(selectedHighlight != null && lstEntities != null && lstEntities.size() > 0){
                    String tableId = lstEntities.get((int) selectedHighlight.getX()).getTid();
                    String cond = lstEntities.get((int) selectedHighlight.getX()).getCondition();
                    ((ListWithPieChartDataAdapter) myListView.getAdapter()).setSelectedItemIndex(-1);
                    ((ListWithPieChartDataAdapter) myListView.getAdapter()).notifyDataSetChanged();
                    //判断tableId是否为空，如果为空，表示数据来源于多张表单，不支持列表查询
                    if(!TextUtils.isEmpty(tableId)) {
                        // The table id and optional condition travel to CommonDataListActivity in
                        // the "request" extra.
                        TableListEntity.Request request = new TableListEntity.Request();
                        request.setTableid(tableId);
                        if (!TextUtils.isEmpty(cond))
                            request.setCondition(cond);
                        Intent intent = new Intent(acty, CommonDataListActivity.class);
                        intent.putExtra("request", request);
                        intent.putExtra("title", "数据列表");
                        startActivity(intent);
                    }else{
                        showSnackbarLong("数据来源于多张表单，暂不支持查看数据列表");
                    }
                }
            }
        });

        // initMap must run here, because myOnClick uses mLocClient and the spinner slots created
        // there.
        initMap();
        // The granted callback is empty; location requests are started later by the map-mode
        // button.
        checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {

            }
        }, R.string.ask_again, PermissionStrUtils.locationPermission());
    }

    private void initMap(){
        //进行一些基本的初始化操作
        rootView.findViewById(R.id.ibLocate).setVisibility(View.VISIBLE);
        // The bubble view is created before any marker can be tapped, since the marker listener
        // uses viewCache.
        baiduMap = mapview.getMap();
        createPaopao();
        baiduMap.setMyLocationEnabled(true);//开启定位图层

        //定位初始化
        try {
            // Privacy consent is declared before the LocationClient is constructed; the
            // constructor is wrapped because it can throw.
            LocationClient.setAgreePrivacy(true);
            mLocClient = new LocationClient(acty);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();

        //可选，是否需要位置描述信息，默认为不需要，即参数为false
        //如果开发者需要获得位置信息，此处必须为true
        option.setAddrType("all");

        option.setOpenGps(true);
        // bd09ll is the coordinate system the Baidu map expects, so fixes can be shown without
        // conversion.
        option.setCoorType("bd09ll"); //可选，默认gcj02，设置返回的定位结果坐标系
        // While the client is started, which happens only in map mode, a fix arrives about every
        // 60000 ms (one minute).
        option.setScanSpan(60000); //可选，设置发起定位请求的间隔，int类型，单位ms

        mLocClient.setLocOption(option);

        // Covers the case where the response arrived before the map was ready: markers already
        // parsed into lstGpsLocation are drawn now.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                isMapLoaded = true;
                try {
                    if (lstGpsLocation != null && lstGpsLocation.size() > 0) {
                        isProjectEmpty = false;
                        baiduMap.clear();
                        baiduMap.hideInfoWindow();
                        drawPoints(lstGpsLocation);
                    }

                } catch (Exception e) {
                    LogUtils.e("绘制地图点出错", e);
                }
            }
        });
        baiduMap.showMapPoi(true);
        // 点击地图事件监听器，在这里定义单击事件
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {//单击地图
            @Override
            public void onMapClick(LatLng latLng) {
                //在这里添加点击地图要做的事情
                baiduMap.hideInfoWindow();
                // Also closes the detail and navigation popups so a tap on empty map dismisses
                // everything.
                hideCustomMenu();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                //点击了地图上的兴趣点（例如建筑物的文字），那么点击事件会有mapPoi 这个参数传递过来
                LatLng latLng = mapPoi.getPosition();
                // Centres on the tapped point of interest over 1000 ms and shows its name.
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                baiduMap.animateMapStatus(mapStatusUpdate, 1000);
                Toast.makeText(acty, mapPoi.getName(), Toast.LENGTH_SHORT).show();
            }
        });

        //在这里添加描点事件
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {//点击项目
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The bubble text is the marker title, which drawPoints set to the project name.
                popupText.setText(marker.getTitle());

                infoWindow = new InfoWindow(viewCache, marker.getPosition(), 0);
                baiduMap.showInfoWindow(infoWindow);
                showDetailWindow(marker);

                llCurrentClicked = marker.getPosition();
                sCurrentClickedProjectName = marker.getTitle();
                // Returning false leaves the map's own marker click handling in place.
                return false;
            }
        });


        // Three placeholders, one per map filter spinner.
        for(int i = 0; i < 3; i++){//备用
            lstAdapters.add(null);
            lstSpinnerItems.add(null);
        }
    }

    //气泡布局
    private void createPaopao() {
        // Inflated without a parent because InfoWindow displays it on its own.
        viewCache = acty.getLayoutInflater().inflate(R.layout.gps_custom_text_view, null);
        popupText = viewCache.findViewById(R.id.textcache);
    }

    @Override
    protected void loadData() {

        iZhaoBiaoSum = 0;
        // reqType captures the mode at request time. If the user switches from list to map while a
        // list request is pending, reqType is 1 and type is 2, so the late response is ignored.
        final int reqType = type;
        // The mode is sent as a string together with the current condition.
        BaseHttpRequestUtilInApp.projectHomeReport(1, ""+type, condition,
                new BaseHttpRequestUtilInApp.SuccessCallback() {
                    @Override
                    public void onSuccess(Object res) {
                        ResEnv resEnv = (ResEnv) res;
                        if (resEnv != null && reqType == type) {
                            // Unchecked cast; the response content is taken to be a list of report
                            // entities.
                            lstEntities = (List<ReportCommonEntity>) resEnv.getContent();
                            Map<String, Object> options = resEnv.getOptions();
                            if (type == 1) {//list view
                                if (lstEntities != null && lstEntities.size() > 0) {
                                    //填充list view
                                    ListWithPieChartDataAdapter adapter = new ListWithPieChartDataAdapter(lstEntities, acty);
                                    setListViewAdapter(adapter);

                                    //填充pie chart
                                    lstEntries.clear();
                                    for (ReportCommonEntity entity : lstEntities) {
                                        // attr2 holds the count and attr1 the slice label; counts
                                        // also add up into the centre total.
                                        int iZhaoBiaoNums = CommonTools.string2Int(entity.getAttr2());
                                        iZhaoBiaoSum += iZhaoBiaoNums;
                                        lstEntries.add(new PieEntry(iZhaoBiaoNums, entity.getAttr1()));
                                    }
                                    setPieChartData(lstEntries);
                                }
                            } else {//map view 填充 spinner
                                // A spinner is filled only while its adapter slot is null, so
                                // later loads do not rebuild it and the user's selection stays in
                                // place.
                                if (options.containsKey("attr1") && (lstAdapters.size() < 1 || lstAdapters.get(0) == null)) {
                                    fillSpinnerData(options, "attr1", 0, spType);
                                    if (isInit1) {
                                        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                if (!isInit1) {
                                                    // The chosen text becomes the filter. With type "A"
                                                    // and the other two empty, condition becomes
                                                    // "A#$##$#".
                                                    condType = lstSpinnerItems.get(0).get(position);
                                                    condition = String.format("%s#$#%s#$#%s", condType, condOrg, condStatus);
                                                    loadData();
                                                } else {
                                                    isInit1 = false;
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {
                                            }
                                        });
                                    }
                                }
                                if (options.containsKey("attr2") && (lstAdapters.size() < 2 || lstAdapters.get(1) == null)) {
                                    fillSpinnerData(options, "attr2", 1, spOrg);
                                    if (isInit2) {
                                        spOrg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                if (!isInit2) {
                                                    // Same scheme as the type spinner, using slot 1 and
                                                    // condOrg.
                                                    condOrg = lstSpinnerItems.get(1).get(position);
                                                    condition = String.format("%s#$#%s#$#%s", condType, condOrg, condStatus);
                                                    loadData();
                                                } else {
                                                    isInit2 = false;
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {
                                            }
                                        });
                                    }
                                }
                                if (options.containsKey("attr3") && (lstAdapters.size() < 3 || lstAdapters.get(2) == null)) {
                                    fillSpinnerData(options, "attr3", 2, spStatus);
                                    if (isInit3) {
                                        spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                if (!isInit3) {
                                                    // Same scheme, using slot 2 and condStatus.
                                                    condStatus = lstSpinnerItems.get(2).get(position);
                                                    condition = String.format("%s#$#%s#$#%s", condType, condOrg, condStatus);
                                                    loadData();
                                                } else {
                                                    isInit3 = false;
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {
                                            }
                                        });
                                    }
                                }

                                //填充地图上的点
                                lstGpsLocation.clear();
                                // Old markers and the open bubble are removed before the new set
                                // is drawn, so markers do not pile up across loads.
                                baiduMap.clear();//清除所有图层
                                baiduMap.hideInfoWindow();//隐藏infowindow
                                if (lstEntities != null && lstEntities.size() > 0) {
                                    int iLocationEmpty = 0;
                                    for (ReportCommonEntity entity : lstEntities) {
                                        String sLocation = entity.getAttr4();
                                        // attr4 is read as "longitude,latitude". For example
                                        // "120.15,30.28" gives longitude 120.15 and latitude
                                        // 30.28; an empty value or one without exactly two parts
                                        // is counted as missing.
                                        if (!TextUtils.isEmpty(sLocation) && sLocation.split(",").length == 2) {
                                            CommonGpsEntity gpsEntity = new CommonGpsEntity();
                                            // Marker id is attr1, title is attr2 and the detail
                                            // text is built from attr3.
                                            gpsEntity.setId(entity.getAttr1());
                                            gpsEntity.setName(entity.getAttr2());
                                            gpsEntity.setAttr1("负责人："+entity.getAttr3());
                                            String[] locStr = sLocation.split(",");
                                            gpsEntity.setLongitude(CommonTools.string2Float(locStr[0]));
                                            gpsEntity.setLatitude(CommonTools.string2Float(locStr[1]));
                                            lstGpsLocation.add(gpsEntity);
                                        } else {
                                            iLocationEmpty++;
                                        }
                                    }
                                    // If the map has not loaded yet, onMapLoaded draws the same
                                    // list again.
                                    drawPoints(lstGpsLocation);
                                    // For example, three entries without coordinates give the
                                    // message with 3.
                                    if(iLocationEmpty > 0)
                                        showSnackbarShort(String.format(Locale.getDefault(),"有 %d 个项目没有坐标信息", iLocationEmpty));
                                }else
                                    showSnackbarLong("没有项目");
                            }

                        }
                    }
                }, new BaseHttpRequestUtilInApp.FailCallback() {
                    @Override
                    public void onFail(String reason) {
                        // The failure reason is shown as it is, and the current view is left
                        // unchanged.
                        showSnackbarLong(reason);
                    }
                }, acty);
    }

    /**
     * Splits the option value on commas: "a,b,c" gives three items. An empty value gives an empty
     * list. Storing the adapter in its slot marks the spinner as filled for loadData.
     */
    private void fillSpinnerData(Map<String, Object> options, String attr, int index, Spinner spinner){
        //需要填充Spinner的数据
        String sAttrOption = "" + options.get(attr);
        if (!TextUtils.isEmpty(sAttrOption)) {
            String[] strOptions = sAttrOption.split(",");
            lstSpinnerItems.set(index, Arrays.asList(strOptions));
        }else{
            lstSpinnerItems.set(index, new ArrayList<>());
        }
        List<String> lstId = lstSpinnerItems.get(index);
        int size = lstId.size();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(acty, R.layout.item_spinner_condition_item, lstId.toArray(new String[size]));
        spinner.setAdapter(adapter);
        lstAdapters.set(index, adapter);
    }

    @OnClick({R.id.tvUp, R.id.tvDown, R.id.ibLocate})
    void myOnClick(View view) {
        switch (view.getId()) {
            case R.id.tvDown:
                type = 1;
                condition = "1";
                // TransitionManager with Slide needs API 21; older devices swap the layouts
                // without animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TransitionSet set = new TransitionSet();
                    set.addTransition(new Slide(Gravity.TOP)).addTransition(new Fade()).setDuration(1000).setOrdering(TransitionSet.ORDERING_TOGETHER);
                    TransitionManager.beginDelayedTransition((ViewGroup) rootView, set);
                }
                ll1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.GONE);

                mLocClient.stop();
                loadData();
                // drawAnimate comes from the base class and runs after the list load has been
                // started.
                drawAnimate();
                break;
            case R.id.tvUp:
                type = 2;
                condition = String.format("%s#$#%s#$#%s", condType, condOrg, condStatus);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TransitionSet set = new TransitionSet();
                    set.addTransition(new Slide(Gravity.TOP)).addTransition(new Fade()).setDuration(1000).setOrdering(TransitionSet.ORDERING_TOGETHER);
                    TransitionManager.beginDelayedTransition((ViewGroup) rootView, set);
                }
                rl2.setVisibility(View.VISIBLE);
                ll1.setVisibility(View.GONE);

                mLocClient.start();
                loadData();
                break;

            case R.id.ibLocate:
                // Marks the next fix as requested so the listener recentres the map on it.
                isRequest = true;
                //开始请求
                mLocClient.requestLocation();
                showToastShort("正在定位……");
                break;
        }
    }

    /**
     * Each marker carries a Bundle with "id" and "attr", which showDetailWindow and the detail
     * action read back.
     */
    private void drawPoints(List<CommonGpsEntity> lstGps){
        //定义Maker坐标点
        //构建Marker图标
        List<Overlay> mOverlayList = new ArrayList<>();//存放barkers
        //构建MarkerOption,用于在地图上添加Marker
        for (int i = 0, iC = lstGps.size(); i < iC; i++) {
            CommonGpsEntity gpsEntity = lstGps.get(i);
            LatLng point = new LatLng(gpsEntity.getLatitude(), gpsEntity.getLongitude());
            MarkerOptions option = new MarkerOptions().position(point).icon(
                    bdProj);
            option.title(gpsEntity.getName());

            Bundle bd = new Bundle();
            bd.putString("id", gpsEntity.getId());
            bd.putString("attr", gpsEntity.getAttr1());
            option.extraInfo(bd);//传递数据
            //在地图上添加Marker，并显示
            mOverlayList.add(baiduMap.addOverlay(option));//获取图层
        }
        // Zooming is skipped when nothing was added, which keeps LatLngBounds from being built
        // with no points.
        if (mOverlayList.size() > 0)
            zoomToSpan(mOverlayList);
    }

    /**
     * Builds bounds that include every marker position and fits the map view to them.
     */
    private void zoomToSpan(List<Overlay> mOverlayList) {
        //根据所有点的经纬度范围，转化map上面显示的区域大小
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : mOverlayList) {
            if(overlay instanceof  Marker)
                builder.include(((Marker)overlay).getPosition());
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));

    }

    ///////////////////////////////////////百度地图/////////////////////////////////////
    //定位SDK监听函数
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Calls for a null fix, or after the map view is gone, are ignored.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapview 销毁后不再处理新接收的位置
            if (location == null || mapview == null) {
                return;
            }

            // Kept for the sensor callback and for navigation.
            currLocation = location;
            //接收到地理位置更新后，更新地图上的定位信息
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(currentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);

            llMyLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // The first clause recentres on the fix after a locate-button press once a first fix
            // has been seen; the second depends on isProjectEmpty together with isFirstLoc.
            if ((isRequest && !isFirstLoc) || isProjectEmpty && isFirstLoc) {
                isRequest = false;
                // Zoom 17 gives a close street-level view of the user's position, animated over
                // 1000 ms.
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(llMyLocation)
                        .zoom(17)
                        .build();

                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                baiduMap.animateMapStatus(mMapStatusUpdate, 1000);
            }
            isFirstLoc = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        double x = event.values[SensorManager.DATA_X];

        if (Math.abs(x - lastX) > 1.0) {
            if(currLocation != null) {
                // The heading is truncated to whole units before display.
                currentDirection = (int) x;
                locData = new MyLocationData.Builder().accuracy(currLocation.getGpsAccuracyStatus())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(currentDirection).latitude(currLocation.getLatitude())
                        .longitude(currLocation.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
            }
        }
        lastX = x;

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onDestroy() {
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
        super.onDestroy();
    }

    //////////////////////////////////自定义菜单///////////////////////////////////
    private void showDetailWindow(final Marker cMarker){
        if (detailWindow == null) {
            View view = acty.getLayoutInflater().inflate(R.layout.window_pos_detail, null);
            detailWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            detailWindow.setAnimationStyle(R.style.popuStyle);
            // A background drawable together with outside touch lets a tap outside the popup
            // dismiss it.
            detailWindow.setBackgroundDrawable(new BitmapDrawable());
            detailWindow.setOutsideTouchable(true);
        }

        View viewOk = detailWindow.getContentView();
        ((TextView)viewOk.findViewById(R.id.tvName)).setText(cMarker.getTitle());
        ((TextView)viewOk.findViewById(R.id.tvDesc)).setText(cMarker.getExtraInfo().getString("attr"));

        // Navigation first closes the detail sheet and then opens the map app chooser.
        viewOk.findViewById(R.id.llToNavigate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailWindow.dismiss();
                showCustomMenu();
            }
        });
        viewOk.findViewById(R.id.llToDetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is the one drawPoints stored from the entity's attr1; it is passed as the
                // record id to the detail route for the project table.
                String projId = cMarker.getExtraInfo().getString("id");
                ARouter.getInstance().build(FlowDetailManagement.getTableDetailUrl())
                        .withString("tid", "P_PIM_Project_Info")
                        .withString("rid", projId)
                        .withString("ACT", "DETAIL")
                        .withString("title", "项目信息")
                        .navigation();
                detailWindow.dismiss();

            }
        });

        CommonTools.hideKeyboard(rootView);
        // Shown at the bottom of the fragment's root view, after the keyboard is hidden.
        detailWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }


    protected List<String> opMenuTextArray;
    /**
     * Closes whichever of the two popups is showing; it is safe to call before either popup
     * exists.
     */
    private void hideCustomMenu() {
        if(window != null && window.isShowing()){
            window.dismiss();
        }
        if(detailWindow != null && detailWindow.isShowing()){
            detailWindow.dismiss();
        }

    }

    /**
     * Builds the chooser the first time it is needed and after that toggles it. When getMapList
     * returns an empty list, only a toast asking the user to install a map app is shown.
     */
    private void showCustomMenu() {
        opMenuTextArray = CommonTools.getMapList(acty);

        if (opMenuTextArray.size() > 0) {//说明安装了地图
            if (window == null) {
                //初始化window
                CommonTools.hideKeyboard(rootView);
                View view = acty.getLayoutInflater().inflate(R.layout.popmenu, null);
                window = new PopupWindow(view,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                window.setAnimationStyle(R.style.popuStyle);
                window.setBackgroundDrawable(new BitmapDrawable());
                window.setOutsideTouchable(true);
                TextView tvTop = view.findViewById(R.id.menu_title);
                tvTop.setText("请选择导航地图");
                ListView lvActions = view.findViewById(R.id.menu_listview);

                ArrayAdapter<String> adapter = new ArrayAdapter<>(acty, R.layout.popmenu_item, opMenuTextArray);
                lvActions.setAdapter(adapter);
                lvActions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Without a fix there is no starting point, so navigation is refused.
                        if (currLocation == null) {
                            showSnackbarShort("当前位置为空定位失败，不能导航");
                        } else {
                            //点击的位置
                            double slat = llCurrentClicked.longitude;
                            double slon = llCurrentClicked.latitude;
                            //当前起点
                            double elat = currLocation.getLongitude();
                            double elon = currLocation.getLatitude();
                            String sWay = opMenuTextArray.get(position);

                            CommonTools.navigation(sWay, acty, elat, elon, slat, slon, sCurrentClickedProjectName);
                            window.dismiss();
                        }
                    }
                });

                view.findViewById(R.id.popmenu_btn_cancle).setVisibility(View.VISIBLE);
                view.findViewById(R.id.popmenu_btn_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismiss();
                    }
                });
            }

            // A second call while the chooser is showing closes it instead of showing it again.
            if (window != null) {
                window.setFocusable(true);
                if (window.isShowing()) {
                    window.dismiss();
                } else {
                    // 显示窗口
                    //以某个控件的x和y的偏移量位置开始显示窗口
                    window.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                }
            }
        }else{
            showToastLong("请安装地图App后使用导航功能！");
        }
    }
}
