/*
 * Checks under Robolectric that the running application is the app's own class. It then checks
 * that the login activity, once set up and its main looper drained, holds a user login fragment
 * whose user name and password fields are both shown.
 */
package com.sp.appplatform;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.sp.appplatform.activity.NewLoginActivity;
import com.sp.baselibrary.activity.fragment.UserLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsOnLoginScreenWithUserAndPasswordFields() {
        // Fails early if the test runs under some other application class, before any screen is
        // built.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplicationInApp);
        try (ActivityController<NewLoginActivity> c = Robolectric.buildActivity(NewLoginActivity.class).setup()) {
            // Idling the main looper runs posted work, such as fragment transactions, so the
            // fragments exist before they are listed.
            shadowOf(Looper.getMainLooper()).idle();
            View form = null;
            // The form is the view of the last UserLoginFragment in the list; it stays null when
            // none is attached, which the next assertion reports with its message.
            for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof UserLoginFragment) {
                    form = f.getView();
                }
            }
            assertNotNull("no user login form", form);
            EditText user = form.findViewById(R.id.etUsername);
            EditText password = form.findViewById(R.id.etPassword);
            assertTrue(user.isShown());
            assertTrue(password.isShown());
        }
    }
}
