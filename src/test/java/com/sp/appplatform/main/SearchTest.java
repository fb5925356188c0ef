/*
 * Drives the global search screen against the stub server. It logs in as lisi, opens the 全局搜索 app
 * from the user-app grid, waits for the index tabs, then types keywords and submits them with the
 * keyboard's search action. Results are read with showsText over the whole screen. The first test
 * opens a mail and a table record from their rows and checks the intents they start. The second
 * ends the session on the server, so a pull-to-refresh of the person list fails, and checks that
 * its spinner still stops.
 */
package com.sp.appplatform.main;

import static com.sp.appplatform.TestSupport.mainScreen;
import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.main.MainTests.open;
import static com.sp.appplatform.main.MainTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.mail.MailDetailActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.main.SearchActivity;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.fragment.SearchPersonFragment;
import com.sp.baselibrary.tools.FlowDetailManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Global search: a keyword finds the server's users, the user's mails and table records, one tab per index. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Assumes the tab strip's first child holds one view per tab, with the title TextView as each
     * tab's first child. Every tab whose title matches is clicked, and the loop does not stop at
     * the first match. An unknown title clicks nothing, so only a later check, such as the pager's
     * current page, shows that the tap took effect.
     */
    private static void tapTab(SearchActivity search, String title) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) search.findViewById(R.id.slidingTabLayout)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            if (title.equals(((TextView) tab.getChildAt(0)).getText().toString())) {
                tab.performClick();
            }
        }
    }

    /** The shown list row that holds this text. */
    private static View rowOf(View v, String text) {
        // Searches depth first from v. The first shown TextView whose whole text equals the given
        // text wins. The climb then walks up parents to the view whose parent is a RecyclerView,
        // which is the list row. This requires the matching TextView to sit inside a RecyclerView.
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            while (!(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v;
        }
        // A view that is not a group skips the loop. Children are tried in layout order, so if a
        // text appears twice the earlier row is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View row = rowOf(((ViewGroup) v).getChildAt(i), text);
            if (row != null) {
                return row;
            }
        }
        // null when no shown TextView anywhere below v holds exactly this text.
        return null;
    }

    @Test
    public void keywordFindsPeopleMailsAndRecordsAndOpensThem() {
        TestSupport.server();
        MainActivity main = mainScreen("lisi", "abc123");
        tap(main.findViewById(R.id.rv_user_app), "全局搜索");
        SearchActivity search = open(SearchActivity.class);
        // The index tabs come from the server, so the keyword is entered only once the 人员 and 邮件
        // tabs show.
        waitFor("the indexes", () -> showsText(search, "人员") && showsText(search, "邮件"));
        EditText keyword = search.findViewById(R.id.searchView);
        keyword.setText("李");
        // Submits the keyword as the keyboard's search key would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the person found", () -> showsText(search, "李四") && showsText(search, "总公司"));
        // The second name does not contain the keyword 李, so this proves the person list is
        // filtered by the keyword.
        assertFalse(showsText(search, "张三"));

        // pulling the person list down searches again
        SearchPersonFragment people = null;
        // Keeps the last SearchPersonFragment the manager holds. If there is none, people stays
        // null and the onRefresh call below throws.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchPersonFragment) {
                people = (SearchPersonFragment) f;
            }
        }
        // Calls the refresh listener directly in place of a pull gesture.
        people.onRefresh();
        waitFor("the person found again", () -> showsText(search, "李四"));

        keyword.setText("预算");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The 预算 search is submitted before switching to the 邮件 tab. Page index 1 of the pager
        // confirms that tapTab hit the tab.
        tapTab(search, "邮件");
        assertEquals(1, ((ViewPager) search.findViewById(R.id.view_pager)).getCurrentItem());
        waitFor("the mail found", () -> showsText(search, "季度预算表"));
        assertFalse(showsText(search, "客户拜访安排"));
        rowOf(search.getWindow().getDecorView(), "季度预算表").performClick();
        Intent[] mail = new Intent[1];
        // The mail screen may start only after an asynchronous step, so nextStarted is polled. The
        // one-element array lets the lambda keep the intent it found.
        waitFor("the mail's screen", () -> (mail[0] = nextStarted()) != null);
        assertEquals(MailDetailActivity.class.getName(), mail[0].getComponent().getClassName());
        // The mail's id travels to its screen as the msgId string extra.
        assertEquals("c1", mail[0].getStringExtra("msgId"));

        keyword.setText("深圳");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tapTab(search, "客户档案");
        waitFor("the record found", () -> showsText(search, "南山科技"));
        assertFalse(showsText(search, "华东贸易公司"));
        rowOf(search.getWindow().getDecorView(), "南山科技").performClick();
        // Unlike the mail, the record's intent is read at once, so its start must already have
        // happened during the click.
        Intent record = nextStarted();
        // The expected component comes from FlowDetailManagement itself, so the test follows
        // whichever table detail screen it returns for this context.
        assertEquals(FlowDetailManagement.getTableDetailActivity(search).getComponent(), record.getComponent());
        // Both the table id and the record id are passed as string extras, tid and rid.
        assertEquals("101", record.getStringExtra("tid"));
        assertEquals("3", record.getStringExtra("rid"));
    }

    @Test
    public void failedRefreshOfThePersonListStopsItsSpinner() {
        TestSupport.server();
        MainActivity main = mainScreen("lisi", "abc123");
        tap(main.findViewById(R.id.rv_user_app), "全局搜索");
        SearchActivity search = open(SearchActivity.class);
        waitFor("the indexes", () -> showsText(search, "人员"));
        EditText keyword = search.findViewById(R.id.searchView);
        keyword.setText("李");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the person found", () -> showsText(search, "李四"));
        Fragment people = search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchPersonFragment).findFirst().get();
        SwipeRefreshLayout swipe = people.getView().findViewById(com.sp.baselibrary.R.id.swipeLayout);

        // Ending the current session on the server makes the next search request fail, so the
        // refresh takes its error path.
        TestSupport.server().endSession(RuntimeParams.getSessionid());
        // The spinner is turned on by hand, as a pull gesture would do, so the wait below proves
        // that the failure path turns it off.
        swipe.setRefreshing(true);
        ((SearchPersonFragment) people).onRefresh();
        waitFor("the spinner stopped", () -> !swipe.isRefreshing());
    }
}
