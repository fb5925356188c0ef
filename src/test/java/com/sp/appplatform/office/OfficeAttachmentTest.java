/*
 * Robolectric tests that follow a record's Office attachment from the work tab's list through its
 * detail screen, the download and the open tap, then call the document server class and the
 * licence registration directly and check what they leave behind. The helpers work together:
 * layout measures the window so lists bind their rows, find then searches the laid-out tree, and
 * tap clicks the view it finds and runs the main looper. Robolectric starts no activity itself, so
 * each started screen is taken with nextStarted and built here.
 */
package com.sp.appplatform.office;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.server;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.table.Screens;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import com.almetix.commonrequestauthority.AppRegister;
import com.almetix.iappofficeserver.iAppOfficeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/**
 * The office editor (the iAppOffice stand-in) refuses its licence, so an Office attachment of a record opens no
 * document; behind that check the document server loads and saves the document; the editor's licence registration is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficeAttachmentTest {

    /**
     * Depth-first search for the first shown TextView whose whole text equals text; views that are
     * not shown are skipped, and the result is null when nothing matches.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Climbs from the found text to the nearest ancestor with a click listener; when the text is
     * not found, v is null and the loop throws a NullPointerException. Idling the main looper
     * afterwards runs the work the click posted.
     */
    static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures and lays the tree out at exactly 1080x1920, because lists bind their rows only on
     * layout and find would otherwise see no rows.
     */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void tappingAnOfficeAttachmentEndsInTheEditorsLicenceRefusal() throws Exception {
        CommonDataListActivity list = Screens.appList("lisi", "abc123", "公文");
        // Each poll lays the window out again so rows loaded since the last poll become findable.
        waitFor("the record row", () -> { layout(list.getWindow().getDecorView()); return find(list.getWindow().getDecorView(), "季度工作会议") != null; });
        tap(list.getWindow().getDecorView(), "季度工作会议");
        // The row tap only records the started intent, so the detail screen is built here from it.
        ActivityController<TableDetailActivity> detail = Robolectric.buildActivity(TableDetailActivity.class, nextStarted()).setup();
        waitFor("the attachment", () -> {
            layout(detail.get().getWindow().getDecorView());
            return showsText(detail.get(), "会议纪要.docx");
        });
        // The open button appears only after the download, which is why the test waits for it
        // before tapping it.
        tap(detail.get().getWindow().getDecorView(), "下载");
        waitFor("the downloaded attachment", () -> {
            layout(detail.get().getWindow().getDecorView());
            return find(detail.get().getWindow().getDecorView(), "打开") != null;
        });
        tap(detail.get().getWindow().getDecorView(), "打开");
        waitFor("the refusal", () -> "授权验证未通过，不能打开文档".equals(ShadowToast.getTextOfLatestToast()));
        // No screen was started after the open tap, and the file the document server would write
        // was never created.
        assertNull(nextStarted());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "localfiles/901.docx").exists());
    }

    @Test
    public void theDocumentServerLoadsAndSavesTheDocument() throws Exception {
        server();
        TestSupport.mainScreen("lisi", "abc123");
        String dir = Environment.getExternalStorageDirectory().getPath() + "/localfiles/";
        new File(dir).mkdirs();
        // The directory string ends in a slash, and the server is given the file URL, the
        // attachment id "901" and ".docx"; it writes dir + "901.docx", as the next checks read.
        iAppOfficeServer documents = new iAppOfficeServer(BaseHttpRequestUtil.makeAlmeTixFileUrl(), "901", ".docx", dir);
        assertTrue(documents.downloadOpen2015(null));
        File local = new File(dir, "901.docx");
        assertEquals("季度工作会议纪要（初稿）", new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));
        // Overwrites the downloaded file so the upload below carries the changed text.
        Files.write(local.toPath(), "季度工作会议纪要（定稿）".getBytes(StandardCharsets.UTF_8));
        assertTrue(documents.upload2015(null));
        // The stored attachment keeps its content Base64-encoded in "data" and records the
        // logged-in user "lisi" in "savedBy".
        JSONObject stored = server().store.find("tableFiles", "id", "901");
        assertEquals("lisi", stored.getString("savedBy"));
        assertEquals("季度工作会议纪要（定稿）", new String(Base64.getDecoder().decode(stored.getString("data")), StandardCharsets.UTF_8));
    }

    @Test
    public void theEditorsLicenceRegistrationIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array gives the anonymous listener somewhere to write, since a captured
        // local must be effectively final.
        String[] state = new String[1];
        AppRegister register = new AppRegister(activity, "licence", "单位", "code", "machine");
        register.setOnRegisterStateListener(new AppRegister.OnRegisterStateListener() {
            @Override
            public void success(String keyCode) {
                state[0] = "success " + keyCode;
            }

            @Override
            public void error(String keyCode) {
                state[0] = "error " + keyCode;
            }
        });
        // Polls until either callback has run; the refusal arrives through error with the code
        // "300".
        waitFor("the refusal", () -> state[0] != null);
        assertEquals("error 300", state[0]);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("注册失败，原因：授权服务器拒绝注册", shadowOf(dialog).getMessage().toString());
    }
}
