/*
 * Walks a full logout. It logs in through the user form and builds the main screen from the intent
 * the login started. From there it opens the Me tab's settings and confirms the exit dialog. It
 * then checks that the login screen is started with FLAG_ACTIVITY_CLEAR_TASK, that the session id
 * and login info are cleared, and that the saved password is emptied while the user name is kept.
 */
package com.sp.appplatform;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.sp.appplatform.activity.NewLoginActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.me.SysSettingActivity;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.RuntimeParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Logout from the Me tab's settings back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutFromSettingsClearsTheSessionAndPasswordAndOpensTheLoginScreen() {
        // Called only for its setup; the returned server is not used in this test.
        TestSupport.server();
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // Idling lets the login fragment and its fields come into being before userLoginFields
        // looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        EditText[] fields = TestSupport.userLoginFields(login);
        fields[0].setText("zhangsan");
        fields[1].setText("123456");
        login.findViewById(R.id.btnLogin).performClick();
        Intent[] started = new Intent[1];
        waitFor("the main screen", () -> (started[0] = nextStarted()) != null
                && started[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        // The password is saved on login; checking it here makes its later emptiness show that
        // logout cleared it.
        assertEquals("123456", AppParamsOperator.getInstance().getPassword());

        ShadowEnvironment.addExternalDir("sdcard"); // a device has one; the main screen's permission check reads it
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
        // the user waits for the main screen to load (its saying of the day) before logging out
        waitFor("the saying of the day", () -> !AppParamsOperatorInApp.getInstance().getPositivestr().isEmpty());
        main.findViewById(R.id.rbMe).performClick();
        main.findViewById(R.id.imb_setting).performClick();
        // The settings intent is read right after the click without waiting, so that start must
        // happen on the click itself.
        Intent settings = nextStarted();
        assertEquals(SysSettingActivity.class.getName(), settings.getComponent().getClassName());

        SysSettingActivity s = Robolectric.buildActivity(SysSettingActivity.class, settings).setup().get();
        s.findViewById(R.id.btn_exit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要注销当前账号吗？", shadowOf(confirm).getMessage());
        // The positive button is the one that confirms the logout; idling then lets its posted
        // work start the login screen.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent back = nextStarted();
        assertEquals(NewLoginActivity.class.getName(), back.getComponent().getClassName());
        // The flag is tested with a mask, because other flags may be set on the same intent.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", RuntimeParams.getSessionid());
        assertNull(RuntimeParams.getLoginInfoEntity());
        assertEquals("", AppParamsOperator.getInstance().getPassword());
        assertEquals("zhangsan", AppParamsOperator.getInstance().getUsername());
    }
}
