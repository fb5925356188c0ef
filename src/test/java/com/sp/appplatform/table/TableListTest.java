/*
 * Drives the news list, a hand-built news menu entry, the query form, paging and a tabbed
 * multi-list screen under Robolectric against the stub server. It then checks what the screens
 * show and what the stub store holds. Each test logs in through TestSupport or Screens.tableList,
 * opens a list, and uses waitFor to poll until asynchronous loads have rendered before it taps or
 * asserts. Screens.start returns the activity that the last tap launched, so every start call must
 * follow its tap. On the news screen, the tests read fragment 0 as the unread list and fragment 1
 * as the all list.
 */
package com.sp.appplatform.table;

import static com.sp.appplatform.TestSupport.server;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.CommonMultiDataListActivity;
import com.sp.baselibrary.activity.NewsDataListActivity;
import com.sp.baselibrary.activity.detail.NewsTableDetailActivity;
import com.sp.baselibrary.activity.detail.TableDetail4HighTemplateActivity;
import com.sp.baselibrary.entity.TableListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Tables;

/** Record lists other than a table's plain list: news with read marks, tabs of lists, queries and pages. */
@RunWith(RobolectricTestRunner.class)
public class TableListTest {

    @Test
    public void noticesListUnreadAndAllAndOpeningOneMarksItRead() {
        // server() runs before the login so that a stub server answers the login and list
        // requests.
        server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        Screens.menu(main, "app_notices", "通知公告");
        NewsDataListActivity news = (NewsDataListActivity) Screens.start(NewsDataListActivity.class);
        // Fragments are taken by position in the fragment manager, so the tab order decides which
        // list each variable holds.
        Fragment unread = news.getSupportFragmentManager().getFragments().get(0);
        // The list loads asynchronously, so the poll needs both at least one bound row and the
        // expected notice text before going on.
        waitFor("the unread notices", () -> Screens.shown(unread.getView().findViewById(R.id.rvList)) > 0
                && Screens.text(unread.getView(), "办公楼消防演练") != null);
        // Neither notice may appear in the unread tab, although the all tab below does show the
        // first of them.
        assertEquals(null, Screens.text(unread.getView(), "春节放假安排"));
        assertEquals(null, Screens.text(unread.getView(), "报销制度修订（草稿）"));
        // The all tab's fragment is captured before its tab label is tapped, so its view can be
        // polled once that tab has loaded.
        Fragment all = news.getSupportFragmentManager().getFragments().get(1);
        Screens.tap(news, "全部");
        waitFor("all notices", () -> Screens.shown(all.getView().findViewById(R.id.rvList)) > 0
                && Screens.text(all.getView(), "春节放假安排") != null);

        // Tapping the row in the unread list starts the detail screen, which Screens.start then
        // picks up.
        Screens.tap(unread.getView(), "办公楼消防演练");
        NewsTableDetailActivity detail = (NewsTableDetailActivity) Screens.start(NewsTableDetailActivity.class);
        waitFor("the notice", () -> showsText(detail, "发布人:行政部"));
        assertTrue(showsText(detail, "发布时间:2024-03-12 14:30:00"));
        // Opening the detail must add the current login to the readers array of record 2 of table
        // 30 in the stub store.
        assertTrue(new Tables(server().store).record("30", "2").getJSONArray("readers").contains("zhangsan"));
    }

    @Test
    public void tappingANoticesDateHeaderOpensNothing() {
        server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        Screens.menu(main, "app_notices", "通知公告");
        NewsDataListActivity news = (NewsDataListActivity) Screens.start(NewsDataListActivity.class);
        Fragment unread = news.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = unread.getView().findViewById(R.id.rvList);
        waitFor("the unread notices", () -> Screens.shown(rv) > 0 && Screens.text(unread.getView(), "办公楼消防演练") != null);
        // Row 0 must have view type 2 before it is clicked. After the click, nextStarted must
        // return null, meaning no screen was started.
        assertEquals(2, rv.getAdapter().getItemViewType(0));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(null, TestSupport.nextStarted());
    }

