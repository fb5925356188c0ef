package com.sp.appplatform.schedule;

import static com.sp.appplatform.TestSupport.waitFor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.contact.Screens;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import stubserver.StubServer;

/** Helpers of the schedule, work log and task tests. */
final class Schedules {
    private Schedules() {
    }

    /** Now, as the app's date-time fields write it. */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** No records of these tables stored. */
    static void reset(StubServer server, String... tids) {
        for (String tid : tids) {
            server.store.list("tableRecords").removeIf(r -> tid.equals(((JSONObject) r).getString("tid")));
        }
    }

    /** A record of the user, as the app's table screen saves it. */
    static void add(StubServer server, String tid, String user, JSONObject values) {
        server.store.list("tableRecords").add(new JSONObject().fluentPut("tid", tid)
                .fluentPut("rid", "" + (server.store.list("tableRecords").size() + 1000)).fluentPut("parent", "")
                .fluentPut("creator", user).fluentPut("values", values));
    }

    /** A schedule item of the user. */
    static void add(StubServer server, String user, String title, String begin, String status) {
        add(server, "日程表", user, new JSONObject().fluentPut("title", title).fluentPut("begin", begin).fluentPut("status", status));
    }

    /** Opens the app centre's app that lists a table's records and taps the list's add button: the new record's form. */
    static TableDetailActivity newRecord(MainActivity main, String app, String firstLabel) {
        Screens.openApp(main, app);
        CommonDataListActivity list = TestSupport.started(CommonDataListActivity.class);
        RecyclerView rows = list.findViewById(com.sp.baselibrary.R.id.rvList);
        waitFor("the list", () -> rows.getAdapter() != null);
        ViewGroup menus = list.findViewById(com.sp.baselibrary.R.id.llRightMenus);
        menus.getChildAt(menus.getChildCount() - 1).performClick();
        TableDetailActivity form = TestSupport.started(TableDetailActivity.class);
        waitFor("the empty form", () -> TestSupport.showsText(form, firstLabel));
        return form;
    }

    /** Picks a date and time in the form row with this label, the picker's own (now). */
    static void pickNow(Activity form, String label) {
        clickable(field(form, label)).performClick();
        TestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /** The content of the form row with this label. */
    static View field(Activity form, String label) {
        TextView name = first(form.getWindow().getDecorView(), TextView.class, label);
        return ((View) name.getParent()).findViewById(com.sp.baselibrary.R.id.llContent);
    }

    static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = clickable(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of this class under root (with this text, for a text view), or null. */
    static <T extends View> T first(View root, Class<T> cls, String text) {
        if (cls.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return cls.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), cls, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
