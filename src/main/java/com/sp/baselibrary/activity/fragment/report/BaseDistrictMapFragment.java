/*
 * Abstract map screen that draws each district of city sCity on a Baidu map. Each district gets a
 * boundary polygon coloured by its level in mapDistrictLevels and a marker whose popup forwards
 * the district name to onMarkerClickListener. init first runs the subclass's loadData, then sets
 * up the map, popup, colours and a DistrictSearch. loadDistricts then queries the district table
 * for sCity and fires one boundary search per district name. Each search result draws polygons and
 * a marker and bumps iDistrictAdded. Once it equals iDistrictCount, the map zooms to fit all
 * markers.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地区类地图框架，展示地图分析，如：地区比较等
 * 
 */
public abstract class BaseDistrictMapFragment extends BaseFragment {
	protected MapView mapview;

	protected BaiduMap baiduMap;

	private DistrictSearch mDistrictSearch;
	private DistrictSearchOption districtSearchOption;
	private List<String> lstDistricts = new ArrayList<String>();
	private LatLng centerPt;
	/**
	 * Loaded once and reused as the icon of every district marker.
	 */
	private BitmapDescriptor bdProj = BitmapDescriptorFactory.fromResource(R.mipmap.marker_icon);
	protected String sCity = "";
	/**
	 * Set once the district list arrives; the search callback compares iDistrictAdded against it
	 * to detect the last result.
	 */
	private int iDistrictCount;// 当前城市行政区域总数
	private int iDistrictAdded;// 当前已执行行政区域增加数目

	/**
	 * Holds only district markers; zoomToSpan fits the map to their positions.
	 */
	private List<Overlay> lstOverlay4Zoom = new ArrayList<>();

	/**
	 * Fill colours for levels 0 to 5, resolved from resources in init.
	 */
	private int c0, c1, c2, c3, c4, c5;

	/**
	 * Keyed by the district name as it comes back in the search result. A level outside 1–5 or a
	 * missing entry gets colour c0.
	 */
	protected HashMap<String, Integer> mapDistrictLevels = new HashMap<>();

	//弹出窗，泡泡
	private TextView popupText = null; //泡泡view
	// 通过设置 InfoWindow，在改弹出窗上自定义内容
	private InfoWindow infoWindow;
	/**
	 * The popup view is inflated once and shared by every marker's InfoWindow, so each marker tap
	 * rewrites its text and click handler.
	 */
	private View viewCache = null;
	protected OnMarkerClickListener onMarkerClickListener; //泡泡点击事件

