/*
 * Robolectric tests check that each kind of menu entry in the app centre starts the right screen
 * with the right extras. setUp logs in as lisi, taps 全部 on the Work tab and keeps the app centre's
 * grid. Each test then taps apps by name. opens combines the tap with MainTests.open and checks
 * that the screen did not close at once. Detail screen classes are asked from FlowDetailManagement
 * at run time, and classOf turns the intents it returns into classes to compare against. Entries
 * for modules that are not available must show a toast and start nothing.
 */
package com.sp.appplatform.main;

import static com.sp.appplatform.TestSupport.mainScreen;
import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.main.MainTests.open;
import static com.sp.appplatform.main.MainTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.mail.MailListActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.main.SearchActivity;
import com.sp.appplatform.activity.me.CheckInSimpleActivity;
import com.sp.appplatform.activity.me.SysSettingActivity;
import com.sp.appplatform.activity.work.AppCenterActivity;
import com.sp.appplatform.activity.work.FlowCenterActivity;
import com.sp.appplatform.activity.work.ScheduleActivity;
import com.sp.appplatform.web.H5Page;
import com.sp.baselibrary.activity.BaseTXWebActivity;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.FlowListActivity;
import com.sp.baselibrary.activity.NewsDataListActivity;
import com.sp.baselibrary.activity.report.BaseReportFragmentActivity;
import com.sp.baselibrary.tools.FlowDetailManagement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Each kind of menu id, tapped in the app centre, reaches its screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuDispatchTest {
    /**
     * The app centre's grid, built anew in setUp before each test.
     */
    private RecyclerView apps;

    @Before
    public void setUp() {
        TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = mainScreen("lisi", "abc123");
        main.findViewById(R.id.rbWork).performClick();
        // performClick on the Work tab does not idle the looper. MainTests.tap waits instead,
        // until 全部 shows in the selected-menu grid.
        tap(main.findViewById(R.id.rv_selected_menu), "全部");
        apps = open(AppCenterActivity.class).findViewById(R.id.rvList);
    }

    private Activity opens(String app, Class<? extends Activity> screen) {
        tap(apps, app);
        Activity activity = open(screen);
        // The app name is the failure message, so a screen that finishes straight away shows which
        // menu entry led to it.
        assertFalse(app, activity.isFinishing());
        return activity;
    }

    @Test
    public void tableFlowNewsReportAndWebMenusOpenTheirScreens() {
        Activity list = opens("客户档案", CommonDataListActivity.class);
        assertEquals("客户档案", list.getIntent().getStringExtra("title"));
        // The table detail class is taken from FlowDetailManagement for this context instead of
        // being named, so the check follows whichever class it returns.
        Class<? extends Activity> tableDetail = classOf(FlowDetailManagement.getTableDetailActivity(list));
        // The add entry opens the detail screen with rid "0". The edit entry at 503 carries tid
        // 101 and rid 1.
        assertEquals("0", opens("新增客户", tableDetail).getIntent().getStringExtra("rid"));
        Intent edit = opens("编辑客户", tableDetail).getIntent();
        assertEquals("101", edit.getStringExtra("tid"));
        assertEquals("1", edit.getStringExtra("rid"));
        opens("请假流程", FlowListActivity.class);
        opens("请假申请", classOf(FlowDetailManagement.getFlowDetailActivity(list)));
        assertEquals("101", opens("自由流程", classOf(FlowDetailManagement.getRandomFlowDetailActivity(list)))
                .getIntent().getStringExtra("tid"));
        opens("新闻中心", NewsDataListActivity.class);
        // The report entry passes its reportId as an int extra, here 1. The default 0 shows up if
        // the extra is missing.
        assertEquals(1, opens("销售报表", BaseReportFragmentActivity.class).getIntent().getIntExtra("reportId", 0));
        // H5Page loads the web screen's page, whose HTML must contain the company homepage
        // heading.
        assertTrue(new H5Page(opens("公司主页", BaseTXWebActivity.class).getWindow().getDecorView()).load().contains("<h3>公司主页</h3>"));
        // The 全部应用 entry opens another app centre on top of the current one.
        opens("全部应用", AppCenterActivity.class);
    }

    @Test
    public void appMenusOpenTheirModules() {
        assertEquals(com.sp.appplatform.enums.MailClass.Normal,
                opens("邮件", MailListActivity.class).getIntent().getSerializableExtra("mailClass"));
        assertEquals(com.sp.appplatform.enums.MailClass.Message,
                opens("消息", MailListActivity.class).getIntent().getSerializableExtra("mailClass"));
        opens("流程中心", FlowCenterActivity.class);
        opens("日程", ScheduleActivity.class);
        opens("考勤打卡", CheckInSimpleActivity.class);
        opens("全局搜索", SearchActivity.class);
        opens("系统设置", SysSettingActivity.class);
    }

    @Test
    public void modulesOutsideTheBuildAndUnknownMenusSayTheyAreNotAvailable() {
        // Each of these modules must show the toast "<name>正在开发中……" and start no screen.
        for (String module : new String[]{"项目管理", "资产管理", "智能表单"}) {
            tap(apps, module);
            assertEquals(module + "正在开发中……", ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted());
        }
        // An entry whose configured module does not exist gets a toast naming the module in 【】,
        // and no screen starts.
        tap(apps, "文档中心");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("配置模块【文档中心】不存在"));
        assertNull(nextStarted());
    }

    /**
     * Resolves the component class of an intent by name. The cast is unchecked, and a class that
     * cannot be found fails the test as an AssertionError.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
