package com.sp.appplatform.main;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.MenuItemEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps of the main screen's tests: menu grids, started screens and services. */
final class MainTests {
    private MainTests() {
    }

    /** Runs the services the app started, as the system would. */
    static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(c, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The item view of the app of this name in a menu grid, scrolled into sight, or null. */
    static View app(RecyclerView grid, String name) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getData().size(); i++) {
            Object item = adapter.getData().get(i);
            if (item instanceof MenuItemEntity && name.equals(((MenuItemEntity) item).isAllAppBtn() ? "全部"
                    : ((MenuItemEntity) item).getName())) {
                grid.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                for (int c = 0; c < grid.getChildCount(); c++) {
                    TextView label = grid.getChildAt(c).findViewById(R.id.tvName);
                    if (label != null && name.equals(label.getText().toString())) {
                        return grid.getChildAt(c);
                    }
                }
            }
        }
        return null;
    }

    /** Taps the app of this name in a menu grid, once it shows. */
    static void tap(RecyclerView grid, String name) {
        waitFor("the app " + name, () -> app(grid, name) != null);
        app(grid, name).performClick();
    }

    /** The number shown on the app of this name in a menu grid, or null when none shows. */
    static String badge(RecyclerView grid, String name) {
        View item = app(grid, name);
        TextView num = item == null ? null : item.findViewById(R.id.tvNum);
        return num != null && num.isShown() ? num.getText().toString() : null;
    }

    /** Whether the picture the app last asked the server for shows in this view (its Glide request completed). */
    static boolean loaded(ImageView view) {
        Object request = view.getTag(R.id.glide_custom_view_target_tag);
        return request instanceof Request && ((Request) request).isComplete();
    }

    /** Taps a view, then lets the main looper run, as between two taps of a user. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates the screen the app started last, checking its class, as the system would. */
    static <T extends Activity> T open(Class<T> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
