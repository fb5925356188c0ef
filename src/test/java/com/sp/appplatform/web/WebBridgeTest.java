/*
 * Robolectric tests of the web screen's JS bridge, with H5Page standing in for the page's script.
 * Each test logs in, opens an H5 menu's page and loads it from the stub server. It then calls
 * bridge handlers by name and checks the screen started, the screen's own state, or the message
 * the app evaluates back into the page. load() has to come before any call(), because load() is
 * what fires onPageFinished and loads the bridge. Permissions are granted on the application with
 * grant(). The stub server is reached through TestSupport.server(), both for the page fetch and
 * for the uploads and logins the handlers make.
 */
package com.sp.appplatform.web;

import static com.sp.appplatform.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.mail.MailDetailActivity;
import com.sp.appplatform.activity.me.CheckInSimpleActivity;
import com.sp.appplatform.activity.me.GpsLocationActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseTXWebActivity;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.QrOcrActivity;
import com.sp.baselibrary.activity.SplitScreenBaseTXWebActivity;
import com.sp.baselibrary.activity.detail.FlowDetailActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;
import com.sp.baselibrary.entity.GPSLocationEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.luck.picture.lib.PictureSelectorActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.StubServer;

/** The H5 container: a menu's page loaded from the server, and its JS bridge handlers. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /** Logs in, taps an H5 menu and opens the web screen on its page. */
    static BaseTXWebActivity openPage(String page) {
        // The returned server is not used here; the call is made ahead of mainScreen so that
        // whatever TestSupport.server sets up is in place when the login runs.
        TestSupport.server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        MenuItemEntity menu = new MenuItemEntity();
        // For page "bridge.html" the action id is "h5_bridge.html"; menuAction makes the main
        // screen start the web screen, and nextStarted below hands back that intent.
        menu.setActionId("h5_" + page);
        menu.setName("移动应用");
        CommonTools.menuAction(menu, main);
        // setup() takes the screen through create, start and resume, so its web view exists and
        // has a URL loaded when H5Page searches the view tree.
        return Robolectric.buildActivity(BaseTXWebActivity.class, nextStarted()).setup().get();
    }

    /**
     * Takes the next intent the app started and asserts it targets the given screen, then returns
     * it so the caller can check its extras.
     */
    private static Intent started(Class<?> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void pageOpensRecordsFlowsMailListsAndPages() {
        BaseTXWebActivity web = openPage("bridge.html");
        H5Page page = new H5Page(web.getWindow().getDecorView());
        // The served page must itself contain the bridge call, so the test exercises the page the
        // server really serves.
        assertTrue(page.load().contains("WebViewJavascriptBridge.callHandler"));

        // The handler maps the page's tableId and recordId onto the record screen's "tid" and
        // "rid" extras.
        page.call("openTableRecord", "{\"tableId\":\"12\",\"recordId\":\"34\"}");
        Intent record = started(TableDetailActivity.class);
        assertEquals("12", record.getStringExtra("tid"));
        assertEquals("34", record.getStringExtra("rid"));

        // tableId is sent as well, but only "fid" and "rid" are checked on the flow screen.
        page.call("openFlow", "{\"flowId\":\"5\",\"recordId\":\"6\",\"tableId\":\"7\"}");
        Intent flow = started(FlowDetailActivity.class);
        assertEquals("5", flow.getStringExtra("fid"));
        assertEquals("6", flow.getStringExtra("rid"));

        page.call("openMessage", "{\"msgid\":\"88\"}");
        assertEquals("88", started(MailDetailActivity.class).getStringExtra("msgId"));

        // The condition travels Base64-encoded with NO_WRAP, so no line breaks are added; the
        // request's getRealCondition hands back the decoded text "status='1'".
        page.call("openTableList", "{\"tableId\":\"12\",\"title\":\"合同\",\"condition\":\"" 
                + android.util.Base64.encodeToString("status='1'".getBytes(), android.util.Base64.NO_WRAP) + "\"}");
        Intent list = started(CommonDataListActivity.class);
        TableListEntity.Request request = list.getParcelableExtra("request");
        assertEquals("12", request.getTableid());
        assertEquals("status='1'", request.getRealCondition());
        assertEquals("合同", list.getStringExtra("title"));

        // Both new-window handlers answer "1" through the page's callback; the first opens the web
        // screen on a URL that goes through the server's urlForward action.
        assertEquals("1", page.call("openNewWinUrl", "url:bridge.html"));
        assertTrue(started(BaseTXWebActivity.class).getStringExtra("url").contains("action=urlForward"));
        assertEquals("1", page.call("openNewWinUrlSplitScreen", "url:bridge.html"));
        started(SplitScreenBaseTXWebActivity.class);

        // The check-in handler takes no data and only starts the check-in screen.
        page.call("daka", "");
        started(CheckInSimpleActivity.class);
    }

    @Test
    public void pageControlsItsScreen() {
        BaseTXWebActivity web = openPage("bridge.html");
        H5Page page = new H5Page(web.getWindow().getDecorView());
        page.load();
        // The handler takes the plain strings "visible" and "gone" rather than JSON.
        page.call("setFloatButtonVisible", "visible");
        assertEquals(View.VISIBLE, web.findViewById(R.id.dragFloatActionButton).getVisibility());
        page.call("setFloatButtonVisible", "gone");
        assertEquals(View.GONE, web.findViewById(R.id.dragFloatActionButton).getVisibility());

        // Marks the web view as able to go back, so the clickback handler's goBack can be counted
        // exactly once.
        shadowOf(page.view).setCanGoBack(true);
        page.call("clickback", "");
        assertEquals(1, shadowOf(page.view).getGoBackInvocations());

        // The signature id goes back to whoever opened this screen: the screen finishes with
        // RESULT_OK and the picid stored under SIGNATURE_PIC_ID_KEY.
        page.call("sendSignaturePicId", "{\"picid\":\"pic-9\"}");
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertEquals("pic-9", shadowOf(web).getResultIntent().getStringExtra(BaseTXWebActivity.SIGNATURE_PIC_ID_KEY));
    }

    @Test
    public void pageReadsAndClearsTheAppsState() throws Exception {
        BaseTXWebActivity web = openPage("bridge.html");
        H5Page page = new H5Page(web.getWindow().getDecorView());
        page.load();
        // The answer to getPushData is a JSON string describing the device and the app version.
        JSONObject device = new JSONObject(page.call("getPushData", ""));
        assertEquals("android", device.getString("deviceType"));
        assertEquals(web.getString(R.string.app_versionname), device.getString("appInfo"));

        // 1234 zero bytes are written into the cache directory. The reported size is only asserted
        // to be at least that, since the cache may hold other files. clearCache must delete the
        // file and also clear the web view's cache.
        File cached = new File(web.getCacheDir(), "page.tmp");
        Files.write(cached.toPath(), new byte[1234]);
        assertTrue(Long.parseLong(page.call("getCacheSizes", "")) >= 1234);
        page.call("clearCache", "");
        assertFalse(cached.exists());
        assertTrue(shadowOf(page.view).wasClearCacheCalled());

        page.call("setBadgeNumber", "3");
        // reduce((a, b) -> b) keeps the last matching broadcast, so any earlier badge updates are
        // ignored; get() fails the test if none was sent.
        Intent badge = shadowOf(web.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())).reduce((a, b) -> b).get();
        assertEquals(3, badge.getIntExtra("badge_count", 0));

        // The shadow Wi-Fi manager is given a connection with a known BSSID, which the handler
        // must return unchanged.
        WifiManager wifi = (WifiManager) web.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf(wifi).setConnectionInfo(info);
        assertEquals("00:11:22:33:44:55", page.call("getWifiBSsid", ""));
    }

    @Test
    public void scanAnswersThePage() {
        BaseTXWebActivity web = openPage("bridge.html");
        H5Page page = new H5Page(web.getWindow().getDecorView());
        page.load();
        // The scan handler needs this permission before it starts the scan screen for a result.
        grant(web, PermissionStrUtils.rWCPermission());
        page.call("scan", "");
        Intent scan = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(QrOcrActivity.class.getName(), scan.getComponent().getClassName());
        // the scan screen finds no camera here: its button gives up, which the page hears as a cancel
        QrOcrActivity scanner = Robolectric.buildActivity(QrOcrActivity.class, scan).setup().get();
        // Without a camera the scan screen shows that scanning is unavailable. The test waits for
        // that text because it may appear after setup returns.
        TestSupport.waitFor("the scanner", () -> TestSupport.showsText(scanner, "扫码不可用"));
        TestSupport.tap(scanner.getWindow().getDecorView(), scanner.getString(android.R.string.cancel));
        assertTrue(scanner.isFinishing());
        // Hands the scanner's result code and intent back to the web screen, as the framework
        // would on return. The idle() after it runs the script evaluation that follows.
        shadowOf(web).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        H5Page.idle();
        assertEquals("openScanPageReceive", page.toPage().optString("handlerName"));
        assertEquals("用户取消", page.toPage().optString("data"));

        // a code read by the scan screen goes to the page
        Intent read = new Intent().putExtra(QrOcrActivity.ARG_TYPE, QrOcrActivity.TYPE_QR)
                .putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS).putExtra(CodeUtils.RESULT_STRING, "NO.2024-001");
        // This time no scanner is built. A fabricated QR success result carrying the code string
        // is fed straight back, and the code must reach the page as the message data.
        page.call("scan", "");
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent, Activity.RESULT_OK, read);
        H5Page.idle();
        assertEquals("NO.2024-001", page.toPage().optString("data"));
    }

    @Test
    public void locationReachesThePage() throws Exception {
        BaseTXWebActivity web = openPage("bridge.html");
        H5Page page = new H5Page(web.getWindow().getDecorView());
        page.load();
        grant(web, PermissionStrUtils.locationPermission());
        // startLocation answers with a pushed onReceiveLocation message rather than through the
        // call's callback, so the fix is read with toPage(). The latitude is compared within 1e-6.
        page.call("startLocation", "");
        assertEquals("onReceiveLocation", page.toPage().optString("handlerName"));
        JSONObject fix = new JSONObject(page.toPage().getString("data"));
        assertEquals(39.915, fix.getDouble("latitude"), 1e-6);
        assertEquals("北京市东城区", fix.getString("addrStr"));
        page.call("stopLocation", "");

        // a place picked on the place screen goes to the page
        page.call("getLocation", "");
        // getLocation opens the place screen for a result, titled "选择地点".
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(GpsLocationActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("选择地点", pick.intent.getStringExtra("title"));
        GPSLocationEntity place = new GPSLocationEntity();
        place.setName("总公司");
        place.setLatitude(39.9);
        // The picked place travels back as the "name" extra, and the handler forwards its fields
        // to the page in a sendLocation message.
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("name", place));
        H5Page.idle();
        assertEquals("sendLocation", page.toPage().optString("handlerName"));
        assertEquals("总公司", new JSONObject(page.toPage().getString("data")).getString("name"));
    }

    /**
     * Grants on the application's shadow, so every later permission check in the test sees these
     * as granted.
     */
    static void grant(Activity a, String... permissions) {
        shadowOf(a.getApplication()).grantPermissions(permissions);
    }


    @Test
    public void recordingIsUploadedToTheChatAndPlayed() throws Exception {
        BaseTXWebActivity web = openPage("bridge.html");
        H5Page page = new H5Page(web.getWindow().getDecorView());
        page.load();
        // Without the permission, the recording call gets no callback answer and call() returns
        // null. nullToEmpty turns that into "{}", an empty object. The refusal itself arrives as a
        // pushed applyRecordingPermissionReceive message.
        JSONObject refused = new JSONObject(nullToEmpty(page.call("audioRecording", "1")));
        assertEquals("applyRecordingPermissionReceive", page.toPage().optString("handlerName"));
        assertEquals("没有录音权限", new JSONObject(page.toPage().getString("data")).getString("msg"));
        assertEquals(0, refused.length());

        grant(web, PermissionStrUtils.recordingPermission());
        assertEquals("1", page.call("applyRecordingPermission", ""));
        // "1" starts recording and "0" stops it; only the stop answers with result, file extension
        // and the file's path.
        page.call("audioRecording", "1");
        JSONObject recorded = new JSONObject(page.call("audioRecording", "0"));
        assertEquals(1, recorded.getInt("result"));
        assertEquals("m4a", recorded.getString("fileExtension"));
        String path = recorded.getString("data");
        Files.write(new File(path).toPath(), new byte[2048]); // what the microphone wrote (Robolectric's recorder writes nothing)

        String token = iucpToken("zhangsan", "123456");
        // The upload request names the file path, the form field, the stub server's upload URL, a
        // token header and extra form params. Its answer comes later from another thread, so
        // answer() waits for it rather than relying on call().
        page.call("uploadChatFile", new JSONObject().put("data", path).put("fileParamName", "file")
                .put("url", "http://127.0.0.1:" + server().port() + "/api/file/upload")
                .put("header", new JSONObject().put("token", token))
                .put("params", new JSONObject().put("toUserId", "2")).toString());
        JSONObject uploaded = new JSONObject(page.answer("uploadChatFile"));
        assertEquals(200, uploaded.getInt("code"));
        // The stub server keeps each upload in its "chatFiles" list; the last entry is this
        // upload. "user" there is whoever the token belongs to.
        com.alibaba.fastjson.JSONObject kept = server().store.list("chatFiles").getJSONObject(server().store.list("chatFiles").size() - 1);
        assertEquals(new File(path).getName(), kept.getString("file"));
        assertEquals("2", kept.getString("toUserId"));
        assertEquals("zhangsan", kept.getString("user"));

        // Registers the recorded file with the media player shadow as lasting 500 ms with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(500, 0));
        page.call("handleAudioControl", new JSONObject().put("type", "1").put("data", path).toString());
        // Advancing the main looper by one second, past the 500 ms length, lets playback complete,
        // so the later answer reports that playback stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JSONObject played = new JSONObject(page.answer("handleAudioControl"));
        assertEquals("播放停止", played.getString("msg"));
    }

    @Test
    public void onlyRecordingsAreUploadedToTheChat() throws Exception {
        BaseTXWebActivity web = openPage("bridge.html");
        H5Page page = new H5Page(web.getWindow().getDecorView());
        page.load();
        grant(web, PermissionStrUtils.recordingPermission());
        page.call("audioRecording", "1");
        File recording = new File(new JSONObject(page.call("audioRecording", "0")).getString("data"));
        // A file in the mail attachment folder stands for a non-recording file; both files get 16
        // bytes and go through the same upload request.
        File attachment = new File(AppParamsOperator.MAIL_ATTACH_PATH, "report.pdf");
        attachment.getParentFile().mkdirs();
        String token = iucpToken("zhangsan", "123456");
        for (File file : new File[]{attachment, recording}) {
            Files.write(file.toPath(), new byte[16]);
            page.call("uploadChatFile", new JSONObject().put("data", file.getPath()).put("fileParamName", "file")
                    .put("url", "http://127.0.0.1:" + server().port() + "/api/file/upload")
                    .put("header", new JSONObject().put("token", token)).toString());
        }
        // Only once the recording has reached the store is the absence of the PDF checked.
        TestSupport.waitFor("the recording", () -> server().store.list("chatFiles").toString().contains(recording.getName()));
        assertFalse(server().store.list("chatFiles").toString().contains("report.pdf"));
    }

    @Test
    public void iucpPageSwitchesToThisAppWithItsToken() throws Exception {
        BaseTXWebActivity web = openPage("bridge.html");
        H5Page page = new H5Page(web.getWindow().getDecorView());
        page.load();
        String token = iucpToken("lisi", "abc123");
        // The handler takes an account, a token, a data source and a host to sign into this app
        // with. Success finishes the web screen and starts the main screen. The stub server
        // records the new session under the app's session id for "lisi".
        page.call("IUPCToEOMPC", new JSONObject().put("account", "lisi").put("token", token).put("datasource", "1")
                .put("host", "http://127.0.0.1:" + server().port()).toString());
        TestSupport.waitFor("the main screen", web::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("lisi", server().sessions.get(RuntimeParams.getSessionid()));

        // The same token sent again is refused, so the server accepts each such token once.
        page.call("IUPCToEOMPC", new JSONObject().put("account", "lisi").put("token", token).put("datasource", "1")
                .put("host", "http://127.0.0.1:" + server().port()).toString());
        TestSupport.waitFor("the refusal", () -> TestSupport.showsText(web, "token 无效或已过期"));
    }

    @Test
    public void readersAndSpeechFindNoDevice() throws Exception {
        BaseTXWebActivity web = openPage("bridge.html");
        H5Page page = new H5Page(web.getWindow().getDecorView());
        page.load();
        // With no reader hardware, starting a read and initialising the UHF scanner both answer
        // "false", and a device-initialisation toast is shown. The start and stop calls must still
        // return without failing.
        assertEquals("false", page.call("asyncStartReading", "500"));
        assertEquals("设备初始化失败", ShadowToast.getTextOfLatestToast());
        page.call("asyncStopReading", "");
        assertEquals("false", page.call("uhfScanInit", ""));
        page.call("uhfScanStart", "");
        page.call("uhfScanStop", "");

        grant(web, PermissionStrUtils.recordingPermission());
        // Speech recognition is set up with placeholder credentials. startSpeech pushes a
        // speechRecordingReceive failure message with result "0".
        page.call("initSpeechRecognizer", "{\"appid\":\"1\",\"apiKey\":\"k\",\"secretKey\":\"s\"}");
        page.call("startSpeech", "");
        assertEquals("speechRecordingReceive", page.toPage().optString("handlerName"));
        JSONObject heard = new JSONObject(page.toPage().getString("data"));
        assertEquals("0", heard.getString("result"));
        assertEquals("识别失败，请确保说话清晰", heard.getString("msg"));
        page.call("stopSpeech", "");
    }

    @Test
    public void shareAndNavigationUseWhatIsInstalled() throws Exception {
        BaseTXWebActivity web = openPage("bridge.html");
        H5Page page = new H5Page(web.getWindow().getDecorView());
        page.load();
        // Sharing reports on screen that it is unavailable.
        page.call("share", "{\"type\":\"text\",\"content\":\"会议纪要\"}");
        assertTrue(TestSupport.showsText(web, "分享不可用"));

        grant(web, PermissionStrUtils.locationPermission());
        // Installing a package under this name makes the navigation handler offer it in its popup
        // menu of map apps, of which the first item is tapped.
        PackageInfo map = new PackageInfo();
        map.packageName = "com.baidu.BaiduMap";
        shadowOf(web.getPackageManager()).installPackage(map);
        page.call("navigation", "{\"latitude\":39.9,\"longitude\":116.3,\"addressName\":\"总公司\"}");
        H5Page.idle();
        PopupWindow menu = shadowOf(web.getApplication()).getLatestPopupWindow();
        ListView apps = menu.getContentView().findViewById(R.id.menu_listview);
        apps.performItemClick(apps.getChildAt(0), 0, 0);
        Intent navigate = nextStarted();
        // The started intent's data is a map direction URI carrying the place name in encoded
        // form, hence the Uri.decode before searching for it.
        assertTrue(navigate.getDataString().startsWith("baidumap://map/direction"));
        assertTrue(Uri.decode(navigate.getDataString()).contains("总公司"));

        // the page navigates to a second place, then asks for its own location updates
        page.call("navigation", "{\"latitude\":39.8,\"longitude\":116.4,\"addressName\":\"分公司\"}");
        H5Page.idle();
        // The list found after the first popup is clicked again; the started intent carries the
        // second place, so the item reads the latest navigation request.
        apps.performItemClick(apps.getChildAt(0), 0, 0);
        assertTrue(Uri.decode(nextStarted().getDataString()).contains("分公司"));
        page.call("startLocation", "");
        assertEquals("onReceiveLocation", page.toPage().optString("handlerName"));
    }

    @Test
    public void newerVersionFromThePageOffersTheUpdate() throws Exception {
        BaseTXWebActivity web = openPage("bridge.html");
        H5Page page = new H5Page(web.getWindow().getDecorView());
        page.load();
        grant(web, PermissionStrUtils.installPermission());
        shadowOf(web.getPackageManager()).setCanRequestPackageInstalls(true);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // An app version code of "1" leaves the latest alert dialog unchanged, while "99999"
        // brings up the update dialog showing the page's description.
        page.call("checkNeedUpdate", new JSONObject().put("versionCode", "1").put("url", "/app.apk").toString());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        page.call("checkNeedUpdate", new JSONObject().put("versionCode", "99999").put("versionName", "9.9")
                .put("description", "修复已知问题").put("forceUpdate", "0").put("url", "/app.apk").toString());
        H5Page.idle();
        ShadowAlertDialog update = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("软件更新", update.getTitle().toString());
        assertEquals("修复已知问题", update.getMessage().toString());
    }

    @Test
    public void fileInputGetsThePickedPicture() throws Exception {
        BaseTXWebActivity web = openPage("bridge.html");
        H5Page page = new H5Page(web.getWindow().getDecorView());
        page.load();
        grant(web, PermissionStrUtils.albumPermission());
        // One-element array so the lambda can store the files the web view's chooser callback
        // receives.
        Uri[][] chosen = new Uri[1][];
        page.choosePicture(uris -> chosen[0] = uris);
        Dialog menu = ShadowDialog.getLatestDialog();
        // The chooser first shows a menu dialog; tapping "相册" starts the picture selector for a
        // result.
        TestSupport.tap(menu.getWindow().getDecorView(), "相册");
        H5Page.idle();
        ShadowActivity.IntentForResult picker = shadowOf(web).getNextStartedActivityForResult();
        PictureSelectorActivity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, picker.intent).setup().get();
        // A real 40 by 30 PNG is written so the selector gets an image file it can read when the
        // pick is returned.
        File photo = new File(web.getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        // The selector's own pick request is answered with the photo's file URI. The selector
        // finishes asynchronously, so the test waits before passing its result back to the web
        // screen.
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestSupport.waitFor("the picked picture", gallery::isFinishing);
        shadowOf(web).receiveResult(picker.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        assertEquals(1, chosen[0].length);
        // The page receives a single URI from the app's file provider rather than the raw file
        // URI.
        assertEquals("com.sp.appplatform.fileProvider", chosen[0][0].getAuthority());
    }

    @Test
    public void refusingTheAlbumPermissionAnswersTheFileInput() {
        BaseTXWebActivity web = openPage("bridge.html");
        H5Page page = new H5Page(web.getWindow().getDecorView());
        page.load();
        Uri[][] chosen = new Uri[1][];
        page.choosePicture(uris -> chosen[0] = uris);
        // No album permission is granted here. Tapping "相册" brings up the permission explanation
        // dialog, and cancelling it must still answer the chooser.
        TestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        H5Page.idle();
        TestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"); // the permission's explanation
        H5Page.idle();
        // The callback is answered with an empty array, not null, since chosen[0].length is read.
        assertEquals(0, chosen[0].length);
    }

    /**
     * Returns "{}" rather than "" so the result can always be parsed as a JSON object.
     */
    private static String nullToEmpty(String s) {
        return s == null ? "{}" : s;
    }

    static StubServer server() {
        return TestSupport.server();
    }

    /** What the IUCP page does to sign its user in: its token. */
    static String iucpToken(String user, String password) throws Exception {
        // setDoOutput turns the request into a POST with a form body; the password is sent as its
        // MD5 hex digest, and the token is read from the response's data object.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server().port() + "/api/oauth/Login").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("account=" + user + "&password=" + md5(password)).getBytes(StandardCharsets.UTF_8));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONObject("data").getString("token");
    }

    static String md5(String text) throws Exception {
        // The digest is read as a positive BigInteger, and %032x pads it to 32 hex digits, keeping
        // leading zeros that toString would drop.
        return String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5")
                .digest(text.getBytes(StandardCharsets.UTF_8))));
    }
}
