/*
 * Walks the staff-tracking screens of the base library: the live map with colleagues' markers, one
 * person's track for a day, and the detail list of stops with durations and distance. Markers and
 * the marker-click listener are reached by reflection on BaiduMap's private fields, so a tap is
 * simulated by calling that listener with the chosen marker. The info popup is read from a static
 * view held by BaiduMapUtils. liveMap logs in and opens the map, dayOf taps a marker and follows
 * its popup to the day screen, and the second test adds its own track points to the stub store and
 * removes them afterwards.
 */
package com.sp.appplatform.checkin;

import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.Marker;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.R;
import com.sp.baselibrary.liveTrack.BaiduMapUtils;
import com.sp.baselibrary.liveTrack.activity.LocationTrackingActivity;
import com.sp.baselibrary.liveTrack.activity.TrajectoryActivity;
import com.sp.baselibrary.liveTrack.activity.TrajectoryListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Staff tracking: colleagues on the live map, one person's day from his marker, its stops and mileage. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    @Test
    public void colleaguesDayFromHisMarkerOnTheLiveMap() {
        LocationTrackingActivity live = liveMap();
        // The user button opens the list of tracked people; the wait checks that two colleagues
        // are on it by name.
        live.findViewById(R.id.imgUser).performClick();
        waitFor("the people", () -> showsText(live, "张三") && showsText(live, "李四"));
        // The marker at latitude 31.24 belongs to the person whose popup shows this place.
        TrajectoryActivity day = dayOf(live, 31.24, "外滩");
        // The day screen is ready when it shows the date from the stub data and its map holds at
        // least one overlay, the drawn track.
        waitFor("his track of the day", () -> showsText(day, "2025-10-21") && !overlays(day).isEmpty());
        TestSupport.tap(day.getWindow().getDecorView(), "详情");
        TrajectoryListActivity detail = TestSupport.started(TrajectoryListActivity.class);
        // The detail list shows the stop's office, a stay of 30 minutes, the place and a mileage
        // in kilometres.
        waitFor("his stop and mileage", () -> showsText(detail, "上海分公司") && showsText(detail, "30分钟")
                && showsText(detail, "外滩") && showsText(detail, "公里"));
    }

    @Test
    public void anotherDayWithATrackIsPickedFromTheCalendar() {
        StubServer server = TestSupport.server();
        LocalDate today = LocalDate.now();
        LocalDate yesterday = today.minusDays(1);
        // points is the store's own list, so adding to it changes what the server returns; seeded
        // is a copy of the original entries, used for restoring in finally.
        JSONArray points = server.store.list("trajectories");
        List<Object> seeded = new ArrayList<>(points);
        // There are two stops yesterday: 08:30 to 09:00 at one place (30 min) and 14:00 to 14:15
        // at another (15 min). The single point at midnight today makes today this person's last
        // day and puts his marker at latitude 39.899.
        String[][] day = {{yesterday + " 08:30:00", "39.9150", "116.4040", "总部大楼"}, {yesterday + " 09:00:00", "39.9151", "116.4041", "总部大楼"},
                {yesterday + " 14:00:00", "39.9600", "116.4500", "三元桥"}, {yesterday + " 14:15:00", "39.9605", "116.4503", "三元桥"},
                {today + " 00:00:00", "39.8990", "116.3970", "前门"}};
        for (String[] p : day) {
            // Each point is filed under employee E0001 with its upload time, coordinates and place
            // name.
            points.add(new JSONObject().fluentPut("enum", "E0001").fluentPut("uptime", p[0]).fluentPut("latitude", p[1])
                    .fluentPut("longitude", p[2]).fluentPut("location", p[3]));
        }
        try {
            TrajectoryActivity his = dayOf(liveMap(), 39.899, "前门");
            // The day screen opens on the person's last day, today; tapping its date opens the
            // calendar popup.
            waitFor("his last day", () -> showsText(his, today.toString()));
            TestSupport.tap(his.getWindow().getDecorView(), today.toString());
            waitFor("the month's days", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // When yesterday falls in the previous month, as it does on the 1st, the calendar is
            // moved back a month before the day can be tapped.
            if (yesterday.getMonthValue() != today.getMonthValue()) {
                ((MaterialCalendarView) calendar.findViewById(R.id.calendarView)).goToPrevious();
            }
            // CalendarDay takes a zero-based month here, hence the minus one: a day in October is
            // passed as month 9.
            CheckIns.tapDay(calendar, CalendarDay.from(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth()));
            waitFor("that day", () -> showsText(his, yesterday.toString()));
            TestSupport.tap(his.getWindow().getDecorView(), "详情");
            TrajectoryListActivity detail = TestSupport.started(TrajectoryListActivity.class);
            // Yesterday's detail shows both stops with their durations, 15 minutes at the
            // afternoon place and 30 at the morning one.
            waitFor("that day's stops", () -> showsText(detail, "三元桥") && showsText(detail, "15分钟")
                    && showsText(detail, "总部大楼") && showsText(detail, "30分钟"));
        } finally {
            // retainAll keeps only the original entries, dropping the five added points even when
            // the test failed, so other tests see the seeded store.
            points.retainAll(seeded);
        }
    }

    /** Logs in and opens the live map from the work menu (its entry app_map), with the colleagues on it. */
    private static LocationTrackingActivity liveMap() {
        TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // A menu entry with the map's action id is handed to CommonTools.menuAction with the main
        // screen, which starts the live map.
        MenuItemEntity menu = new MenuItemEntity();
        menu.setActionId("app_map");
        menu.setName("轨迹定位");
        CommonTools.menuAction(menu, TestSupport.mainScreen("zhangsan", "123456"));
        LocationTrackingActivity live = TestSupport.started(LocationTrackingActivity.class);
        // Two overlays means both colleagues' markers are on the map.
        waitFor("the colleagues' markers", () -> overlays(live).size() == 2);
        return live;
    }

    /** Taps the marker at this latitude, as a user taps it on the map, and opens that person's day from its popup. */
    private static TrajectoryActivity dayOf(LocationTrackingActivity live, double latitude, String place) {
        tapMarker(((MapView) live.findViewById(R.id.bmapView)).getMap(), latitude);
        // The field is static, hence the null target.
        View popup = (View) field(BaiduMapUtils.class, null, "popupWindowView"); // the app keeps one popup for good
        waitFor("the last place", () -> showsText(popup, place));
        // The popup's view-track link opens the day screen.
        TestSupport.tap(popup, "查看轨迹");
        return TestSupport.started(TrajectoryActivity.class);
    }

    private static List<Object> overlays(Activity screen) {
        return markers(((MapView) screen.findViewById(R.id.bmapView)).getMap());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> markers(BaiduMap map) {
        // BaiduMap's private overlays list holds what is drawn on the map; the cast is unchecked
        // because the field is read by reflection.
        return (List<Object>) field(BaiduMap.class, map, "overlays");
    }

    /** Taps the marker at this latitude, as a user taps it on the map. */
    private static void tapMarker(BaiduMap map, double latitude) {
        for (Object overlay : markers(map)) {
            // Latitudes are compared within 1e-6 so a marker placed from a stored string still
            // matches, for example 39.8990 from the store against 39.899.
            if (overlay instanceof Marker && Math.abs(((Marker) overlay).getPosition().latitude - latitude) < 1e-6) {
                ((BaiduMap.OnMarkerClickListener) field(BaiduMap.class, map, "markerClickListener")).onMarkerClick((Marker) overlay);
                return;
            }
        }
        // Fails with the latitude when no marker is close enough.
        throw new AssertionError("no marker at " + latitude);
    }

    /**
     * Reads a declared field, private or not; the target is null for a static field. Any
     * reflective failure becomes an AssertionError, so the test fails with the cause.
     */
    private static Object field(Class<?> cls, Object target, String name) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
