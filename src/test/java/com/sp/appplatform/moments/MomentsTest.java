/*
 * Exercises the moments tab and the screens it leads to against the stub server. It checks both
 * what the screens show and what the server's store holds afterwards. The freshData rule from
 * Screens wraps every test. Helpers open the tab from a main screen, scroll the list until a text
 * appears and climb to its row, and read a moment from the store by its num. Screens the app
 * starts are created with Screens.opened. A child screen's result is handed back with
 * receiveResult, paired with the intent that started it, as the system would.
 */
package com.sp.appplatform.moments;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.contact.Screens.find;
import static com.sp.appplatform.contact.Screens.opened;
import static com.sp.appplatform.contact.Screens.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.contact.UserProfileActivity;
import com.sp.appplatform.activity.main.fragment.MomentsFragment;
import com.sp.appplatform.activity.main.fragment.contact.AllContactListFragment;
import com.sp.appplatform.activity.moments.LabelMomentsListActivity;
import com.sp.appplatform.activity.moments.MomentMessageListActivity;
import com.sp.appplatform.activity.moments.NewMomentActivity;
import com.sp.appplatform.activity.moments.PersonalMomentsListActivity;
import com.sp.appplatform.activity.moments.SingleMomentActivity;
import com.sp.appplatform.contact.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

