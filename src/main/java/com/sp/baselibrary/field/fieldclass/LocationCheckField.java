/*
 * Builds a form field that checks the device's current position against a reference point and
 * records whether it was inside or outside a radius. The constructor reads the classvalue JSON for
 * the button label, the in/out labels, the cover flag, and the names of the other fields that hold
 * the radius, the point and its description. Each button click re-reads the radius and point from
 * those fields through fieldMaker. It then creates the Baidu LocationClient once and starts it
 * behind a location-permission check. Every non-null fix runs checkDistance, which writes value,
 * the text view and the code, then stops the client.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.TimeUtils;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.PermissionStrUtils;

import java.util.HashMap;
import java.util.Map;

public class LocationCheckField extends BaseField {


	/**
	 * Created on the first click and reused afterwards; started on each click once permission is
	 * granted and stopped by checkDistance after a result or a parse failure.
	 */
	private LocationClient locationClient;
	private BDLocation currentLocation = null;

	/**
	 * True only when classvalue has cover equal to "1"; each check then replaces the text instead
	 * of appending to initValue.
	 */
	private boolean isCover=false;

	private TextView textView;
	private Button button;

	private String act;
	private String in;
	private String out;
	/**
	 * Name of another field whose value is the radius; checkDistance parses it as an int and
	 * compares it with the distance.
	 */
	private String scope;

	private String scopeValue;
	/**
	 * Name of another field whose value is "longitude,latitude", longitude first.
	 */
	private String point;

	private String pointValue;
	private String pointDesc;

	private String pointDescValue;
	private String cover;

	private BaseFragment fragment;

	/**
	 * Non-cover results are appended to this construction-time value, and it is never updated, so
	 * each later check yields initValue plus only the newest entry.
	 */
	private String initValue;
	private Map<String, String> mapClassValue;

	public LocationCheckField(final Activity context, final BaseFragment
			fragment, Map<String, Object> fieldParams, final FieldMaker fieldMaker) {
		super(context, fieldParams, fieldMaker);
		// When classvalue is absent this is null, and an editable field then gets no click
		// listener and no location settings.
		mapClassValue = JSON.parseObject((String) fieldParams.get("classvalue"), HashMap.class);
		this.fragment = fragment;

		initValue = (String) (fieldParams.get("value") != null ? fieldParams.get("value") : "");

		isReadonly = (Boolean) (fieldParams.get("readonly") != null ? fieldParams.get("readonly") :
				false);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonTools.dip2px(ctx, 29));

		button = new Button(ctx);
		button.setIncludeFontPadding(false);
		button.setPadding(0, 0, 0, 0);
		button.setTextSize(CommonTools.dip2px(ctx, 4));
		button.setLayoutParams(layoutParams);
		textView = new TextView(ctx);
		textView.setGravity(Gravity.START);
		textView.setMinLines(5);
		textView.setBackgroundResource(R.drawable.boder_corner_pop_menu_style);
		textView.setPadding(5,5,5,5);

		button.setTextColor(context.getResources().getColor(R.color.white));
		button.setBackgroundResource(R.drawable.selector_login_btn_bg);

		// Read-only mode only displays the stored text and hides the button, so no location
		// configuration is read.
		if (isReadonly) {
			value = initValue;
			textView.setText(value);
			button.setVisibility(View.GONE);
		} else if (mapClassValue != null) {
			if (mapClassValue.get("act") != null) {
				act = mapClassValue.get("act");
				button.setText(act);
			}
			if (mapClassValue.get("in") != null) {
				in = mapClassValue.get("in");
			}
			if (mapClassValue.get("out") != null) {
				out = mapClassValue.get("out");
			}
			if (mapClassValue.get("scope") != null) {
				scope = mapClassValue.get("scope");
				// These construction-time values are refreshed on every click, because the
				// referenced fields can change after this field is built.
				scopeValue = fieldMaker.getValue(scope);
			}
			if (mapClassValue.get("point") != null) {
				point = mapClassValue.get("point");
				pointValue = fieldMaker.getValue(point);
			}
			if (mapClassValue.get("pointDesc") != null) {
				pointDesc = mapClassValue.get("pointDesc");
				// pointDescValue is read only here and is not refreshed on click, unlike
				// scopeValue and pointValue.
				pointDescValue = fieldMaker.getValue(pointDesc);
			}
			if (mapClassValue.get("cover") != null) {
				cover = mapClassValue.get("cover");
				if (cover.equals("1")) {
					isCover = true;
				}
			}
			textView.setText(initValue);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Both referenced field names must be configured before any location request
					// is made.
					if (TextUtils.isEmpty(scope) || TextUtils.isEmpty(point)) {
						showSnackbarShort("请检查该字段的配置");
						return;
					}
					scopeValue = fieldMaker.getValue(scope);
					pointValue = fieldMaker.getValue(point);
					if (TextUtils.isEmpty(scopeValue) || TextUtils.isEmpty(pointValue)) {
						showSnackbarShort("请确认参考点的位置和范围");
						return;
					}
					//初始化LocationClient
					if (locationClient == null) {
						try {
							LocationClient.setAgreePrivacy(true);
							//声明LocationClient
							locationClient = new LocationClient(ctx.getApplicationContext());
							//注册定位监听接口
							locationClient.registerLocationListener(new BDLocationListener() {
								@Override
								public void onReceiveLocation(BDLocation bdLocation) {
									// The listener can fire for each fix; checkDistance stops the
									// client, so a click normally produces one recorded entry.
									currentLocation = bdLocation;
									if (currentLocation != null) {
										checkDistance();
									}
								}
							});
						} catch (Exception e) {
						}
					}
					// Options are rebuilt and applied on every click, before start is called from
					// the permission callback.
					LocationClientOption option = new LocationClientOption();
					//设置定位模式为高精度
					option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
					option.setIsNeedLocationDescribe(true);
					option.setIsNeedLocationPoiList(true);
					//设置地址类型为全地址信息
					option.setAddrType("all");
					//使用gps
					option.setOpenGps(true);
					//设置返回坐标系
					option.setCoorType("bd09ll");
					locationClient.setLocOption(option);
					// start runs only inside the permission callback, so no fix is requested
					// without location permission.
					fragment.checkPermission(new CheckPermListener() {
						@Override
						public void superPermission() {
							//开启百度地图定位
							locationClient.start();
						}
					}, R.string.ask_again, PermissionStrUtils.locationPermission());

				}
			});
		}
	}

	void checkDistance() {
		LatLng latLngStart = new LatLng(currentLocation.getLatitude(),
				currentLocation.getLongitude());
		//计算两点距离
		try {
			// pointValue is "lng,lat", so strs[1] becomes the latitude argument; "116.40,39.91"
			// gives LatLng(39.91, 116.40).
			String[] strs = pointValue.split(",");
			LatLng latLngPoint = new LatLng(Double.parseDouble(strs[1]), Double.parseDouble
					(strs[0]));
			double distance = DistanceUtil.getDistance(latLngPoint, latLngStart);
			// Strictly less than: with scope "200", a distance of 150.3 counts as in, and a
			// distance of exactly 200 counts as out.
			if (distance < Integer.parseInt(scopeValue)) {
				//是否覆盖
				if (isCover) {
					// Entries have the form "<in label> <point description> <current time>".
					value = in + " " + pointDescValue + " " + TimeUtils.getNowString();
				} else {
					if (TextUtils.isEmpty(initValue)) {
						value = in + " " + pointDescValue + " " + TimeUtils.getNowString();
					} else {
						// With initValue "A" the result is "A,<in label> <point description>
						// <time>".
						value = initValue + "," + in + " " + pointDescValue + " " + TimeUtils.getNowString();
					}
				}
				textView.setText(value);
				setValue(value);
				locationClient.stop();

			} else {
				//是否覆盖
				if (isCover) {
					value = out + " " + pointDescValue + " " + TimeUtils.getNowString();
				} else {
					if (TextUtils.isEmpty(initValue)) {
						value = out + " " + pointDescValue + " " + TimeUtils.getNowString();
					} else {
						value = initValue + "," + out + " " + pointDescValue + " " + TimeUtils.getNowString();
					}
				}
				textView.setText(value);
				setValue(value);
				locationClient.stop();
			}
			// The code is set to the same composed string as value in both branches.
			setCode(value);

		} catch (Exception e) {
			LogUtils.e("解析失败", e);
			showSnackbarLong("法解析参考点的位置或范围");
			locationClient.stop();
		}

	}

	@Override
	public View show() {
		return button;
	}

	@Override
	public View showBelow() {
		return textView;
	}

	@Override
	public String getValue() {
		return value;
	}

	/**
	 * The saved code, the value and the code all return the same composed string.
	 */
	@Override
	public String getCode4Save() {
		return value;
	}

	@Override
	public Object getCode() {
		return value;
	}

}
