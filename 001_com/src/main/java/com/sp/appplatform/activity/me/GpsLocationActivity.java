package com.sp.appplatform.activity.me;

import com.sp.baselibrary.activity.SelectPoiActivity;

/**
 * 打卡手动定位：在地图上选点，结果以 "name"（PoiInfo）返回
 */
public class GpsLocationActivity extends SelectPoiActivity {
}
