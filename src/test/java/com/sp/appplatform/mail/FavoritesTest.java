/*
 * Checks the favourite round trip for a mail. Starring it from the mail screen stores a collects
 * record on the stub server. The record is then found under the default folder in the favourites
 * app, and starring it again from there deletes the record. Each step waits for the app's toast,
 * then checks the server store and the drawable resource behind the star.
 */
package com.sp.appplatform.mail;

import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.contact.Screens.openApp;
import static com.sp.appplatform.contact.Screens.opened;
import static com.sp.appplatform.contact.Screens.tap;
import static com.sp.appplatform.contact.Screens.tapInDialog;
import static com.sp.appplatform.mail.MailTest.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.collected.CollectedListActivity;
import com.sp.appplatform.activity.collected.FavoritesActivity;
import com.sp.appplatform.activity.mail.MailDetailActivity;
import com.sp.appplatform.activity.mail.MailListActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.contact.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Favourites: a mail kept in a folder, found again there and let go. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    @Rule
    public final TestRule data = Screens.freshData();

    /**
     * The star is the first child of the title bar's right-hand menu container, cast to
     * ImageButton. Its icon is checked through the drawable's source resource id.
     */
    static ImageButton star(MailDetailActivity mail) {
        return (ImageButton) ((ViewGroup) mail.findViewById(R.id.llRightMenus)).getChildAt(0);
    }

    @Test
    public void aCollectedMailIsInItsFolderAndOpensFromThere() {
        StubServer server = TestSupport.server();
        MainActivity main = Screens.switchTo("lisi", "abc123");
        openApp(main, "邮件");
        tap(opened(MailListActivity.class), "季度预算表");
        MailDetailActivity mail = opened(MailDetailActivity.class);
        // Waiting for the star to show gives the mail time to load before the star is clicked.
        waitFor("the mail", () -> star(mail).isShown());
        star(mail).performClick();
        // Keeping a mail asks for confirmation in a dialog; letting it go later does not.
        tapInDialog("确定");
        waitFor("kept", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first collects record. Its fields are joined with spaces so one assertion checks the
        // user, folder, type, title and message id.
        JSONObject kept = server.store.list("collects").getJSONObject(0);
        assertEquals("lisi 默认收藏夹 1 季度预算表 c1", kept.getString("user") + " " + kept.getString("myclass") + " "
                + kept.getString("type") + " " + kept.getString("title") + " " + kept.getString("msgid"));
        // Once the mail is kept, the star switches to the filled icon resource.
        assertEquals(R.mipmap.icon_collect_true, shadowOf(star(mail).getDrawable()).getCreatedFromResId());

        openApp(main, "收藏夹");
        FavoritesActivity folders = opened(FavoritesActivity.class);
        tap(folders, "默认收藏夹");
        CollectedListActivity folder = opened(CollectedListActivity.class);
        tap(folder, "季度预算表");
        MailDetailActivity again = opened(MailDetailActivity.class);
        // Waiting for both the body text and the star confirms the mail opened from the folder is
        // the same one and is fully shown.
        waitFor("the mail again", () -> content(again).contains("请于周五前提交季度预算表。") && star(again).isShown());
        star(again).performClick();
        waitFor("let go", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // Letting the mail go deletes the record outright rather than marking it.
        assertTrue(server.store.list("collects").isEmpty());
        assertEquals(R.mipmap.icon_collect_false, shadowOf(star(again).getDrawable()).getCreatedFromResId());
    }
}
