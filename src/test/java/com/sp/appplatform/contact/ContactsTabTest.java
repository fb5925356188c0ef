/*
 * Checks how the contacts tab lays people out: colleagues grouped under initial letters, a
 * Latin-named colleague among pinyin-sorted names, and the team page grouped by rank relative to
 * the logged-in user. rows turns a page's adapter data into one space-separated string of group
 * titles and names, so a whole list is compared in one assertion. CustomersTest and OrgAndSyncTest
 * use rows too. Each test logs in against the stub server, with data reset by the
 * Screens.freshData rule.
 */
package com.sp.appplatform.contact;

import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.contact.Screens.find;
import static com.sp.appplatform.contact.Screens.page;
import static com.sp.appplatform.contact.Screens.pickLetter;
import static com.sp.appplatform.contact.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.main.fragment.contact.AllContactListFragment;
import com.sp.appplatform.activity.main.fragment.contact.TeamContactListFragment;

import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.entity.UserEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The contacts tab: colleagues, customers, team and favourite contacts. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {
    @Rule
    public final TestRule data = Screens.freshData();


    @Test
    public void colleaguesAreGroupedByLetterShowWhoIsOutAndTheIndexBarJumpsToALetter() {
        TestSupport.server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        main.findViewById(R.id.rbContacts).performClick();
        View colleagues = page(main, AllContactListFragment.class).getView();
        waitFor("the colleagues", () -> find(colleagues, "陈七") != null);
        // The title counts the colleagues, six in the stub data.
        assertEquals("通讯录(6)", ((TextView) main.findViewById(R.id.tvMainTitle)).getText().toString());
        // One colleague carries the away status text.
        assertNotNull(find(colleagues, "出差中..."));
        // Each letter comes before its people, and the order follows the pinyin of each name.
        assertEquals("C 陈七 L 李四 S 孙八 W 王五 Z 张三 赵六", rows(colleagues));
        // The adapter holds this row, yet the test expects no view showing it before the jump.
        assertNull(find(colleagues, "赵六"));

        // Picks the fifth of five letters on the index bar; the bar then shows the picked letter
        // in its toast view.
        pickLetter(colleagues, 4, 5); // Z of C L S W Z
        assertEquals("Z", ((TextView) colleagues.findViewById(R.id.tv_toast)).getText().toString());
        RecyclerView list = colleagues.findViewById(R.id.rvList);
        // After the jump the last letter's header is in the list, and the first group's colleague
        // is no longer found.
        assertNotNull(find(list, "Z"));
        assertNull(find(colleagues, "陈七"));
    }

    @Test
    public void aLatinNamedColleagueIsFiledUnderHisLetterAmongThePinyinNames() {
        // Renaming one colleague in the store gives him a Latin name; he lands under S, between
        // the L and W groups.
        TestSupport.server().store.find("users", "ename", "孙八").put("ename", "Sunny");
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        main.findViewById(R.id.rbContacts).performClick();
        View colleagues = page(main, AllContactListFragment.class).getView();
        waitFor("the colleagues", () -> find(colleagues, "陈七") != null);
        assertEquals("C 陈七 L 李四 S Sunny W 王五 Z 张三 赵六", rows(colleagues));
    }

    @Test
    public void theTeamPageGroupsTheLeaderTheSameLevelAndTheSubordinates() {
        TestSupport.server();
        // Logs in as another user, whose leader, peers and subordinate make up the three groups.
        MainActivity main = TestSupport.mainScreen("lisi", "abc123");
        main.findViewById(R.id.rbContacts).performClick();
        tap(main, "团队");
        View team = page(main, TeamContactListFragment.class).getView();
        waitFor("the team", () -> find(team, "我的上级") != null);
        assertEquals("我的上级 张三 我的同级 王五 陈七 我的下级 赵六", rows(team));
    }

    /** The rows of a contacts page's list: a group's title, then its people. */
    static String rows(View page) {
        // Reads the adapter's data rather than its views, so rows scrolled out of sight are
        // included.
        RecyclerView list = page.findViewById(R.id.rvList);
        StringBuilder rows = new StringBuilder();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // A row with no person is a group header and adds its title; a person row adds the
            // name.
            StickyHeadEntity<UserEntity> entity = (StickyHeadEntity<UserEntity>) row;
            // A space goes before every entry but the first.
            rows.append(rows.length() == 0 ? "" : " ")
                    .append(entity.getData() == null ? entity.getStickyHeadName() : entity.getData().getName());
        }
        return rows.toString();
    }

}
