/*
 * Exercises internal mail end to end under Robolectric. Tests log in with mailbox(), open mails
 * with read() and compose with send(). They then check both the screen and the stub server's mails
 * list. inbox() finds a stored mail by receiver and title, and content() reads the HTML last
 * loaded into the mail's RichEditor web view. The msgstatus value is "0" when a mail arrives and
 * "1" after it is read. FavoritesTest imports content() for the same purpose.
 */
package com.sp.appplatform.mail;

import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.contact.Screens.page;
import static com.sp.appplatform.contact.Screens.find;
import static com.sp.appplatform.contact.Screens.openApp;
import static com.sp.appplatform.contact.Screens.opened;
import static com.sp.appplatform.contact.Screens.pickLetter;
import static com.sp.appplatform.contact.Screens.tap;
import static com.sp.appplatform.contact.Screens.tapInDialog;
import static com.sp.appplatform.contact.Screens.tapTitleMenu;
import static com.sp.appplatform.contact.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.Request;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.mail.MailDetailActivity;
import com.sp.appplatform.activity.mail.MailListActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.main.fragment.contact.AllContactListFragment;
import com.sp.appplatform.contact.Screens;
import com.sp.baselibrary.customview.CollapsibleTextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;

import jp.wasabeef.richeditor.RichEditor;

import stubserver.StubServer;

/** Internal mail: reading, writing, replying, forwarding, deleting. */
@RunWith(RobolectricTestRunner.class)
public class MailTest {
    @Rule
    public final TestRule data = Screens.freshData();

    /** The mails in a user's inbox with this title. */
    static JSONObject inbox(StubServer server, String user, String title) {
        // Scans every stored mail in list order. The first row matching both receiver and msgtitle
        // is returned, so if one user has two mails with the same title, the earlier row wins.
        for (Object row : server.store.list("mails")) {
            if (user.equals(((JSONObject) row).getString("receiver")) && title.equals(((JSONObject) row).getString("msgtitle"))) {
                return (JSONObject) row;
            }
        }
        // null means no such mail, which the deletion tests assert directly.
        return null;
    }

    /** The text of the mail shown (its content is HTML in a web view). */
    static String content(MailDetailActivity mail) {
        // Looks for the first RichEditor under the decor view; it is null while the layout has
        // none.
        RichEditor editor = Screens.first(mail.getWindow().getDecorView(), RichEditor.class);
        // Both null cases give an empty string, so pollers can call contains() without checking
        // for null.
        ShadowWebView.LoadDataWithBaseURL loaded = editor == null ? null : shadowOf(editor).getLastLoadDataWithBaseURL();
        return loaded == null ? "" : loaded.data;
    }

    /** Opens the mail of this title from the mailbox and waits for its content. */
    static MailDetailActivity read(MailListActivity mailbox, String title, String text) {
        tap(mailbox, title);
        MailDetailActivity mail = opened(MailDetailActivity.class);
        // Waiting on the body rather than on the activity means the method returns only once the
        // text is loaded.
        waitFor("the mail", () -> content(mail).contains(text));
        return mail;
    }

    static MailListActivity mailbox(String user, String password) {
        MainActivity main = Screens.switchTo(user, password);
        openApp(main, "邮件");
        return opened(MailListActivity.class);
    }

