package com.sp.appplatform.contact;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.main.fragment.ContactsMainFragment;
import com.sp.appplatform.activity.work.AppCenterActivity;
import com.sp.baselibrary.AppParamsOperator;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;

import jp.wasabeef.richeditor.RichEditor;

import stubserver.Store;

/** Taps through the screens of the contacts, mail, knowledge, HR and moments jobs as a user would. */
public final class Screens {
    private Screens() {
    }

    /**
     * A rule that gives each test the stand-in server's data as the data files hold it, and leaves it so for the
     * tests after it (the server and its data live as long as the test JVM).
     */
    public static TestRule freshData() {
        return new ExternalResource() {
            @Override
            protected void before() throws IOException {
                reload();
            }

            @Override
            protected void after() {
                try {
                    reload();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }

            /** Puts the files' data back into the lists the server holds (its actions may keep a list they use). */
            private void reload() throws IOException {
                JSONObject fresh = Store.load().data;
                JSONObject data = TestSupport.server().store.data;
                for (String key : new ArrayList<>(data.keySet())) {
                    if (data.get(key) instanceof JSONArray) {
                        data.getJSONArray(key).clear();
                        data.getJSONArray(key).addAll(fresh.containsKey(key) ? fresh.getJSONArray(key) : new JSONArray());
                    } else if (fresh.containsKey(key)) {
                        data.put(key, fresh.get(key));
                    } else {
                        data.remove(key);
                    }
                }
                fresh.keySet().removeAll(data.keySet());
                data.putAll(fresh);
            }
        };
    }

    /** The first shown view under root whose text is exactly text, or null. */
    public static TextView find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until root shows text, then taps it (or the row or button that holds it). */
    public static void tap(View root, String text) {
        waitFor("「" + text + "」 on screen", () -> find(root, text) != null);
        View v = find(root, text);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps an entry of the dialog that is showing (a pop menu, a confirmation). */
    public static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** The page of the contacts tab that is a fragment of this class. */
    public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactsMainFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return type.cast(child);
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Touches the index bar of a contacts page at a letter (index of count letters) and lets go. */
    public static void pickLetter(View page, int index, int count) {
        View bar = page.findViewById(R.id.indexbar);
        float y = bar.getHeight() * (index + 0.5f) / count;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, bar.getWidth() / 2f, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs another user in on the login screen (whose saved password is gone, so it does not log in by itself). */
    public static MainActivity switchTo(String user, String password) {
        AppParamsOperator.getInstance().setPassword("");
        return TestSupport.mainScreen(user, password);
    }

    /** Opens an app from the work tab's app centre (its 全部 entry), as a user does. */
    public static void openApp(MainActivity main, String name) {
        main.findViewById(R.id.rbWork).performClick();
        scrollTap(main.findViewById(R.id.rv_selected_menu), "全部");
        scrollTap(opened(AppCenterActivity.class).findViewById(R.id.rvList), name);
    }

    /** Scrolls a list, as a finger does, until it shows this text, and taps it. */
    public static void scrollTap(RecyclerView list, String text) {
        waitFor("「" + text + "」 in the list", () -> {
            if (find(list, text) == null) {
                list.scrollBy(0, list.canScrollVertically(1) ? list.getHeight() / 2 : -list.computeVerticalScrollOffset());
            }
            return find(list, text) != null;
        });
        tap(list, text);
    }

    /** Types text into the form row labelled label (an input), or sets it as the rich text of an editor row. */
    public static void type(Activity activity, String label, String text) {
        TextView name = find(activity.getWindow().getDecorView(), label);
        View row = (View) name.getParent().getParent();
        EditText edit = first(row, EditText.class);
        if (edit != null) {
            edit.setText(text);
        } else {
            first(row, RichEditor.class).setHtml(text);
        }
    }

    /** The first view of this class under root (root included), or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the last button the screen put in its title bar (its menu). */
    public static void tapTitleMenu(Activity activity) {
        ViewGroup menus = activity.findViewById(R.id.llRightMenus);
        menus.getChildAt(menus.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates the activity the app started with this intent (one it waits a result from). */
    public static <T extends Activity> T opened(Class<T> type, Intent started) {
        if (!started.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError(type.getSimpleName() + " expected, started " + started.getComponent());
        }
        T activity = Robolectric.buildActivity(type, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for the app to start an activity of this class and creates it from the started intent. */
    public static <T extends Activity> T opened(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName() + " started", () -> {
            Intent next = nextStarted();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        T activity = Robolectric.buildActivity(type, started[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
