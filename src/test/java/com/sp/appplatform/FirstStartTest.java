/*
 * Covers the privacy prompt shown when the login screen first starts. Agreeing is expected to
 * clear the first-start flag, finish the login screen and start the guide. The guide's three-page
 * pager and skip button lead back to the login screen, which then shows no further prompt.
 * Refusing is expected to call System.exit(0); a temporary SecurityManager turns that exit into an
 * exception, so the test can check the status and that the flag stays set.
 */
package com.sp.appplatform;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.loginScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.sp.appplatform.activity.NewLoginActivity;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The first start's privacy prompt on the login screen, then the guide pages, then the login screen again. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
    /**
     * The dialog title both identifies the prompt and is used to count how many prompts were
     * shown.
     */
    private static final String PROMPT = "用户协议与隐私政策提示";

    /**
     * Counts the shown AlertDialogs with this title in Robolectric's list of shown dialogs;
     * String.valueOf keeps a null title from throwing in equals.
     */
    private static long promptsShown() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && PROMPT.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))).count();
    }

    @Test
    public void agreeingOpensTheGuideWhoseButtonsLeadToTheLoginScreenAndALaterStartHasNoPrompt() {
        NewLoginActivity login = loginScreen();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(PROMPT, shadowOf(prompt).getTitle());
        // The agree action sits on the negative button, so the button constant and the meaning
        // differ.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 同意
        // Idling runs the click's posted work before the started intent and the flag are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent guide = nextStarted();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertFalse(AppParamsOperator.getInstance().getFirstStart());

        GuideActivity g = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        ViewPager pages = g.findViewById(R.id.vp_guide);
        // The guide has three pages, and the start image is hidden until the last one, index 2.
        assertEquals(3, pages.getAdapter().getCount());
        assertFalse(g.findViewById(R.id.iv_start).isShown());
        pages.setCurrentItem(2);
        assertTrue(g.findViewById(R.id.iv_start).isShown());
        g.findViewById(R.id.btSkip).performClick();
        assertEquals(NewLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(g.isFinishing());

        // Dialogs shown earlier in this test stay in the list, so the count is compared before and
        // after the new start rather than checked to be zero.
        long before = promptsShown();
        assertFalse(loginScreen().isFinishing());
        assertEquals(before, promptsShown());
    }

    @Test
    public void refusingExitsTheApp() {
        loginScreen();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        SecurityManager old = System.getSecurityManager();
        // This manager permits every permission so Robolectric and the app keep working, and it
        // vetoes only exit, turning System.exit into a SecurityException that carries the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 拒绝并退出APP
            shadowOf(Looper.getMainLooper()).idle();
            // Reached only if the click did not try to exit.
            throw new AssertionError("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally, so later tests never run under the exit-blocking manager.
            System.setSecurityManager(old);
        }
        // Refusing leaves the first-start flag set, so the prompt would come again on the next
        // start.
        assertTrue(AppParamsOperator.getInstance().getFirstStart());
    }
}
