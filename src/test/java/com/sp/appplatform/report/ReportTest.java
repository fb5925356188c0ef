/*
 * Drives the sales report end to end under Robolectric against the stub server. openReport logs
 * in, fires the report's menu action and builds the BaseReportFragmentActivity it started; each
 * test then reads tabs, blocks and charts off the view tree. The static helpers walk views depth
 * first: shown collects the visible views of a type, first takes the earliest, clickText taps a
 * visible label, and values reads the Y values of one chart data set. The screens load
 * asynchronously, so every check on fresh data goes through waitFor. TableMenuScreensTest calls
 * shown and first too, so they stay static and package-visible.
 */
package com.sp.appplatform.report;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.web.H5Page;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;
import com.sp.baselibrary.activity.report.BaseFragmentSingleReportActivity;
import com.sp.baselibrary.activity.report.BaseReportFragmentActivity;
import com.sp.baselibrary.entity.TableListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Reports: a report menu's tabs, its blocks computed from the stored records, its filters and charts. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /** Logs in and taps the report's menu (report_<type>_<id>). */
    static BaseReportFragmentActivity openReport(String actionId) {
        // The stub server has to be running before mainScreen logs in against it.
        TestSupport.server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        // A hand-built menu entry: menuAction dispatches on its action id, report_<type>_<id>, and
        // the name is filled in as a real entry would carry it.
        MenuItemEntity menu = new MenuItemEntity();
        menu.setActionId(actionId);
        menu.setName("销售报表");
        CommonTools.menuAction(menu, main);
        // menuAction only asks for the report to start, so the activity is built from the intent
        // it fired; setup runs create, start and resume.
        BaseReportFragmentActivity report = Robolectric.buildActivity(BaseReportFragmentActivity.class, nextStarted())
                .setup().get();
        // Waiting for a block header means the first page has rendered before any caller inspects
        // it.
        waitFor("the report", () -> showsText(report, "合同总额(万元)"));
        return report;
    }

    /** The shown views of this class, in layout order. */
    static <T extends View> List<T> shown(View v, Class<T> type, List<T> found) {
        // Pre-order walk: a match is added before its children are visited, so the list follows
        // layout order, and isShown also drops views under a hidden ancestor.
        if (type.isInstance(v) && v.isShown()) {
            found.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shown(((ViewGroup) v).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * Throws IndexOutOfBoundsException when no shown view of the type exists, which fails the
     * calling test at once.
     */
    static <T extends View> T first(Activity a, Class<T> type) {
        return shown(a.getWindow().getDecorView(), type, new ArrayList<>()).get(0);
    }

    /** The values of the chart's data set i, in order. */
    static List<Float> values(Chart<?> chart, int i) {
        // Collects getY of each entry in data set i; for the report's bar chart, set 0 holds
        // amounts and set 1 record counts, as the first test's assertions show.
        List<Float> values = new ArrayList<>();
        ChartData<?> data = chart.getData();
        for (int e = 0; e < data.getDataSetByIndex(i).getEntryCount(); e++) {
            values.add(data.getDataSetByIndex(i).getEntryForIndex(e).getY());
        }
        return values;
    }

    static boolean clickText(View v, String text) {
        // Matches the exact text on a visible TextView; when the label itself handles no click
        // (performClick returns false), its parent gets the click instead.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v.performClick() || ((View) v.getParent()).performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // The first match whose click is handled ends the search; an unhandled match lets
                // it go on to later siblings.
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void reportMenuDrawsItsPagesFromTheStoredRecords() throws Exception {
        // All three tab titles must be in the tab bar before any block is checked.
        BaseReportFragmentActivity report = openReport("report_1_1");
        assertTrue(showsText(report, "合同汇总") && showsText(report, "部门排行") && showsText(report, "说明"));
        waitFor("the total", () -> showsText(report, "460.5"));
        BarChart bar = first(report, BarChart.class);
        // Set 0 holds each department's amount, and 200.5 + 260 = 460.5, the total waited for
        // above; set 1 holds two contracts per department.
        assertEquals(List.of(200.5f, 260f), values(bar, 0));
        assertEquals(List.of(2f, 2f), values(bar, 1));
        assertEquals("合同额", bar.getData().getDataSetByIndex(0).getLabel());
        // The pie draws the per-department counts, 2 and 2.
        assertEquals(List.of(2f, 2f), values(first(report, PieChart.class), 0));
        // The line chart splits the same total another way: 60 + 200.5 + 200 = 460.5.
        assertEquals(List.of(60f, 200.5f, 200f), values(first(report, LineChart.class), 0));
        assertTrue(showsText(report, "甲公司") && showsText(report, "320"));

        // a record stored since is counted when the page is pulled down
        StubServer server = TestSupport.server();
        // A new 39.5 contract for 销售二部, in table 301 like the other records.
        JSONObject added = new JSONObject().fluentPut("tid", "301").fluentPut("rid", "99").fluentPut("values",
                new JSONObject().fluentPut("customer", "丁公司").fluentPut("dept", "销售二部").fluentPut("region", "华北")
                        .fluentPut("amount", "39.5").fluentPut("signdate", "2025-05-06"));
        // The list is changed while holding the store's monitor, and the record is removed the
        // same way below.
        synchronized (server.store) {
            server.store.list("tableRecords").add(added);
        }
        try {
            SwipeRefreshLayout pull = first(report, SwipeRefreshLayout.class);
            // Calls the listener that SwipeRefreshLayout keeps in its private mListener field,
            // triggering the same refresh as a pull gesture without simulating the drag.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
            // 460.5 + 39.5 = 500; the second bar grows from 260 to 299.5 while the first stays at
            // 200.5.
            waitFor("the new total", () -> showsText(report, "500"));
            assertEquals(List.of(200.5f, 299.5f), values(first(report, BarChart.class), 0));
        } finally {
            // Runs even when an assertion fails, so the added record does not stay in the store
            // and change later counts.
            synchronized (server.store) {
                server.store.list("tableRecords").remove(added);
            }
        }
    }

    @Test
    public void filtersChangeTheNumbers() {
        BaseReportFragmentActivity report = openReport("report_1_1");
        waitFor("the total", () -> showsText(report, "460.5"));
        // The floating filter button is clicked only once it is shown.
        waitFor("the filter button", () -> report.findViewById(R.id.fab).isShown());
        report.findViewById(R.id.fab).performClick();
        Dialog filters = ShadowDialog.getLatestDialog();
        assertTrue(showsText(filters.getWindow().getDecorView(), "部门") && showsText(filters.getWindow().getDecorView(), "签订年份"));
        // The first shown spinner is the department choice; its entry at index 2 must be 销售二部,
        // which the wait below confirms.
        Spinner dept = shown(filters.getWindow().getDecorView(), Spinner.class, new ArrayList<>()).get(0);
        dept.setSelection(2);
        TestSupport.waitFor("the choice", () -> "销售二部".equals(dept.getSelectedItem()));
        assertTrue(clickText(filters.getWindow().getDecorView(), "确定"));
        // Also requiring 460.5 to be gone keeps the check from passing on the old total while the
        // reload is still running.
        waitFor("the department's total", () -> showsText(report, "260") && !showsText(report, "460.5"));
        // With only 销售二部 left, the bar chart has a single bar of 260.
        assertEquals(List.of(260f), values(first(report, BarChart.class), 0));

        // the page's own filter: a region
        assertTrue(clickText(report.getWindow().getDecorView(), "区域"));
        // The region label opens a number picker dialog; value 1 is chosen and confirmed with the
        // positive button.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shown(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>()).get(0).setValue(1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The region filter brings the total down to 140.5 and shows the chosen region's name, 华东.
        waitFor("the region's total", () -> showsText(report, "140.5"));
        assertTrue(showsText(report, "华东"));
    }


    @Test
    public void chartsOpenTheirRecordsAndTheWholeScreen() {
        BaseReportFragmentActivity report = openReport("report_1_1");
        waitFor("the total", () -> showsText(report, "460.5"));
        BarChart bar = first(report, BarChart.class);
        // a tap on a bar, then a tap on it again: the records behind it
        bar.highlightValue(1, 0);
        // Clearing the highlight with callListener true fires the chart's selection listener,
        // which opens the records behind the bar highlighted just before: x index 1 of set 0, the
        // 销售二部 bar, as the condition below shows.
        bar.highlightValue(null, true);
        Intent list = nextStarted();
        assertEquals(CommonDataListActivity.class.getName(), list.getComponent().getClassName());
        // The list screen gets a TableListEntity.Request parcel naming table 301 and the
        // department condition.
        TableListEntity.Request request = list.getParcelableExtra("request");
        assertEquals("301", request.getTableid());
        assertEquals("dept = '销售二部'", request.getRealCondition());
        CommonDataListActivity records = Robolectric.buildActivity(CommonDataListActivity.class, list).setup().get();
        waitFor("the department's contracts", () -> showsText(records, "软件服务") && showsText(records, "运维外包"));
        // Only that department's contracts are listed; another department's contract must be
        // absent.
        assertTrue(!showsText(records, "办公设备采购"));

        // For the bar chart, the full-screen button sits in the chart's direct parent; the pie
        // test below climbs further for its block.
        View titleRow = (View) bar.getParent();
        titleRow.findViewById(R.id.ibFullScreen).performClick();
        Intent full = nextStarted();
        assertEquals(BaseFragmentSingleReportActivity.class.getName(), full.getComponent().getClassName());
        BaseFragmentSingleReportActivity whole = Robolectric.buildActivity(BaseFragmentSingleReportActivity.class, full)
                .setup().get();
        // Runs the work posted to the main looper, so the full-screen chart is filled before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The full-screen copy holds the same amounts, 200.5 and 260, under the block's title.
        assertEquals(List.of(200.5f, 260f), values(first(whole, BarChart.class), 0));
        assertTrue(TestSupport.showsText(whole, "各部门合同额"));
    }

    @Test
    public void theWholeScreenPieIsKeptWhenItsScreenIsRecreated() {
        BaseReportFragmentActivity report = openReport("report_1_1");
        waitFor("the total", () -> showsText(report, "460.5"));
        View block = first(report, PieChart.class);
        // Climbs the ancestors until one contains a full-screen button, which gives the pie's
        // whole block rather than the chart.
        while (block.findViewById(R.id.ibFullScreen) == null) {
            block = (View) block.getParent();
        }
        block.findViewById(R.id.ibFullScreen).performClick();
        Intent full = nextStarted();
        assertEquals(BaseFragmentSingleReportActivity.class.getName(), full.getComponent().getClassName());
        // The controller is kept, not just the activity, so the screen can be recreated below.
        ActivityController<BaseFragmentSingleReportActivity> whole = Robolectric.buildActivity(
                BaseFragmentSingleReportActivity.class, full).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // a turn of the phone: the screen is made again from its saved state
        whole.recreate();
        // Drains what the recreated screen posted; its pie must still hold the counts 2 and 2,
        // rebuilt from saved state.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of(2f, 2f), values(first(whole.get(), PieChart.class), 0));
    }

    @Test
    public void blockPagesAndTheWebPageTab() {
        BaseReportFragmentActivity report = openReport("report_1_1");
        assertTrue(clickText(report.getWindow().getDecorView(), "部门排行"));
        waitFor("the ranking", () -> showsText(report, "部门合同额排行") && showsText(report, "部门合同数"));
        // getData stays null until the chart is filled, and values would throw before then.
        waitFor("the horizontal bars", () -> first(report, HorizontalBarChart.class).getData() != null);
        assertEquals(List.of(2f, 2f), values(first(report, HorizontalBarChart.class), 0));
        // the block's own filter: its choices sit under its title; one reloads just this block
        assertTrue(clickText(report.getWindow().getDecorView(), "华东"));
        // With 华东 chosen, each department counts one contract instead of two.
        waitFor("the region's counts", () -> values(first(report, HorizontalBarChart.class), 0).equals(List.of(1f, 1f)));

        assertTrue(clickText(report.getWindow().getDecorView(), "说明"));
        // The tab's web view is created lazily, so the test waits until H5Page finds one.
        waitFor("the web page", () -> new H5Page(report.getWindow().getDecorView()).view != null);
        H5Page web = new H5Page(report.getWindow().getDecorView());
        assertTrue(web.load().contains("销售报表说明"));
        // the tab's page opens the records it names
        web.call("openTableRecord", "{\"tableId\":\"301\",\"recordId\":\"3\"}");
        // The bridge call starts a record screen whose rid extra carries recordId 3.
        Intent record = nextStarted();
        assertEquals(TableDetailActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("3", record.getStringExtra("rid"));
        // An empty condition still opens the table's list screen.
        web.call("openTableList", "{\"tableId\":\"301\",\"title\":\"合同\",\"condition\":\"\"}");
        assertEquals(CommonDataListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
