/*
 * Robolectric tests drive the Me tab of the main screen against the stub server. Each test logs in
 * through meTab, which is mainScreen followed by a tap on the Me button. It then taps a row,
 * builds the started screen with MainTests.open, and checks both what the screen shows and what
 * the server's store or sessions now hold. Tests that change a user's record put the old value
 * back, mostly in a finally block, so the password, phone and contact values the other logins and
 * checks rely on stay as they were. tapText and find let a test tap any shown text, dialogs
 * included.
 */
package com.sp.appplatform.main;

import static com.sp.appplatform.TestSupport.loginScreen;
import static com.sp.appplatform.TestSupport.mainScreen;
import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.main.MainTests.click;
import static com.sp.appplatform.main.MainTests.loaded;
import static com.sp.appplatform.main.MainTests.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.me.AttachManageActivity;
import com.sp.appplatform.activity.me.DarkModeSettingActivity;
import com.sp.appplatform.activity.me.ModifyPasswordActivity;
import com.sp.appplatform.activity.me.ModifyTelNumberActivity;
import com.sp.appplatform.activity.me.SelfProfileActivity;
import com.sp.appplatform.activity.me.ServerListActivity;
import com.sp.appplatform.activity.me.SysSettingActivity;
import com.sp.appplatform.activity.me.UserDefFoldScreenSettingActivity;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.QrOcrActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;
import com.sp.baselibrary.push.jPush.PushForwardActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.StubServer;

