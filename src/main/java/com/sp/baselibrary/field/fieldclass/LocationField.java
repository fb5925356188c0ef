/*
 * Shows a location field stored as a "longitude,latitude" string, with the text and a pick icon
 * side by side in one clickable row. Every click first asks for location permission and then
 * branches. A read-only field with a value opens BaiduMapActivity in view mode at the parsed
 * point, and a read-only field without a value shows a toast. An editable field starts
 * BaiduMapActivity for a result under REQ_LOCATION. It passes a back index, the field's enname,
 * the raw classvalue and isCanChoose. Losing focus pushes the current text as the field's code.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaiduMapActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.PermissionStrUtils;

import java.util.HashMap;
import java.util.Map;

public class LocationField extends TextField {
	private BaseFragment fragment;
	/**
	 * Request code for the map picker; whatever handles the activity result must match it.
	 */
	public static final int REQ_LOCATION = 0x1101;  //定位
	private RelativeLayout rlPick;

	private ImageView ivShowList;
	/**
	 * Defaults to false; set true when classvalue has an isCanChoose key whose value is anything
	 * other than "0".
	 */
	private boolean isCanChoose;
	String strClassValue;
	Context context;
	private Map<String, String> mapClassValue;

	public LocationField(final Activity context, final BaseFragment fragment, final Map<String, Object> fieldParams, FieldMaker fieldMaker) {
		super(context, fieldParams, fieldMaker);

		this.context = context;
		this.fragment = fragment;
		isReadonly = (Boolean) (fieldParams.get("readonly") != null ? fieldParams.get("readonly") : false);
		value = (String) (fieldParams.get("value") != null ? fieldParams.get("value") : "");
		strClassValue = (String) fieldParams.get("classvalue");
		tvValue.setText(value);
		// A parse failure leaves mapClassValue null, so isCanChoose stays false.
		try {
			this.mapClassValue = JSON.parseObject(strClassValue, HashMap.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (mapClassValue != null && mapClassValue.containsKey("isCanChoose")) {
			isCanChoose = !mapClassValue.get("isCanChoose").equals("0");
		}

		rlPick = new RelativeLayout(ctx);

		ivShowList = new ImageView(ctx);
		ivShowList.setId(R.id.ivShowList);
		// New records get 50 px of vertical padding on the icon, which makes the row taller there.
		int pad = fieldMaker.isNewRecord ? 50 : 0;
		ivShowList.setPadding(30, pad, 0, pad);

		RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		rllp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		rllp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		rllp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
		RelativeLayout.LayoutParams tvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		tvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

		ivShowList.setImageResource(R.mipmap.select_poi);

		// LEFT_OF relies on the id assigned to ivShowList, so the text sits between the left edge
		// and the icon.
		tvLp.addRule(RelativeLayout.LEFT_OF, R.id.ivShowList);
		rlPick.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		rlPick.addView(ivShowList, rllp);
		rlPick.addView(tvValue, tvLp);
		setClickAct();
		tvValue.setEnabled(true);

		tvValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					// Losing focus pushes the visible text as the code, matching what getCode4Save
					// returns.
					setCode(getCode4Save());
				}
			}
		});
	}

	@Override
	public View show() {
		return rlPick;
	}

	private void setClickAct() {
		if (!isReadonly){
			// The hint appears only for an editable field that has no value yet.
			if (TextUtils.isEmpty(value)) {
				tvValue.setHint("请选择");
			}
		}

		View.OnClickListener lis = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment.checkPermission(new CheckPermListener() {
					@Override
					public void superPermission() {
						//判断是否为查看地图
						if (isReadonly && !TextUtils.isEmpty(value)) {
							Intent intent = new Intent(context, BaiduMapActivity.class);
							//判断浏览
							intent.putExtra(BaiduMapActivity.IS_VIEW, true);
							try {
								// value "116.40,39.91" yields LatLng(39.91, 116.40); if parsing
								// fails, the map still opens in view mode without a LATING extra.
								String[] strs = value.split(",");
								LatLng latLng = new LatLng(Double.parseDouble(strs[1]), Double.parseDouble(strs[0]));
								intent.putExtra(BaiduMapActivity.LATING, latLng);
							} catch (Exception e) {
								LogUtils.e("解析失败", e);
							}
							fragment.startActivity(intent);
						} else if (isReadonly && TextUtils.isEmpty(value)) {
							showToastShort("无地点信息");
						} else {
							// The back index is one less than the field index when that index
							// exceeds 1, and 0 otherwise: index 3 gives 2, and index 1 gives 0.
							int indexBack = 0;
							if (fieldMaker.getIndex() > 1)
								indexBack = fieldMaker.getIndex() - 1;
							Intent intent = new Intent(context, BaiduMapActivity.class);
							//通过名称标记回退字段所存字段index
							intent.putExtra("arg_index_back", indexBack);
							intent.putExtra("customArguments", (String) fieldParams.get("enname"));
							// The whole classvalue JSON is passed through unparsed as "other".
							intent.putExtra("other", strClassValue);
							intent.putExtra("isCanChoose", isCanChoose);
							fragment.startActivityForResult(intent, REQ_LOCATION);
						}
					}
				}, R.string.ask_again, PermissionStrUtils.locationPermission());

			}
		};
		rlPick.setOnClickListener(lis);
		tvValue.setOnClickListener(lis);
	}

	/**
	 * The display and the value field change here; getValue and getCode4Save read the text view,
	 * not the value field.
	 */
	@Override
	public void setValue(String val) {
		value = val;
		tvValue.setText(val);
	}

	@Override
	public String getCode4Save() {
		return tvValue.getText().toString();
	}

	@Override
	public String getValue() {
		return tvValue.getText().toString();
	}
}
