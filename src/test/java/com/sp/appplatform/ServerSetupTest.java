/*
 * Drives the server-setup screens end to end against StubServer. It covers entering an address and
 * port on ServerActivity and picking a data source. It also covers switching, renaming and
 * deleting environments from ServerListActivity and UpdateServerActivity, and logging out or
 * preparing the next login from DBSourceListActivityV2. The helpers share one pattern: build an
 * activity with Robolectric, idle the main looper so posted work runs, then poll with waitFor for
 * results that arrive from network threads. Started intents are taken from the Application's
 * queue, so successive nextStarted calls consume them in order.
 */
package com.sp.appplatform;

import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sp.appplatform.activity.NewLoginActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.me.ServerListActivity;
import com.sp.appplatform.activity.me.SysSettingActivity;
import com.sp.appplatform.activity.me.UpdateServerActivity;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.PageCachingUtils;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.DBSourceListActivity;
import com.sp.baselibrary.activity.DBSourceListActivityV2;
import com.sp.baselibrary.entity.AccountInfoEntity;
import com.sp.baselibrary.entity.DakaEntity;
import com.sp.baselibrary.entity.EnvEntity;
import com.sp.baselibrary.entity.ServerDBEntity;
import com.sp.baselibrary.activity.ServerActivity;
import com.sp.baselibrary.netv3.utils.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

