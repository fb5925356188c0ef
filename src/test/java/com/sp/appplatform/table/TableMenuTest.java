/*
 * Exercises record screens of tables that carry a menu of related tables, under Robolectric
 * against the stub server. It covers the drawer on a table 104 record, the tabs, action popup and
 * menu popup of a table 106 record, and the one-page V2 screens that a second login gets. Two
 * tests first write the tablemenu flag into the NewbieGuide preferences. Each test then logs in,
 * opens a list, taps a row and fetches the started activity with Screens.start, using waitFor
 * between steps that depend on data from the stub.
 */
package com.sp.appplatform.table;

import static com.sp.appplatform.TestSupport.server;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.CommonDataListWithTableMenuActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivityV2;
import com.sp.baselibrary.activity.detail.TableDetailHighTplWithTableMenuActivity;
import com.sp.baselibrary.activity.detail.TableDetailHighTplWithTableMenuActivityV2;
import com.sp.baselibrary.activity.detail.TableDetailWithActionActivityV2;
import com.sp.baselibrary.activity.detail.TableDetailWithTableMenuActivity;
import com.sp.baselibrary.activity.detail.TableDetailWithTableMenuActivityV2;
import com.sp.baselibrary.entity.TableListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Tables;

/** Records whose table has a menu of related tables: the drawer, the popup menu, the high template. */
@RunWith(RobolectricTestRunner.class)
public class TableMenuTest {

    @Test
    public void drawerOfARecordOpensTheRecordsRelatedToIt() {
        // commit() writes the flag synchronously, before any screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("NewbieGuide", 0).edit().putBoolean("tablemenu", true).commit();
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "104");
        Screens.tap(list, "仓储系统升级");
        TableDetailWithTableMenuActivity detail = (TableDetailWithTableMenuActivity) Screens.start(TableDetailWithTableMenuActivity.class);
        // The button is polled until it becomes visible, and only then clicked.
        waitFor("the menu button", () -> detail.findViewById(R.id.ibRight).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.ibRight).performClick();
        // Screens.frames runs before the taps so that the opened drawer has been laid out.
        Screens.frames(detail);
        // Two taps reach the related table: first the group label, then the entry that starts the
        // list.
        Screens.tap(detail, "项目资料");
        Screens.tap(detail, "项目成员");
        CommonDataListWithTableMenuActivity members = (CommonDataListWithTableMenuActivity) Screens.start(CommonDataListWithTableMenuActivity.class);
        // Starting the related list must also finish the detail screen.
        assertTrue(detail.isFinishing());
        waitFor("the project's members", () -> showsText(members, "王五"));
        assertTrue(showsText(members, "需求分析"));
        // The started list gets its request under the extra key "request", and that request must
        // target table 105.
        TableListEntity.Request request = members.getIntent().getParcelableExtra("request");
        assertEquals("105", request.getTableid());
    }

    @Test
    public void highTemplateRecordShowsItsTabsRunsItsActionAndOpensItsMenu() {
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "106");
        Screens.tap(list, "门店改造");
        TableDetailHighTplWithTableMenuActivity detail = (TableDetailHighTplWithTableMenuActivity) Screens.start(TableDetailHighTplWithTableMenuActivity.class);
        waitFor("the first tab", () -> showsText(detail, "项目经理"));
        Screens.tap(detail, "里程碑");
        waitFor("the second tab", () -> showsText(detail, "施工完成"));

        Screens.tap(detail, "动作");
        // Robolectric's shadow application returns the most recent popup window, which here is the
        // one opened by tapping 动作.
        PopupWindow actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView choices = actions.getContentView().findViewById(R.id.menu_listview);
        // The first action in the popup's list is clicked. The stub store is then polled until
        // record 1 of table 106 has status 已结项.
        choices.performItemClick(null, 0, 0);
        waitFor("the action done", () -> "已结项".equals(new Tables(server().store).record("106", "1").getJSONObject("values").getString("status")));

        waitFor("the menu button", () -> detail.findViewById(R.id.ibRight).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.ibRight).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.tap(menu.getContentView(), "里程碑");
        // The main looper is idled so that work queued by the tap runs before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = com.sp.appplatform.TestSupport.nextStarted();
        // The menu entry must start the list screen class that itself carries a table menu.
        assertEquals(CommonDataListWithTableMenuActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void onePageStyleOpensTheMenuRecordTheHighTemplateAndTheActionFormOnOnePage() {
        RuntimeEnvironment.getApplication().getSharedPreferences("NewbieGuide", 0).edit().putBoolean("tablemenu", true).commit();
        server();
        // With this second login, the same tables open in the V2 detail classes, and the casts
        // after each tap rely on that.
        MainActivity main = TestSupport.mainScreen("wangwu", "wang123");
        // This overload takes the main screen, so all three lists are opened under one login.
        CommonDataListActivity projects = Screens.tableList(main, "104");
        Screens.tap(projects, "仓储系统升级");
        TableDetailWithTableMenuActivityV2 project = (TableDetailWithTableMenuActivityV2) Screens.start(TableDetailWithTableMenuActivityV2.class);
        waitFor("the project and its menu", () -> showsText(project, "项目经理") && project.findViewById(R.id.ibRight).getVisibility() == View.VISIBLE);

        CommonDataListActivity boards = Screens.tableList(main, "106");
        Screens.tap(boards, "门店改造");
        TableDetailHighTplWithTableMenuActivityV2 board = (TableDetailHighTplWithTableMenuActivityV2) Screens.start(TableDetailHighTplWithTableMenuActivityV2.class);
        waitFor("the board", () -> showsText(board, "项目经理"));

        CommonDataListActivity customers = Screens.tableList(main, "101");
        Screens.tap(customers, "北方机械厂");
        TableDetailActivityV2 customer = (TableDetailActivityV2) Screens.start(TableDetailActivityV2.class);
        waitFor("the customer", () -> showsText(customer, "客户名称"));
        // The customer's title menu offers 登记回访, which must open an action form showing 回访内容.
        Screens.tapTitleMenu(customer);
        Screens.tapInDialog("登记回访");
        TableDetailWithActionActivityV2 visit = (TableDetailWithActionActivityV2) Screens.start(TableDetailWithActionActivityV2.class);
        waitFor("the action's form", () -> showsText(visit, "回访内容"));
    }
}
