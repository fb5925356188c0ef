/*
 * Shows one staff member's recorded movement for a chosen day on a map. The launch intent carries
 * the selected entry and the full candidate list as JSON; init parses both, fills the name and
 * date fields and sets up the map, and the map-loaded callback sends the first trajectory request.
 * The response is a list of point segments, which drawTrajectory turns into markers and lines
 * after clearing earlier overlays through removeTrace. Typing a name posts keyword events on the
 * Rx bus, and a throttled subscriber filters baseData by name or pinyin into a drop-down list.
 * Picking a list entry or a calendar date updates locationTracking, whose enumX and trajectorytime
 * are the request parameters.
 */
package com.sp.baselibrary.liveTrack.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.alibaba.fastjson.TypeReference;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.LatLng;
import com.github.stuxuhai.jpinyin.ChineseHelper;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.liveTrack.BaiduMapTrackUtils;
import com.sp.baselibrary.liveTrack.BaiduMapUtils;
import com.sp.baselibrary.liveTrack.CalendarPopupHelper;
import com.sp.baselibrary.liveTrack.adapter.TrajectoryUserAdapter;
import com.sp.baselibrary.liveTrack.entity.LocationTrackingEntity;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.rxrelay3.utils.RxJavaUtils;
import com.sp.baselibrary.tools.CommonTools;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 外勤实时跟踪轨迹
 */
public class TrajectoryActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback {
    private LinearLayout layoutCalendar;
    private MapView mMapView;
    private BaiduMap mBaiduMap;

    private ImageView imgClose;
    ListView listView;

    private TrajectoryUserAdapter adapter;
    private ImageView imgUser;

    private EditText tvUser;
    private TextView tvCalendar;

    /**
     * Every selectable staff entry, parsed from the intent in init; it is the source for both the
     * full drop-down and keyword filtering.
     */
    private List<LocationTrackingEntity> baseData = new ArrayList<>();

    private static final String LOCATION_TRACKING_KEY = "location_tracking_key";
    private static final String LOCATION_TRACKING_LIST_KEY = "location_tracking_list_key";

    /**
     * Current person and day; its enumX and trajectorytime are what trajectoryByStaff sends. It is
     * replaced when a drop-down entry is picked, and its date is overwritten by the calendar
     * popup.
     */
    LocationTrackingEntity locationTracking;

    /**
     * One-shot guard: it is set false just before a programmatic setText so the resulting
     * afterTextChanged skips posting a search, and the watcher sets it back to true.
     */
    boolean listenForChanges = true;

    /**
     * Overlays added through addTraceOverlay in the single-segment branch of drawTrajectory, kept
     * so removeTrace can clear and remove them.
     */
    List<TraceOverlay> listTraceOverlay = new ArrayList<>();

    /**
     * Does nothing when locationTracking is null. The entity is serialized to JSON, while
     * listString is passed through unchanged and must be a JSON array of entities for init to
     * parse it into baseData.
     */
    public static void startTrajectoryActivity(Activity activity, LocationTrackingEntity locationTracking, String listString) {
        if (locationTracking == null) {
            return;
        }
        Intent intent = new Intent(activity, TrajectoryActivity.class);
        intent.putExtra(LOCATION_TRACKING_KEY, GsonUtil.toJsonString(locationTracking));
        intent.putExtra(LOCATION_TRACKING_LIST_KEY, listString);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_trajectory;
    }

    @Override
    protected void init() {
        // Privacy consent is flagged before initialize is called on the application context.
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());

        mMapView = (MapView) findViewById(R.id.bmapView);
        layoutCalendar = (LinearLayout) findViewById(R.id.layoutCalendar);
        tvCalendar = (TextView) findViewById(R.id.tvCalendar);
        tvUser = (EditText) findViewById(R.id.tvUser);
        imgUser = (ImageView) findViewById(R.id.imgUser);
        listView = (ListView) findViewById(R.id.listView);
        imgClose = (ImageView) findViewById(R.id.imgClose);
        // The adapter starts with no data; it is filled later by the user icon toggle or by search
        // results.
        adapter = new TrajectoryUserAdapter(acty, null);
        listView.setAdapter(adapter);

        //获取前一天的日期
        Calendar calendar = Calendar.getInstance();
        // Moving back one day rolls over month and year boundaries, so the 1st of a month yields
        // the last day of the previous month; this string is only the fallback label.
        calendar.add(Calendar.DATE, -1);
        Date today = calendar.getTime();
        //格式化时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = formatter.format(today);

        Intent intent = getIntent();
        String locationTrackingString = intent.getStringExtra(LOCATION_TRACKING_KEY);
        locationTracking = GsonUtil.fromJsonObject(locationTrackingString, new TypeReference<LocationTrackingEntity>() {
        });

