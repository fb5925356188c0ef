/*
 * Tests the gesture lock with real touch events on the pattern library's PatternView. setUp saves
 * an account, so once a pattern is stored the login screen starts PatternConfirmActivity for a
 * result. Each test builds that activity from the recorded intent, acts on it and hands its result
 * back to the login screen with receiveResult. The stored pattern is compared as the library's
 * SHA-1 string. Forgetting the pattern goes through BindWechatActivity, which clears it only for
 * the saved account's password.
 */
package com.sp.appplatform;

import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.sp.appplatform.activity.NewLoginActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.activity.BindWechatActivity;
import com.sp.baselibrary.activity.PatternConfirmActivity;
import com.sp.baselibrary.activity.PatternManageActivity;
import com.sp.baselibrary.activity.SetPatternActivity;
import com.sp.baselibrary.tools.PatternLockTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

/** The gesture lock: set it, confirm it on the next login screen start, clear it with the password. */
@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {
    /**
     * WRONG starts on the same cell (0, 0) as PATTERN but then goes through other cells, so it
     * differs only after the first dot.
     */
    private static final List<PatternView.Cell> PATTERN = Arrays.asList(
            PatternView.Cell.of(0, 0), PatternView.Cell.of(1, 0), PatternView.Cell.of(2, 0), PatternView.Cell.of(2, 1));
    private static final List<PatternView.Cell> WRONG = Arrays.asList(
            PatternView.Cell.of(0, 0), PatternView.Cell.of(0, 1), PatternView.Cell.of(0, 2), PatternView.Cell.of(1, 2));

    @Before
    public void setUp() {
        TestSupport.server();
        AppParamsOperator.getInstance().setUsername("zhangsan");
        AppParamsOperator.getInstance().setPassword("123456");
    }

    /** Draws the cells on the screen's pattern view with a finger. */
    private static void draw(Activity a, List<PatternView.Cell> cells) {
        PatternView view = a.findViewById(me.zhanghai.android.patternlock.R.id.pl_pattern);
        // The padded content is split into a 3x3 grid: a 300 px view with 30 px padding on each
        // side gives 240 / 3 = 80 px cells.
        float w = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
        float h = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        // Every event shares one downTime so the view sees a single gesture, and each event is
        // stamped one millisecond after the last.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.size(); i++) {
            // Each touch lands at a cell centre: with 80 px cells and 30 px left padding, column 1
            // gives x = 30 + 1.5 * 80 = 150.
            float x = view.getPaddingLeft() + (cells.get(i).getColumn() + 0.5f) * w;
            float y = view.getPaddingTop() + (cells.get(i).getRow() + 0.5f) * h;
            // The first cell gets ACTION_DOWN and each later one ACTION_MOVE, so the finger stays
            // down across the whole path.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i, i == 0 ? MotionEvent.ACTION_DOWN
                    : MotionEvent.ACTION_MOVE, x, y, 0));
            // An ACTION_UP at the last cell's centre ends the gesture.
            if (i == cells.size() - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(down, down + i, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Idling runs whatever the view or activity posts after the gesture ends, before the test
        // checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view and then idles, so the click's posted work has run before the caller checks
     * anything.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login screen's start with a saved account: it asks for the pattern before any auto-login. */
    private static NewLoginActivity loginScreenAskingForThePattern(Intent[] confirm) {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // The first start-for-result is taken and its class checked, showing that the pattern
        // check comes before any auto-login.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(PatternConfirmActivity.class.getName(), asked.intent.getComponent().getClassName());
        confirm[0] = asked.intent;
        return login;
    }

    @Test
    public void patternSetTwiceIsAskedAtTheNextStartAndOnlyTheRightOneLogsIn() {
        PatternManageActivity manage = Robolectric.buildActivity(PatternManageActivity.class).setup().get();
        click(manage, R.id.llSetPattern);
        Intent setIntent = shadowOf(manage).getNextStartedActivity();
        assertEquals(SetPatternActivity.class.getName(), setIntent.getComponent().getClassName());
        SetPatternActivity set = Robolectric.buildActivity(SetPatternActivity.class, setIntent).setup().get();
        draw(set, PATTERN);
        // The pattern is drawn and accepted twice; only after the second acceptance is the
        // activity expected to finish with the pattern saved.
        click(set, me.zhanghai.android.patternlock.R.id.pl_right_button);
        draw(set, PATTERN);
        click(set, me.zhanghai.android.patternlock.R.id.pl_right_button);
        assertTrue(set.isFinishing());
        // The stored value must equal the library's SHA-1 string of PATTERN, so the hash is stored
        // and not the cells.
        assertEquals(PatternUtils.patternToSha1String(PATTERN), AppParamsOperator.getInstance().getPatternToSha1());

        Intent[] asked = new Intent[1];
        NewLoginActivity login = loginScreenAskingForThePattern(asked);
        PatternConfirmActivity confirm = Robolectric.buildActivity(PatternConfirmActivity.class, asked[0]).setup().get();
        // A wrong drawing must keep the screen open and show the library's wrong-pattern text.
        draw(confirm, WRONG);
        assertFalse(confirm.isFinishing());
        assertTrue(TestSupport.showsText(confirm, confirm.getString(me.zhanghai.android.patternlock.R.string.pl_wrong_pattern)));
        draw(confirm, PATTERN);
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());

        // Robolectric does not route the result back on its own, so the OK result is delivered to
        // the login screen by hand with the same intent it asked with.
        shadowOf(login).receiveResult(asked[0], Activity.RESULT_OK, null);
        Intent[] started = new Intent[1];
        // The component is checked for null before its class name is read, because a started
        // intent may carry no component.
        waitFor("the main screen", () -> (started[0] = shadowOf(login).getNextStartedActivity()) != null
                && started[0].getComponent() != null
                && started[0].getComponent().getClassName().equals(MainActivity.class.getName()));
    }

    @Test
    public void cancellingTheConfirmationLeavesTheApp() {
        // The pattern is seeded directly so this test skips drawing it.
        PatternLockTools.setPattern(PATTERN);
        Intent[] asked = new Intent[1];
        NewLoginActivity login = loginScreenAskingForThePattern(asked);
        PatternConfirmActivity confirm = Robolectric.buildActivity(PatternConfirmActivity.class, asked[0]).setup().get();
        click(confirm, me.zhanghai.android.patternlock.R.id.pl_left_button);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(confirm).getResultCode());
        shadowOf(login).receiveResult(asked[0], Activity.RESULT_CANCELED, null);
        // Cancelling is expected to start an intent with the home category and finish the login
        // screen.
        assertTrue(shadowOf(login).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgottenPatternIsClearedOnlyWithTheAccountPassword() {
        PatternLockTools.setPattern(PATTERN);
        Intent[] asked = new Intent[1];
        loginScreenAskingForThePattern(asked);
        PatternConfirmActivity confirm = Robolectric.buildActivity(PatternConfirmActivity.class, asked[0]).setup().get();
        // The confirm screen's right button leads to the forgotten-pattern path, which opens
        // BindWechatActivity.
        click(confirm, me.zhanghai.android.patternlock.R.id.pl_right_button);
        Intent verify = shadowOf(confirm).getNextStartedActivity();
        assertEquals(BindWechatActivity.class.getName(), verify.getComponent().getClassName());

        BindWechatActivity bind = Robolectric.buildActivity(BindWechatActivity.class, verify).setup().get();
        EditText user = bind.findViewById(R.id.etUsername);
        // The page logs in again with the saved account before it fills the form.
        waitFor("the verify form", () -> "zhangsan".equals(user.getText().toString()));
        // The user name field is disabled, so only the saved account can be checked.
        assertFalse(user.isEnabled());
        ((EditText) bind.findViewById(R.id.etPassword)).setText("654321");
        click(bind, R.id.btnBind);
        // A wrong password shows the error toast and leaves the pattern stored.
        assertEquals("密码输入错误", ShadowToast.getTextOfLatestToast());
        assertTrue(PatternLockTools.hasPattern(bind));

        ((EditText) bind.findViewById(R.id.etPassword)).setText("123456");
        click(bind, R.id.btnBind);
        // The right password clears the pattern and closes the page.
        assertFalse(PatternLockTools.hasPattern(bind));
        assertTrue(bind.isFinishing());
    }
}
