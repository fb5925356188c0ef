/*
 * Drives the contacts tab and a colleague's profile as a user would, against the stub server the
 * tests share, and checks both the screens and the server's stored data. The first test opens 李四
 * through the index bar and a row's dialog, marks him as a favourite, reads in order the call, SMS
 * and mail intents the profile starts, and then refreshes the favourites page to see him listed.
 * The second test seeds the favourite on the server, cuts the network and checks that a refresh
 * keeps the list shown.
 */
package com.sp.appplatform.contact;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.contact.Screens.page;
import static com.sp.appplatform.contact.ContactsTabTest.rows;
import static com.sp.appplatform.contact.Screens.find;
import static com.sp.appplatform.contact.Screens.opened;
import static com.sp.appplatform.contact.Screens.pickLetter;
import static com.sp.appplatform.contact.Screens.tap;
import static com.sp.appplatform.contact.Screens.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.contact.UserProfileActivity;
import com.sp.appplatform.activity.mail.MailDetailActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.main.fragment.contact.AllContactListFragment;
import com.sp.appplatform.activity.main.fragment.contact.TopContactListFragment;
import com.sp.baselibrary.entity.MailEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** A colleague's profile, opened from the contacts tab. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    /**
     * Reloads the server's data from its files before and after each test, so the favourite one
     * test adds is not seen by the next.
     */
    @Rule
    public final TestRule data = Screens.freshData();


    @Test
    public void profileShowsTheColleagueAndCallsTextsMailsAndKeepsHimAmongTheFavourites() {
        // The same server whose store the assertions read; the app reaches it through the login
        // below.
        StubServer server = TestSupport.server();
        // Granted before login because tapping the number later must start an ACTION_CALL intent,
        // which the test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        main.findViewById(R.id.rbContacts).performClick();
        View colleagues = page(main, AllContactListFragment.class).getView();
        // The index bar is touched at a share of its height, so the list has to be filled first;
        // 陈七 showing means the colleagues have loaded.
        waitFor("the colleagues", () -> find(colleagues, "陈七") != null);
        // With five letters and index 1, Screens.pickLetter touches at bar height × 1.5 / 5, which
        // is 30% down, the middle of the second letter.
        pickLetter(colleagues, 1, 5); // L of C L S W Z
        tap(colleagues, "李四");
        // Tapping a colleague's row opens a dialog of choices, and its 个人资料 entry starts the
        // profile.
        tapInDialog("个人资料");

        // Robolectric does not launch started activities, so opened waits for the profile intent
        // and builds the activity from it.
        UserProfileActivity profile = opened(UserProfileActivity.class);
        // The details arrive from the server after the screen opens; once the department shows,
        // the other fields are checked without waiting again.
        waitFor("the details", () -> find(profile.getWindow().getDecorView(), "财务部") != null);
        for (String shown : new String[]{"李四", "会计", "13800000002", "010-66000002", "lisi@example.com"}) {
            assertTrue(shown, find(profile.getWindow().getDecorView(), shown) != null);
        }

        ImageView star = profile.findViewById(R.id.iv_collect);
        // The tap goes to the frame around the star, and the star's image changes only after the
        // server answers, hence the wait on its drawable resource.
        profile.findViewById(R.id.fl_collect).performClick();
        waitFor("the favourite", () -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.icon_favorited);
        assertTrue(server.store.user("zhangsan").getJSONArray("contactCollect").contains("E0002"));

        tap(profile, "13800000002");
        // Each tap below starts one intent and nextStarted takes them in turn, so the taps and the
        // reads must stay in the same order.
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());
        profile.findViewById(R.id.btnSend).performClick();
        Intent sms = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000002", sms.getDataString());
        tap(profile, "lisi@example.com");
        Intent mail = nextStarted();
        assertEquals(MailDetailActivity.class.getName(), mail.getComponent().getClassName());
        assertEquals("CREATE", mail.getStringExtra("ACT"));
        // The mail form gets the receiver by display name, not by account.
        assertEquals("李四", ((MailEntity) mail.getParcelableExtra("entity")).getReceiver());

        tap(main, "常用");
        TopContactListFragment favourites = page(main, TopContactListFragment.class);
        // Called directly, as the pull-down would call it; the favourite is already saved on the
        // server, and the reload must bring it into the list as one L row.
        favourites.onRefresh(); // pulled down
        waitFor("the favourite contacts", () -> rows(favourites.getView()).equals("L 李四"));
    }

    @Test
    public void favouritesStayWhenPulledDownOffline() {
        // Seeds the favourite on the server instead of through the profile, so this test starts
        // with 李四 already among the favourites.
        TestSupport.server().store.user("zhangsan").put("contactCollect", new JSONArray().fluentAdd("E0002"));
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        main.findViewById(R.id.rbContacts).performClick();
        tap(main, "常用");
        TopContactListFragment favourites = page(main, TopContactListFragment.class);
        waitFor("the favourite contacts", () -> rows(favourites.getView()).equals("L 李四"));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app sees itself as offline; the refresh must then leave the
        // loaded rows in place rather than empty the list.
        shadowOf(cm).setActiveNetworkInfo(null);
        favourites.onRefresh(); // pulled down
        // Checked at once rather than with waitFor, since the rows must still be there straight
        // after the offline refresh.
        assertEquals("L 李四", rows(favourites.getView()));
        // find skips views that are not shown, so this also proves the row is still visible on
        // screen.
        assertNotNull(find(favourites.getView(), "李四"));
    }
}
