package com.sp.appplatform.table;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.tools.CommonTools;
import com.luck.picture.lib.PictureSelectorActivity;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.QueryActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Test steps for the table screens: open a list from the work menu, find and tap shown texts, follow started screens. */
public final class Screens {
    private Screens() {
    }

    /** Logs in and opens a table's record list as the work menu does for an entry "table_tid". */
    public static CommonDataListActivity tableList(String user, String password, String tid) {
        TestSupport.server();
        return tableList(TestSupport.mainScreen(user, password), tid);
    }

    /** Opens a table's record list from the main screen's work menu (entry "table_tid"). */
    static CommonDataListActivity tableList(MainActivity main, String tid) {
        menu(main, "table_" + tid, "客户档案");
        return listed();
    }

    /** Logs in and taps the app of the user's work tab that lists a table's records, as a user does. */
    public static CommonDataListActivity appList(String user, String password, String app) {
        TestSupport.server();
        MainActivity main = TestSupport.mainScreen(user, password);
        main.findViewById(com.sp.appplatform.R.id.rbWork).performClick();
        com.sp.appplatform.contact.Screens.scrollTap(main.findViewById(com.sp.appplatform.R.id.rv_selected_menu), app);
        return listed();
    }

    /** The record list the app started, once its rows show. */
    private static CommonDataListActivity listed() {
        CommonDataListActivity list = (CommonDataListActivity) start(CommonDataListActivity.class);
        RecyclerView rows = list.findViewById(com.sp.baselibrary.R.id.rvList);
        waitFor("the list's rows", () -> rows.getAdapter() != null && (shown(rows) > 0 || rows.getAdapter().getItemCount() <= 1));
        return list;
    }

    /** Chooses an entry of the main screen's work menu, as its menu dispatch does. */
    static void menu(MainActivity main, String actionId, String name) {
        MenuItemEntity item = new MenuItemEntity();
        item.setActionId(actionId);
        item.setName(name);
        CommonTools.menuAction(item, main);
    }

    /** Taps the last view of a form row that reacts to taps (a file field's file or picture button, a scan icon). */
    static void tapLastIcon(ViewGroup row) {
        List<View> icons = all(row, View.class);
        icons.removeIf(icon -> !icon.hasOnClickListeners());
        icons.get(icons.size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the row's last icon (its album or camera button), answers the system picker or camera that the
     * picture selector opens with what answer gives for its intent, and hands the picked pictures to the form.
     */
    static void pickPictures(Activity form, ViewGroup row, Function<Intent, Intent> answer) {
        tapLastIcon(row);
        Intent select = nextStarted();
        PictureSelectorActivity selector = Robolectric.buildActivity(PictureSelectorActivity.class, select).setup().get();
        Intent system = nextStarted();
        shadowOf(selector).receiveResult(system, Activity.RESULT_OK, answer.apply(system));
        waitFor("the picked pictures", selector::isFinishing);
        shadowOf(form).receiveResult(select, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    /** Waits until this many of the row's picked pictures show as uploaded. */
    static void uploaded(ViewGroup row, int count) {
        waitFor("the uploaded pictures", () -> {
            layout(row.getRootView());
            return all(row, View.class).stream().filter(v -> v.getId() == R.id.tvFinish && v.isShown()).count() == count;
        });
    }

    /** A small PNG picture in the phone's storage. */
    static File picture(String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Queries the list with its query form (one field) and gives the list of what was found once it shows. */
    static CommonDataListActivity query(CommonDataListActivity list, String field, String value, String shown) {
        tapTitleButton(list, 2);
        QueryActivity query = (QueryActivity) start(QueryActivity.class);
        waitFor("the query form", () -> TestSupport.showsText(query, field));
        type(query, field, value);
        tap(query, "查询");
        CommonDataListActivity found = (CommonDataListActivity) start(CommonDataListActivity.class);
        waitFor("the found records", () -> shown(found.findViewById(R.id.rvList)) > 0 && TestSupport.showsText(found, shown));
        return found;
    }

    /** Creates the activity the app started last; it must be of this class. */
    public static Activity start(Class<? extends Activity> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Lays the view tree out again (lists bind their rows on layout) and counts the direct children of a list. */
    public static int shown(View list) {
        layout(list.getRootView());
        return ((ViewGroup) list).getChildCount();
    }

    /** Runs half a second of frames, laid out and drawn (a sliding drawer moves as it is drawn). */
    public static void frames(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            layout(activity.getWindow().getDecorView());
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The first shown text view under root whose text (or, when empty, its hint) equals text, or null. */
    static TextView text(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && (((TextView) root).getText().toString().equals(text)
                || ((TextView) root).getText().length() == 0 && text.equals(String.valueOf(((TextView) root).getHint())))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text (or the nearest clickable view holding it) in the activity's window. */
    public static void tap(Activity activity, String label) {
        tap(activity.getWindow().getDecorView(), label);
    }

    /** The dialog on top: the last one shown that still shows (loading dialogs come and go). */
    static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog shows");
    }

    /** The showing dialog that holds this view, or null. */
    static Dialog dialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Whether the dialog on top shows this text (laid out first: its lists bind their rows then). */
    static boolean dialogShows(String label) {
        View root = dialog().getWindow().getDecorView();
        layout(root);
        return text(root, label) != null;
    }

    /**
     * Taps the shown text in the newest showing dialog that has it: a screen behind may show its loading dialog
     * again over the one just opened when a late answer arrives.
     */
    static void tapInDialog(String label) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View root = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing()) {
                layout(root);
                if (text(root, label) != null) {
                    tap(root, label);
                    return;
                }
            }
        }
        tap(dialog().getWindow().getDecorView(), label);
    }

    static void tap(View root, String label) {
        layout(root);
        View v = text(root, label);
        if (v == null) {
            throw new AssertionError("no shown text " + label);
        }
        while (!v.hasOnClickListeners() && !(v instanceof CompoundButton) && v.getParent() instanceof View
                && !(v.getParent() instanceof AdapterView)) {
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

    /** Taps the last button of the title bar (the list's add button, the record's menu). */
    static void tapTitleMenu(Activity activity) {
        tapTitleButton(activity, 1);
    }

    /** Taps the n-th button of the title bar counted from its end (1 the last). */
    static void tapTitleButton(Activity activity, int fromEnd) {
        ViewGroup menus = activity.findViewById(com.sp.baselibrary.R.id.llRightMenus);
        menus.getChildAt(menus.getChildCount() - fromEnd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity's fragment of this class (the last one added). */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            found = cls.isInstance(f) ? cls.cast(f) : found;
        }
        return found;
    }

    /** The form row labelled label (its content and the area below it). */
    static ViewGroup field(Activity activity, String label) {
        layout(activity.getWindow().getDecorView());
        TextView name = text(activity.getWindow().getDecorView(), label);
        if (name == null) {
            throw new AssertionError("no field " + label);
        }
        return (ViewGroup) name.getParent().getParent();
    }

    /** Types text into the form row labelled label. */
    static void type(Activity activity, String label, String text) {
        EditText edit = first(field(activity, label), EditText.class);
        edit.setText(text);
    }

    /** The views of this class under root (root included), in layout order. */
    static <T extends View> List<T> all(View root, Class<T> cls) {
        List<T> found = new ArrayList<>();
        if (cls.isInstance(root)) {
            found.add(cls.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return found;
    }

    /** The first view of this class under root (root included), or null. */
    static <T extends View> T first(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
