/*
 * Shows a list of GPS points as markers on a Baidu map, tracks the device's own position, and lets
 * the user open a point's details or hand a route to an installed map app. A subclass fills
 * lstGpsLocation in loadData, which init and refresh call before any marker is drawn. On first
 * display, drawing waits for the map-loaded callback. Location fixes and compass events both
 * rebuild the shared my-location data, and the last fix is kept in llMyLocation for recentering
 * and routing. Tapping a marker stores its position and title, which the navigation menu later
 * reads as the route destination.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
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
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.entity.CommonGpsEntity;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.CoordinateTransformTools;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseMapFragment extends BaseFragment implements SensorEventListener {

	public static final String POINTS="points";
	/**
	 * Argument keys read in init; both flags default to true when the key is absent.
	 */
	public static final String IS_SHOW_MY_LOCATION="isshowmylocation";
	public static final String IS_NAVIGATEABLE="isNavigateable";

	protected MapView mapview;
	protected BaiduMap baiduMap;
	private ImageButton ibLocate;
	private LocationClient mLocClient;
	private MyLocationData locData = null;
	private PopupWindow detailWindow,window;
	private InfoWindow infoWindow;

	/**
	 * Filled by the subclass in loadData; each entry becomes one marker.
	 */
	protected ArrayList<CommonGpsEntity> lstGpsLocation = new ArrayList<>();
	protected String tid,opMenuTextArray[];
	/**
	 * Previous compass reading, compared with each new one in onSensorChanged.
	 */
	private Double lastX = 0.0;
	private BDLocation currLocation;
	private float currentDirection;
	private MyLocationListenner myListener = new MyLocationListenner();
	private LatLng llMyLocation,llCurrentClicked;
	/**
	 * Set by the locate button and cleared once the next fix has recentered the map.
	 */
	boolean isRequest = false;
	/**
	 * isFirstLoc stays true only until the first fix arrives; isProjectEmpty is set when the map
	 * loads with no points.
	 */
	boolean isFirstLoc = true,isProjectEmpty;
	private TextView popupText = null;// 泡泡view
	private View viewCache = null;// 泡泡视图
	/**
	 * One icon shared by every marker drawn in drawPoints.
	 */
	private BitmapDescriptor bdProj = BitmapDescriptorFactory.fromResource(R.mipmap.marker_icon);
	private String sCurrentClickedProjectName;
	private boolean isShowMyLocation=true,isNavigateable=true;

	@Override
	protected void init() {
		// Runs before the map callbacks are registered, so lstGpsLocation is already filled when
		// onMapLoaded draws it.
		loadData();

		// getArguments() must be non-null here.
		isShowMyLocation=getArguments().getBoolean(IS_SHOW_MY_LOCATION,true);
		isNavigateable=getArguments().getBoolean(IS_NAVIGATEABLE,true);

		mapview = (MapView) rootView.findViewById(R.id.map);
		baiduMap = mapview.getMap();
		ibLocate = (ImageButton) rootView.findViewById(R.id.ibLocate);
		if (ibLocate!=null){
			ibLocate.setOnClickListener(this);
		}

		// The bubble view is built once and reused for every marker's info window.
		createPaopao();

		baiduMap.setMyLocationEnabled(isShowMyLocation);

		//定位
		try {
			// Privacy consent is set before the client is constructed.
			LocationClient.setAgreePrivacy(true);
			mLocClient = new LocationClient(acty);
			mLocClient.registerLocationListener(myListener);
		} catch (Exception e) {
		}
		// Asks for address info, allows GPS, uses bd09ll coordinates to match the map, and
		// requests a fix every 60000 ms.
		LocationClientOption option = new LocationClientOption();
		option.setAddrType("all");
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(60000);
		mLocClient.setLocOption(option);
		mLocClient.start();

		baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
			@Override
			public void onMapLoaded() {
				try{
					// With no points, the map centers on the last fix at zoom 17 instead, and
					// isProjectEmpty lets the first location fix recenter it again.
					if (lstGpsLocation == null||lstGpsLocation.size()==0) {
						isProjectEmpty=true;
						MapStatus mapStatus = new MapStatus.Builder().target(llMyLocation).zoom(17).build();
						baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus), 1000);
						showToastLong("没有项目");
						return;
					}
					isProjectEmpty=false;
					// Removes earlier overlays and any open bubble so markers are not drawn twice.
					baiduMap.clear();
					baiduMap.hideInfoWindow();
					drawPoints(lstGpsLocation);
				}
				catch (Exception e){
					LogUtils.e("绘制地图点出错",e);
				}
			}
		});

		//显示底图POI标注
		baiduMap.showMapPoi(true);

		//地图点击监听事件
		baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				// A tap on the empty map closes both the bubble and the navigation menu.
				baiduMap.hideInfoWindow();
				hideCustomMenu();
			}

			@Override
			public void onMapPoiClick(MapPoi mapPoi) {
				// Tapping a base-map POI only pans to it.
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(mapPoi.getPosition());
				baiduMap.animateMapStatus(u, 1000);
			}
		});

		//标记点击监听事件
		baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				// The shared bubble view gets the marker's title before it is shown at the marker.
				popupText.setText(marker.getTitle());
				infoWindow = new InfoWindow(viewCache, marker.getPosition(), 0);
				baiduMap.showInfoWindow(infoWindow);

				if (isNavigateable){
					showDetailWindow(marker);
				}

				// Saved for the navigation menu, which uses them as the destination and its name.
				llCurrentClicked=marker.getPosition();
				sCurrentClickedProjectName=marker.getTitle();

				return false;
			}
		});

		initMapMenu();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The cancel button belongs to the navigation popup, which registers this fragment as its
		// click listener.
		if (v.getId() == R.id.popmenu_btn_cancle) {
			hideCustomMenu();
		}
		else if (v.getId() == R.id.ibLocate) {
			// Marks the next fix as user-requested, so onReceiveLocation recenters on it.
			isRequest = true;
			mLocClient.requestLocation();
			showToastShort("正在定位……");
		}
	}

	/**
	 * Reloads the points and redraws them at once, without waiting for a map-loaded callback.
	 */
	public void refresh(){
		loadData();

		baiduMap.clear();

		drawPoints(lstGpsLocation);
	}

	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {
		double x = sensorEvent.values[0];
		// Only a change larger than 1.0 from the previous event updates the arrow, and only once a
		// fix exists. Example: lastX 10.0 and x 10.5 leave it as it is; x 12.0 sets the direction
		// to 12. lastX follows every event, so steps of 0.5 never trigger.
		if (Math.abs(x - lastX) > 1.0 && currLocation != null) {// 定位图标的改变
			// The cast drops the fraction, so 12.7 becomes 12.
			currentDirection = (int) x;
			locData = new MyLocationData.Builder()
					.accuracy(currLocation.getRadius())
					.direction(currentDirection)
					.latitude(currLocation.getLatitude())
					.longitude(currLocation.getLongitude()).build();
			baiduMap.setMyLocationData(locData);
		}
		lastX = x;
	}

	// 创建泡泡
	private void createPaopao() {
		viewCache = acty.getLayoutInflater().inflate(R.layout.gps_custom_text_view, null);
		popupText = (TextView) viewCache.findViewById(R.id.textcache);
	}

	// 画点
	private void drawPoints(List<CommonGpsEntity> gps) {
		// Each entity becomes a marker titled with its name; the extraInfo keys id, attr and
		// condition are read back by showDetailWindow.
		List<Overlay> mOverlayList=new ArrayList<>();
		int pointCount = gps.size();
		for (int i = 0; i < pointCount; i++) {
			CommonGpsEntity entity = gps.get(i);
			LatLng latLng = new LatLng(entity.getLatitude(), entity.getLongitude());
			MarkerOptions option = new MarkerOptions().position(latLng).icon(bdProj);
			option.title(entity.getName());

			Bundle extraInfo = new Bundle();
			extraInfo.putString("id", entity.getId());
			extraInfo.putString("attr", entity.getAddress());
			extraInfo.putString("condition", entity.getCondition());
			option.extraInfo(extraInfo);

			Overlay mOverlay = baiduMap.addOverlay(option);
			mOverlayList.add(mOverlay);
		}
		// The view is only fitted when at least one marker was added.
		if (mOverlayList.size()>0){
			zoomToSpan(mOverlayList);
		}
	}

	/**
	 *
	 * 适配多个覆盖物同时显示到同一范围内
	 * */
	private void zoomToSpan(List<Overlay> mOverlayList) {
		// Builds the smallest box holding every marker position and applies it without animation.
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for(Overlay overlay: mOverlayList){
			// 只按marker 缩放
			if (overlay instanceof Marker) {
				builder.include(((Marker)overlay).getPosition());
			}
		}
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
	}

	/**
	 * Subclasses fill lstGpsLocation here; called from init and refresh.
	 */
	protected abstract void loadData();

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	//定位事件监听
	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Ignores empty callbacks and any fix that comes before the map view exists.
			if (location == null || mapview == null) {
				return;
			}
			currLocation = location;

			// Keeps the last compass direction so a new fix does not reset the arrow.
			locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					.direction(currentDirection)
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			baiduMap.setMyLocationData(locData);

			llMyLocation=new LatLng(location.getLatitude(),location.getLongitude());

			// Recenters for a locate-button request after the first fix, or on the very first fix
			// when there are no points. Example: points are loaded and the first fix arrives, so
			// nothing moves; later the user taps locate, isRequest is true and isFirstLoc is
			// false, so the map zooms to 17 on the fix.
			if ((isRequest && !isFirstLoc)||(isProjectEmpty&&isFirstLoc)) {
				isRequest = false;
				MapStatus mapStatus = new MapStatus.Builder().target(llMyLocation).zoom(17).build();
				baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus), 1000);
			}
			isFirstLoc = false;
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	@Override
	public void onPause() {
		// The map view is given the host's pause and resume.
		mapview.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		mapview.onResume();
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Unregisters the listener and stops the client so no fixes reach it after destruction.
		if (mLocClient != null) {
			mLocClient.unRegisterLocationListener(myListener);
			mLocClient.stop();
		}
		super.onDestroy();
	}

	private void hideCustomMenu(){
		if (window!=null&&window.isShowing()){
			window.dismiss();
		}
	}

	private void initMapMenu(){
		// Only installed apps become menu entries; their labels are matched again in
		// showCustomMenu to choose the URI.
		List<String> lstMenu=new ArrayList<>();

		if (CommonTools.isAppInstalled(acty,"com.autonavi.minimap")){
			lstMenu.add("高德地图");
			opMenuTextArray= new String[]{"高德地图"};
		}
		if (CommonTools.isAppInstalled(acty,"com.baidu.BaiduMap")){
			lstMenu.add("百度地图");
		}
		if (CommonTools.isAppInstalled(acty,"com.tencent.map")){
			lstMenu.add("腾讯地图");
		}

		// An empty list gives an empty array, not null, so the menu still opens with no rows.
		opMenuTextArray=lstMenu.toArray(new String[lstMenu.size()]);
	}

	private void showCustomMenu(){
		// Null only before initMapMenu has run.
		if (opMenuTextArray==null){
			return;
		}

		CommonTools.hideKeyboard(rootView);

		View popView = acty.getLayoutInflater().inflate(R.layout.popmenu, null);
		// A new popup is built on each call; window always refers to the latest one, which
		// hideCustomMenu dismisses.
		window = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
		window.setAnimationStyle(R.style.popuStyle);
		// A background drawable is set so that outside touches can dismiss the popup.
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setOutsideTouchable(true);

		TextView tvMenuTitle = (TextView) popView.findViewById(R.id.menu_title);
		tvMenuTitle.setText("导航");
		ListView listview = (ListView) popView.findViewById(R.id.menu_listview);
		ArrayAdapter aaCustom = new ArrayAdapter<String>(acty, R.layout.popmenu_item, opMenuTextArray);
		listview.setAdapter(aaCustom);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Routing needs both the last fix and a tapped marker.
				if (llMyLocation==null||llCurrentClicked==null){
					showSnackbarShort("当前位置或项目位置为空，不能导航");
					return;
				}
				// The row index maps straight to the label in opMenuTextArray.
				String sMapType=opMenuTextArray[i];
				if (sMapType.equals("高德地图")){
					// The URI reads element 1 of each converted pair as latitude and element 0 as
					// longitude.
					double []ddSource=CoordinateTransformTools.bd09togcj02(llMyLocation.longitude,llMyLocation.latitude);
					double []ddDest=CoordinateTransformTools.bd09togcj02(llCurrentClicked.longitude,llCurrentClicked.latitude);
					String uri = "androidamap://route?sourceApplication=SpMobilePhone&slat="+ddSource[1]+"&slon="+ddSource[0]+"&sname=我的位置&dlat="+ddDest[1]+"&dlon="+ddDest[0]+"&dname="+Uri.encode(sCurrentClickedProjectName)+"&dev=0&t=2";
					Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
					intent.setPackage("com.autonavi.minimap");
					startActivity(intent);
				}
				else if (sMapType.equals("百度地图")){
					Intent intent = null;
					try {
						// This branch passes the stored bd09 coordinates unchanged and gives only
						// the destination.
						String uri="baidumap://map/navi?location="+llCurrentClicked.latitude+","+llCurrentClicked.longitude+"&type=TIME&src=SpMobilePhone;scheme=bdapp;package=com.baidu.BaiduMap;end";
						intent = Intent.getIntent(uri);
					} catch (URISyntaxException e) {
						LogUtils.e("跳转百度导航出错",e);
					}
					startActivity(intent);
				}
				else if (sMapType.equals("腾讯地图")){
					double []ddSource=CoordinateTransformTools.bd09togcj02(llMyLocation.longitude,llMyLocation.latitude);
					double []ddDest=CoordinateTransformTools.bd09togcj02(llCurrentClicked.longitude,llCurrentClicked.latitude);
					//腾讯地图
					String tencentURL=String.format(Locale.US, "qqmap://map/routeplan?type=drive&from=%s&fromcoord=%f,%f&to=%s&tocoord=%f,%f","我的位置",ddSource[1],ddSource[0],sCurrentClickedProjectName,ddDest[1],ddDest[0]);
					Intent intent = null;
					try {
						intent = Intent.getIntent(tencentURL);
						startActivity(intent);
					} catch (URISyntaxException e) {
						LogUtils.e("跳转百度导航出错",e);
					}
				}
				// Closes the menu after any choice that passed the null check.
				window.dismiss();
			}
		});

		View popBtnCancle = popView.findViewById(R.id.popmenu_btn_cancle);
		popBtnCancle.setOnClickListener(this);

		window.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	private void showDetailWindow(final Marker marker){
		// The popup is built once and reused; the listeners below are set again on every call so
		// they act on the latest marker.
		if (detailWindow ==null) {
			View popView = acty.getLayoutInflater().inflate(R.layout.window_pos_detail, null);
			detailWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
			detailWindow.setAnimationStyle(R.style.popuStyle);
			detailWindow.setBackgroundDrawable(new BitmapDrawable());
			detailWindow.setOutsideTouchable(true);

		}

		View view=detailWindow.getContentView();

		TextView tvName=(TextView)view.findViewById(R.id.tvName);
		tvName.setText(marker.getTitle());

		TextView tvDesc=(TextView)view.findViewById(R.id.tvDesc);
		// attr holds the address stored by drawPoints.
		tvDesc.setText(marker.getExtraInfo().getString("attr"));

		View llToNavigate=view.findViewById(R.id.llToNavigate);
		llToNavigate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				detailWindow.dismiss();
				// Closes the details first, then opens the map-app menu.
				showCustomMenu();
			}
		});

		View llToDetail=view.findViewById(R.id.llToDetail);
		llToDetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String id=marker.getExtraInfo().getString("id");
				// The condition value stored by drawPoints is opened as a web page.
				String sUrl=marker.getExtraInfo().getString("condition");

				openWebPage(sUrl);

				detailWindow.dismiss();
			}
		});

		CommonTools.hideKeyboard(rootView);

		detailWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}
}