	@Override
	protected void init() {
		// loadData runs first, so whatever it puts in sCity is in place before the search option
		// and the table query read it below.
		loadData();
		mapview = (MapView) rootView.findViewById(R.id.map);
		baiduMap = mapview.getMap();
		baiduMap.setMapType(3);
		createPaopao();
		baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

			@Override
			public void onMapPoiClick(MapPoi mapPoi) {
			}

			@Override
			public void onMapClick(LatLng latLng) {
				// 隐藏气泡弹出窗
				baiduMap.hideInfoWindow();
			}
		});
		baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(final Marker marker) {

				popupText.setText(marker.getTitle());
				popupText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (null != onMarkerClickListener) {
							onMarkerClickListener.onMarkerClick(marker.getTitle());
						}
					}
				});

				infoWindow = new InfoWindow(viewCache, marker.getPosition(), 0);

				baiduMap.showInfoWindow(infoWindow);

				return false;
			}

		});

		c0 = getResources().getColor(R.color.map_color0);
		c1 = getResources().getColor(R.color.map_color1);
		c2 = getResources().getColor(R.color.map_color2);
		c3 = getResources().getColor(R.color.map_color3);
		c4 = getResources().getColor(R.color.map_color4);
		c5 = getResources().getColor(R.color.map_color5);
		// ------------------------------------------------------------------将行政区域边界描画到地图上
		OnGetDistricSearchResultListener districtListener = new OnGetDistricSearchResultListener() {

			@Override
			public void onGetDistrictResult(DistrictResult districtResult) {
				// The field is what the marker below reads via
				// BaseDistrictMapFragment.this.centerPt; the local of the same name on the next
				// line does not feed the marker.
				centerPt = districtResult.centerPt;
				LatLng centerPt = districtResult.getCenterPt();
				String cityName = districtResult.getCityName();

				List<List<LatLng>> lstBoundaryPoints = districtResult.getPolylines();
				// Level picks the fill: a mapped level of 3 gives c3, while an unmapped district
				// or level 7 gives c0.
				int districtColor = c0;
				if (mapDistrictLevels.containsKey(districtResult.cityName)) {
					districtColor = getColorByLevel(mapDistrictLevels.get(districtResult.cityName));
				}
				if (null != lstBoundaryPoints && lstBoundaryPoints.size() > 0) {
					for (List<LatLng> boundPoints : lstBoundaryPoints) {

						// 添加多边形
						PolygonOptions polygonOptions = new PolygonOptions().points(boundPoints) // 设置多边形坐标点列表，不能少于3个点
								.stroke(new Stroke(1, getResources().getColor(R.color.font_main_gray))) // 设置多边形边框,信息包含边框宽度和颜色
								.fillColor(districtColor);

						// 在地图上添加多边形Option，用于显示
						baiduMap.addOverlay(polygonOptions);
					}

					// The marker sits at the district centre; its title, cityName, becomes the
					// popup text and the value passed to onMarkerClick.
					OverlayOptions ooMarker = new MarkerOptions().position(BaseDistrictMapFragment.this.centerPt).icon(BaseDistrictMapFragment.this.bdProj);
					MarkerOptions txtopt = (MarkerOptions) ooMarker;

					txtopt.title(cityName);
					lstOverlay4Zoom.add(baiduMap.addOverlay(txtopt));

				} else {
					LogUtils.e("区域没有返回边界坐标点：" + districtResult.cityName);
				}

				// Counted even when no boundary came back. For example, with 5 districts of which
				// 1 has no boundary, the zoom still happens after the 5th result, over 4 markers.
				iDistrictAdded++;
				if (iDistrictAdded == iDistrictCount && null != lstOverlay4Zoom && lstOverlay4Zoom.size() > 0) {
					zoomToSpan(lstOverlay4Zoom);
				}
			}
		};

		// Destroys any search left from an earlier init before creating a new one.
		if (null != mDistrictSearch) {
			mDistrictSearch.destroy();
		}
		mDistrictSearch = DistrictSearch.newInstance();
		mDistrictSearch.setOnDistrictSearchListener(districtListener);

		districtSearchOption = new DistrictSearchOption();
		// The city stays fixed on this shared option; only districtName changes per request in
		// loadDistricts.
		districtSearchOption.cityName(sCity);

		loadDistricts();
	}

	private void createPaopao() {
		viewCache = acty.getLayoutInflater().inflate(
				R.layout.gps_custom_text_view, null);
		popupText = (TextView)viewCache.findViewById(R.id.textcache);
	}

	/**
	 * @Title: loadDistricts
	 * @Description: 加载当前工作城市下面所属的区县
	 */
	private void loadDistricts() {
		TableListEntity.Request req = new TableListEntity.Request();
		req.setTableid("地区设置");
		req.setViewfield("field6");
		req.setOrderfield("id");
		req.setOrderby("asc");
		req.setCondition(" field3 = '" + sCity + "'");
		req.setPage("0");
		BaseHttpRequestUtil.queryTableList(req, new BaseHttpRequestUtil.SuccessCallback() {
			@Override
			public void onSuccess(Object responseObj) {
				ResEnv<TableListEntity> resObj = (ResEnv<TableListEntity>) responseObj;
				if (null != resObj) {
					TableListEntity entity = resObj.getContent();
					if (null != entity && null != entity.getLstRecords()) {
						List<List<TableListEntity.Field>> lstRecords = entity.getLstRecords();
						int iCount = lstRecords.size();
						for (int ii = 0; ii < iCount; ii++) {
							List<TableListEntity.Field> lstRecord = lstRecords.get(ii);
							int jCount = lstRecord.size();
							for (int jj = 0; jj < jCount; jj++) {
								// Takes the first field labelled "县(区)" from each record; records
								// without such a field add nothing.
								if (lstRecord.get(jj).getCnf().equals("县(区)")) {
									lstDistricts.add(lstRecord.get(jj).getVal());
									break;
								}
							}
						}

						// Set before any search is sent so the result callback compares against
						// the full count. With zero districts no search runs and no zoom happens.
						iDistrictCount = lstDistricts.size();
						//根据查询到的区域，依次查询区域边界点信息
						for (String sDistrict : lstDistricts) {
							// onDestroy nulls the search, so a query that returns after the
							// fragment is gone sends no further searches.
							if (null == mDistrictSearch) {
								break;
							}
							districtSearchOption.districtName(sDistrict);
							mDistrictSearch.searchDistrict(districtSearchOption);
						}
					}
				}
			}
		}, new BaseHttpRequestUtil.FailCallback() {
			@Override
			public void onFail(String errMsg) {
				showSnackbarLong("加载行政区域失败，" + errMsg);
			}
		}, null);
	}

	@Override
	public void onDestroy() {
		// Nulling the search after destroying it is what the guard in loadDistricts checks for.
		if (null != mDistrictSearch) {
			mDistrictSearch.destroy();
			mDistrictSearch = null;
		}
		super.onDestroy();
	}

	public interface OnMarkerClickListener {
		void onMarkerClick(String sRegionName);
	}

	protected void zoomToSpan(List<Overlay> mOverlayList) {
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (Overlay overlay : mOverlayList) {
			// Only Marker overlays contribute positions; anything else in the list is ignored.
			if (overlay instanceof Marker) {
				builder.include(((Marker) overlay).getPosition());
			}
		}
		// 设置中心点为所有覆盖物的中心位置，缩放级别要稍微缩小一点，以便于标识的显示
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomBy(-0.8f)); // 设置级别
	}

	protected abstract void loadData();

	/**
	 * Maps level 1–5 to c1–c5; 0, negatives and anything above 5 fall to c0.
	 */
	private int getColorByLevel(int iLevel) {
		switch (iLevel) {
			case 5:
				return c5;
			case 4:
				return c4;
			case 3:
				return c3;
			case 2:
				return c2;
			case 1:
				return c1;
			case 0:
			default:
				return c0;
		}
	}

}
