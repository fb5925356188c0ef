package com.sp.appplatform;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lidroid.xutils.HttpUtils;
import com.sp.baselibrary.ReceiveUploadLog;
import com.sp.baselibrary.ReceiveUseractionStat;
import com.sp.baselibrary.RuntimeParams;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import stubserver.StubServer;

/**
 * Named in robolectric.properties: ARouter is a static singleton, so each test inits it anew with its own
 * Application. The stand-in server's port may be set apart from R.string.port (stub.server.port), so that
 * two test runs can go side by side.
 */
public class TestApp extends BaseApplicationInApp implements TestLifecycleApplication {
    /** The activities this test created: their subscriptions to the app's event bus end with the test. */
    private final List<Activity> created = new ArrayList<>();

    @Override
    protected void init() {
        ShadowEnvironment.addExternalDir("sdcard"); // a device has shared storage; Robolectric starts with none
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                created.add(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
        super.init();
        RuntimeParams.setServerPort(Integer.getInteger("stub.server.port", RuntimeParams.getServerPort()));
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // an answer still on its way would call back into the next test: let it land in this test's looper
        long end = System.currentTimeMillis() + 5000;
        try {
            do {
                Thread.sleep(50);
            } while (StubServer.busy.get() > 0 && System.currentTimeMillis() < end);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ARouter.getInstance().destroy();
        // ButterKnife blocks clicks until a post to the main looper runs, which the next test's looper drops
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // FileProvider keeps each authority's roots, which lie in this test's temporary folders
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            // AppCompat would recreate this test's activities for a later test's night mode
            Field delegates = AppCompatDelegate.class
                    .getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((Collection<?>) delegates.get(null)).clear();
            // the same for the xUtils requests: their threads post the answers when done
            Field requests = HttpUtils.class.getDeclaredField("EXECUTOR");
            requests.setAccessible(true);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) requests.get(null);
            while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ReceiveUploadOfflineData.getInstance().cancel(); // its singleton would listen on with this test's Application
        ReceiveUseractionStat.getInstance().cancel();
        ReceiveUploadLog.getInstance().cancel();
        // the event bus (RxBusUtils) lives as long as the test run: this test's screens stop listening to it
        for (Activity activity : created) {
            Lifecycle lifecycle = activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null;
            if (lifecycle instanceof LifecycleRegistry && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            }
        }
    }
}
