/*
 * Tests login by SMS code on the login screen's phone tab, and password reset by SMS code on
 * GetBackPwdActivity. requestCode types a number, clicks the code button, waits for the sent toast
 * and reads the code back through LoginActions.lastCodeSentTo. With that code a test can enter the
 * right value or otherCode's different one. The reset tests change lisi's password in the shared
 * server store. setUp saves it, and the @After method writes it back under the store's lock, so
 * other tests see the password they expect.
 */
package com.sp.appplatform;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sp.appplatform.activity.NewLoginActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.GetBackPwdActivity;
import com.sp.baselibrary.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.LoginActions;
import stubserver.StubServer;

/**
 * Login by phone and SMS code (the login screen's 手机号登录 tab) and password reset by SMS code
 * (GetBackPwdActivity), against the stand-in server, which keeps the code it "sends".
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    /**
     * Logging in with this number is expected to give a zhangsan session, and LISI_PHONE a lisi
     * one.
     */
    private static final String PHONE = "13800000001";
    private static final String LISI_PHONE = "13800000002";
    private StubServer server;
    /**
     * lisi's password from before the test, read in setUp and written back after the test.
     */
    private String lisiPassword;

    @Before
    public void setUp() {
        server = TestSupport.server();
        lisiPassword = server.store.user("lisi").getString("password");
    }

    @After
    public void restorePassword() {
        // The store is locked for the write, as for every test-side change to the shared data.
        synchronized (server.store) {
            server.store.user("lisi").put("password", lisiPassword);
        }
    }

    /** The login screen, switched to its phone tab by clicking the tab's title. */
    private static NewLoginActivity phoneTab() {
        NewLoginActivity a = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) withText(a.findViewById(R.id.slidingTabLayout), "手机号登录").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the given text, or null when none matches.
     */
    private static TextView withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the phone number, asks for a code and returns the code the server sent to the phone. */
    private static String requestCode(Activity a, int phoneField, int codeButton, String phone) {
        ((EditText) a.findViewById(phoneField)).setText(phone);
        a.findViewById(codeButton).performClick();
        waitFor("the code to be sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the server side, not from any UI, so the test knows exactly what
        // was sent.
        return LoginActions.lastCodeSentTo(phone);
    }

    private static String otherCode(String code) {
        // Always returns a six-digit code that differs from the given one: "000000" becomes
        // "111111", and anything else becomes "000000".
        return code.equals("000000") ? "111111" : "000000";
    }

    @Test
    public void rightCodeOpensMainScreenWithASession() {
        NewLoginActivity a = phoneTab();
        String code = requestCode(a, R.id.etPhone, R.id.ctGetCode, PHONE);
        // Right after sending, the button is expected to show a 60-second countdown.
        assertEquals("重新获取(60s)", ((TextView) a.findViewById(R.id.ctGetCode)).getText().toString());
        ((EditText) a.findViewById(R.id.etCode)).setText(code);
        a.findViewById(R.id.btnLogin).performClick();
        Intent[] started = new Intent[1];
        waitFor("the main screen", () -> (started[0] = nextStarted()) != null
                && started[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        assertEquals("zhangsan", server.sessions.get(RuntimeParams.getSessionid()));
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() {
        NewLoginActivity a = phoneTab();
        String code = requestCode(a, R.id.etPhone, R.id.ctGetCode, PHONE);
        ((EditText) a.findViewById(R.id.etCode)).setText(otherCode(code));
        a.findViewById(R.id.btnLogin).performClick();
        waitFor("the server's message", () -> showsText(a, "验证码错误或已失效"));
        assertNull(nextStarted());
        assertFalse(a.isFinishing());
    }

    @Test
    public void badOrUnknownNumberGetsNoCode() {
        NewLoginActivity a = phoneTab();
        EditText phone = a.findViewById(R.id.etPhone);
        // A malformed number such as "12345" is refused locally, so its toast is read without
        // waiting; a well-formed but unknown number goes to the server.
        phone.setText("12345");
        a.findViewById(R.id.ctGetCode).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13912345678");
        a.findViewById(R.id.ctGetCode).performClick();
        waitFor("the server's message", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // No code was sent, so the button keeps its original label and no countdown runs.
        assertEquals("获取验证码", ((TextView) a.findViewById(R.id.ctGetCode)).getText().toString());
    }

    /** The reset screen as the login screen's 找回密码 opens it. */
    private static GetBackPwdActivity resetScreen() {
        // The reset screen is reached through LoginActivity's find-password link, and is then
        // built from the intent that link started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tvFindPwd).performClick();
        Intent intent = nextStarted();
        assertEquals(GetBackPwdActivity.class.getName(), intent.getComponent().getClassName());
        GetBackPwdActivity a = Robolectric.buildActivity(GetBackPwdActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void enterReset(GetBackPwdActivity a, String code, String password, String again) {
        ((EditText) a.findViewById(R.id.ed_captcha)).setText(code);
        ((EditText) a.findViewById(R.id.ed_pass)).setText(password);
        ((EditText) a.findViewById(R.id.ed_repass)).setText(again);
        a.findViewById(R.id.btn_find).performClick();
        // Idling after the click lets the local checks and any posted work run before the caller
        // reads toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void enterLogin(NewLoginActivity a, String user, String password) {
        EditText[] fields = TestSupport.userLoginFields(a);
        fields[0].setText(user);
        fields[1].setText(password);
        a.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void resetByCodeSetsTheNewPasswordForLogin() {
        GetBackPwdActivity a = resetScreen();
        String code = requestCode(a, R.id.ed_phone, R.id.btn_captcha, LISI_PHONE);
        enterReset(a, code, "new-pass1", "new-pass1");
        waitFor("the reset", () -> "重置密码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());

        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The old password must be refused before the new one is tried, which shows the reset
        // really changed the stored password.
        enterLogin(login, "lisi", lisiPassword);
        waitFor("the old password refused", () -> showsText(login, "用户名或密码错误"));
        enterLogin(login, "lisi", "new-pass1");
        Intent[] started = new Intent[1];
        waitFor("the main screen", () -> (started[0] = nextStarted()) != null
                && started[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        assertEquals("lisi", server.sessions.get(RuntimeParams.getSessionid()));
    }

    @Test
    public void mismatchOrWrongCodeKeepsThePassword() {
        GetBackPwdActivity a = resetScreen();
        String code = requestCode(a, R.id.ed_phone, R.id.btn_captcha, LISI_PHONE);
        // Mismatched entries are refused locally, so that toast is read at once; the wrong code
        // goes to the server, and either way the password must stay unchanged.
        enterReset(a, code, "new-pass1", "new-pass2");
        assertEquals("两次输入的密码不一致，请检查", ShadowToast.getTextOfLatestToast());
        enterReset(a, otherCode(code), "new-pass1", "new-pass1");
        waitFor("the server's message", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(lisiPassword, server.store.user("lisi").getString("password"));
    }
}
