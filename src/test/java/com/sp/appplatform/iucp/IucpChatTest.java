/*
 * Tests the app's bridge to the IUCP chat platform. Screens the app starts are caught with
 * nextStarted and then built with Robolectric. H5Page wraps such a screen's web view, loads its
 * page and calls the page's bridge methods by name, which is how the tests press page buttons. The
 * server from TestSupport serves the pages, holds sessions and stores uploaded chat files.
 * chatFromProfile is the common path from the contacts tab to a chat intent. The last test sets
 * the iucp version to "2" and removes it in finally.
 */
package com.sp.appplatform.iucp;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.contact.UserProfileActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.main.fragment.contact.AllContactListFragment;
import com.sp.appplatform.contact.Screens;
import com.sp.appplatform.web.H5Page;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseTXWebActivity;
import com.sp.baselibrary.iucp.ChartWebViewActivity;
import com.sp.baselibrary.tools.PermissionStrUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

/** The IUCP chat platform: switching to it and back, and a chat opened with a colleague. */
@RunWith(RobolectricTestRunner.class)
public class IucpChatTest {

    @Test
    public void meTabSwitchesToTheChatPlatformAndItsPageSwitchesBack() throws Exception {
        StubServer server = TestSupport.server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        main.findViewById(R.id.rbMe).performClick();
        View toIucp = main.findViewById(R.id.switch_to_iucp);
        assertTrue(toIucp.isShown());
        // Switching both sets the app's iucp flag and starts the platform's web page.
        toIucp.performClick();
        Intent[] started = new Intent[1];
        waitFor("the chat platform's page", () -> (started[0] = nextStarted()) != null);
        assertEquals(BaseTXWebActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(AppParamsOperator.getInstance().isIucp());
        BaseTXWebActivity web = Robolectric.buildActivity(BaseTXWebActivity.class, started[0]).setup().get();
        // The floating button stays over the page.
        assertTrue(web.findViewById(R.id.dragFloatActionButton).isShown());
        H5Page page = new H5Page(web.getWindow().getDecorView());
        assertTrue(page.load().contains("切换到移动办公"));

        // the page's button: back to this app, signed in with the page's token
        String token = Uri.parse(started[0].getStringExtra("url")).getQueryParameter("token");
        // The call passes an empty account, the token from the page's URL, datasource "1" and this
        // server's address as host. The app signs in with them, finishes the web screen and starts
        // MainActivity.
        page.call("IUPCToEOMPC", new JSONObject().put("account", "").put("token", token).put("datasource", "1")
                .put("host", "http://127.0.0.1:" + server.port()).toString());
        waitFor("the main screen", () -> web.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The server's session for the app's current session id belongs to zhangsan, so the token
        // signed in the right user.
        assertEquals("zhangsan", server.sessions.get(RuntimeParams.getSessionid()));
    }

    /** From the contacts tab (a colleague found by his letter): his profile, its chat row; returns the chat it opens. */
    static Intent chatFromProfile(String user, String password, String colleague, int letter) {
        MainActivity main = TestSupport.mainScreen(user, password);
        // The chat row is tapped only after the chat platform's login has produced its token
        // entity.
        waitFor("the chat platform's login", () -> AppParamsOperator.getInstance().getIucpTokenEntity() != null);
        main.findViewById(R.id.rbContacts).performClick();
        View colleagues = Screens.page(main, AllContactListFragment.class).getView();
        // 陈七 is waited for as a sign that the colleague list has loaded.
        waitFor("the colleagues", () -> Screens.find(colleagues, "陈七") != null);
        // With the letters C L S W Z, index 1 is L for 李四 and index 4 is Z for 张三.
        Screens.pickLetter(colleagues, letter, 5); // of C L S W Z
        Screens.tap(colleagues, colleague);
        // Tapping a colleague opens a dialog whose 个人资料 entry opens the profile.
        Screens.tapInDialog("个人资料");
        UserProfileActivity profile = Screens.opened(UserProfileActivity.class);
        // Either department is accepted, since the helper serves colleagues of both.
        waitFor("the details", () -> Screens.find(profile.getWindow().getDecorView(), "财务部") != null
                || Screens.find(profile.getWindow().getDecorView(), "办公室") != null);
        profile.findViewById(R.id.rltChat).performClick();
        Intent[] started = new Intent[1];
        waitFor("the chat", () -> (started[0] = nextStarted()) != null);
        assertEquals(ChartWebViewActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    @Test
    public void chatWithAColleagueSendsAVoiceMessage() throws Exception {
        StubServer server = TestSupport.server();
        Intent started = chatFromProfile("zhangsan", "123456", "李四", 1);
        Uri chat = Uri.parse(started.getStringExtra("url"));
        assertEquals("/h5/iucp-chat.html", chat.getPath());
        // Under the default version, 李四's chat carries his user id "2" and his name.
        assertEquals("2", chat.getQueryParameter("fromUserId"));
        assertEquals("李四", chat.getQueryParameter("name"));
        ChartWebViewActivity screen = Robolectric.buildActivity(ChartWebViewActivity.class, started).setup().get();
        // The title bar shows the colleague's name and phone.
        assertTrue(TestSupport.showsText(screen, "李四/13800000002"));
        H5Page page = new H5Page(screen.getWindow().getDecorView());
        assertTrue(page.load().contains("按住说话"));

        // what the page does with its record button: a voice message sent to the chat server
        shadowOf(screen.getApplication()).grantPermissions(PermissionStrUtils.recordingPermission());
        page.call("audioRecording", "1");
        // "1" starts recording, and "0" stops it and answers with JSON whose data field is the
        // sound file's path.
        JSONObject audio = new JSONObject(page.call("audioRecording", "0"));
        Files.write(new File(audio.getString("data")).toPath(), new byte[512]); // Robolectric's recorder writes nothing
        // The upload is built as the page would send it. It carries the file path, form field
        // "file", this server's upload endpoint, the chat token as a header, and the chat partner
        // as toUserId.
        page.call("uploadChatFile", new JSONObject().put("data", audio.getString("data")).put("fileParamName", "file")
                .put("url", "http://127.0.0.1:" + server.port() + "/api/file/upload")
                .put("header", new JSONObject().put("token", chat.getQueryParameter("token")))
                .put("params", new JSONObject().put("toUserId", chat.getQueryParameter("fromUserId"))).toString());
        // page.answer gives the result the app handed back to the page for that call.
        assertEquals(200, new JSONObject(page.answer("uploadChatFile")).getInt("code"));
        // The last stored chat file is the one just sent, kept with the sender resolved from the
        // token.
        com.alibaba.fastjson.JSONObject sent = server.store.list("chatFiles").getJSONObject(server.store.list("chatFiles").size() - 1);
        assertEquals("zhangsan", sent.getString("user"));
        assertEquals("2", sent.getString("toUserId"));
    }

    @Test
    public void refusingTheCameraForAPhotoAnswersThePagesFileInput() {
        TestSupport.server();
        ChartWebViewActivity screen = Robolectric.buildActivity(ChartWebViewActivity.class,
                chatFromProfile("zhangsan", "123456", "李四", 1)).setup().get();
        H5Page page = new H5Page(screen.getWindow().getDecorView());
        page.load();
        Uri[][] chosen = new Uri[1][];
        // The callback keeps the Uri array the app hands to the page's file input.
        page.choosePicture(uris -> chosen[0] = uris);
        TestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        H5Page.idle();
        // 拍照 (take photo) first shows the permission's explanation, and cancelling it refuses the
        // camera. Each H5Page.idle lets the next dialog appear.
        TestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"); // the permission's explanation
        H5Page.idle();
        // The file input is answered with an empty array, not left without an answer.
        assertEquals(0, chosen[0].length);
    }

    @Test
    public void newerChatPlatformLooksTheColleagueUpByName() {
        StubServer server = TestSupport.server();
        com.alibaba.fastjson.JSONObject settings = server.store.data.getJSONObject("iucp");
        settings.put("iucpVer", "2");
        try {
            Intent started = chatFromProfile("lisi", "abc123", "张三", 4);
            // Under version "2", 张三's id "1" is found by name, and the title extra joins his name
            // and phone.
            assertEquals("1", Uri.parse(started.getStringExtra("url")).getQueryParameter("fromUserId"));
            assertEquals("张三/13800000001", started.getStringExtra(ChartWebViewActivity.USER_INFO_TITLE_KEY));
        } finally {
            settings.remove("iucpVer");
        }
    }
}
