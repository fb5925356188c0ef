package com.bellelin.basdk;

import static com.sp.appplatform.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.bellelin.basdk.data.BALoginParams;
import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.databases.BAProvider;
import com.bellelin.basdk.service.BAIMainService;
import com.bellelin.basdk.service.BAMainService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import imserver.ImServer;

/** Helpers for tests that run the IM SDK against the IM stand-in (stubs/imserver). */
public final class ImTestSupport {
    private ImTestSupport() {
    }

    public static ImServer im() {
        try {
            return ImServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the app's bindService reach BAMainService, as the system does on a device (Robolectric creates no
     * service by itself): the service is created and its binder handed to whoever binds it. The SDK's provider is
     * created first, as a device does at the process's start (Robolectric makes it only when it is first asked).
     * Each test is a new device with empty storage, while the SDK's process-wide database handle and user cache
     * still hold the previous test's: they are let go.
     */
    public static void serviceOnBind() {
        ReflectionHelpers.setStaticField(BADataHelper.class, "db", null);
        BADataHelper.removeDbUserTmp("");
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(BAProvider.class, app.getPackageName() + ".provider");
        BAMainService service = Robolectric.buildService(BAMainService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BAMainService.class),
                service.onBind(null));
    }

    /** BAIM started in the app and bound to its service. */
    public static BAIMainService bound() {
        serviceOnBind();
        BAIM.getInstance().init(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        return BAIM.getInstance().getService();
    }

    public static BALoginParams params(String account, String password) {
        BALoginParams params = new BALoginParams();
        params.setServerIP("127.0.0.1");
        params.setServerPort(im().port);
        params.setAccount(account);
        params.setPassword(password, 0);
        params.setDomainName(ImServer.SSID);
        params.setPlatform(5);
        return params;
    }

    /** Binds BAIM and logs in through it, as the app does; returns the service once the login is done. */
    public static BAIMainService loggedIn(String account, String password) throws Exception {
        BAIMainService service = bound();
        Broadcasts ok = new Broadcasts("loginOK");
        BAIM.getInstance().login(params(account, password));
        waitFor("the IM login", () -> ok.has("loginOK"));
        return service;
    }

    /** Logged in, with the directory synced (its users and their details stored). */
    public static BAIMainService synced(String account, String password) throws Exception {
        BAIMainService service = loggedIn(account, password);
        Broadcasts b = new Broadcasts("getEntireOrgDone");
        service.getEntireOrg();
        waitFor("the directory", () -> b.has("getEntireOrgDone"));
        waitFor("the users' details", () -> {
            BAUser lisi = BADataHelper.getUserByID(RuntimeEnvironment.getApplication(), "E0002");
            return lisi != null && lisi.getSsid() != null;
        });
        return service;
    }

    /** The com.bellelin.imm.* broadcasts the SDK sent, from now on. */
    public static class Broadcasts extends BroadcastReceiver {
        public final List<Intent> received = new CopyOnWriteArrayList<>();

        public Broadcasts(String... actions) {
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                filter.addAction("com.bellelin.imm." + action);
            }
            RuntimeEnvironment.getApplication().registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            received.add(intent);
        }

        public boolean has(String action) {
            return last(action) != null;
        }

        public Intent last(String action) {
            for (int i = received.size() - 1; i >= 0; i--) {
                if (received.get(i).getAction().equals("com.bellelin.imm." + action)) {
                    return received.get(i);
                }
            }
            return null;
        }
    }
}