    static void send(MailDetailActivity compose, String title, String content) {
        type(compose, "主题", title);
        type(compose, "邮件内容", content);
        tap(compose, "发送");
        // The toast is the only success signal this method waits for. Callers check the server
        // state after it returns.
        waitFor("sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aMailWrittenToAColleagueFromTheContactsTabIsInHisUnreadMailAndIsReadThere() {
        StubServer server = TestSupport.server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        // The mail is started from the contacts tab instead of from the mail app.
        main.findViewById(R.id.rbContacts).performClick();
        View colleagues = page(main, AllContactListFragment.class).getView();
        // A known colleague showing marks the list as loaded, so the letter index can be used
        // after this.
        waitFor("the colleagues", () -> find(colleagues, "陈七") != null);
        pickLetter(colleagues, 1, 5); // L of C L S W Z
        tap(colleagues, "李四");
        // Tapping a contact opens a dialog, and its mail action opens a compose screen for that
        // contact.
        tapInDialog("发送邮件");
        MailDetailActivity compose = opened(MailDetailActivity.class);
        send(compose, "出差报告", "<p>出差报告已上传。</p>");
        // A successful send closes the compose screen.
        assertTrue(compose.isFinishing());
        // A mail that has just arrived carries status "0".
        assertEquals("0", inbox(server, "lisi", "出差报告").getString("msgstatus"));

        MailListActivity mailbox = mailbox("lisi", "abc123");
        // The mailbox first shows unread mails: both unread titles appear, while the one read
        // earlier does not.
        View unread = mailbox.getWindow().getDecorView();
        waitFor("the unread mails", () -> find(unread, "出差报告") != null);
        assertTrue(find(unread, "季度预算表") != null);
        assertNull(find(unread, "客户拜访安排")); // read before
        MailDetailActivity mail = read(mailbox, "出差报告", "出差报告已上传。");
        assertTrue(showsText(mail, "张三"));
        // Opening the mail changes its stored status to "1".
        assertEquals("1", inbox(server, "lisi", "出差报告").getString("msgstatus"));
    }

    @Test
    public void aReplyGoesToTheSenderWithTheOriginalQuotedAndStaysInTheOutbox() {
        StubServer server = TestSupport.server();
        MailListActivity mailbox = mailbox("lisi", "abc123");
        MailDetailActivity mail = read(mailbox, "季度预算表", "请于周五前提交季度预算表。");
        tapTitleMenu(mail);
        tapInDialog("回复");
        MailDetailActivity reply = opened(MailDetailActivity.class);
        // Starting a reply closes the screen of the mail being answered.
        assertTrue(mail.isFinishing());
        // The reply is pre-addressed to the original sender.
        assertTrue(showsText(reply, "张三"));
        tap(reply, "发送");
        waitFor("sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject received = inbox(server, "zhangsan", "回复：季度预算表");
        // The stored reply body ends with the original mail's paragraph, so the quote follows any
        // new text.
        assertTrue(received.getString("content").endsWith("请于周五前提交季度预算表。</p>"));
        assertEquals("李四", received.getString("msgsender"));

        // The outbox tab of the same mailbox then lists the sent reply.
        tap(mailbox, "发件箱");
        waitFor("the outbox", () -> find(mailbox.getWindow().getDecorView(), "回复：季度预算表") != null);
    }

    @Test
    public void mailsAreDeletedFromTheMailAndMarkedReadOrDeletedInEditMode() {
        StubServer server = TestSupport.server();
        MailListActivity mailbox = mailbox("lisi", "abc123");
        MailDetailActivity mail = read(mailbox, "季度预算表", "请于周五前提交季度预算表。");
        tapTitleMenu(mail);
        tapInDialog("删除");
        // Deleting from inside the mail closes its screen, and the server record is gone rather
        // than flagged.
        waitFor("the mail closed", mail::isFinishing);
        assertNull(inbox(server, "lisi", "季度预算表"));

        tap(mailbox, "收件箱");
        tapTitleMenu(mailbox);
        // In edit mode, tapping a row selects it, and the button bar with the delete button is
        // shown.
        tapInDialog("编辑模式");
        waitFor("the inbox", () -> find(mailbox.getWindow().getDecorView(), "客户拜访安排") != null);
        tap(mailbox, "客户拜访安排");
        tap(mailbox, "删除");
        // The button bar hiding again marks the end of edit mode once the delete has been
        // answered.
        waitFor("edit mode left on the answer", () -> !mailbox.findViewById(R.id.llBtns).isShown());
        assertNull(inbox(server, "lisi", "客户拜访安排"));
    }

    @Test
    public void aDateRowTappedInEditModeIsPassedOver() {
        StubServer server = TestSupport.server();
        MailListActivity mailbox = mailbox("lisi", "abc123");
        tap(mailbox, "收件箱");
        tapTitleMenu(mailbox);
        tapInDialog("编辑模式");
        waitFor("the inbox", () -> find(mailbox.getWindow().getDecorView(), "客户拜访安排") != null);
        View row = find(mailbox.getWindow().getDecorView(), "客户拜访安排");
        // Climbs from the title text to the row that is a direct child of the RecyclerView, so the
        // date row can be tapped within that list.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Tapping the date row in edit mode must neither fail nor stop the mail row from being
        // selected and deleted afterwards.
        tap((View) row.getParent(), "2024-05-02");
        tap(mailbox, "客户拜访安排");
        tap(mailbox, "删除");
        waitFor("edit mode left on the answer", () -> !mailbox.findViewById(R.id.llBtns).isShown());
        assertNull(inbox(server, "lisi", "客户拜访安排"));
    }

    @Test
    public void aMailThatIsGoneOffersNothingToForwardOrReplyTo() {
        StubServer server = TestSupport.server();
        MailListActivity mailbox = mailbox("lisi", "abc123");
        waitFor("the unread mails", () -> find(mailbox.getWindow().getDecorView(), "季度预算表") != null);
        // The record is removed after the list has loaded, so opening the mail fails on the server
        // side.
        server.store.list("mails").remove(inbox(server, "lisi", "季度预算表")); // deleted elsewhere meanwhile
        tap(mailbox, "季度预算表");
        MailDetailActivity mail = opened(MailDetailActivity.class);
        waitFor("the failure", () -> showsText(mail, "邮件不存在或已删除"));
        // All three title-menu actions are tried in turn. The assertions after the loop check that
        // none of them started a screen or closed the mail.
        for (String action : new String[]{"转发", "回复", "全部回复"}) {
            tapTitleMenu(mail);
            tapInDialog(action);
        }
        // nextStarted() returning null means none of the three actions started an activity.
        assertNull(TestSupport.nextStarted());
        assertFalse(mail.isFinishing());
    }

    @Test
    public void aKeyOtherThanBackLeavesTheMailOpen() {
        TestSupport.server();
        MailListActivity mailbox = mailbox("lisi", "abc123");
        MailDetailActivity mail = read(mailbox, "季度预算表", "请于周五前提交季度预算表。");
        // A volume key goes straight to onKeyDown, and the mail must stay open.
        mail.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(mail.isFinishing());
    }

    @Test
    public void messagesAreListedApartFromMailsAndAllAreMarkedRead() {
        StubServer server = TestSupport.server();
        MainActivity main = Screens.switchTo("lisi", "abc123");
        // The message app reuses MailListActivity but lists only messages, which is why a mail
        // title is absent.
        openApp(main, "消息");
        MailListActivity messages = opened(MailListActivity.class);
        waitFor("the message", () -> find(messages.getWindow().getDecorView(), "会议室预订成功") != null);
        assertNull(find(messages.getWindow().getDecorView(), "季度预算表"));
        tapTitleMenu(messages);
        tapInDialog("标记所有为已读");
        waitFor("all read", () -> "标记成功".equals(ShadowToast.getTextOfLatestToast()));
        // Marking all as read changes only the message's status, not the mail's.
        assertEquals("1", inbox(server, "lisi", "会议室预订成功").getString("msgstatus"));
        assertEquals("0", inbox(server, "lisi", "季度预算表").getString("msgstatus")); // a mail, not a message
    }

    @Test
    public void aForwardedMailCarriesTheOriginalToThePickedColleague() {
        StubServer server = TestSupport.server();
        MailListActivity mailbox = mailbox("lisi", "abc123");
        tap(mailbox, "收件箱");
        MailDetailActivity mail = read(mailbox, "客户拜访安排", "下周二拜访华东贸易公司。");
        tapTitleMenu(mail);
        tapInDialog("转发");
        MailDetailActivity forward = opened(MailDetailActivity.class);
        assertTrue(showsText(forward, "转发：客户拜访安排"));
        View receivers = find(forward.getWindow().getDecorView(), "收件人");
        // The recipient field is the CollapsibleTextView under the parent of the recipient label.
        // Clicking it opens the people picker dialog.
        Screens.first((View) receivers.getParent(), CollapsibleTextView.class).performClick();
        waitFor("the people picker", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btnUser) != null);
        // The colleague is picked in the dialog's list, and the dialog is then confirmed.
        Screens.scrollTap(ShadowDialog.getLatestDialog().findViewById(R.id.rvList), "王五");
        tapInDialog("确定");
        tap(forward, "发送");
        waitFor("sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject received = inbox(server, "wangwu", "转发：客户拜访安排");
        // The forwarded body ends with the original's text, and the sender recorded is the person
        // who forwarded it.
        assertTrue(received.getString("content").endsWith("下周二拜访华东贸易公司。</p>"));
        assertEquals("李四", received.getString("msgsender"));
    }

    @Test
    public void anInboxRowShowsItsSendersAvatar() {
        StubServer server = TestSupport.server();
        // An 8x8 ARGB bitmap compressed to PNG gives real image bytes for the stub server to
        // serve.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.store.uploads.put("zhangsan.png", png.toByteArray());
        // Pointing the sender's user record at the upload is what gives the inbox row an avatar to
        // load.
        server.store.user("zhangsan").put("avatar", "zhangsan.png");
        MailListActivity mailbox = mailbox("lisi", "abc123");
        waitFor("the unread mails", () -> find(mailbox.getWindow().getDecorView(), "季度预算表") != null);
        View row = find(mailbox.getWindow().getDecorView(), "季度预算表");
        // Climbs to the row that is a direct child of the RecyclerView, so the row's own avatar
        // view can be found.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View avatar = row.findViewById(R.id.ivAvatar);
        // Glide keeps its request in the view's tag under glide_custom_view_target_tag, and a
        // complete request means the image load finished.
        waitFor("the sender's avatar", () -> avatar.getTag(R.id.glide_custom_view_target_tag) instanceof Request
                && ((Request) avatar.getTag(R.id.glide_custom_view_target_tag)).isComplete());
    }
}
