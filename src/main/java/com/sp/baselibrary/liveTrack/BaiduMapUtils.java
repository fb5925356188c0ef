/*
 * Helpers for a live location map: centring and zooming a Baidu map on tracked people, and showing
 * a bottom popup for one person. centerPoint(map, points) takes the average position as the centre
 * and derives the zoom from the points' Web Mercator bounding box measured against the map view's
 * pixel size. The popup and its view live in static fields; they are built once and reused across
 * calls until dismisssUserPopupWindow clears both. While the popup is shown, the map icon layout's
 * bottom margin is raised to 150dp, and it is reset to 48dp on dismiss. Tapping the trajectory
 * area opens TrajectoryActivity with the chosen person and a JSON list of everyone who has a
 * trajectory time.
 */
package com.sp.baselibrary.liveTrack;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.sp.baselibrary.R;
import com.sp.baselibrary.liveTrack.activity.TrajectoryActivity;
import com.sp.baselibrary.liveTrack.entity.LocationTrackingEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiduMapUtils {

    // 计算点的平均经纬度
    public static LatLng calculateCenter(List<LocationTrackingEntity> points) {
        // Plain arithmetic mean of the raw latitudes and longitudes; for example (30,120) and
        // (32,122) give (31,121). An empty list gives NaN from 0/0, and a null entry or position
        // throws here, whereas calculateZoomLevel skips them.
        double totalLat = 0, totalLon = 0;

        for (LocationTrackingEntity point : points) {
            totalLat += point.getPosition().latitude;
            totalLon += point.getPosition().longitude;
        }

        double avgLat = totalLat / points.size();
        double avgLon = totalLon / points.size();
        return new LatLng(avgLat, avgLon);
    }

    /**
     * Equatorial radius in metres, as used by spherical Web Mercator.
     */
    private static final double EARTH_RADIUS = 6378137; // 地球半径
    // 将点从经纬度转换为墨卡托坐标（米为单位）
    public static double[] toMercator(double lat, double lng) {
        // x = R·λ and y = R·ln(tan(π/4 + φ/2)) with angles in radians; the equator maps to y = 0
        // and 180° longitude maps to x ≈ 20037508 m.
        double x = EARTH_RADIUS * Math.toRadians(lng);
        double y = EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
        return new double[]{x, y};
    }

    public static int calculateZoomLevel(List<LocationTrackingEntity>points, int width, int height) {

        // A single entry returns the maximum zoom of 19 without looking at its position.
        if (points!=null&&points.size()==1){
            return 19;
        }

        // -Double.MAX_VALUE, not Double.MIN_VALUE, because MIN_VALUE is the smallest positive
        // double and would break max tracking for negative coordinates.
        double minX = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;


        // Null entries and entries without a position are skipped.
        for (LocationTrackingEntity point : points) {
            if (point==null)
                continue;

            LatLng position = point.getPosition();
            if (position==null){
                continue;
            }
            // 将点坐标转换为公制坐标
            double[] mercatorPoint = toMercator(position.latitude, position.longitude);
            // 更新最小和最大经纬度
            minX = Math.min(minX, mercatorPoint[0]);
            maxX = Math.max(maxX, mercatorPoint[0]);
            minY = Math.min(minY, mercatorPoint[1]);
            maxY = Math.max(maxY, mercatorPoint[1]);
        }

        // 地图边界
        double spanX = maxX - minX;
        double spanY = maxY - minY;
        // A zero span on either axis, such as identical points or points on one meridian, returns
        // 19; this also keeps a zero resolution out of the logarithm below.
        if (spanX==0||spanY==0){
            return 19;
        }
        // 根据地图尺寸和边界计算缩放级别
        double resolution = Math.max(spanX / width, spanY / height);
        // 156543.0339 is 2π·EARTH_RADIUS/256, the metres per pixel at zoom 0 with 256-pixel tiles,
        // and each zoom level halves it. For example, 5000 m across 1000 px gives resolution 5,
        // and log2(31308.7) ≈ 14.93 floors to 14.
        int zoom = (int) Math.floor(Math.log(156543.0339 / resolution) / Math.log(2));
        return Math.min(19, zoom);
    }



    /**
     * Null or empty lists leave the map unchanged.
     */
    public static void centerPoint(BaiduMap mBaiduMap, List<LocationTrackingEntity>points){
        if (points==null||points.size()<1){
            return;
        }

        LatLng center = calculateCenter(points);
        // The zoom uses the GL map view's current pixel size, so the result is meaningful only
        // once that view has been laid out.
        int zoomLevel = calculateZoomLevel(points, mBaiduMap.getGLMapView().getWidth(), mBaiduMap.getGLMapView().getHeight());
        centerPoint(mBaiduMap,center,zoomLevel,500);
    }
    public static void centerPoint(BaiduMap mBaiduMap, LatLng center, int zoomLevel,int animateDuration){
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(center, zoomLevel);
        // Durations of 100 ms or less jump to the new status without animating.
        if (animateDuration>100){
            mBaiduMap.animateMapStatus(mapStatusUpdate,animateDuration);
        }else {
            mBaiduMap.setMapStatus(mapStatusUpdate);
        }

    }

    /**
     * Shared across calls and activities; reset only by dismisssUserPopupWindow.
     */
    static  PopupWindow popupWindow=null;
    static  View popupWindowView=null;

    public static void showUserPopupWindow(Activity activity, View parentView, LinearLayout layoutMapIcon,
                                           List<LocationTrackingEntity> baseData,LocationTrackingEntity locationTracking){

        // Reuses the existing popup, so a second call only refills its views and shows it again.
        if (popupWindow==null||popupWindowView==null) {
            popupWindowView = LayoutInflater.from(activity).inflate(R.layout.pop_location_tracking_user, null, false);
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }


        TextView tvUserName = (TextView) popupWindowView.findViewById(R.id.tvUserName);
        TextView tvNameAvatar = (TextView) popupWindowView.findViewById(R.id.tvNameAvatar);
        TextView tvAddress = (TextView) popupWindowView.findViewById(R.id.tvAddress);
        TextView tvPosition = (TextView) popupWindowView.findViewById(R.id.tvPosition);
        ImageView ivAvatar = (ImageView) popupWindowView.findViewById(R.id.ivAvatar);
        LinearLayout layoutTrajectory = (LinearLayout) popupWindowView.findViewById(R.id.layoutTrajectory);

        //姓名
        String ename = locationTracking.getEname();
        if (StringUtils.isEmpty(ename)) {
            ename="---";
        }
        tvUserName.setText(ename);
        // The last character of the name is the text avatar; empty names become "---" first, so
        // the substring always has one character to take.
        tvNameAvatar.setText(ename.substring(ename.length()-1,ename.length()));
        //地址
        String location = locationTracking.getLocation();
        if (StringUtils.isEmpty(location)) {
            tvAddress.setText("未知位置");
        }else {
            tvAddress.setText(location);
        }
        // trajectorytime picks the background here and also decides whether tapping the trajectory
        // area does anything.
        String trajectorytime = locationTracking.getTrajectorytime();
        if (StringUtils.isEmpty(trajectorytime)) {
            layoutTrajectory.setBackgroundResource(R.drawable.pop_location_tracking_user_bg2);
        }else {
            layoutTrajectory.setBackgroundResource(R.drawable.pop_location_tracking_user_bg);
        }

        //职务
        String jobtitle = locationTracking.getJobtitle();
        if (StringUtils.isEmpty(jobtitle)) {
            jobtitle="--";
        }
        tvPosition.setText(""+jobtitle);


        //头像
        locationTracking.getImgUrl();
        // enumX is the key for the avatar URL; when it is empty, the text avatar is shown instead.
        String enumX = locationTracking.getEnumX();
        if (StringUtils.isEmpty(enumX)) {
            ivAvatar.setVisibility(View.GONE);
            tvNameAvatar.setVisibility(View.VISIBLE);
        }else {
            ivAvatar.setVisibility(View.VISIBLE);
            tvNameAvatar.setVisibility(View.GONE);
            // Both disk and memory caching are off, so the avatar is fetched again on every show.
            RequestOptions options = new RequestOptions()
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(100)))// 裁剪圆角
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            GlideUrlWithoutSession glideUrl = new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(enumX));
            Glide.with(activity)
                    .load(glideUrl)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ivAvatar.setVisibility(View.GONE);
                            tvNameAvatar.setVisibility(View.VISIBLE);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .transition(new DrawableTransitionOptions())
                    .into(ivAvatar);
        }

        // Not focusable and not dismissed by outside touches, so the popup stays up until it is
        // dismissed explicitly.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM,0,0);

        // Each call replaces the listener, which captures this call's person and trajectorytime.
        layoutTrajectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(trajectorytime)) {
                    return;
                }
                // Only people with a trajectory time are passed on, each as a map with the keys
                // ename, enum and trajectorytime, serialised to JSON.
                List<Map<String,Object>>list=new ArrayList<>();
                for (LocationTrackingEntity baseDatum : baseData) {
                    if (StringUtils.isEmpty(baseDatum.getTrajectorytime())) {
                        continue;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("ename",baseDatum.getEname());
                    map.put("enum",baseDatum.getEnumX());
                    map.put("trajectorytime",baseDatum.getTrajectorytime());
                    list.add(map);
                }
                TrajectoryActivity.startTrajectoryActivity(activity,locationTracking,GsonUtil.toJsonString(list));

            }
        });

        // The cast requires layoutMapIcon to sit inside a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutMapIcon.getLayoutParams();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss, the icon layout drops back to a 48dp bottom margin.
                layoutParams.bottomMargin= CommonTools.dip2px(activity,48);
                layoutMapIcon.setLayoutParams(layoutParams);

            }
        });
        // Raises the map icons to 150dp while the popup is visible at the bottom.
        layoutParams.bottomMargin= CommonTools.dip2px(activity,150);
        layoutMapIcon.setLayoutParams(layoutParams);

    }

    public static void dismisssUserPopupWindow() {


        if (popupWindow!=null&&popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Both statics are cleared, so the next show inflates a fresh view and popup.
        popupWindow=null;
        popupWindowView=null;


    }
}
