/*
 * Checks the main screen after login: the home page's banner, apps and waiting items, tab
 * switching and the title bar, the work tab's news and app icons, and the unread counts. setUp
 * starts the stub server before every test. title() and page() read the title text and the pager
 * position, and bannerTitle() finds the banner's shown title. Screens opened by taps are mostly
 * checked through the next started intent. Only the banner's web page and the news item are
 * actually built.
 */
package com.sp.appplatform.main;

import static com.sp.appplatform.TestSupport.mainScreen;
import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.main.MainTests.app;
import static com.sp.appplatform.main.MainTests.badge;
import static com.sp.appplatform.main.MainTests.loaded;
import static com.sp.appplatform.main.MainTests.runStartedServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.contact.OrgStructureActivity;
import com.sp.appplatform.activity.mail.MailListActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.enums.MailClass;
import com.sp.appplatform.web.H5Page;
import com.sp.baselibrary.activity.BaseTXWebActivity;
import com.sp.baselibrary.activity.detail.NewsTableDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen after login: tabs, title bar, home page, the work tab's news, the to-do and app counts. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() {
        TestSupport.server();
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tvMainTitle)).getText().toString();
    }

    private static int page(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem();
    }

    @Test
    public void homePageShowsTheServersBannersTheUsersAppsAndWhatWaits() {
        MainActivity main = mainScreen("lisi", "abc123");
        waitFor("the banner", () -> showsText(main, "公司年会通知"));
        waitFor("lisi's apps", () -> showsText(main, "日程") && showsText(main, "全局搜索"));
        waitFor("the waiting flow, mail and message", () -> showsText(main, "差旅费报销")
                && showsText(main, "季度预算表") && showsText(main, "会议室预订成功"));
        // A mail that was already read is not among the waiting items.
        assertFalse(showsText(main, "客户拜访安排"));
        assertEquals("首页", title(main));

        ((View) bannerTitle(main.getWindow().getDecorView()).getParent()).performClick();
        // Clicking the banner starts the web screen. Building it from that intent checks that it
        // loads the banner's HTML.
        Intent page = nextStarted();
        assertEquals(BaseTXWebActivity.class.getName(), page.getComponent().getClassName());
        BaseTXWebActivity web = Robolectric.buildActivity(BaseTXWebActivity.class, page).setup().get();
        assertTrue(new H5Page(web.getWindow().getDecorView()).load().contains("<h3>公司年会通知</h3>"));
        main.findViewById(R.id.rl_unread_mail).performClick();
        Intent mails = nextStarted();
        assertEquals(MailListActivity.class.getName(), mails.getComponent().getClassName());
        // The unread-mail row opens the mail list with the Normal mail class as an extra.
        assertEquals(MailClass.Normal, mails.getSerializableExtra("mailClass"));
    }

    /** The shown title of the banner's current page. */
    private static TextView bannerTitle(View v) {
        // Depth-first search. Only a bannerTitle that is shown counts, so the hidden titles of
        // other banner pages are passed over.
        if (v.getId() == R.id.bannerTitle && v.isShown()) {
            return (TextView) v;
        }
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            TextView found = bannerTitle(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void bottomTabsSwitchPagesAndTheTitleBar() {
        MainActivity main = mainScreen("lisi", "abc123");
        View titleBar = main.findViewById(R.id.main_bar);
        // The home title bar has no back button, and position_view is hidden.
        assertNull(main.findViewById(R.id.ivBack));
        assertFalse(main.findViewById(R.id.position_view).isShown());
        main.findViewById(R.id.rbWork).performClick();
        // Pager positions per tab: home 0, work 1, moments 2, contacts 3, me 4.
        assertEquals(1, page(main));
        // The work tab hides the shared title bar; the contacts tab shows it again with its own
        // title.
        assertFalse(titleBar.isShown());
        main.findViewById(R.id.rbMoments).performClick();
        assertEquals(2, page(main));
        main.findViewById(R.id.rbContacts).performClick();
        assertEquals(3, page(main));
        assertTrue(titleBar.isShown());
        assertTrue(title(main).startsWith("通讯录"));
        // On the contacts tab, the left button opens the org structure screen.
        main.findViewById(R.id.imbLeft).performClick();
        assertEquals(OrgStructureActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.rbMe).performClick();
        assertEquals(4, page(main));
        assertFalse(titleBar.isShown());
        main.findViewById(R.id.rbMessage).performClick();
        assertEquals(0, page(main));
        assertEquals("首页", title(main));
    }

    @Test
    public void theHomeTitleBarShowsNoEditLabelAfterTheWorkTab() {
        MainActivity main = mainScreen("lisi", "abc123");
        main.findViewById(R.id.rbWork).performClick();
        main.findViewById(R.id.rbMessage).performClick();
        assertEquals("首页", title(main));
        // Coming back from the work tab must leave the menu label hidden on the home title bar.
        assertFalse(main.findViewById(R.id.tvMenuText).isShown());
    }

    @Test
    public void workTabShowsTheNewestPublishedNewsWhichOpens() {
        MainActivity main = mainScreen("lisi", "abc123");
        main.findViewById(R.id.rbWork).performClick();
        waitFor("the news", () -> showsText(main, "新办公楼正式启用"));
        // The news failure text must not show alongside the news.
        assertFalse(showsText(main, "获取新闻失败"));
        waitFor("the news picture", () -> loaded(main.findViewById(R.id.ivMain)));
        TestSupport.tap(main.getWindow().getDecorView(), "新办公楼正式启用");
        // The activity the tap started is obtained here, then waited on until it shows the item
        // and its publisher.
        NewsTableDetailActivity news = TestSupport.started(NewsTableDetailActivity.class);
        waitFor("the news item", () -> showsText(news, "新办公楼正式启用") && showsText(news, "发布人:行政部"));
    }

    @Test
    public void workTabAppsShowTheirIconsFromTheServer() {
        MainActivity main = mainScreen("lisi", "abc123");
        main.findViewById(R.id.rbWork).performClick();
        RecyclerView apps = main.findViewById(R.id.rv_selected_menu);
        waitFor("the mail app's icon", () -> app(apps, "邮件") != null && loaded(app(apps, "邮件").findViewById(R.id.ivMenu)));
    }

    @Test
    public void countsReachTheHomeAndWorkTabsAndTheLauncherBadge() {
        MainActivity main = mainScreen("lisi", "abc123");
        // Started services are run explicitly so that their count requests happen. They are run
        // again after switching to the work tab.
        runStartedServices();
        TextView flows = main.findViewById(R.id.tv_unread_flow);
        TextView mails = main.findViewById(R.id.tv_unread_mail);
        TextView messages = main.findViewById(R.id.tv_unread_message);
        waitFor("the to-do counts", () -> "1".equals(flows.getText().toString()) && "1".equals(mails.getText().toString()));
        assertEquals("1", messages.getText().toString());

        main.findViewById(R.id.rbWork).performClick();
        runStartedServices();
        RecyclerView apps = main.findViewById(R.id.rv_selected_menu);
        waitFor("the app counts", () -> "1".equals(badge(apps, "流程中心"))
                && "1".equals(badge(apps, "邮件")) && "1".equals(badge(apps, "消息")));
        // An app with nothing pending shows no badge.
        assertEquals(null, badge(apps, "日程"));
        // Keeps only the last broadcast with the badge-update action, and get() fails the test if
        // none was sent.
        Intent launcherBadge = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())).reduce((a, b) -> b).get();
        // 3 is the sum of one flow, one mail and one message.
        assertEquals(3, launcherBadge.getIntExtra("badge_count", -1));
    }
}
