package com.sp.appplatform.flow;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.work.FlowCenterActivity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.tools.CommonTools;

import org.robolectric.Robolectric;

import java.io.IOException;

import stubserver.Store;

/** Steps of the flow tests: the flow centre from the main screen, started screens, taps on list rows. */
final class Flows {
    private Flows() {
    }

    /** Puts the stand-in server's flow records back to those of its data file. */
    static void resetRecords() {
        try {
            TestSupport.server().store.data.put("flowRecords", Store.load().data.get("flowRecords"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject record(String rid) {
        return TestSupport.server().store.find("flowRecords", "recordid", rid);
    }

    /** Logs in and opens the flow centre as its work-tab menu item does. */
    static FlowCenterActivity flowCenter(String user, String password) {
        MainActivity main = TestSupport.mainScreen(user, password);
        MenuItemEntity item = new MenuItemEntity();
        item.setName("流程中心");
        item.setActionId("app_flowcenter");
        CommonTools.menuAction(item, main);
        return started(FlowCenterActivity.class);
    }

    /** Creates the activity the app started last, which must be of this class. */
    static <T extends Activity> T started(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName() + " started", () -> (started[0] = nextStarted()) != null
                && started[0].getComponent().getClassName().equals(type.getName()));
        T activity = Robolectric.buildActivity(type, started[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Whether a shown view of the activity's window has this text, list rows included. */
    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text, false) != null;
    }

    /** Taps the shown view with this text (the innermost one), as a user would. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        waitFor("\"" + text + "\" shown", () -> find(root, text, true) != null);
        View v = find(root, text, true);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view with this text (exactly, or within its text), recycler views laid out to show their rows. */
    static View find(View root, String text, boolean exact) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
        }
        String shown = root instanceof TextView ? ((TextView) root).getText().toString() : null;
        if (shown != null && (exact ? shown.equals(text) : shown.contains(text))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
