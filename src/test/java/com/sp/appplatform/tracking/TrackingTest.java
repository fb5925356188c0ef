package com.sp.appplatform.tracking;

import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.R;
import com.sp.baselibrary.liveTrack.activity.LocationTrackingActivity;
import com.sp.baselibrary.liveTrack.activity.TrajectoryActivity;
import com.sp.baselibrary.liveTrack.activity.TrajectoryListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** Staff tracking: colleagues on the live map, one person's day from his marker, its stops and mileage. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    @Test
    public void colleaguesDayFromHisMarkerOnTheLiveMap() {
        TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MenuItemEntity menu = new MenuItemEntity();
        menu.setActionId("app_map");
        menu.setName("轨迹定位");
        CommonTools.menuAction(menu, TestSupport.mainScreen("zhangsan", "123456"));
        LocationTrackingActivity live = TestSupport.started(LocationTrackingActivity.class);
        BaiduMap map = ((MapView) live.findViewById(R.id.bmapView)).getMap();
        waitFor("the colleagues' markers", () -> markers(map).size() == 2);
        live.findViewById(R.id.imgUser).performClick();
        waitFor("the people", () -> showsText(live, "张三") && showsText(live, "李四"));

        tapMarker(map, 31.24);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("his last place", () -> showsText(popup, "李四") && showsText(popup, "外滩"));
        TestSupport.tap(popup, "查看轨迹");

        TrajectoryActivity day = TestSupport.started(TrajectoryActivity.class);
        BaiduMap track = ((MapView) day.findViewById(R.id.bmapView)).getMap();
        waitFor("his track of the day", () -> showsText(day, "2024-05-21") && !markers(track).isEmpty());
        TestSupport.tap(day.getWindow().getDecorView(), "详情");
        TrajectoryListActivity detail = TestSupport.started(TrajectoryListActivity.class);
        waitFor("his stop and mileage", () -> showsText(detail, "上海分公司") && showsText(detail, "30分钟")
                && showsText(detail, "外滩") && showsText(detail, "公里"));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> markers(BaiduMap map) {
        return (List<Object>) field(map, "overlays");
    }

    /** Taps the marker at this latitude, as a user taps it on the map. */
    private static void tapMarker(BaiduMap map, double latitude) {
        for (Object overlay : markers(map)) {
            if (overlay instanceof Marker && Math.abs(((Marker) overlay).getPosition().latitude - latitude) < 1e-6) {
                ((BaiduMap.OnMarkerClickListener) field(map, "markerClickListener")).onMarkerClick((Marker) overlay);
                return;
            }
        }
        throw new AssertionError("no marker at " + latitude);
    }

    private static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
