package com.sp.appplatform.checkin;

import static com.sp.appplatform.TestSupport.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.sp.appplatform.activity.main.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer;

/** Helpers of the check-in tests. */
final class CheckIns {
    private CheckIns() {
    }

    /** No check-ins stored; the day's first check-in is in time and a later one not early. */
    static void reset(StubServer server) {
        server.store.list("tableRecords").removeIf(r -> "GPS定位表".equals(((JSONObject) r).getString("tid")));
        server.store.data.getJSONObject("checkInSettings").fluentPut("onDuty", "23:59:59").fluentPut("offDuty", "00:00");
    }

    /** The stored check-ins of a user, oldest first. */
    static List<JSONObject> records(StubServer server, String enumber) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray rows = server.store.list("tableRecords");
        for (int i = 0; i < rows.size(); i++) {
            JSONObject values = rows.getJSONObject(i).getJSONObject("values");
            if ("GPS定位表".equals(rows.getJSONObject(i).getString("tid")) && enumber.equals(values.getString("enumber"))) {
                list.add(values);
            }
        }
        list.sort(Comparator.comparing(v -> v.getString("uptime")));
        return list;
    }

    /** Logs in as zhangsan and opens the check-in screen with the home tab's scan button. */
    static <T extends Activity> T open(Class<T> screen) {
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        main.findViewById(R.id.imbLeft).performClick();
        return TestSupport.started(screen);
    }

    /** Taps a shown day of a calendar view (MaterialCalendarView), as a user would. */
    static void tapDay(View calendar, CalendarDay day) {
        View view = dayView(calendar, day);
        if (view == null) {
            throw new AssertionError("no day " + day);
        }
        view.performClick();
    }

    private static View dayView(View v, CalendarDay day) {
        if (v.isShown() && v.getClass().getSimpleName().equals("DayView")) {
            try {
                Field date = v.getClass().getDeclaredField("date");
                date.setAccessible(true);
                return day.equals(date.get(v)) ? v : null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = dayView(((ViewGroup) v).getChildAt(i), day);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a shown dialog has this text. */
    static boolean dialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && TestSupport.showsText(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }
}