/** Server setup: the server address and data source chosen from the login screen, and environment switching. */
@RunWith(RobolectricTestRunner.class)
public class ServerSetupTest {
    /**
     * The system property lets two runs use different ports; without it the port is 18080.
     */
    private static final int PORT = Integer.getInteger("stub.server.port", 18080);
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // the kept environments point at this run's stand-in port
        for (int i = 0; i < server.store.list("environments").size(); i++) {
            // Every environment the server lists is rewritten to this run's port, so switching to
            // any of them reaches the same server.
            server.store.list("environments").getJSONObject(i).put("port", "" + PORT);
        }
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume; the idle that follows runs whatever those
        // callbacks posted.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static Intent nextStarted(Class<?> type) {
        Intent[] started = new Intent[1];
        // Polls the queue until an intent for the wanted class appears; intents for other classes
        // are taken off the queue and dropped. The one-element array lets the lambda hand back the
        // matching intent.
        waitFor(type.getSimpleName(), () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null && started[0].getComponent().getClassName().equals(type.getName()));
        return started[0];
    }

    private static ServerActivity serverScreen(String ip, String port) {
        ServerActivity s = start(ServerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ServerActivity.class));
        ((EditText) s.findViewById(R.id.etIp)).setText(ip);
        ((EditText) s.findViewById(R.id.etPort)).setText(port);
        // Idling after the click lets the validation message or the request started by Next show
        // up before the caller checks the screen.
        s.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return s;
    }

    @Test
    public void dataSourcePickedOnTheServerScreenShowsOnLoginAndIsSentWithTheLogin() {
        NewLoginActivity login = start(NewLoginActivity.class, null);
        login.findViewById(R.id.tvDataSource).performClick();
        // Tapping the data source opens ServerActivity for a result, under request code 1.
        ShadowActivity.IntentForResult toServer = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(ServerActivity.class.getName(), toServer.intent.getComponent().getClassName());
        assertEquals(1, toServer.requestCode);

        ServerActivity s = start(ServerActivity.class, toServer.intent);
        ((EditText) s.findViewById(R.id.etIp)).setText("http://127.0.0.1");
        ((EditText) s.findViewById(R.id.etPort)).setText("" + PORT);
        s.findViewById(R.id.btnNext).performClick();
        Intent toList = nextStarted(DBSourceListActivity.class);

        DBSourceListActivity list = start(DBSourceListActivity.class, toList);
        ListView lv = list.findViewById(R.id.lvDBSource);
        // The server offers two data sources, and the second one, at position 1, is picked.
        assertEquals(2, lv.getAdapter().getCount());
        lv.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Results are handed back by hand: the list's OK finishes the server screen, and the
        // server screen's result is then passed on to the login screen.
        shadowOf(s).receiveResult(toList, Activity.RESULT_OK, null);
        assertTrue(s.isFinishing());
        shadowOf(login).receiveResult(toServer.intent, shadowOf(s).getResultCode(), null);
        assertEquals("测试数据源", ((TextView) login.findViewById(R.id.tvDataSource)).getText().toString());

        EditText[] fields = TestSupport.userLoginFields(login);
        fields[0].setText("lisi");
        fields[1].setText("abc123");
        login.findViewById(R.id.btnLogin).performClick();
        nextStarted(MainActivity.class);
        // The login carries the id of the picked source, "2", and the server records the new
        // session for lisi.
        assertEquals("2", RuntimeParams.getLoginInfoEntity().getDatasource());
        assertEquals("lisi", server.sessions.get(RuntimeParams.getSessionid()));
    }

    @Test
    public void badAddressesAreRefusedAndAnUnreachableServerShowsTheFailure() {
        String before = RuntimeParams.getServerIp();
        // The trailing dot makes the address invalid, so the screen shows its IP error and does
        // not go on.
        ServerActivity s = serverScreen("10.0.0.1.", "80");
        assertTrue(showsText(s, "IP 输入不正确"));
        // "8o" contains a letter o, not a zero, so the port is refused.
        s = serverScreen("127.0.0.1", "8o");
        assertTrue(showsText(s, "请输入正确的端口"));
        // Neither refused input changed the stored server address.
        assertEquals(before, RuntimeParams.getServerIp());

        // Nothing listens on port 1, so the connection is refused.
        ServerActivity unreachable = serverScreen("127.0.0.1", "1");
        // readDBSouse fails, then the IUCP front-end lookup on the same address fails and shows why
        waitFor("the failure message", () -> showsText(unreachable, "Connection refused"));
        // The failure leaves the user on the server screen: no activity was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void logIn(String user, String password) {
        NewLoginActivity login = start(NewLoginActivity.class, null);
        EditText[] fields = TestSupport.userLoginFields(login);
        fields[0].setText(user);
        fields[1].setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        nextStarted(MainActivity.class);
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolling makes the RecyclerView bind the row; the holder stays null until layout has
        // run, hence the wait.
        rv.scrollToPosition(position);
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickingAnotherEnvironmentInSettingsLogsInToThatServer() {
        logIn("zhangsan", "123456");
        String oldSession = RuntimeParams.getSessionid();
        SysSettingActivity settings = start(SysSettingActivity.class, null);
        // The server-path entry in settings is only checked once a login exists.
        assertTrue(settings.findViewById(R.id.server_path_layout).isShown());
        settings.findViewById(R.id.server_path_layout).performClick();
        ServerListActivity envs = start(ServerListActivity.class, nextStarted(ServerListActivity.class));
        RecyclerView rv = envs.findViewById(R.id.rvList);
        // The environment list is filled from the server in the background, so the test waits
        // until both entries arrive.
        waitFor("the server's environments", () -> rv.getAdapter().getItemCount() == 2);

        View current = row(rv, 0);
        assertTrue(showsText(envs, "当前环境"));
        current.performClick();
        // Tapping the environment already in use starts no switch; it only shows a toast.
        assertEquals("已处于当前环境", ShadowToast.getTextOfLatestToast());

        // Picking the other environment logs in again on its server, which the new server address
        // and a fresh session for the same user show.
        row(rv, 1).performClick();
        nextStarted(MainActivity.class);
        assertEquals("localhost", RuntimeParams.getServerIp());
        assertEquals("zhangsan", server.sessions.get(RuntimeParams.getSessionid()));
        assertNotEquals(oldSession, RuntimeParams.getSessionid());
    }

    @Test
    public void cancellingTheSwitchOverKeptOfflineCheckInsStaysOnTheCurrentServer() {
        logIn("zhangsan", "123456");
        String ip = RuntimeParams.getServerIp();
        // One offline check-in is left in the cache, which makes the switch ask for confirmation
        // first.
        PageCachingUtils.getInstance().setDakaEntityList(GsonUtil.toJsonString(Collections.singletonList(new DakaEntity())));
        ServerListActivity envs = start(ServerListActivity.class, null);
        RecyclerView rv = envs.findViewById(R.id.rvList);
        waitFor("the server's environments", () -> rv.getAdapter().getItemCount() == 2);
        row(rv, 1).performClick();
        // The negative button cancels the switch, so the server address stays as it was.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ip, RuntimeParams.getServerIp());
    }

    @Test
    public void networkEnvironmentsAreReadOnlyAndOnesSavedOnThePhoneAreRenamedAndDeleted() {
        logIn("zhangsan", "123456");
        EnvEntity saved = new EnvEntity();
        saved.setName("本机环境");
        saved.setProtocol("http");
        saved.setIp2("127.0.0.2");
        saved.setPort("" + PORT);
        AccountInfoEntity account = new AccountInfoEntity();
        account.setAccount("zhangsan");
        account.setDataSource("1");
        saved.setAccountInfo(account);
        // One environment kept on the phone is added next to the two that come from the server.
        PageCachingUtils.getInstance().setLocalEnvEntityList(new ArrayList<>(Collections.singletonList(saved)));
        ServerListActivity envs = start(ServerListActivity.class, null);
        RecyclerView rv = envs.findViewById(R.id.rvList);
        // Three rows: the two from the server first, then the one saved on the phone at position
        // 2.
        waitFor("server and phone environments", () -> rv.getAdapter().getItemCount() == 3);

        row(rv, 0).findViewById(R.id.ivEdit).performClick();
        UpdateServerActivity fromServer = start(UpdateServerActivity.class, nextStarted(UpdateServerActivity.class));
        assertTrue(showsText(fromServer, "环境信息"));
        // An environment from the server opens for viewing only, with no update button and a name
        // that cannot take focus.
        assertFalse(fromServer.findViewById(R.id.btnUpdateServer).isShown());
        assertFalse(fromServer.findViewById(R.id.tdName).isFocusable());

        row(rv, 2).findViewById(R.id.ivEdit).performClick();
        UpdateServerActivity edit = start(UpdateServerActivity.class, nextStarted(UpdateServerActivity.class));
        ((EditText) edit.findViewById(R.id.tdName)).setText("");
        edit.findViewById(R.id.btnUpdateServer).performClick();
        assertEquals("请输入环境名称", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.tdName)).setText("预发环境");
        edit.findViewById(R.id.btnUpdateServer).performClick();
        assertTrue(edit.isFinishing());
        waitFor("the renamed environment", () -> showsText(envs, "预发环境"));

        row(rv, 2).findViewById(R.id.ivDelete).performClick();
        // Deleting asks first; the positive button confirms, and the phone's list ends up empty.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("the list without it", () -> rv.getAdapter().getItemCount() == 2);
        assertTrue(PageCachingUtils.getInstance().getLocalEnvEntityList().isEmpty());
    }

    @Test
    public void dataSourceOfAnotherServerIsTakenForTheNextLoginAndTheCurrentOneOffersLogout() {
        logIn("zhangsan", "123456");
        ServerListActivity envs = start(ServerListActivity.class, null);
        // Waiting on the cache, not the list view, makes sure both environments are stored before
        // they are read by index.
        waitFor("the server's environments", () -> PageCachingUtils.getInstance().getEnvEntityList().size() == 2);
        ArrayList<ServerDBEntity> sources = new ArrayList<>();
        // The picker is given the server's data sources, copying only arrdbname and name from each
        // stored entry.
        for (int i = 0; i < server.store.list("datasources").size(); i++) {
            ServerDBEntity source = new ServerDBEntity();
            source.setArrdbname(server.store.list("datasources").getJSONObject(i).getString("arrdbname"));
            source.setName(server.store.list("datasources").getJSONObject(i).getString("name"));
            sources.add(source);
        }

        // the current server and data source: logging out is offered
        DBSourceListActivityV2.startDBSourceListActivityV2(envs, PageCachingUtils.getInstance().getEnvEntityList().get(0), sources);
        DBSourceListActivityV2 current = start(DBSourceListActivityV2.class, nextStarted(DBSourceListActivityV2.class));
        RecyclerView rv = current.findViewById(R.id.rvList);
        assertTrue(showsText(current, "当前环境"));
        // A push channel is set on the server's user record, so the test can see it cleared on
        // logout.
        server.store.user("zhangsan").put("pushChannelId", "channel-1");
        row(rv, 0).performClick();
        // Confirming the dialog logs out: the session id becomes empty and the login screen is
        // started.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", RuntimeParams.getSessionid());
        nextStarted(NewLoginActivity.class);
        waitFor("the push channel cleared", () -> "".equals(server.store.user("zhangsan").get("pushChannelId")));

        // another server: its address and the picked data source are kept, the password is dropped
        DBSourceListActivityV2.startDBSourceListActivityV2(envs, PageCachingUtils.getInstance().getEnvEntityList().get(1), sources);
        DBSourceListActivityV2 other = start(DBSourceListActivityV2.class, nextStarted(DBSourceListActivityV2.class));
        RecyclerView rv2 = other.findViewById(R.id.rvList);
        assertFalse(showsText(other, "当前环境"));
        // Picking the second source stores that server's address and data source "2" for the next
        // login, and clears the saved password.
        row(rv2, 1).performClick();
        assertEquals("localhost", AppParamsOperator.getInstance().getServerAddress());
        assertEquals("2", AppParamsOperator.getInstance().getDatasourceid());
        assertEquals("", AppParamsOperator.getInstance().getPassword());
        nextStarted(NewLoginActivity.class);
        assertTrue(other.isFinishing());
    }
}
