/*
 * Walks a project record's table-menu drawer from screen to screen under Robolectric: the record's
 * detail, the project report, its web page and its procedures, each reached by opening the drawer
 * and tapping an entry. openDrawerAndTap is the shared step; Screens supplies the list, tap and
 * start helpers, and ReportTest supplies the view-tree search. The second test shows the
 * followed-projects fragment on the main screen and unfollows a project, removing a store record
 * that a finally block puts back at its old index.
 */
package com.sp.appplatform.report;

import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.table.Screens;
import com.sp.appplatform.web.H5Page;
import com.sp.baselibrary.activity.BaseWebWithTableMenuActivity;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.detail.TableDetailWithTableMenuActivity;
import com.sp.baselibrary.activity.report.BaseReportFragmentWithTableMenuActivity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.qzgt.ProcedureActivity;
import com.sp.baselibrary.qzgt.fragment.FavouriteProjectFragment;
import com.sp.baselibrary.qzgt.fragment.ProjectFavoriteMainFragment;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Tables;

/**
 * A project record's menu drawer: its report, its web page and its procedures, each screen with the drawer; and the
 * followed projects page.
 */
@RunWith(RobolectricTestRunner.class)
public class TableMenuScreensTest {

    /** Opens the screen's menu drawer (its menu button, or a swipe from the edge where it has none) and taps. */
    private static void openDrawerAndTap(android.app.Activity screen, boolean button, String... items) {
        if (button) {
            // Screens with a menu button open the drawer from it once the button is visible.
            waitFor("the menu button", () -> screen.findViewById(R.id.ibRight).getVisibility() == View.VISIBLE);
            screen.findViewById(R.id.ibRight).performClick();
        } else {
            waitFor("the drawer", () -> ReportTest.shown(screen.getWindow().getDecorView(), DrawerLayout.class,
                    new java.util.ArrayList<>()).size() > 0);
            // Screens without the button are opened programmatically from the start edge, as a
            // swipe would.
            ReportTest.first(screen, DrawerLayout.class).openDrawer(GravityCompat.START);
        }
        Screens.frames(screen);
        // Items are tapped in the given order, so a nested entry can be reached by naming its
        // parents first.
        for (String item : items) {
            Screens.tap(screen, item);
        }
    }

    @Test
    public void projectMenuOpensItsReportPageAndProcedures() {
        // Sets the tablemenu key in the NewbieGuide preferences before any screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("NewbieGuide", 0).edit().putBoolean("tablemenu", true).commit();
        CommonDataListActivity projects = Screens.tableList("zhangsan", "123456", "981");
        Screens.tap(projects, "仓库扩建");
        // The project row's tap starts the record screen, which Screens.start then builds.
        TableDetailWithTableMenuActivity record = (TableDetailWithTableMenuActivity) Screens.start(TableDetailWithTableMenuActivity.class);

        openDrawerAndTap(record, true, "项目报表");
        BaseReportFragmentWithTableMenuActivity report = (BaseReportFragmentWithTableMenuActivity) Screens.start(
                BaseReportFragmentWithTableMenuActivity.class);
        // Moving on through the drawer finishes the screen the drawer was opened from.
        assertTrue(record.isFinishing());
        // The same 460.5 total the sales report shows in ReportTest.
        waitFor("the report", () -> showsText(report, "460.5"));

        openDrawerAndTap(report, false, "项目简介");
        BaseWebWithTableMenuActivity web = (BaseWebWithTableMenuActivity) Screens.start(BaseWebWithTableMenuActivity.class);
        // The web page's URL goes through action=urlForward, and its loaded content names the
        // project introduction.
        assertTrue(web.getIntent().getStringExtra("url").contains("action=urlForward"));
        assertTrue(new H5Page(web.getWindow().getDecorView()).load().contains("项目简介"));

        openDrawerAndTap(web, true, "前期手续办理");
        ProcedureActivity procedures = (ProcedureActivity) Screens.start(ProcedureActivity.class);
        // The procedures screen receives the project number PRJ001 under ARG_PROJECTNUM.
        assertEquals("PRJ001", procedures.getIntent().getStringExtra(ProcedureActivity.ARG_PROJECTNUM));
        // The project has exactly two procedures listed.
        waitFor("the project's procedures", () -> Screens.shown(procedures.findViewById(R.id.rvList)) == 2);
        assertTrue(showsText(procedures, "用地规划许可") && showsText(procedures, "施工许可"));
        assertTrue(showsText(procedures, "责任人：李四"));

        // a procedure's details, and its difficulties: the records behind its button
        ((RecyclerView) procedures.findViewById(R.id.rvList)).getChildAt(1).findViewById(R.id.tvDetailExpand).performClick();
        Screens.tap(procedures, "困难");
        CommonDataListActivity difficulties = (CommonDataListActivity) Screens.start(CommonDataListActivity.class);
        TableListEntity.Request request = difficulties.getIntent().getParcelableExtra("request");
        // The difficulties open as a list of table 983.
        assertEquals("983", request.getTableid());
        waitFor("the difficulty", () -> showsText(difficulties, "消防审查意见待补充"));
    }

    @Test
    public void unfollowButtonOfAFollowedProjectDropsIt() {
        Tables tables = new Tables(TestSupport.server().store);
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        JSONObject followed = tables.records("984").get(0);
        JSONArray records = TestSupport.server().store.list("tableRecords");
        // The index is kept so the finally block can put the record back where it was.
        int at = records.indexOf(followed);
        try {
            // the page the app menu module qzgt_prject shows, put on the main screen as that menu's tab holder would
            ProjectFavoriteMainFragment projects = new ProjectFavoriteMainFragment();
            // commitNow attaches the fragment synchronously, so its child fragments can be looked
            // up on the next line.
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, projects).commitNow();
            View list = projects.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof FavouriteProjectFragment).findFirst().get().getView();
            waitFor("the followed project", () -> showsText(list, "仓库扩建"));
            // The first shown swipe row; its right menu is opened before its button is tapped.
            SwipeMenuLayout row = ReportTest.shown(list, SwipeMenuLayout.class, new java.util.ArrayList<>()).get(0);
            row.smoothOpenRightMenu();
            // The label is passed with its surrounding spaces, as the button carries it.
            TestSupport.tap(row, "  取消关注  ");
            // The record must leave the store and the row must leave the list.
            waitFor("the project unfollowed", () -> !records.contains(followed) && !showsText(list, "仓库扩建"));
        } finally {
            // Puts the record back only if it is actually gone, so a failed tap does not duplicate
            // it.
            if (!records.contains(followed)) {
                records.add(at, followed);
            }
        }
    }
}