/** The moments tab: reading, liking, commenting, the messages about one's moments, posting with a picture. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {
    @Rule
    public final TestRule data = Screens.freshData();

    /**
     * Clicks the moments button, then returns the root view of the first MomentsFragment attached
     * to the main screen. It fails with an AssertionError when none is attached after the click.
     */
    static View moments(MainActivity main) {
        main.findViewById(R.id.rbMoments).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MomentsFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no moments tab");
    }

    /** The row of the list that shows this text, scrolled to as a user would. */
    static View row(View page, String text) {
        RecyclerView list = page.findViewById(R.id.rvList);
        waitFor("「" + text + "」", () -> {
            if (find(page, text) == null) {
                // Each poll that misses scrolls down by half the list's height. Once the list
                // cannot scroll further down, it scrolls back by the current offset to the top.
                // Repeated polls therefore sweep the list until the text is bound or waitFor gives
                // up.
                list.scrollBy(0, list.canScrollVertically(1) ? list.getHeight() / 2 : -list.computeVerticalScrollOffset());
            }
            return find(page, text) != null;
        });
        View v = find(page, text);
        // Climbs from the matched view to the direct child of rvList. The id check passes over any
        // other RecyclerView nested inside a row.
        while (!(v.getParent() instanceof RecyclerView) || ((View) v.getParent()).getId() != R.id.rvList) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Finds one moment in the stub store's moments list by its num field. The tests read likes,
     * comments and readBy from it, and a null result shows that a moment was deleted.
     */
    static JSONObject moment(StubServer server, String num) {
        return server.store.find("moments", "num", num);
    }

    @Test
    public void momentsAreLikedAndCommentedAndTheSenderReadsTheMessages() {
        StubServer server = TestSupport.server();
        View page = moments(TestSupport.mainScreen("zhangsan", "123456"));
        row(page, "新版移动办公上线了，欢迎大家试用。").findViewById(R.id.ivLike).performClick();
        // The row is looked up again on every poll, because rebinding can move the moment's text
        // to a different row view.
        waitFor("the like", () -> find(row(page, "新版移动办公上线了，欢迎大家试用。"), "张三") != null
                && !moment(server, "2").getJSONArray("likes").isEmpty()); // the list shows it before the server answers
        // The first like's fromUser is the display name of the logged-in user zhangsan.
        assertEquals("张三", moment(server, "2").getJSONArray("likes").getJSONObject(0).getString("fromUser"));

        row(page, "周末团建去爬山，风景很好！").findViewById(R.id.ibComment).performClick();
        ((EditText) page.findViewById(R.id.etComment)).setText("我也想去");
        // The comment box and send button belong to the moments page, not the row. ibComment picks
        // the moment that btnSend comments on.
        page.findViewById(R.id.btnSend).performClick();
        waitFor("the comment", () -> find(row(page, "周末团建去爬山，风景很好！"), "张三：我也想去") != null);

        // Switches the login to lisi, the sender of the commented moment. Her moments page must
        // announce 2 new messages, and one of them is the comment just sent.
        View hers = moments(Screens.switchTo("lisi", "abc123"));
        waitFor("her new messages", () -> find(hers, "2条新消息") != null);
        tap(hers, "2条新消息");
        MomentMessageListActivity messages = opened(MomentMessageListActivity.class);
        waitFor("the messages", () -> showsText(messages, "我也想去") && showsText(messages, "下次带上我"));
        // Opening the message list marks the comment at index 1 of moment 1 as read, which adds
        // the reader's number E0002 to its readBy.
        waitFor("read", () -> moment(server, "1").getJSONArray("comments").getJSONObject(1).getJSONArray("readBy").contains("E0002"));
    }

    @Test
    public void aMomentIsPostedWithAPhotoAndTopsTheList() throws Exception {
        StubServer server = TestSupport.server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        View page = moments(main);
        waitFor("the moments", () -> find(page, "新版移动办公上线了，欢迎大家试用。") != null);
        page.findViewById(R.id.ivAdd).performClick();
        // The intent is kept so the new moment's result can later be delivered to the main screen
        // that started it.
        Intent toNew = nextStarted();
        NewMomentActivity post = opened(NewMomentActivity.class, toNew);
        ((EditText) post.findViewById(R.id.etContent)).setText("今天的会议室布置好了");
        RecyclerView pictures = post.findViewById(R.id.rvListPicture);
        // The first picture slot is clicked to add a photo. After one photo is picked, the adapter
        // is expected to count 2 items.
        pictures.getChildAt(0).findViewById(R.id.imageview).performClick();

        Intent toPicker = nextStarted();
        PictureSelectorActivity picker = opened(PictureSelectorActivity.class, toPicker);
        // The picker starts a gallery request with ACTION_GET_CONTENT. Nothing answers it in the
        // test, so the test supplies a file URI as the gallery's result.
        Intent gallery = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File photo = new File(post.getCacheDir(), "room.png"); // the photo the user picks in the gallery
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 bitmap saved as PNG gives the picker a real image file to read and
            // compress.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor("the picked photo", picker::isFinishing);
        // Results pass by hand in two hops: from the gallery to the picker, then from the picker's
        // result intent to the new-moment screen.
        shadowOf(post).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor("the photo in the post", () -> pictures.getAdapter().getItemCount() == 2);

        tap(post, "发表");
        waitFor("posted", post::isFinishing);
        // The post's result is handed to the main screen. The new moment is then expected at child
        // 1 of rvList, just below its first child.
        shadowOf(main).receiveResult(toNew, Activity.RESULT_OK, shadowOf(post).getResultIntent());
        waitFor("the new moment on top", () -> find(((RecyclerView) page.findViewById(R.id.rvList)).getChildAt(1), "今天的会议室布置好了") != null);
        JSONObject posted = moment(server, "3");
        String path = posted.getJSONArray("pictures").getString(0);
        // The stored path is a download link into upload/. Stripping the /download.php?p= prefix
        // gives the key under which the stub server keeps the uploaded bytes.
        assertTrue(path.startsWith("/download.php?p=upload/"));
        String compressed = com.luck.picture.lib.PictureSelector.obtainMultipleResult(shadowOf(picker).getResultIntent()).get(0).getCompressPath();
        // The uploaded bytes must equal the picker's compressed file, so this proves the
        // compressed copy is what gets uploaded.
        assertArrayEquals(Files.readAllBytes(Paths.get(compressed)), server.store.uploads.get(path.substring("/download.php?p=".length())));
    }

    @Test
    public void aColleaguesMomentsOpenFromHisProfileAndALabelGathersItsMoments() {
        TestSupport.server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        main.findViewById(R.id.rbContacts).performClick();
        // Waiting for a known name ensures the colleague list has loaded before the letter bar is
        // used.
        View colleagues = Screens.page(main, AllContactListFragment.class).getView();
        waitFor("the colleagues", () -> find(colleagues, "陈七") != null);
        Screens.pickLetter(colleagues, 1, 5); // L of C L S W Z
        tap(colleagues, "李四");
        // Tapping a colleague opens a dialog, and its 个人资料 entry leads to the profile.
        Screens.tapInDialog("个人资料");
        UserProfileActivity profile = opened(UserProfileActivity.class);
        profile.findViewById(R.id.rlMoment).performClick();
        PersonalMomentsListActivity hers = opened(PersonalMomentsListActivity.class);
        tap(hers, "周末团建去爬山，风景很好！");
        SingleMomentActivity one = opened(SingleMomentActivity.class);
        assertTrue(showsText(one, "陈七：下次带上我"));
        assertTrue(showsText(one, "张三"));
        assertFalse(one.findViewById(R.id.tvDelete).isShown()); // not his own

        View page = moments(main);
        // Looks for the label link only inside that moment's row.
        tap(row(page, "周末团建去爬山，风景很好！"), "#团建");
        LabelMomentsListActivity label = opened(LabelMomentsListActivity.class);
        waitFor("the label's moments", () -> showsText(label, "周末团建去爬山，风景很好！"));
        assertFalse(showsText(label, "新版移动办公上线了，欢迎大家试用。"));
        label.findViewById(R.id.layout_head).performClick(); // the sender opens his profile here too
        // The sender's employee number reaches the profile screen as the eNum extra.
        assertEquals("E0002", opened(UserProfileActivity.class).getIntent().getStringExtra("eNum"));
    }

    @Test
    public void aColleaguesMomentsAreListedWithoutHisNameOrContactCard() {
        StubServer server = TestSupport.server();
        TestSupport.mainScreen("zhangsan", "123456");
        Intent toHers = new Intent(RuntimeEnvironment.getApplication(), PersonalMomentsListActivity.class)
                .putExtra(PersonalMomentsListActivity.ARG_ENUM, "E0002");
        // The list must still load in two cases: when the sender's ename is empty, and when the
        // sender is no longer in the users list. The same intent opens the screen for both cases.
        server.store.user("lisi").put("ename", "");
        PersonalMomentsListActivity unnamed = opened(PersonalMomentsListActivity.class, toHers);
        waitFor("her moments", () -> showsText(unnamed, "周末团建去爬山，风景很好！"));
        server.store.list("users").remove(server.store.user("lisi")); // she has left the company
        PersonalMomentsListActivity gone = opened(PersonalMomentsListActivity.class, toHers);
        waitFor("her moments", () -> showsText(gone, "周末团建去爬山，风景很好！"));
    }

    @Test
    public void firstLikeOfAMomentShowsOnItsPage() {
        View page = moments(TestSupport.mainScreen("zhangsan", "123456"));
        waitFor("the moments", () -> find(page, "新版移动办公上线了，欢迎大家试用。") != null);
        // rlHead opens the logged-in user's own profile, and its rlMoment entry opens that user's
        // personal moments list.
        page.findViewById(R.id.rlHead).performClick();
        opened(UserProfileActivity.class).findViewById(R.id.rlMoment).performClick();
        tap(opened(PersonalMomentsListActivity.class), "新版移动办公上线了，欢迎大家试用。");
        SingleMomentActivity mine = opened(SingleMomentActivity.class);
        mine.findViewById(R.id.ivLike).performClick();
        // The like count must read 1 after the first like, and the comment area must then be
        // shown.
        waitFor("the like", () -> "1".equals(((TextView) mine.findViewById(R.id.tvLikeCount)).getText().toString()));
        assertTrue(mine.findViewById(R.id.rlCommentArea).isShown());
    }

    @Test
    public void ownMomentIsDeletedFromItsPage() {
        StubServer server = TestSupport.server();
        View page = moments(TestSupport.mainScreen("zhangsan", "123456"));
        waitFor("the moments", () -> find(page, "新版移动办公上线了，欢迎大家试用。") != null);
        page.findViewById(R.id.rlHead).performClick();
        opened(UserProfileActivity.class).findViewById(R.id.rlMoment).performClick();
        tap(opened(PersonalMomentsListActivity.class), "新版移动办公上线了，欢迎大家试用。");
        SingleMomentActivity mine = opened(SingleMomentActivity.class);
        tap(mine, "删除");
        waitFor("deleted", mine::isFinishing);
        // Once the screen has closed, the stub store no longer holds moment 2.
        assertNull(moment(server, "2"));
    }
}
