package com.sp.appplatform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sp.appplatform.activity.NewLoginActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.baselibrary.activity.fragment.UserLoginFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Helpers for tests that run the app against the business server's stand-in. */
public final class TestSupport {
    private TestSupport() {
    }

    public static StubServer server() {
        try {
            return StubServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher's login screen, set up and idle. */
    public static NewLoginActivity loginScreen() {
        NewLoginActivity a = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Logs in on the login screen as a user would, waits for the started main screen and creates it: the start of
     * every job after login.
     */
    public static MainActivity mainScreen(String user, String password) {
        NewLoginActivity login = loginScreen();
        EditText[] fields = userLoginFields(login);
        fields[0].setText(user);
        fields[1].setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        MainActivity main = started(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates the screen the app started of that class (the ones started before it are passed over). */
    public static <T extends Activity> T started(Class<T> screen) {
        Intent[] intent = new Intent[1];
        waitFor(screen.getSimpleName(), () -> (intent[0] = nextStarted()) != null
                && intent[0].getComponent().getClassName().equals(screen.getName()));
        return Robolectric.buildActivity(screen, intent[0]).setup().get();
    }

    /** Runs the main looper until the condition holds: the app's HTTP calls answer on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until no screen shows a loading dialog: the app has handled what it asked the server. */
    public static void settle() {
        waitFor("the app settled", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.loading_img) != null) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The user name and password fields of the login screen's user tab. */
    public static EditText[] userLoginFields(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserLoginFragment) {
                return new EditText[]{f.getView().findViewById(R.id.etUsername), f.getView().findViewById(R.id.etPassword)};
            }
        }
        throw new AssertionError("no user login tab");
    }

    /** Whether a shown view of the activity's window (snackbars included) has this text. */
    public static boolean showsText(Activity activity, String text) {
        return hasText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown text under root (or the nearest clickable view holding it), as a user would. */
    public static void tap(View root, String text) {
        View v = shownText(root, text);
        if (v == null) {
            throw new AssertionError("no shown text " + text);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView shownText(View v, String text) {
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        for (int i = 0; v.isShown() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = shownText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a shown view under root (a dialog's window, say) has this text. */
    public static boolean showsText(View root, String text) {
        return hasText(root, text);
    }

    private static boolean hasText(View v, String text) {
        if (!v.isShown()) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
