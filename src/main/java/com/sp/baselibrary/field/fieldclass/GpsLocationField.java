/*
 * Fills a text field with the device's current position and can copy parts of the result into
 * other fields. Tapping the row or the text asks the fragment for location permission. On grant,
 * the field lazily creates a LocationClient set for high-accuracy bd09ll results, stops any
 * running request and starts a new one. LocationListener writes "longitude,latitude" into tvValue
 * and pushes city, point, address, district and street to the fields that classvalue names,
 * through fieldMaker.setValue. getValue and getCode4Save both read the TextView's text.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sp.baselibrary.BaseApplication;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.PermissionStrUtils;

import java.util.HashMap;
import java.util.Map;

public class GpsLocationField extends TextField {
    public static final int REQ_LOCATION = 0x1101;
    private RelativeLayout rlPick;
    private Map<String, String> mapClassValue;
    String strClassValue;
    private ImageView ivShowList;

    private boolean isCanChoose;
    Context context;
    private BaseFragment fragment;
    private LocationClient locationClient;
    /**
     * One listener is created with the field and registered only once, when the client is first
     * built.
     */
    private LocationListener locationListener = new LocationListener();

    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) {
                return;
            }
            int type = bdLocation.getLocType();
            // Only GPS, offline and network fixes are accepted; any other result type leaves this
            // field and the linked fields unchanged.
            if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeOffLineLocation || type == BDLocation.TypeNetWorkLocation) {
                setValue(bdLocation.getLongitude() + "," + bdLocation.getLatitude());
                // classvalue maps a result part to a target field id; for example {"city":"f12"}
                // sets field f12 to the city name. Appending "" turns a null part into "null".
                if (mapClassValue != null && mapClassValue.containsKey("city")) {
                    fieldMaker.setValue(mapClassValue.get("city"), bdLocation.getCity() + "");
                }
                if (mapClassValue != null && mapClassValue.containsKey("point")) {
                    fieldMaker.setValue(mapClassValue.get("point"), bdLocation.getLongitude() + "," + bdLocation.getLatitude());
                }
                if (mapClassValue != null && mapClassValue.containsKey("formatted_address")) {
                    fieldMaker.setValue(mapClassValue.get("formatted_address"), bdLocation.getAddrStr() + "");
                }
                if (mapClassValue != null && mapClassValue.containsKey("district")) {
                    fieldMaker.setValue(mapClassValue.get("district"), bdLocation.getDistrict() + "");
                }
                if (mapClassValue != null && mapClassValue.containsKey("street")) {
                    fieldMaker.setValue(mapClassValue.get("street"), bdLocation.getStreet() + "");
                }
            }
        }
    }

    public GpsLocationField(final Activity context, final BaseFragment fragment, final Map<String, Object> mapPackage, final FieldMaker fieldMaker) {
        super(context, mapPackage, fieldMaker);
        this.context = context;
        this.fragment = fragment;
        isReadonly = (boolean) (mapPackage.get("readonly") != null ? mapPackage.get("readonly") : false);
        // A missing "value" becomes "", which makes the empty-value hint appear in setClickAct.
        value = (String) (mapPackage.get("value") != null ? mapPackage.get("value") : "");
        strClassValue = (String) mapPackage.get("classvalue");
        tvValue.setText(value);
        // A parse failure is only logged, leaving mapClassValue null so the listener updates no
        // linked fields.
        try {
            mapClassValue = JSON.parseObject(strClassValue, HashMap.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rlPick = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams rlParams;
        ivShowList = new ImageView(ctx);
        ivShowList.setId(R.id.ivShowList);
        // The icon always gets 30px left padding, plus 50px top and bottom padding for new records
        // only.
        ivShowList.setPadding(30, fieldMaker.isNewRecord ? 50 : 0, 0, fieldMaker.isNewRecord ? 50 : 0);
        rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);

        RelativeLayout.LayoutParams rlParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        ivShowList.setImageResource(R.mipmap.select_poi);
        // The text sits left of the icon, which is pinned to the parent's right or end edge.
        rlParams2.addRule(RelativeLayout.LEFT_OF, R.id.ivShowList);
        rlPick.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A read-only field gets no icon but still shows the text.
        if (!isReadonly) {
            rlPick.addView(ivShowList, rlParams);
        }
        rlPick.addView(tvValue, rlParams2);
        setClickAct();
        tvValue.setEnabled(true);
        // On losing focus, the code is set from the current text, so the code follows any edit.
        tvValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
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

        // The hint appears only on an editable field with no value.
        if (!isReadonly && TextUtils.isEmpty(value)) {
            tvValue.setHint("获取位置信息");
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //申请定位权限
                fragment.checkPermission(new CheckPermListener() {
                    @Override
                    public void superPermission() {
                        // For a read-only field, granting permission starts nothing.
                        if (!isReadonly) {
                            // The first granted tap initialises the application's map components
                            // and then the client. If creating the client fails, start is skipped
                            // and the next tap tries again.
                            if (locationClient == null){
                                BaseApplication.getInstance().initX5AndMap();
                                initLocation();
                            }
                            // Stopping first makes repeated taps restart one request instead of
                            // overlapping.
                            stopLocation();
                            if (locationClient != null) {
                                locationClient.start();
                            }
                        }
                    }
                }, R.string.ask_again, PermissionStrUtils.locationPermission());
            }
        };
        rlPick.setOnClickListener(listener);
        tvValue.setOnClickListener(listener);
    }

    /**
     * 初始化定位
     *
     */
    private void initLocation(){
            // The privacy agreement is set before the client is constructed.
            LocationClient.setAgreePrivacy(true);
            if (locationClient == null) {
                try {
                    // The constructor may throw; the exception is logged and the method returns
                    // with no client.
                    locationClient = new LocationClient(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (locationClient == null) {
                    return;
                }
                //设置定位回调监听
                locationClient.registerLocationListener(locationListener);
                //声明LocationClientOption对象
                LocationClientOption option = new LocationClientOption();
                /**
                 * 设置定位场景
                 * 【高精度定位模式】同时使用网络定位和GPS定位，优先返回精度高的定位
                 * 【低功耗定位模式】不主动触发GPS定位请求，仅使用网络定位请求，返回实时性和精准性不高的结果
                 * 【仅用设备定位模式】不需要连接网络，使用最有效率的方式和超强的抗干扰性能力去定位
                 */
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                option.setIsNeedLocationDescribe(true);//是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
                option.setIsNeedLocationPoiList(true);//是否需要POI结果，可以在BDLocation.getPoiList里得到
                option.setAddrType("all");//设置地址信息，仅设置为“all”时有地址信息，默认无地址信息
                option.setOpenGnss(true);//是否允许GPS定位
                option.setCoorType("bd09ll");//设置坐标系，使用百度坐标系
                locationClient.setLocOption(option);
            }


    }

    /**
     * 停止定位
     *
     */
    private void stopLocation(){
            // 停止定位
            if (locationClient != null) {
                locationClient.stop();
            }
    }

    @Override
    public void setValue(String value) {
        // Only the TextView changes here, and getValue and getCode4Save read that same text back.
        tvValue.setText(value);
    }

    @Override
    public String getValue() {
        return tvValue.getText().toString();
    }

    @Override
    public String getCode4Save() {
        return  tvValue.getText().toString();
    }

}
