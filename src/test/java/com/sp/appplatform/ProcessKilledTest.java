/*
 * Checks that ProcessKilledHandler sends a SysSettingActivity to NewLoginActivity with a cleared
 * task in two cases: after a simulated process death, and after 31 minutes in the background, but
 * not after 29. newProcess fakes a fresh process by changing the pid and resetting the handler's
 * static fields through reflection. It also registers the handler on the test Application when no
 * callback of the handler is present. awayFor ages the stored background stamp, and nextStarted
 * with assertSentToLogin drains the main looper and inspects the next started activity. Each test
 * calls newProcess before building any activity, so the foreground count starts at zero.
 */
package com.sp.appplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sp.appplatform.activity.NewLoginActivity;
import com.sp.appplatform.activity.me.SysSettingActivity;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.BaseApplication;
import com.sp.baselibrary.ProcessKilledHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** ProcessKilledHandler sends the user back to the login screen after a process restart or 30 minutes away. */
@RunWith(RobolectricTestRunner.class)
public class ProcessKilledTest {

    /**
     * A new process with this pid: the handler's static state starts fresh, and it is set up on this test's
     * Application as BaseApplication.onCreate does (the test JVM keeps statics from earlier tests).
     */
    private static void newProcess(int pid) {
        // A different pid is what makes the handler treat the next activity as living in another
        // process.
        ShadowProcess.setPid(pid);
        // The count of started activities goes back to zero, so no activity looks like it is still
        // in the foreground from an earlier test.
        ReflectionHelpers.<AtomicInteger>getStaticField(ProcessKilledHandler.class, "sForegroundCount").set(0);
        ReflectionHelpers.setStaticField(ProcessKilledHandler.class, "sHasRedirectedInThisProcess", false);
        Application app = RuntimeEnvironment.getApplication();
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        // The prefix match on the class name also catches nested or anonymous callback classes
        // declared inside ProcessKilledHandler, so the handler is registered at most once per
        // Application.
        if (callbacks.stream().noneMatch(c -> c.getClass().getName().startsWith(ProcessKilledHandler.class.getName()))) {
            // Cleared first so that initProcessKilledHandler does not skip its setup because an
            // earlier Application already set the flag.
            ReflectionHelpers.setStaticField(ProcessKilledHandler.class, "sHasInitialized", false);
            // The 30 passed here is the limit that the 29- and 31-minute steps of the second test
            // fall on either side of.
            ReflectionHelpers.callInstanceMethod(BaseApplication.class, app, "initProcessKilledHandler",
                    ReflectionHelpers.ClassParameter.from(int.class, 30));
        }
    }

    /** The handler reads the wall clock (System.currentTimeMillis), so time away moves its stored stamp back. */
    private static void awayFor(Duration d) {
        AppParamsOperator p = AppParamsOperator.getInstance();
        // Example: 29 minutes moves the stamp 1,740,000 ms earlier, so on return the handler
        // measures about 29 minutes plus the few real milliseconds the test took.
        p.setSharedPreferencesLong("last_background_time", p.getSharedPreferencesLong("last_background_time") - d.toMillis());
    }

    private static Intent nextStarted() {
        // The redirect may be posted to the main looper; idling runs it before the queue is read,
        // and null means nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertSentToLogin(SysSettingActivity a) {
        Intent login = nextStarted();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK means the login screen replaces the whole back stack instead of sitting on
        // top of the restored screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void restartAfterTheProcessWasKilledInAScreenSendsToLogin() {
        newProcess(100);
        // In process 100 the screen is set up, then paused and stopped, which leaves the app in
        // the background.
        Robolectric.buildActivity(SysSettingActivity.class).setup().pause().stop();
        // Switching to pid 200 with reset statics stands for the system killing the app while it
        // was away.
        newProcess(200);
        // Only create() is run: the redirect has to happen as the restored screen is recreated in
        // the new process.
        SysSettingActivity restored = Robolectric.buildActivity(SysSettingActivity.class).create().get();
        assertSentToLogin(restored);
    }

    @Test
    public void moreThanThirtyMinutesInTheBackgroundSendsToLogin() {
        newProcess(100);
        ActivityController<SysSettingActivity> c = Robolectric.buildActivity(SysSettingActivity.class).setup();
        c.pause().stop();
        // 29 minutes stays under the 30-minute limit, so coming back starts nothing and the screen
        // keeps running.
        awayFor(Duration.ofMinutes(29));
        c.restart().resume();
        assertNull(nextStarted());
        assertFalse(c.get().isFinishing());

        c.pause().stop();
        // 31 minutes exceeds the limit; restart() alone, without resume, is enough to trigger the
        // redirect.
        awayFor(Duration.ofMinutes(31));
        c.restart();
        assertSentToLogin(c.get());
    }
}
