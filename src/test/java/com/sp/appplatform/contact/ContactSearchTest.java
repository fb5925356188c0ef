/*
 * Drives the two colleague-search screens reached from the contacts tab, each time after logging
 * in against the stub server, with data reset by the Screens.freshData rule. Queries are typed
 * with SearchView.setQuery without submitting, so the lists must filter on the text change alone.
 * The tests then check through Screens.find which names remain on screen.
 */
package com.sp.appplatform.contact;

import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.contact.Screens.page;
import static com.sp.appplatform.contact.Screens.find;
import static com.sp.appplatform.contact.Screens.opened;
import static com.sp.appplatform.contact.Screens.tap;
import static com.sp.appplatform.contact.Screens.tapInDialog;
import static org.junit.Assert.assertNull;

import android.view.View;

import android.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.contact.SearchContactActivity;
import com.sp.appplatform.activity.contact.SearchContactOnlineActivity;
import com.sp.appplatform.activity.contact.UserProfileActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.main.fragment.ContactsMainFragment;
import com.sp.appplatform.activity.main.fragment.contact.AllContactListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching colleagues from the contacts tab. */
@RunWith(RobolectricTestRunner.class)
public class ContactSearchTest {
    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public final TestRule data = Screens.freshData();


    @Test
    public void searchFromTheTabMatchesPinyinInitialsAndOpensTheProfile() {
        TestSupport.server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        main.findViewById(R.id.rbContacts).performClick();
        // The contacts tab's main fragment is found among the main screen's fragments to reach its
        // search box.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactsMainFragment) {
                f.getView().findViewById(R.id.et_contact_search).performClick();
            }
        }
        SearchContactActivity search = opened(SearchContactActivity.class);
        View screen = search.getWindow().getDecorView();
        // The search screen first lists everyone; the query is set only after that list has
        // arrived.
        waitFor("every colleague", () -> find(screen, "张三") != null);
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("ls", false);
        // "ls" are the pinyin initials of one colleague's name, so only that row is left.
        waitFor("李四 alone", () -> find(screen, "李四") != null && find(screen, "张三") == null);
        tap(screen, "李四");
        // Tapping a result opens a dialog, and its profile entry opens the profile screen.
        tapInDialog("个人资料");
        opened(UserProfileActivity.class);
    }

    @Test
    public void searchFromTheColleaguesPageFiltersAsTheUserTypes() {
        TestSupport.server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        main.findViewById(R.id.rbContacts).performClick();
        // The colleagues page has a search box of its own, which opens the online search screen.
        View colleagues = page(main, AllContactListFragment.class).getView();
        waitFor("the colleagues", () -> find(colleagues, "陈七") != null);
        colleagues.findViewById(R.id.et_contact_search).performClick();
        SearchContactOnlineActivity search = opened(SearchContactOnlineActivity.class);
        View screen = search.getWindow().getDecorView();
        waitFor("every colleague", () -> find(screen, "张三") != null);
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("zhao", false);
        // A full pinyin syllable also narrows the list to one colleague.
        waitFor("赵六 alone", () -> find(screen, "赵六") != null && find(screen, "张三") == null);
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("没有这个人", false);
        // A query with no match shows the no-data note and leaves no result rows.
        waitFor("the no-result note", () -> search.findViewById(R.id.tv_no_data).isShown());
        assertNull(find(screen, "赵六"));
    }
}