    @Test
    public void newsMenuNamingTwoFieldsOpensANewsItem() {
        server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        // The menu entry is built by hand, with action id news_30 and two field names in
        // newsFields, and CommonTools.menuAction must open the news list from it.
        MenuItemEntity item = new MenuItemEntity();
        item.setActionId("news_30");
        item.setName("通知");
        item.setNewsFields("field2,field10");
        CommonTools.menuAction(item, main);
        NewsDataListActivity news = (NewsDataListActivity) Screens.start(NewsDataListActivity.class);
        Fragment all = news.getSupportFragmentManager().getFragments().get(1);
        Screens.tap(news, "全部");
        waitFor("the notices", () -> Screens.shown(all.getView().findViewById(R.id.rvList)) > 0
                && Screens.text(all.getView(), "春节放假安排") != null);
        // The detail opened here must show this notice's own publisher line, which differs from
        // the notice in the first test.
        Screens.tap(all.getView(), "春节放假安排");
        NewsTableDetailActivity detail = (NewsTableDetailActivity) Screens.start(NewsTableDetailActivity.class);
        waitFor("the notice", () -> showsText(detail, "发布人:办公室"));
    }

    @Test
    public void queryFormFindsTheRecordsMatchingWhatWasFilledIn() {
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "101");
        // The query fills the 所在城市 field with a partial value, and the resulting list must leave
        // out a record that does not match it.
        CommonDataListActivity found = Screens.query(list, "所在城市", "沈", "北方机械厂");
        assertFalse(showsText(found, "华东贸易公司"));
    }

    @Test
    public void moreRecordsLoadWhenTheListIsScrolledToItsEnd() {
        // Table 108 is seeded with 25 records before any screen opens, so the list has more rows
        // than fit in one page.
        Tables tables = new Tables(server().store);
        for (int i = 1; i <= 25; i++) {
            tables.save("108", "0", Map.of("TABLE_108_visitor", "访客" + i, "TABLE_108_host", "张三"), "zhangsan");
        }
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "108");
        RecyclerView rv = list.findViewById(R.id.rvList);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The adapter holds only 20 of the 25 records after the first load.
        assertEquals(20, adapter.getData().size());
        // Each poll scrolls to the last item and lays the list out again so the load-more step can
        // fire. The poll ends once all 25 records (20 + 5) are held.
        waitFor("the second page", () -> {
            rv.scrollToPosition(adapter.getItemCount() - 1);
            Screens.shown(rv);
            return adapter.getData().size() == 25;
        });
    }

    @Test
    public void tabsOfListsOpenEachRecordInItsTablesTemplate() {
        server();
        TestSupport.mainScreen("zhangsan", "123456");
        // Two list requests, for tables 101 and 106, go in as one parcelable list, together with
        // one title per request. The titles become the tab labels tapped below.
        TableListEntity.Request customers = new TableListEntity.Request();
        customers.setTableid("101");
        TableListEntity.Request boards = new TableListEntity.Request();
        boards.setTableid("106");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonMultiDataListActivity.class);
        intent.putParcelableArrayListExtra(CommonMultiDataListActivity.PARAM_REQUESTS, new ArrayList<>(List.of(customers, boards)));
        intent.putStringArrayListExtra(CommonMultiDataListActivity.PARAM_TITLES, new ArrayList<>(List.of("客户", "看板")));
        // The activity is built straight from this intent with setup(), so it is created, started
        // and resumed without any tap.
        CommonMultiDataListActivity tabs = Robolectric.buildActivity(CommonMultiDataListActivity.class, intent).setup().get();
        // The fragment list is read once. The lambdas index into it, taking fragment 0 as the
        // first request's list and fragment 1 as the second.
        List<Fragment> lists = tabs.getSupportFragmentManager().getFragments();
        waitFor("the first list", () -> Screens.text(lists.get(0).getView(), "北方机械厂") != null);
        Screens.tap(tabs, "看板");
        waitFor("the second list", () -> Screens.shown(lists.get(1).getView().findViewById(R.id.rvList)) > 0
                && Screens.text(lists.get(1).getView(), "门店改造") != null);
        // A table 106 record opens in TableDetail4HighTemplateActivity, and the wait checks that a
        // field of its first tab appears.
        Screens.tap(lists.get(1).getView(), "门店改造");
        TableDetail4HighTemplateActivity board = (TableDetail4HighTemplateActivity) Screens.start(TableDetail4HighTemplateActivity.class);
        waitFor("the board's first tab", () -> showsText(board, "项目经理"));
    }
}