/** The Me tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * The stub server from TestSupport.server(), fetched again before each test. Tests read its
     * store and sessions to see what the app sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /**
     * Logs in with these credentials and switches to the Me tab. click idles the main looper, so
     * work posted by the tab switch has run before the caller reads any view.
     */
    private static MainActivity meTab(String user, String password) {
        MainActivity main = mainScreen(user, password);
        click(main.findViewById(R.id.rbMe));
        return main;
    }

    /** Taps the shown view of the window (dialogs included) that has this text. */
    private static void tapText(View root, String text) {
        // find returns null when no shown view has exactly this text. Failing here names the
        // missing text instead of ending in a NullPointerException.
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text);
        }
        v.performClick();
        // The looper runs after the tap so that screens, dialogs and toasts the tap posts exist
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first in child order, and the first shown TextView whose whole text equals
     * the given text wins. It then climbs to the nearest clickable ancestor, because a label
     * inside a clickable row does not take the tap itself. The climb stops when the parent is no
     * longer a View, so with no clickable ancestor the topmost View reached is returned.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        // The instanceof test in the loop condition makes a leaf view end at once with zero
        // iterations, so recursion happens only through ViewGroups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void profileShowsTheAccountAndTheNewAvatarReachesTheServer() throws IOException {
        // Storage and camera permissions are granted before login, so the avatar flow finds them
        // granted and is not halted by a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = meTab("lisi", "abc123");
        assertTrue(showsText(main, "lisi") && showsText(main, "会计"));
        click(main.findViewById(R.id.tvProfile));
        SelfProfileActivity profile = open(SelfProfileActivity.class);
        assertTrue(showsText(profile, "E0002") && showsText(profile, "财务部") && showsText(profile, "总公司"));

        click(profile.findViewById(R.id.rl_avatar));
        // The avatar row opens a dialog, and its gallery choice is found by the text of the
        // choose_from_gallery string in the dialog's decor view.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.choose_from_gallery));
        // The profile screen asks for a result from the picker. This intent is kept so that the
        // picker's answer can be delivered against it later.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The picker screen is built from that intent. It in turn asks for a result from another
        // screen, and the test answers that inner request itself with an 8x8 PNG written to the
        // cache directory.
        Activity picker = org.robolectric.Robolectric.buildActivity(
                com.luck.picture.lib.PictureSelectorActivity.class, pick).setup().get();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's inner request gets RESULT_OK with the file Uri of the photo, as a gallery
        // would return it.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The picker finishes once it has handled the photo. The test polls because that handling
        // need not be done when receiveResult returns.
        waitFor("the picked photo", picker::isFinishing);
        // Passes the picker's result code and data back to the profile screen against the original
        // request, which leads to the upload.
        shadowOf(profile).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored avatar name ends in .jpg even though a PNG file was picked.
        assertTrue(server.store.user("lisi").getString("avatar").endsWith(".jpg"));
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        // loaded checks that the Glide request tagged on the avatar view has completed, meaning
        // the image was fetched again after the upload.
        waitFor("the new avatar from the server", () -> loaded(profile.findViewById(R.id.ivAvatar)));
    }

    @Test
    public void newPasswordLogsInAfterwards() {
        // The finally block restores lisi's password even when an assertion fails, so later logins
        // with abc123 still succeed.
        try {
            MainActivity main = meTab("lisi", "abc123");
            tapText(main.getWindow().getDecorView(), "修改密码");
            ModifyPasswordActivity modify = open(ModifyPasswordActivity.class);
            ((EditText) modify.findViewById(R.id.et_old_password)).setText("wrong1");
            ((EditText) modify.findViewById(R.id.et_new_password)).setText("xyz789");
            ((EditText) modify.findViewById(R.id.et_confirm_password)).setText("xyz789");
            click(modify.findViewById(R.id.btnOk));
            // With a wrong old password the input_wrong_tip toast shows right after the tap, and
            // the screen stays open for a second try.
            assertEquals(modify.getString(R.string.input_wrong_tip), ShadowToast.getTextOfLatestToast());
            ((EditText) modify.findViewById(R.id.et_old_password)).setText("abc123");
            click(modify.findViewById(R.id.btnOk));
            waitFor("the change", modify::isFinishing);
            assertEquals("xyz789", server.store.user("lisi").getString("password"));

            // The session id before the new login is kept, to prove at the end that a fresh
            // session was issued.
            String before = RuntimeParams.getSessionid();
            loginScreen();
            // nextStarted can return null or another screen while the login is still running, so
            // the check is polled until MainActivity is the started screen.
            waitFor("the login with the new password", () -> {
                Intent started = nextStarted();
                return started != null && started.getComponent().getClassName().equals(MainActivity.class.getName());
            });
            assertNotEquals(before, RuntimeParams.getSessionid());
            // The server's session map must tie the new session id to lisi.
            assertEquals("lisi", server.sessions.get(RuntimeParams.getSessionid()));
        } finally {
            server.store.user("lisi").put("password", "abc123");
        }
    }

    @Test
    public void newPhoneNumberIsKeptByTheServer() {
        try {
            MainActivity main = meTab("lisi", "abc123");
            click(main.findViewById(R.id.tvProfile));
            SelfProfileActivity profile = open(SelfProfileActivity.class);
            click(profile.findViewById(R.id.rl_mobile));
            ModifyTelNumberActivity modify = open(ModifyTelNumberActivity.class);
            // The screen opens showing the current number, 13800000002.
            assertTrue(showsText(modify, "13800000002"));
            EditText phone = modify.findViewById(R.id.etPhoneNumber);
            // A seven-digit number is refused with the input_true_number toast, and the screen
            // stays open.
            phone.setText("1390000");
            click(modify.findViewById(R.id.btnOk));
            assertEquals(modify.getString(R.string.input_true_number), ShadowToast.getTextOfLatestToast());
            phone.setText("13900000002");
            click(modify.findViewById(R.id.btnOk));
            waitFor("the change", modify::isFinishing);
            assertEquals("13900000002", server.store.user("lisi").getString("phone"));
            // Besides the server, the app's cached login info must carry the new number.
            assertEquals("13900000002", RuntimeParams.getLoginInfoEntity().getPhoneNum());
        } finally {
            server.store.user("lisi").put("phone", "13800000002");
        }
    }

    @Test
    public void newUrgentContactNumberLeavesTheOwnNumber() {
        try {
            // The screen is built directly with ARG_IS_URGENT set, so it edits the urgent contact
            // number and not the user's own phone.
            mainScreen("zhangsan", "123456");
            ModifyTelNumberActivity modify = org.robolectric.Robolectric.buildActivity(ModifyTelNumberActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ModifyTelNumberActivity.class)
                            .putExtra(ModifyTelNumberActivity.ARG_IS_URGENT, true)).setup().get();
            ((EditText) modify.findViewById(R.id.etPhoneNumber)).setText("13900000009");
            click(modify.findViewById(R.id.btnOk));
            waitFor("the change", modify::isFinishing);
            assertEquals("13900000009", server.store.user("zhangsan").getString("urgentContactNumber"));
            // Changing the urgent contact must leave the user's own number, 13800000001, unchanged
            // in the login info.
            assertEquals("13800000001", RuntimeParams.getLoginInfoEntity().getPhoneNum());
        } finally {
            server.store.user("zhangsan").put("urgentContactNumber", "13900000001");
        }
    }

    @Test
    public void darkModeChoiceShowsInTheSettings() {
        try {
            MainActivity main = meTab("lisi", "abc123");
            click(main.findViewById(R.id.imb_setting));
            // Settings is kept as an ActivityController instead of being built with open, so the
            // test can pause it and resume it around the dark-mode screen.
            org.robolectric.android.controller.ActivityController<SysSettingActivity> settings =
                    org.robolectric.Robolectric.buildActivity(SysSettingActivity.class, nextStarted()).setup();
            shadowOf(Looper.getMainLooper()).idle();
            TextView darkMode = settings.get().findViewById(R.id.tvDarkMode);
            // With nothing chosen yet, the row reads follow_system.
            assertEquals(settings.get().getString(R.string.follow_system), darkMode.getText().toString());
            click(settings.get().findViewById(R.id.dark_mode_layout));
            // Paused as the system would pause it when the dark-mode screen comes on top. The test
            // expects the row to show the new choice after resume.
            settings.pause();
            DarkModeSettingActivity choose = open(DarkModeSettingActivity.class);
            click(choose.findViewById(R.id.rbDarkMode));
            // The radio tap alone stores MODE_NIGHT_YES in AppParamsOperator, with no save button.
            assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES, AppParamsOperator.getInstance().getDarkMode());
            settings.resume();
            assertEquals(settings.get().getString(R.string.dark_mode),
                    ((TextView) settings.get().findViewById(R.id.tvDarkMode)).getText().toString());
        } finally {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(
                    androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);  // the app-wide mode outlives the test
        }
    }

    @Test
    public void foldScreenPageIsKeptForTheUser() {
        MainActivity main = meTab("zhangsan", "123456");
        click(main.findViewById(R.id.imb_setting));
        SysSettingActivity settings = open(SysSettingActivity.class);
        // the row shows only in a phone's magic window, which this device has not; its tap is the same
        click(settings.findViewById(R.id.setUserDefFoldScreenLayout));
        UserDefFoldScreenSettingActivity fold = open(UserDefFoldScreenSettingActivity.class);
        // The fold-screen page fills its app groups from the server, so the test waits for the
        // 日常办公 group before tapping it.
        waitFor("the apps", () -> showsText(fold, "日常办公"));
        tapText(fold.getWindow().getDecorView(), "日常办公");
        // MainTests.tap waits until 日程 shows in the group's grid and then taps it, choosing it as
        // the page.
        MainTests.tap(fold.findViewById(R.id.rvList), "日程");
        click(fold.findViewById(R.id.tvRight));
        // Saving is confirmed by the 设置成功，重启后生效 toast.
        waitFor("the saved page", () -> "设置成功，重启后生效".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the page as a JSON string holding the chosen app's actionId.
        assertTrue(server.store.user("zhangsan").getString("defFoldScreen").contains("\"actionId\":\"app_schedule\""));
        server.store.user("zhangsan").remove("defFoldScreen");
    }

    @Test
    public void attachmentsAreListedAndDeleted() throws IOException {
        // The files are created in the app's attachment folder, under a mail subfolder, before the
        // screen opens, so the screen lists them.
        File dir = new File(AppParamsOperator.ATTACH_PATH, "mail");
        dir.mkdirs();
        File contract = new File(dir, "合同.pdf");
        File quote = new File(dir, "报价.xlsx");
        contract.createNewFile();
        quote.createNewFile();
        MainActivity main = meTab("lisi", "abc123");
        click(main.findViewById(R.id.attach_layout));
        AttachManageActivity attachments = open(AttachManageActivity.class);
        assertTrue(showsText(attachments, "合同.pdf") && showsText(attachments, "报价.xlsx"));
        // Tapping the name marks that file for the delete button.
        tapText(attachments.getWindow().getDecorView(), "合同.pdf");
        click(attachments.findViewById(R.id.btnDelete));
        // Delete asks for confirmation first, and the positive button confirms it.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The looper runs again so the list refresh posted by the deletion has happened before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(contract.exists());
        assertTrue(quote.exists());
        assertFalse(showsText(attachments, "合同.pdf"));
        assertTrue(showsText(attachments, "报价.xlsx"));
        // Only the untouched file is left for the test to remove.
        quote.delete();
    }

    @Test
    public void updateCheckDownloadsTheNewVersionAndHandsItToTheInstaller() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Allowing package installs lets the app go straight to the installer after the download.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = meTab("lisi", "abc123");
        click(main.findViewById(R.id.update_layout));
        // The update check goes to the server, so the test waits for an alert titled 软件更新.
        waitFor("the update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "软件更新".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        // A one-element array holds the intent, because the lambda cannot assign a local variable.
        Intent[] install = new Intent[1];
        waitFor("the installer", () -> (install[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded package is handed over as a content URI under the app's fileProvider
        // authority, not as a file path.
        assertTrue(install[0].getData().toString().startsWith("content://com.sp.appplatform.fileProvider/"));
    }

    @Test
    public void feedbackSentReachesTheServer() {
        MainActivity main = meTab("zhangsan", "123456");
        click(main.findViewById(R.id.feedback_layout));
        // Feedback opens the generic table detail form, and the test fills it through the field
        // labelled 反馈内容.
        TableDetailActivity form = TestSupport.started(TableDetailActivity.class);
        waitFor("the feedback form", () -> showsText(form, "反馈内容") && showsText(form, "联系方式"));
        com.sp.appplatform.contact.Screens.type(form, "反馈内容", "希望增加夜间模式");
        click(form.findViewById(R.id.btnSave));
        waitFor("the sent feedback", form::isFinishing);
        // The saved record is looked up by its tid, App意见反馈, and its content value must be the
        // text that was typed.
        assertEquals("希望增加夜间模式", server.store.find("tableRecords", "tid", "App意见反馈").getJSONObject("values").getString("content"));
    }

    @Test
    public void environmentEntryShowsOnlyForAUserWithTheSwitch() {
        MainActivity main = meTab("zhangsan", "123456");
        // zhangsan's account has the switch, so the second environment row shows for that user.
        assertTrue(main.findViewById(R.id.server_path_layout2).isShown());
        TestSupport.settle();
        // settle lets pending work finish, then logout ends zhangsan's session before lisi logs in
        // on a new main screen.
        CommonTools.logout();
        assertFalse(meTab("lisi", "abc123").findViewById(R.id.server_path_layout2).isShown());
    }

    @Test
    public void scanAndEnvironmentEntriesOpenTheirScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = meTab("zhangsan", "123456");
        // The second environment row starts the server list screen.
        click(main.findViewById(R.id.server_path_layout2));
        assertEquals(ServerListActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main.findViewById(R.id.server_path_layout));
        // The first environment row opens a dialog with a QR code for setting up the data source.
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) qr.findViewById(R.id.tvQr)).getText().toString().contains("扫描下方二维码可自动配置数据源"));
        // Dismissed before the scan, so the dialog does not stay over the main screen.
        qr.dismiss();

        click(main.findViewById(R.id.imb_scan));
        // The scan button asks QrOcrActivity for a result. The test answers as a successful QR
        // scan holding a deep-link string.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(QrOcrActivity.class.getName(), scan.getComponent().getClassName());
        Intent code = new Intent().putExtra(QrOcrActivity.ARG_TYPE, QrOcrActivity.TYPE_QR)
                .putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS).putExtra(CodeUtils.RESULT_STRING, "spmycmp://flow?fid=1");
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, code);
        // The scanned string is passed on unchanged to PushForwardActivity as its data extra.
        Intent forward = nextStarted();
        assertEquals(PushForwardActivity.class.getName(), forward.getComponent().getClassName());
        assertEquals("spmycmp://flow?fid=1", forward.getStringExtra("data"));
    }
}
