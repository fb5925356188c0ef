package com.sp.appplatform.table;

import static com.sp.appplatform.TestSupport.server;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.NewsDataListActivity;
import com.sp.baselibrary.activity.detail.NewsTableDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Tables;

/** Record lists other than a table's plain list: news with read marks, tabs of lists, queries and pages. */
@RunWith(RobolectricTestRunner.class)
public class TableListTest {

    @Test
    public void noticesListUnreadAndAllAndOpeningOneMarksItRead() {
        server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        MenuItemEntity item = new MenuItemEntity();
        item.setActionId("app_notices");
        item.setName("通知公告");
        CommonTools.menuAction(item, main);
        NewsDataListActivity news = (NewsDataListActivity) Screens.start(NewsDataListActivity.class);
        Fragment unread = news.getSupportFragmentManager().getFragments().get(0);
        waitFor("the unread notices", () -> Screens.shown(unread.getView().findViewById(R.id.rvList)) > 0
                && Screens.text(unread.getView(), "办公楼消防演练") != null);
        assertEquals(null, Screens.text(unread.getView(), "春节放假安排"));
        assertEquals(null, Screens.text(unread.getView(), "报销制度修订（草稿）"));
        Fragment all = news.getSupportFragmentManager().getFragments().get(1);
        Screens.tap(news, "全部");
        waitFor("all notices", () -> Screens.shown(all.getView().findViewById(R.id.rvList)) > 0
                && Screens.text(all.getView(), "春节放假安排") != null);

        Screens.tap(unread.getView(), "办公楼消防演练");
        NewsTableDetailActivity detail = (NewsTableDetailActivity) Screens.start(NewsTableDetailActivity.class);
        waitFor("the notice", () -> showsText(detail, "发布人:行政部"));
        assertTrue(showsText(detail, "发布时间:2024-03-12 14:30:00"));
        assertTrue(new Tables(server().store).record("30", "2").getJSONArray("readers").contains("zhangsan"));
    }
}
