package com.sp.appplatform.flow;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.settle;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.work.AppCenterActivity;
import com.sp.appplatform.activity.work.FlowCenterActivity;
import com.sp.appplatform.tools.CommonTools;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.function.Function;

import stubserver.Store;
import stubserver.Tables;

/** Steps of the flow tests: the flow centre from the main screen, started screens, taps on list rows. */
final class Flows {
    private Flows() {
    }

    /** Each flow test starts from the data files' flow records and ends when the app has settled. */
    static TestRule records() {
        return new ExternalResource() {
            @Override
            protected void before() {
                resetRecords();
            }

            @Override
            protected void after() {
                settle();
            }
        };
    }

    /**
     * Puts the stand-in server's flow records, their forms and circulations back to those of its data files, in the
     * lists the server holds (other parts' actions may keep them).
     */
    static void resetRecords() {
        try {
            Store files = Store.load();
            for (String list : new String[]{"flowRecords", "tableRecords", "circulations"}) {
                TestSupport.server().store.list(list).clear();
                TestSupport.server().store.list(list).addAll(files.list(list));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject record(String rid) {
        return TestSupport.server().store.find("flowRecords", "recordid", rid);
    }

    /** The values of a flow record's form (its table record). */
    static JSONObject values(JSONObject record) {
        return new Tables(TestSupport.server().store).record(record.getString("tableid"), record.getString("recordid"))
                .getJSONObject("values");
    }

    /** Logs in (after logging out whoever was in) and opens the flow centre from the work tab. */
    static FlowCenterActivity flowCenter(String user, String password) {
        workMenu(user, password, "流程中心");
        return started(FlowCenterActivity.class);
    }

    /**
     * Logs in (after logging out whoever was in) and taps an app of the work tab, or of the app centre ("全部")
     * when the user has not put it on the work tab: its screen is started.
     */
    static void workMenu(String user, String password, String app) {
        settle();
        CommonTools.logout();
        MainActivity main = TestSupport.mainScreen(user, password);
        main.findViewById(R.id.rbWork).performClick();
        View grid = main.findViewById(R.id.rv_selected_menu);
        waitFor("the work tab's apps", () -> find(grid, "全部", true) != null);
        if (find(grid, app, true) == null) {
            tap(grid, "全部");
            tap(started(AppCenterActivity.class).findViewById(R.id.rvList), app);
        } else {
            tap(grid, app);
        }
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

    /** The view with this text in the newest shown dialog that has one, or null. */
    static View inDialog(String text) {
        return inDialog(root -> find(root, text, true));
    }

    /** The view with this id in the newest shown dialog that has one, or null. */
    static View inDialog(int id) {
        return inDialog(root -> root.findViewById(id) != null && root.findViewById(id).isShown() ? root.findViewById(id) : null);
    }

    private static View inDialog(Function<View, View> finder) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View found = dialogs.get(i).isShowing() ? finder.apply(dialogs.get(i).getWindow().getDecorView()) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types into the text field with this id in a shown dialog. */
    static void typeInDialog(int id, String text) {
        waitFor("field " + id + " in a dialog", () -> inDialog(id) != null);
        ((TextView) inDialog(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        waitFor("the screen finished", finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this text in a shown dialog, as a user would. */
    static void tapInDialog(String text) {
        waitFor("\"" + text + "\" in a dialog", () -> inDialog(text) != null);
        click(inDialog(text));
    }

    static void tapInDialog(int id) {
        waitFor("view " + id + " in a dialog", () -> inDialog(id) != null);
        click(inDialog(id));
    }

    /** Types into the form field whose label shows this text. */
    static void type(Activity activity, String label, String value) {
        waitFor("field " + label, () -> find(activity.getWindow().getDecorView(), label, false) != null);
        View row = find(activity.getWindow().getDecorView(), label, false);
        while (editText(row) == null) {
            row = (View) row.getParent();
        }
        editText(row).setText(value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view with this id. */
    static void tap(Activity activity, int id) {
        waitFor("view " + id + " shown", () -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        click(activity.findViewById(id));
    }

    /** Taps the shown view with this text (the innermost one), as a user would. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        waitFor("\"" + text + "\" shown", () -> find(root, text, true) != null);
        click(find(root, text, true));
    }

    /** Clicks the view, or the nearest clickable view holding it. */
    static void click(View v) {
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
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