        String listString = intent.getStringExtra(LOCATION_TRACKING_LIST_KEY);
        baseData = GsonUtil.fromJsonObject(listString, new TypeReference<List<LocationTrackingEntity>>() {
        });

        // The close button is shown whenever the entity's name is non-null. The text watcher that
        // the later setText triggers then re-evaluates it from the actual text.
        String ename = locationTracking != null ? locationTracking.getEname() : "";
        if (ename == null) {
            ename = "";
        } else {
            imgClose.setVisibility(View.VISIBLE);
        }
        String trajectorytime = locationTracking.getTrajectorytime();
        if (StringUtils.isEmpty(trajectorytime)) {
            trajectorytime = dateStr;
        }

        setTitleText("历史轨迹");
        tvRight.setText("详情");
        tvRight.setVisibility(View.VISIBLE);
        // The click reads locationTracking when it happens, so the detail screen reflects any
        // person or date chosen after init.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrajectoryListActivity.startTrajectoryActivity(acty,locationTracking);
            }
        });

        // listenForChanges is still true here, so this setText posts a search event and the
        // throttled subscriber may open the drop-down with entries matching the name.
        tvUser.setText(ename + "");
        tvCalendar.setText(trajectorytime);
        initMap();
        initListener();
    }

    //获取员工某天的轨迹
    private void trajectoryByStaff() {
        if (locationTracking == null) {
            return;
        }
        String enumX = locationTracking.getEnumX();
        String timeX = locationTracking.getTrajectorytime();

        showLoadingDialog();
        removeTrace();
        mBaiduMap.clear();
        BaseHttpRequsetUtisV3.trajectoryByStaff(enumX, timeX)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<List<LocationTrackingEntity>>>>() {
                    @Override
                    public void onNext(ResEnv<List<List<LocationTrackingEntity>>> resEnvs) {
                        //绘制轨迹
                        drawTrajectory(resEnvs.getContent());
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }
                });
    }

    private void initListener() {
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvUser.setText("");
            }
        });

        imgUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: the adapter is always emptied first. The list opens with all of baseData
                // only when it is hidden and baseData is non-empty; otherwise it is hidden.
                adapter.clean();
                if (listView.getVisibility() == View.GONE && baseData.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    adapter.addAllItem(baseData);
                } else {
                    listView.setVisibility(View.GONE);
                }
            }
        });

        //日历选择器
        layoutCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarPopupHelper.showCalendarPopup(TrajectoryActivity.this, layoutCalendar, locationTracking, new CalendarPopupHelper.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(CalendarDay date) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // The picked day is formatted as yyyy-MM-dd, the same pattern as the
                        // default date, and stored into the entity so the next request uses it;
                        // dataQuery still requires both fields to be non-empty.
                        String date1 = simpleDateFormat.format(date.getDate());
                        tvCalendar.setText(date1 + "");
                        if (locationTracking != null) {
                            locationTracking.setTrajectorytime(tvCalendar.getText().toString());
                        }

                        dataQuery();
                    }
                });
            }
        });

        tvUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is only visible while the trimmed text is non-empty.
                if (StringUtils.isEmpty(s.toString().trim())) {
                    imgClose.setVisibility(View.GONE);
                } else {
                    imgClose.setVisibility(View.VISIBLE);
                }
                // A programmatic setText arrives here with the flag false, which only re-arms it,
                // so the list that was just closed does not reopen.
                if (listenForChanges) {
                    RxBusUtils.post(new QueryEntity(s.toString().trim()));
                } else {
                    listenForChanges = true;
                }
            }
        });

        tvUser.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // The Done action only hides the keyboard and is consumed by returning true; other
                // actions are left to default handling.
                if (id == EditorInfo.IME_ACTION_DONE) {
                    CommonTools.hideKeyboard(tvUser);
                    return true;
                }
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LocationTrackingEntity item = adapter.getItem(position);
                if (locationTracking != null && item != null) {
                    String Name1 = locationTracking.getEname();
                    String EnumX1 = locationTracking.getEnumX();

                    String Name2 = item.getEname();
                    String EnumX2 = item.getEnumX();
                    if (StringUtils.isAllNotEmpty(Name1, EnumX1, Name2, EnumX2)) {
                        if (Name1.equals(Name2)) {
                            if (EnumX1.equals(EnumX2)) {

                            }
                        }
                    }
                }

                // The current entity is replaced by the picked entry, including that entry's own
                // trajectorytime, which is then shown in the date field.
                locationTracking = item;

                String name = locationTracking.getEname();
                name = StringUtils.isEmpty(name) ? "" : name;
                listView.setVisibility(View.GONE);
                // Cleared before setText so the watcher does not post a search for the chosen
                // name.
                listenForChanges = false;
                tvUser.setText(name);
                tvCalendar.setText(locationTracking.getTrajectorytime());

                CommonTools.hideKeyboard(tvUser);

                dataQuery();
            }
        });


        // RxJava 节流处理 + 订阅
        RxJavaUtils.throttleLastEvents(RxBusUtils.receive(QueryEntity.class), 200L)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<QueryEntity>() {
                    @Override
                    public void onNext(QueryEntity s) {
                        // Events arrive through a wrapper that throttles them over a 200 ms
                        // window. An empty keyword returns all of baseData, so clearing the field
                        // shows the whole list, while an empty result hides it.
                        List<LocationTrackingEntity> list = queryContact(s.getKeywords());
                        adapter.clean();
                        if (list == null || list.size() < 1) {
                            listView.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.VISIBLE);
                            adapter.addAllItem(list);
                        }
                    }
                });

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //监听到了marker点击
                return marker.getExtraInfo() != null;
            }
        });
    }

    //移除路线
    private void removeTrace() {
        // Called at the start of trajectoryByStaff and drawTrajectory, and in onDestroy. After the
        // tracked overlays are removed, clearing the map also drops the markers.
        for (TraceOverlay overlay : listTraceOverlay) {
            if (overlay != null) {
                overlay.clear();
                overlay.remove();
            }
        }
        listTraceOverlay.clear();
        mBaiduMap.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // Overlays are removed before mMapView.onDestroy, while the map is still alive.
        removeTrace();
        // 在地图页面销毁时销毁地图控件
        mMapView.onDestroy();
    }

    /**
     * Event type carried on the Rx bus; its class is the key the throttled subscriber listens on.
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
     * Matching order for each named entry: first a plain substring test on the name. Keywords
     * containing Chinese stop there. Otherwise the keyword is tested against the name's pinyin
     * initials and then against its toneless full pinyin, each in its own try so a failed
     * conversion still allows the other test. For example, keyword "zs" matches a name whose
     * initials are "zs". An empty keyword returns baseData itself rather than a filtered copy.
     */
    private List<LocationTrackingEntity> queryContact(String keywords) {
        final List<LocationTrackingEntity> matches = new ArrayList<LocationTrackingEntity>();

        if (StringUtils.isEmpty(keywords)) {
            return baseData;
        }

        for (final LocationTrackingEntity item : baseData) {
            String name = item.getEname();
            // Entries without a name can never match and are skipped.
            if (name == null) {
                continue;
            }
            if (name.contains(keywords)) {
                matches.add(item);
            } else {
                if (ChineseHelper.containsChinese(keywords)) {
                    continue;
                }

                //简短的汉字拼音.
                try {
                    String contactsPinyin = PinyinHelper.getShortPinyin(name);
                    if (!StringUtils.isEmpty(keywords) && !StringUtils.isEmpty(contactsPinyin)
                            && contactsPinyin.contains(keywords)) {
                        matches.add(item);
                        continue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //汉字转换成拼音.
                try {
                    String contactsPinyin = PinyinHelper.convertToPinyinString(name, "", PinyinFormat.WITHOUT_TONE);
                    if (StringUtils.isEmpty(keywords) || StringUtils.isEmpty(contactsPinyin)) {
                        continue;
                    }
                    if (contactsPinyin.contains(keywords)) {
                        matches.add(item);
                        continue;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return matches;
    }

    /**
     * Both trimmed fields must be non-empty. The request itself uses locationTracking's values,
     * not the text in these fields.
     */
    private void dataQuery() {
        String user = tvUser.getText().toString().trim();
        String calendar = tvCalendar.getText().toString().trim();
        if (StringUtils.isEmpty(user) || StringUtils.isEmpty(calendar)) {
            return;
        }
        trajectoryByStaff();
    }

    Map<String, List<String>> mapDates = new HashMap<>();


    /**
     * A full-size tinted view is added over root_layout's existing children. The loaded callback
     * is registered here, so the first trajectory request waits until the map has loaded.
     */
    private void initMap() {
        FrameLayout content = findViewById(R.id.root_layout);
        View view = new View(this);
        view.setBackgroundColor(Color.parseColor("#11000000"));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        content.addView(view, layoutParams);

        // 地图初始化
        mBaiduMap = mMapView.getMap();
        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMapLoadedCallback(this);

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);//缩放按钮
        mMapView.showScaleControl(false); // 隐藏比例尺
        // The MapView's second child is hidden when it is an image or zoom control.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onMapLoaded() {
        // First request for the current entity; later requests come from dataQuery.
        trajectoryByStaff();
    }

    //绘制轨迹
    private void drawTrajectory(List<List<LocationTrackingEntity>> locationTrackingEntityList) {
        // A null or empty response leaves the map blank. Each segment becomes a point list, and
        // all entities are collected in listAll for centering. For example, segments [[a,b,c],[d]]
        // give start a and end c with a line between them, plus a single mark at d.
        removeTrace();
        mBaiduMap.clear();

        if (locationTrackingEntityList == null || locationTrackingEntityList.size() == 0) {
            return;
        }
        List<List<LatLng>> listPoint = new ArrayList<>();
        List<LocationTrackingEntity> listAll = new ArrayList<>();

        for (List<LocationTrackingEntity> list : locationTrackingEntityList) {
            List<LatLng> listLatLng = new ArrayList<>();
            for (LocationTrackingEntity item : list) {
                listLatLng.add(item.getPosition());
            }
            listPoint.add(listLatLng);
            if (list.size() > 0) {
                listAll.addAll(list);
            }
        }

        //设置地图缩放级别以及中心坐标
        BaiduMapUtils.centerPoint(mBaiduMap, listAll);

        // A single segment is drawn as an animated TraceOverlay tracked in listTraceOverlay.
        // Several segments go one by one to drawOptimizedTrack, and empty segments are skipped.
        if (listPoint.size() == 1) {
            List<LatLng> list = listPoint.get(0);
            if (list == null || list.size() == 0) {
                return;
            }
            // One point gets a plain mark icon; two or more get start and end icons on the first
            // and last points.
            if (list.size() == 1) {
                LatLng latLng = list.get(0);
                createMarkerOptions(latLng, R.mipmap.icon_mark);
            } else {
                LatLng latLngSt = list.get(0);
                createMarkerOptions(latLngSt, R.mipmap.icon_st);

                LatLng latLngEn = list.get(list.size() - 1);
                createMarkerOptions(latLngEn, R.mipmap.icon_en);
            }


            // createTraceOptions may append to this point list when it holds a single point.
            TraceOptions traceOptions = createTraceOptions(listPoint.get(0), Color.parseColor("#50adef"));
            TraceOverlay traceOverlay = mBaiduMap.addTraceOverlay(traceOptions, null);
            listTraceOverlay.add(traceOverlay);
        } else {
            for (List<LatLng> list : listPoint) {
                if (list != null && list.size() == 0) {
                    continue;
                } else {
                    // Markers follow the same rule as the single-segment branch: one point gets a
                    // mark, longer lists get start and end icons.
                    if (list.size() == 1) {
                        LatLng latLng = list.get(0);
                        createMarkerOptions(latLng, R.mipmap.icon_mark);
                    } else {
                        LatLng latLngSt = list.get(0);
                        createMarkerOptions(latLngSt, R.mipmap.icon_st);

                        LatLng latLngEn = list.get(list.size() - 1);
                        createMarkerOptions(latLngEn, R.mipmap.icon_en);
                    }

                    //绘制轨迹路线
                    BaiduMapTrackUtils.drawOptimizedTrack(acty, mBaiduMap, list);
                }

            }
        }
    }

    //坐标列表转换为实体列表
    private List<LocationTrackingEntity> getLocationTrackingEntityList(List<LatLng> listLatLng) {
        List<LocationTrackingEntity> listEntity = new ArrayList<>();
        if (listLatLng != null && listLatLng.size() > 0) {
            for (LatLng item : listLatLng) {
                listEntity.add(new LocationTrackingEntity(item));
            }
        }
        return listEntity;
    }

    //配置路线样式
    private TraceOptions createTraceOptions(List<LatLng> points, int color) {
        // Modifies the caller's list: a single-point list gets its point appended so the line has
        // two points, and an empty list is left unchanged. The line animates linearly over 5000 ms
        // at width 10.
        if (points.size() > 0 && points.size() < 2) {
            points.add(points.get(0));
        }
        // 初始化TraceOptions，构造轨迹线对象
        TraceOptions traceOptions = new TraceOptions();
        //设置动画时长
        traceOptions.animationTime(5000);
        //设置动画是否显示
        traceOptions.animate(true);
        //设置动画的线动画
        traceOptions.animationType(TraceOptions.TraceAnimateType.TraceOverlayAnimationEasingCurveLinear);
        //设置轨迹线的颜色
        traceOptions.color(color);
        traceOptions.width(10);
        //构造数据点的坐标串
        traceOptions.points(points);
        return traceOptions;
    }

    //创建markerOptions
    private void createMarkerOptions(LatLng latLng, int res) {
        // The high zIndex keeps the markers above overlays drawn with a lower zIndex.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(res))
                .zIndex(999);
        mBaiduMap.addOverlay(markerOptions);
    }
}
