/*
 * Drives the knowledge module under Robolectric against a stub server. Each test logs in through
 * knowledge(), taps through the screens, then waits for both the screen text and the server store
 * to show the action. TestSupport.server() is called at the start of every test, before any screen
 * opens. The two fragment() helpers find fragments by class and position in an activity's support
 * fragment manager. That lets the tests reach the comment box and the list tabs directly, and call
 * onRefresh in place of a pull-down gesture.
 */
package com.sp.appplatform.knowledge;

import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.contact.Screens.find;
import static com.sp.appplatform.contact.Screens.openApp;
import static com.sp.appplatform.contact.Screens.opened;
import static com.sp.appplatform.contact.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.work.KnowLedgeDetailActivity;
import com.sp.appplatform.activity.work.KnowledgeActivity;
import com.sp.appplatform.activity.work.KnowledgeCategoryActivity;
import com.sp.appplatform.activity.work.fragment.KnowledgeCommentFragment;
import com.sp.appplatform.activity.work.fragment.KnowledgeListFragment;
import com.sp.appplatform.contact.Screens;
import com.sp.baselibrary.activity.detail.TableDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.Tables;

/** The knowledge base: entries, categories, an entry's content, comments and favourites. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {
    /**
     * The rule wraps every test, and the fixed positions and counts asserted below depend on the
     * data it provides: comment index 1, the favourites tab at position 1 and four rows in table
     * 22.
     */
    @Rule
    public final TestRule data = Screens.freshData();

    /**
     * Logs in as the given user, opens the knowledge app from the main screen and returns the
     * KnowledgeActivity that opens. It is static and package-private so other tests in the package
     * can start from it.
     */
    static KnowledgeActivity knowledge(String user, String password) {
        MainActivity main = Screens.switchTo(user, password);
        openApp(main, "知识");
        return opened(KnowledgeActivity.class);
    }

    @Test
    public void anEntryIsReadCommentedAndKeptAmongTheFavourites() {
        StubServer server = TestSupport.server();
        KnowledgeActivity home = knowledge("lisi", "abc123");
        tap(home, "考勤管理办法");
        KnowLedgeDetailActivity entry = opened(KnowLedgeDetailActivity.class);
        waitFor("the entry's content", () -> showsText(entry, "每日九点前打卡，外出须填写外出单。"));
        // The right title-bar button keeps the entry. The wait checks the user's knowledgeCollect
        // array on the stub server, where entry ids are strings, so "1" must appear once the
        // request lands.
        entry.findViewById(R.id.ibRight).performClick();
        // The array can be absent before anything is kept, so the null check lets the poll run
        // without throwing while it waits.
        waitFor("kept", () -> server.store.user("lisi").getJSONArray("knowledgeCollect") != null
                && server.store.user("lisi").getJSONArray("knowledgeCollect").contains("1"));

        tap(entry, "评论");
        waitFor("the comments", () -> showsText(entry, "外出单在哪里填写？"));
        // The comment tab is a fragment inside the detail activity, and its view holds both the
        // input box and the confirm button.
        KnowledgeCommentFragment comments = fragment(entry, KnowledgeCommentFragment.class);
        EditText box = comments.getView().findViewById(R.id.etRemind);
        box.setText("在审批里发起外出流程。");
        comments.getView().findViewById(R.id.btnConfirm).performClick();
        // The two conditions together mark a finished post: the box has been emptied and the new
        // text shows on screen.
        waitFor("the new comment", () -> box.length() == 0 && showsText(entry, "在审批里发起外出流程。"));
        // Index 1 assumes one stored comment comes before the new one. The three fields are joined
        // with spaces so a single assertion checks the entry id, the writer and the text.
        JSONObject stored = server.store.list("knowledgeComments").getJSONObject(1);
        assertEquals("1 李四 在审批里发起外出流程。", stored.getString("rid") + " " + stored.getString("writer") + " "
                + stored.getString("replyinfo"));

        tap(home, "收藏");
        // Position 1 among the list fragments is the favourites tab. Position 0, the full list, is
        // used in the third test.
        KnowledgeListFragment kept = (KnowledgeListFragment) fragment(home, KnowledgeListFragment.class, 1);
        kept.onRefresh(); // pulled down
        waitFor("the kept entry", () -> find(kept.getView(), "考勤管理办法") != null);
        // This entry was never kept, so the favourites list must not show it.
        assertNull(find(kept.getView(), "客户拜访要点"));
    }

    @Test
    public void categoriesOpenLevelByLevel() {
        TestSupport.server();
        KnowledgeActivity home = knowledge("zhangsan", "123456");
        // The category tab lists the top level, and tapping a category opens it in its own
        // KnowledgeCategoryActivity.
        tap(home, "分类");
        tap(home, "规章制度");
        KnowledgeCategoryActivity rules = opened(KnowledgeCategoryActivity.class);
        waitFor("the category", () -> showsText(rules, "考勤管理办法"));
        // A sub-category tapped inside a category opens a further KnowledgeCategoryActivity, one
        // level deeper.
        tap(rules, "财务制度");
        KnowledgeCategoryActivity finance = opened(KnowledgeCategoryActivity.class);
        waitFor("the sub-category", () -> showsText(finance, "差旅费报销规定"));
        // The deeper level lists only its own entries, not those of its parent category.
        assertTrue(!showsText(finance, "考勤管理办法"));
    }

    @Test
    public void anEntryWrittenFromTheTitleBarJoinsTheList() {
        StubServer server = TestSupport.server();
        KnowledgeActivity home = knowledge("zhangsan", "123456");
        // The title-bar menu opens the generic TableDetailActivity form to write a new entry.
        Screens.tapTitleMenu(home);
        TableDetailActivity form = opened(TableDetailActivity.class);
        waitFor("the empty form", () -> showsText(form, "标题"));
        Screens.type(form, "标题", "会议室使用须知");
        tap(form, "保存");
        // The count of 4 includes the saved entry, so it relies on the rows table 22 holds before
        // the save.
        waitFor("the stored entry", () -> new Tables(server.store).records("22").size() == 4);
        KnowledgeListFragment all = (KnowledgeListFragment) fragment(home, KnowledgeListFragment.class, 0);
        all.onRefresh(); // pulled down
        waitFor("the new entry", () -> find(all.getView(), "会议室使用须知") != null);
    }

    /**
     * Typed shortcut for the first match (n = 0), so callers need no cast.
     */
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        return type.cast(fragment(activity, type, 0));
    }

    /** The n-th fragment of this class the activity holds. */
    static Fragment fragment(androidx.fragment.app.FragmentActivity activity, Class<?> type, int n) {
        // n is decremented only for fragments of the requested class, because && short-circuits,
        // and the match seen when n reaches zero is returned. Example: with fragments [A, List, B,
        // List] and n = 1, the first List sees n-- give 1 and n becomes 0; the second List sees 0
        // and is returned.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && n-- == 0) {
                return f;
            }
        }
        // Reached when fewer than n + 1 matching fragments exist, so the test fails here instead
        // of getting null.
        throw new AssertionError("no " + type.getSimpleName());
    }
}
