/*
 * Runs as a sticky foreground Android service that owns the IM client singleton, exposes its
 * operations to bound components through a binder stub, and turns the client's listener callbacks
 * into system broadcasts. Binder calls are validated into integer result codes (0 accepted, -1
 * already online, -3 bad or unknown argument, -4 offline, -5 group creation threw) and forwarded
 * to the client's managers; outcomes arrive later through the listener methods, which update
 * recent-chat rows in the local database, may ring or vibrate, and broadcast intents. A
 * dynamically registered receiver and a main-thread Handler drive reconnection: network and screen
 * events schedule a debounced attempt, limited by a shared counter. Fields such as isBeingLogin,
 * reconnectCount, dontRemindID and the static in-call flag are shared by binder calls, callbacks
 * and the receiver.
 */
package com.bellelin.basdk.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.stream.JsonReader;
import com.bellelin.basdk.BAIM;
import com.bellelin.basdk.client.BAIMClient;
import com.bellelin.basdk.cmd.request.BARequestGSR;
import com.bellelin.basdk.cmd.request.BARequestOUT;
import com.bellelin.basdk.cmd.request.BARequestSMR;
import com.bellelin.basdk.cmd.request.param.BAParamsGCC;
import com.bellelin.basdk.cmd.request.param.BAParamsGCI;
import com.bellelin.basdk.cmd.request.param.BAParamsGCJ;
import com.bellelin.basdk.cmd.request.param.BAParamsGCQ;
import com.bellelin.basdk.cmd.request.param.BAParamsGCU;
import com.bellelin.basdk.cmd.response.BAResponse;
import com.bellelin.basdk.cmd.response.BAResponseAORF;
import com.bellelin.basdk.cmd.response.BAResponseAUR;
import com.bellelin.basdk.cmd.response.BAResponseCGR;
import com.bellelin.basdk.cmd.response.BAResponseDF;
import com.bellelin.basdk.cmd.response.BAResponseDLG;
import com.bellelin.basdk.cmd.response.BAResponseFUN;
import com.bellelin.basdk.cmd.response.BAResponseGCC;
import com.bellelin.basdk.cmd.response.BAResponseGCT;
import com.bellelin.basdk.cmd.response.BAResponseGCU;
import com.bellelin.basdk.cmd.response.BAResponseGDT;
import com.bellelin.basdk.cmd.response.BAResponseGET;
import com.bellelin.basdk.cmd.response.BAResponseGGI;
import com.bellelin.basdk.cmd.response.BAResponseGGMF;
import com.bellelin.basdk.cmd.response.BAResponseGGN;
import com.bellelin.basdk.cmd.response.BAResponseGIU;
import com.bellelin.basdk.cmd.response.BAResponseGLT;
import com.bellelin.basdk.cmd.response.BAResponseGLU;
import com.bellelin.basdk.cmd.response.BAResponseGMF;
import com.bellelin.basdk.cmd.response.BAResponseGMSG;
import com.bellelin.basdk.cmd.response.BAResponseGNC;
import com.bellelin.basdk.cmd.response.BAResponseGOI;
import com.bellelin.basdk.cmd.response.BAResponseGOM;
import com.bellelin.basdk.cmd.response.BAResponseGRM;
import com.bellelin.basdk.cmd.response.BAResponseGRU;
import com.bellelin.basdk.cmd.response.BAResponseGSM;
import com.bellelin.basdk.cmd.response.BAResponseGSMN;
import com.bellelin.basdk.cmd.response.BAResponseGSMNI;
import com.bellelin.basdk.cmd.response.BAResponseGSN;
import com.bellelin.basdk.cmd.response.BAResponseGSR;
import com.bellelin.basdk.cmd.response.BAResponseGUI;
import com.bellelin.basdk.cmd.response.BAResponseGUL;
import com.bellelin.basdk.cmd.response.BAResponseGUO;
import com.bellelin.basdk.cmd.response.BAResponseGetApp;
import com.bellelin.basdk.cmd.response.BAResponseIF;
import com.bellelin.basdk.cmd.response.BAResponseLGN;
import com.bellelin.basdk.cmd.response.BAResponseMSG;
import com.bellelin.basdk.cmd.response.BAResponseMVU;
import com.bellelin.basdk.cmd.response.BAResponseNF_NEG;
import com.bellelin.basdk.cmd.response.BAResponseNF_NIVR;
import com.bellelin.basdk.cmd.response.BAResponseNF_NIVU;
import com.bellelin.basdk.cmd.response.BAResponseNF_NREM;
import com.bellelin.basdk.cmd.response.BAResponseNF_PIVR;
import com.bellelin.basdk.cmd.response.BAResponseNF_PIVU;
import com.bellelin.basdk.cmd.response.BAResponseNF_REG;
import com.bellelin.basdk.cmd.response.BAResponseNF_REM;
import com.bellelin.basdk.cmd.response.BAResponseNF_RIG;
import com.bellelin.basdk.cmd.response.BAResponseNTE_AV_MEETING;
import com.bellelin.basdk.cmd.response.BAResponseNTE_AV_PRET;
import com.bellelin.basdk.cmd.response.BAResponseNTE_AV_SREQ;
import com.bellelin.basdk.cmd.response.BAResponseNTE_AV_SRET;
import com.bellelin.basdk.cmd.response.BAResponseNTE_FUN;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GAO;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GAO_BEAN;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GAO_OP_BEAN;
import com.bellelin.basdk.cmd.response.BAResponseNTE_GOUI;
import com.bellelin.basdk.cmd.response.BAResponseNTE_OPM;
import com.bellelin.basdk.cmd.response.BAResponseOLS;
import com.bellelin.basdk.cmd.response.BAResponsePWD;
import com.bellelin.basdk.cmd.response.BAResponseRCM;
import com.bellelin.basdk.cmd.response.BAResponseRMU;
import com.bellelin.basdk.cmd.response.BAResponseRNG;
import com.bellelin.basdk.cmd.response.BAResponseSMR;
import com.bellelin.basdk.cmd.response.BAResponse_NTE_EXTS;
import com.bellelin.basdk.config.BASDKConfig;
import com.bellelin.basdk.data.BAAVCmd;
import com.bellelin.basdk.data.BAApp;
import com.bellelin.basdk.data.BACollect;
import com.bellelin.basdk.data.BAFriendMsg;
import com.bellelin.basdk.data.BAGroup;
import com.bellelin.basdk.data.BAGroupCreator;
import com.bellelin.basdk.data.BAGroupMsg;
import com.bellelin.basdk.data.BALoginInfo;
import com.bellelin.basdk.data.BALoginParams;
import com.bellelin.basdk.data.BAMessage;
import com.bellelin.basdk.data.BAMute;
import com.bellelin.basdk.data.BANormalMsg;
import com.bellelin.basdk.data.BARecent;
import com.bellelin.basdk.data.BARelation;
import com.bellelin.basdk.data.BARevokeMsg;
import com.bellelin.basdk.data.BAServerInfo;
import com.bellelin.basdk.data.BAShield;
import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.data.BAUserStatus;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.databases.BASyncIDDB;
import com.bellelin.basdk.interfaces.BIServiceListener;
import com.bellelin.basdk.utilites.BALogger;
import com.bellelin.basdk.utilites.BASoundHelper;
import com.bellelin.basdk.utilites.BAUtil;
import com.bellelin.basdk.utilites.SPUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BAMainService extends Service implements BIServiceListener {

	public static final String TAG = "BAMainService";
	/**
	 * Counts reconnect attempts in the current series; it is reset by a successful re-login, by
	 * screen-on or unlock, by losing the network, and by doReconnectServer itself once the limit
	 * is passed.
	 */
	private int reconnectCount = 0;
	/**
	 * Created during field initialisation, so it is bound to the looper of the thread that
	 * constructs the service, which for a service is the main thread. Every delayed runnable below
	 * is posted here, which lets reconnectServer and the ring methods cancel a pending run before
	 * posting a new one.
	 */
	private Handler handler = new Handler();
	private Context context;
	/**
	 * Together with dontRemindID, written only by the binder's setDontRemind and read by the two
	 * onReceived handlers to decide whether one conversation's messages should stay silent.
	 */
	private boolean isNormalMsg;
	private String dontRemindID;
	/**
	 * Guards registBC so the receiver is registered at most once while this flag is true.
	 */
	private boolean isRegisted = false;
	/**
	 * Set when login starts a server connection and cleared by the connect, login, logout and
	 * force-out callbacks; while it is true a further login call returns 0 without connecting
	 * again.
	 */
	private boolean isBeingLogin;
	private boolean hasRecord = false;
	private int hasStepCount = 0;
	private int prviousStepCount = 0;
	private boolean isAddListener;
	/**
	 * Static so setIsInCalling can change it without a service instance; while true, incoming
	 * single and group audio/video call broadcasts do not ring.
	 */
	private static boolean isInCalling;
	private static int stepSensor = -1;
	private BASoundHelper sound;
	/**
	 * Ring helper used for calls; doVideoRing and doRing stop its loop and replace it with a fresh
	 * instance, and stopNoticAndRing stops whichever instance is current.
	 */
	private BASoundHelper videoSound;
	SensorManager sensorManager;
	/**
	 * Time and network type of the last connectivity broadcast that was acted on; the receiver
	 * drops a repeat that arrives within 1500 ms with the same type. lastNetType's starting value
	 * is overwritten on the first broadcast, which is recognised by lastNetBroadTime still being
	 * 0.
	 */
	private long lastNetBroadTime = 0;
	private int lastNetType = -99;


	@Override
	public void onCreate() {
		// Seconds rather than milliseconds, so the stored start time and the 30-second comparison
		// below share a unit.
		long currentMS = System.currentTimeMillis() / 1000;
		long pastMS = SPUtils.getSPLongData(this, "SP_KEY_LAST_SERVICE_START_TIME");
		boolean bAutoRestart = SPUtils.getSPBooleanData(this, "SP_KEY_LAST_SERVICE_B_AUTO_RESTART");

		// 距上次服务启动的秒数
		long temp = currentMS - pastMS;

		// Classifies the gap since the previous start: under 30 s gives -1, exactly 30 gives 0,
		// more gives 1. For example a previous start stored as 1000 and a current value of 1012
		// give a gap of 12 and -1.
		int iKillSituationID;
        if (temp < 30) {
            // 与上一次启动时间相差小于30秒
            iKillSituationID = -1;
        } else if (temp == 30) {
            iKillSituationID = 0;
        } else {
            iKillSituationID = 1;
        }

        // 将本次服务中的启动时间写入到sharepreference中用以供下次启动时作判断对比
        SPUtils.saveSPLongData(this, "SP_KEY_LAST_SERVICE_START_TIME", currentMS);
        // The current start time was stored just before this log line, so the next onCreate
        // measures its gap from this start.
        BALogger.d("本次服务的启动时间戳：" + currentMS);

		// The client singleton must be initialised with this service as its listener before any
		// binder call or receiver event uses it; every listener callback further down is reached
		// through this registration.
		BAIMClient.getInstance().init(getApplicationContext(), this);

		// The sync-ID store is initialised with the application context once per service creation,
		// before any callback can run.
		BASyncIDDB.getInstance().init(getApplicationContext());

		// doReconnectServer and the database helpers read this field, so it is set before
		// registBC, after which a network broadcast can trigger a reconnect.
		context = this;
		super.onCreate();
		registBC();

		// Two sound helpers: sound serves message alerts from vibrateAndRingRunnable, while
		// videoSound, built with the second constructor, serves call rings and ringback.
		sound = new BASoundHelper(this);
		videoSound = new BASoundHelper(this, 0);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Both branches enter the foreground with the same id and an empty Notification; on API 18
		// and above a companion inner service is started first. START_STICKY asks the system to
		// recreate the service after it is killed, redelivering a null intent, which this method
		// never reads.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			startForeground(-1111, new Notification());
		} else {
			Intent innerIntent = new Intent(this, BAWakeMainInnerService.class);
			startService(innerIntent);
			startForeground(-1111, new Notification());
		}
		return START_STICKY;
	}

	/**
	 * Synchronized on the service, so only one caller at a time can read and change reconnectCount
	 * and the client's reconnecting flag. The early returns leave the counter untouched: no
	 * network, already online, or an attempt already in progress. Because the limit is checked
	 * before the increment, attempts run while the counter is 0 through 10, so eleven are made;
	 * the twelfth call resets it to 0 and broadcasts lost connection instead of reconnecting.
	 */
	private synchronized void doReconnectServer() {
		if (!BAUtil.isNetworkAvailable(context)) {
			return;
		}
		if (BAIMClient.getInstance().getLoginManager().isOnline()) {
			return;
		}
		if (BAIMClient.getInstance().getLoginManager().isReconnecting()) {
			return;
		}
		if (reconnectCount > 10) {
			reconnectCount = 0;
			sendBroadcast(new Intent("com.bellelin.imm.onLostConnection"));
			return;
		}
		// The reconnecting flag is set before the network reset, so onLoginOK can tell a re-login
		// from a first login and mark its broadcast with isReLogin.
		BAIMClient.getInstance().getLoginManager().setReconnecting(true);
		reconnectCount++;

		// Listeners hear about the attempt before the client resets its network state and
		// reconnects.
		sendBroadcast(new Intent("com.bellelin.imm.onReconnectingServer"));
		BAIMClient.getInstance().resetNetwork();
		BAIMClient.getInstance().reconnect();
	}

	/**
	 * Debounces reconnect requests: any pending run is removed before a new one is posted 1 s
	 * later, so three triggers 200 ms apart produce a single doReconnectServer call 1 s after the
	 * last.
	 */
	private void reconnectServer() {
		handler.removeCallbacks(reconnectRunnable);
		handler.postDelayed(reconnectRunnable, 1 * 1000);
	}

	private void registBC() {
		if (isRegisted) {
			return;
		}
		// Besides system connectivity, screen and date actions, the filter includes the two call
		// actions this service broadcasts itself from onAVCallReceived and onGroupAVCallReceived,
		// so incoming-call ringing starts in this receiver. The ethernet, time-change and tick
		// actions have no branch in onReceive and arrive with no effect.
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction("action.ethernet.ConnectedSuccess");
		filter.addAction(Intent.ACTION_USER_PRESENT);
		filter.addAction(Intent.ACTION_DATE_CHANGED);
		filter.addAction(Intent.ACTION_TIME_CHANGED);
		filter.addAction("com.bellelin.imm.OnAVCallReceived");
		filter.addAction("com.bellelin.imm.onGroupAVCallReceived");
		filter.addAction("android.intent.action.TIME_TICK");
		registerReceiver(receiver, filter);
		isRegisted = true;
	}

	/**
	 * Returns early when registerReceiver never ran, so onDestroy before registration does not
	 * call unregisterReceiver.
	 */
	private void unRegistBC() {
		if (!isRegisted) {
			return;
		}
		unregisterReceiver(receiver);
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Each branch handles one action or pair of actions; an action matching none of them
			// does nothing.
			String action = intent.getAction();
			if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {//网络状态改变
				// Debounce: a broadcast within 1500 ms of the last handled one and on the same
				// network type is dropped. Handled at t=10 000 ms on type 1, another at t=11 000
				// on type 1 is ignored, but one at t=11 000 on another type, or at t=11 600 on
				// type 1, is handled and becomes the new reference.
				if (lastNetBroadTime != 0) {
					long now = System.currentTimeMillis();
					int currentNetType = BAUtil.getNetWorkState(context);
					if (now - lastNetBroadTime < 1500 && (lastNetType == currentNetType)) {
						return;
					} else {
						lastNetType = currentNetType;
						lastNetBroadTime = now;
					}
				} else {
					lastNetType = BAUtil.getNetWorkState(context);
					lastNetBroadTime = System.currentTimeMillis();
				}
				// Nothing is reconnected before a first login has produced login info, or while
				// the session is already online and logged in.
				if (BAIM.getInstance().getLoginInfo() == null) {
					return;
				}
				if (BAIM.getInstance().isOnline() && BAIM.getInstance().isLogined()) {
					return;
				}
				// With a network a debounced reconnect is scheduled; without one any in-flight
				// attempt is marked finished and the counter reset, so the next network-up event
				// starts a fresh series, and listeners are told the connection is lost.
				if (BAUtil.isNetworkAvailable(context)) {
					reconnectServer();
				} else {
					BAIMClient.getInstance().getLoginManager().setReconnecting(false);
					reconnectCount = 0;
					Intent netDownIntent = new Intent("com.bellelin.imm.onLostConnection");
					sendBroadcast(netDownIntent);
				}
			} else if (Intent.ACTION_SCREEN_ON.equals(action)
					|| Intent.ACTION_USER_PRESENT.equals(action)) {//屏幕解锁
				// Screen-on and unlock act only for a logged-in session; the counter is reset so
				// waking the device always allows a full series of reconnect attempts.
				if (!BAIMClient.getInstance().getLoginManager().isLogined()) {
					return;
				}
				reconnectCount = 0;
				if (BAUtil.isNetworkAvailable(context)) {
					reconnectServer();
				} else {
					BAIMClient.getInstance().getLoginManager().setReconnecting(false);
				}
			} else if (Intent.ACTION_DATE_CHANGED.equals(action)) {//日期改变
				// On a date change the daily counter and the "step" value in the package's private
				// preferences are zeroed; commit writes synchronously on the receiver's thread.
				tempCount = 0;
				SharedPreferences shared = context.getSharedPreferences(getPackageName(), MODE_PRIVATE);
				shared.edit().putInt("step", 0).commit();
			} else if ("com.bellelin.imm.OnAVCallReceived".equals(action)) {//来电
				// The command arrives from this service's own onAVCallReceived broadcast. Its date
				// is divided by 1000 and compared with the login info's server time; only an audio
				// or video request whose result is greater rings, and only when no call is in
				// progress, so replayed older requests stay silent.
				BAAVCmd cmd = intent.getParcelableExtra("AVCallCmd");
				if (cmd == null || cmd.getCmdName() == null) {
					return;
				}
				long nowTime = BAIM.getInstance().getLoginInfo().getServerTime();
				long msgTime = cmd.getDate() / 1000;
				if (cmd.getCmdName().equals("AudioReq") ||
						cmd.getCmdName().equals("VideoReq")) {
					if (msgTime - nowTime > 0) {
						if (isInCalling) {
							return;
						} else {
							doVideoRing();
						}
					}
				}
			} else if ("com.bellelin.imm.onGroupAVCallReceived".equals(action)) {
				// A group call notice rings only when its isFirst value is the string "1" and no
				// call is in progress; the extra is read under a key equal to the action name, as
				// onGroupAVCallReceived writes it.
				if (isInCalling) {
					return;
				} else {
					BAResponseGNC rsp = (BAResponseGNC) intent.getSerializableExtra("com.bellelin.imm.onGroupAVCallReceived");
					if (rsp.getIsFirst().equals("1")) {
						doVideoRing();
					}
				}
			}
		}
	};

	/**
	 * Resets the whole client; logoutOnNoResponse and onActiveLoginOut post it with zero delay, so
	 * the reset runs later on the handler's thread rather than inside the calling method.
	 */
	private Runnable logoutRunnable = new Runnable() {
		@Override
		public void run() {
			BAIMClient.getInstance().reset();
		}
	};

	/**
	 * Wrapper that lets reconnectServer schedule and cancel doReconnectServer on the handler.
	 */
	private Runnable reconnectRunnable = new Runnable() {
		@Override
		public void run() {
			doReconnectServer();
		}
	};

	/**
	 * The handler runs this on its thread, which then starts an AsyncTask so the sound and the
	 * sleep between buzzes happen off that thread. Nothing plays when a PC session is online and
	 * offline push is off. With vibration on, the device buzzes 200 ms, and a second 200 ms buzz
	 * starts 400 ms after the first began.
	 */
	private Runnable vibrateAndRingRunnable = new Runnable() {
		@Override
		public void run() {
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					if (BASDKConfig.getInstance().isPcOnline() && !BASDKConfig.getInstance().isOfflinePush()) {
						return null;
					}
					if (BASDKConfig.getInstance().soundOpen()) {
						sound.play();
					}
					if (BASDKConfig.getInstance().vibrateOpen()) {
						Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
						vibrator.vibrate(200);
						try {
							Thread.sleep(400);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						vibrator.vibrate(200);
					}
					return null;
				}
			}.execute();
		}
	};

	/**
	 * Incoming-call variant of the alert: the looping call ring plays through videoSound and,
	 * unlike the message alert, there is no PC-online check.
	 */
	private Runnable onVideoCommingRunnable = new Runnable() {
		@Override
		public void run() {
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					if (BASDKConfig.getInstance().soundOpen()) {
						videoSound.playRound();
					}
					if (BASDKConfig.getInstance().vibrateOpen()) {
						Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
						vibrator.vibrate(200);
						try {
							Thread.sleep(400);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						vibrator.vibrate(200);
					}
					return null;
				}
			}.execute();
		}
	};

	/**
	 * Ringback used after an outgoing request: sound only through videoSound, no vibration.
	 */
	private Runnable onWaitRingRunnable = new Runnable() {
		@Override
		public void run() {
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					//音频响铃
					if (BASDKConfig.getInstance().soundOpen()) {
						videoSound.playRound();
					}
					return null;
				}
			}.execute();
		}
	};

	/**
	 * 震动与响铃
	 */
	public void doVibrateAndRing() {
		// Coalesces alerts: messages arriving less than 500 ms apart produce one alert, 500 ms
		// after the last of them.
		handler.removeCallbacks(vibrateAndRingRunnable);
		handler.postDelayed(vibrateAndRingRunnable, 500);
	}

	/**
	 * 视频来电 响铃、震动
	 */
	public void doVideoRing() {
		// Stops the previous helper's loop and replaces it, so an older ring never keeps playing
		// under a new call; the ring starts after 500 ms, and a second request inside that window
		// replaces the pending one.
		if (videoSound != null) videoSound.stopRound();
		videoSound = new BASoundHelper(this, 0);
		handler.removeCallbacks(onVideoCommingRunnable);
		handler.postDelayed(onVideoCommingRunnable, 500);
	}

	/**
	 * 我方request发送后 等待响铃
	 */
	public void doRing() {
		// Same replacement as doVideoRing, but the ringback starts only after 1500 ms.
		if (videoSound != null) videoSound.stopRound();
		videoSound = new BASoundHelper(this, 0);
		handler.removeCallbacks(onWaitRingRunnable);
		handler.postDelayed(onWaitRingRunnable, 1500);
	}

	@Override
	public void onDestroy() {
		// The receiver is unregistered before the base class teardown runs.
		unRegistBC();
		super.onDestroy();
	}

	/**
	 * Stub returned from onBind. Most methods validate arguments into the result codes described
	 * above and forward to a client manager; the actual outcome is reported later through the
	 * listener callbacks and their broadcasts, not through the return value.
	 */
	private BAIMainService.Stub binder = new BAIMainService.Stub() {

		@Override
		public int logoutOnNoResponse() throws RemoteException {
			// Posting moves the reset onto the handler's thread; pending reconnects are cancelled
			// so the handler does not start a new attempt after the reset.
			handler.postDelayed(logoutRunnable, 0);
			handler.removeCallbacks(reconnectRunnable);
			return 0;
		}

		@Override
		public int login(BALoginParams loginParams) throws RemoteException {
			// Returns -1 when already online and 0 both when a login starts and when one is
			// already running, so the caller cannot tell those two apart. The login info is filled
			// from the params before connectServer runs, and isBeingLogin is set first so a later
			// call made before any callback does not connect again.
			if (BAIMClient.getInstance().getLoginManager().isOnline()) {
				return -1;
			}
			if (isBeingLogin) {
				return 0;
			}
			BAIMClient.getInstance().getLoginManager().getLoginInfo().setLoginServer(loginParams.getServerIP());
			BAIMClient.getInstance().getLoginManager().getLoginInfo().setLoginPort(loginParams.getServerPort());
			BAIMClient.getInstance().getLoginManager().getLoginInfo().setAccount(loginParams.getAccount());
			BAIMClient.getInstance().getLoginManager().getLoginInfo().setPassword(loginParams.getPassword());
			BAIMClient.getInstance().getLoginManager().getLoginInfo().setDomain(loginParams.getDomainName());
			BAIMClient.getInstance().getLoginManager().getLoginInfo().setiPushID(loginParams.getiPushID());
			BAIMClient.getInstance().getLoginManager().setLoginParams(loginParams);
			isBeingLogin = true;
			BAIMClient.getInstance().connectServer(new BAServerInfo(loginParams.getServerIP(), loginParams.getServerPort()));
			return 0;
		}

		@Override
		public boolean isOnline() throws RemoteException {
			return BAIMClient.getInstance().getLoginManager().isOnline();
		}

		@Override
		public boolean isLogined() throws RemoteException {
			return BAIMClient.getInstance().getLoginManager().isLogined();
		}

		@Override
		public boolean isLogout() throws RemoteException {
			return BAIMClient.getInstance().getLoginManager().isLogout();
		}

		@Override
		public int makePcLogout() throws RemoteException {
			BAIMClient.getInstance().getLoginManager().makePcLogout();
			return 0;
		}

		@Override
		public int logout() throws RemoteException {
			// Cancels any pending reconnect before sending the logout request, so the handler does
			// not re-establish the session just after it ends.
			handler.removeCallbacks(reconnectRunnable);
			BAIMClient.getInstance().sendRequest(new BARequestOUT());
			return 0;
		}

		@Override
		public int exit() throws RemoteException {
			BAIMClient.getInstance().exit();
			return 0;
		}

		@Override
		public int getEntireOrg() throws RemoteException {
			// Calls this stub's own isOnline; offline returns -4. The start broadcast goes out
			// before the fetch is requested, so listeners see it before any completion broadcast.
			if (!isOnline()) {
				return -4;
			}
			Intent intent = new Intent("com.bellelin.imm.onStartGetOrg");
			sendBroadcast(intent);
			BAIMClient.getInstance().getOrgManager().getEntireOrg();
			return 0;
		}

		@Override
		public int getEntireOrgOP() throws RemoteException {
			if (!isOnline()) {
				return -4;
			}
			Intent intent = new Intent("com.bellelin.imm.onStartGetOrg");
			sendBroadcast(intent);
			BAIMClient.getInstance().getOrgManager().getEntireOrg_OP();
			return 0;
		}

		@Override
		public boolean isUpdatingOrg() throws RemoteException {
			return BAIMClient.getInstance().getOrgManager().isUpdatingOrg();
		}

		@Override
		public int sendMessage(String msgID) throws RemoteException {

			// Sends an already stored message by id: it must exist and its sender must equal the
			// logged-in user id, compared case-insensitively, otherwise -3. The recent-chat row is
			// updated before sending: receivers equal to the user's own id make a self-device row,
			// any other value a person chat keyed by the receivers string.
			BANormalMsg msg = BADataHelper.getNormalMsgByID(BAMainService.this, msgID);
			if (msg == null) {
				return -3;
			}
			if (!BAIMClient.getInstance().getLoginManager().getLoginInfo().getUserID().equalsIgnoreCase(msg.getFromID())) {
				return -3;
			}

			if (!msg.getReceivers().equals(BAIMClient.getInstance().getLoginInfo().getUserID())) {
				BARecent recent = new BARecent();
				recent.setId(msg.getReceivers());
				recent.setDate(msg.getDate(true));
				recent.setType(BARecent.TYPE_PERSON_CHAT);
				BADataHelper.updateRecent(BAMainService.this.context, recent);
			} else {
				BARecent recent = new BARecent();
				recent.setId(msg.getReceivers());
				recent.setDate(msg.getDate(true));
				recent.setType(BARecent.TYPE_SELF_DEVICE);
				BADataHelper.updateRecent(BAMainService.this.context, recent);
			}
			BAIMClient.getInstance().getMsgManager().sendMsg(msg);
			return 0;
		}

		@Override
		public int forwardMsg(BAMessage msg, BAUser receiver) throws RemoteException {
			// Argument checks come before the online check, so a null argument returns -3 even
			// when offline. The recent row is dated with the current wall-clock time and is a
			// self-device row when forwarding to oneself.
			if (msg == null || receiver == null) {
				return -3;
			}
			if (!isOnline()) {
				return -4;
			}

			if (!receiver.getID().equals(BAIMClient.getInstance().getLoginInfo().getUserID())) {
				BARecent recent = new BARecent();
				recent.setId(receiver.getID());
				recent.setDate(System.currentTimeMillis());
				recent.setType(BARecent.TYPE_PERSON_CHAT);
				BADataHelper.updateRecent(BAMainService.this.context, recent);
			} else {
				BARecent recent = new BARecent();
				recent.setId(receiver.getID());
				recent.setDate(System.currentTimeMillis());
				recent.setType(BARecent.TYPE_SELF_DEVICE);
				BADataHelper.updateRecent(BAMainService.this.context, recent);
			}
			BAIMClient.getInstance().getMsgManager().forwardMsg(msg, receiver);
			return 0;
		}

		@Override
		public int forwardGMsg(BAMessage msg, String groupId) throws RemoteException {
			// Unlike forwardMsg there is no online check; the group must exist locally, and a
			// group type of 2 files the recent row as a discussion chat, any other type as a group
			// chat.
			if (msg == null || TextUtils.isEmpty(groupId)) {
				return -3;
			}
			BAGroup group = BADataHelper.getGroupByID(BAMainService.this.context, groupId);
			if (group == null) {
				return -3;
			}
			BARecent recent = new BARecent();
			recent.setId(groupId);
			recent.setDate(System.currentTimeMillis());
			if (group.getType() == 2) {
				recent.setType(BARecent.TYPE_DISCUSS_CHAT);
			} else {
				recent.setType(BARecent.TYPE_GROUP_CHAT);
			}
			BADataHelper.updateRecent(BAMainService.this.context, recent);
			BAIMClient.getInstance().getMsgManager().forwardGMsg(msg, groupId);
			return 0;
		}

		@Override
		public BALoginInfo getLoginInfo() throws RemoteException {
			return BAIMClient.getInstance().getLoginManager().getLoginInfo();
		}

		@Override
		public int fetchUserStatus(List<String> userIDList) throws RemoteException {
			// A null or empty id list returns -3, and this check runs before the online check.
			if (userIDList == null || userIDList.size() == 0) {
				return -3;
			}
			if (!isOnline()) {
				return -4;
			}
			BAIMClient.getInstance().getStatusManager().fetchUserStatus(userIDList);
			return 0;
		}

		@Override
		public int getAllGroups() throws RemoteException {
			if (!isOnline()) {
				return -4;
			}
			BAIMClient.getInstance().getGroupManager().getAllGroups();
			return 0;
		}

		@Override
		public int getAllFriends() throws RemoteException {
			if (!isOnline()) {
				return -4;
			}
			// The friend manager receives null as its only argument here.
			BAIMClient.getInstance().getFriendManager().getAllFriends(null);
			return 0;
		}

		@Override
		public int changeUserInfos(String tag, String value) throws RemoteException {
			if (!isOnline()) {
				return -4;
			}
			if (TextUtils.isEmpty(tag)) {
				return -3;
			}
			// Wraps the single tag/value pair in a one-entry map that BAUtil turns into XML, and
			// applies it to the user id from this stub's getLoginInfo.
			BAIMClient.getInstance().getSelfDataManager().changeSelfData(getLoginInfo().getUserID(),
					BAUtil.createUserInfoXml(Collections.singletonMap(tag, value)));
			return 0;
		}

		@Override
		public int fetchUserInfo(String userID, String tag) throws RemoteException {
			if (!isOnline()) {
				return -4;
			}
			if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(tag)) {
				return -3;
			}
			BAIMClient.getInstance().getOrgManager().fetchUserInfos(userID, tag);
			return 0;
		}

		@Override
		public int getUserStatus(String userID) throws RemoteException {
			// An empty id yields 0 as a status value, not as the usual success code; otherwise the
			// status manager's value is returned.
			if (TextUtils.isEmpty(userID)) {
				return 0;
			} else {
				return BAIMClient.getInstance().getStatusManager().getUserStatus(userID);
			}
		}

		@Override
		public void updateSdkConfig() throws RemoteException {
			// Reloads the SDK configuration; the alert runnables read sound, vibration and push
			// settings from it on every alert.
			BASDKConfig.getInstance().init(BAMainService.this.context);
		}

		@Override
		public int modifyPassword(String oldPwd, String newPwd) throws RemoteException {
			// Only the new password is checked; the old one is forwarded as given, even when
			// empty.
			if (TextUtils.isEmpty(newPwd)) {
				return -3;
			}
			BAIMClient.getInstance().getSelfDataManager().changeSelfPassword(oldPwd, newPwd);
			return 0;
		}

		@Override
		public int createGroup(BAGroupCreator creator) throws RemoteException {
			if (creator == null) {
				return -3;
			}
			// The only binder method that catches its manager's exceptions: any exception is
			// logged and reported as -5.
			try {
				BAIMClient.getInstance().getGroupManager().creatGroup(creator);
			} catch (Exception e) {
				e.printStackTrace();
				return -5;
			}
			return 0;
		}

		@Override
		public int fetchGroupMembers(String groupID) throws RemoteException {
			if (TextUtils.isEmpty(groupID)) {
				return -3;
			}
			BAIMClient.getInstance().getGroupManager().getGroupMembers(groupID);
			return 0;
		}

		@Override
		public int addUsersToGroup(String groupId, List<String> userIDList) throws RemoteException {
			if (TextUtils.isEmpty(groupId) || userIDList == null) {
				return -3;
			}
			BAGroup group = BADataHelper.getGroupByID(BAMainService.this.context, groupId);
			if (group == null) {
				return -3;
			}
			List<BAUser> addUserList = new ArrayList<BAUser>();
			// Ids with no local user row are dropped, so three ids with one unknown add two users;
			// an empty list still calls the manager with an empty list.
			for (String userId : userIDList) {
				BAUser user = BADataHelper.getUserByID(BAMainService.this.context, userId);
				if (user != null) {
					addUserList.add(user);
				}
			}
			BAIMClient.getInstance().getGroupManager().addUsersToGroup(group, addUserList);
			return 0;
		}

		@Override
		public int qrAddToGroup(String groupId, String groupName, List<String> userIDList) throws RemoteException {
			// No argument or group checks: the group is passed by id and name instead of being
			// looked up, and unknown user ids are dropped as in addUsersToGroup.
			List<BAUser> addUserList = new ArrayList<BAUser>();
			for (String userId : userIDList) {
				BAUser user = BADataHelper.getUserByID(BAMainService.this.context, userId);
				if (user != null) {
					addUserList.add(user);
				}
			}

			BAIMClient.getInstance().getGroupManager().qrAddToGroup(groupId, groupName, addUserList);
			return 0;
		}


		@Override
		public int removeUsersFromGroup(String groupId, List<String> userIDList) throws RemoteException {
			if (TextUtils.isEmpty(groupId) || userIDList == null) {
				return -3;
			}
			BAGroup group = BADataHelper.getGroupByID(BAMainService.this.context, groupId);
			if (group == null) {
				return -3;
			}
			// Same filtering as addUsersToGroup: only users found locally are sent for removal.
			List<BAUser> removeUserList = new ArrayList<BAUser>();
			for (String userId : userIDList) {
				BAUser user = BADataHelper.getUserByID(BAMainService.this.context, userId);
				if (user != null) {
					removeUserList.add(user);
				}
			}
			BAIMClient.getInstance().getGroupManager().removeUsersFromGroup(group, removeUserList);
			return 0;
		}

		@Override
		public int changeOwner(String groupId, String userIDList) throws RemoteException {
			if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(userIDList)) {
				return -3;
			}

			// The second parameter is used as a single user id; it must resolve to a local user or
			// -3 is returned.
			BAUser user = BADataHelper.getUserByID(BAMainService.this.context, userIDList);
			if (user == null) {
				return -3;
			}
			BAIMClient.getInstance().getGroupManager().changeOwner(groupId, user);
			return 0;
		}

		@Override
		public int deleteGroup(String groupID) throws RemoteException {
			if (TextUtils.isEmpty(groupID)) {
				return -3;
			}
			// The group must exist locally; the manager receives the stored group object, not just
			// its id.
			BAGroup group = BADataHelper.getGroupByID(BAMainService.this.context, groupID);
			if (group == null) {
				return -3;
			}
			BAIMClient.getInstance().getGroupManager().deleteGroup(group);
			return 0;
		}

		@Override
		public int exitGroup(String groupID) throws RemoteException {
			if (TextUtils.isEmpty(groupID)) {
				return -3;
			}
			BAGroup group = BADataHelper.getGroupByID(BAMainService.this.context, groupID);
			if (group == null) {
				return -3;
			}
			BAIMClient.getInstance().getGroupManager().exitGroup(group);
			return 0;
		}

		@Override
		public int renameGroup(String groupID, String newName) throws RemoteException {
			if (TextUtils.isEmpty(groupID) || TextUtils.isEmpty(newName)) {
				return -3;
			}
			BAIMClient.getInstance().getGroupManager().renameGroup(groupID, newName);
			return 0;
		}

		@Override
		public int updateGroupInfos(BAGroup groupInfo) throws RemoteException {
			if (groupInfo == null || TextUtils.isEmpty(groupInfo.getID())) {
				return -3;
			}
			// The server request and the local database update are both issued at once, so the
			// local row changes without waiting for the server's answer.
			BAIMClient.getInstance().getGroupManager().updateGroupInfos(groupInfo);
			BADataHelper.updateGroupInfo(BAMainService.this.context, groupInfo);
			return 0;
		}

		@Override
		public int fetchOfflineMsg() throws RemoteException {
			BAIMClient.getInstance().getMsgManager().fetchOfflineMsg();
			return 0;
		}

		@Override
		public int setNormalMsgRead(BANormalMsg msg) throws RemoteException {
			if (msg == null) {
				return -3;
			}
			BAIMClient.getInstance().getMsgManager().setNormalMsgRead(msg);
			return 0;
		}

		@Override
		public int setGroupMsgRead(String msgID) throws RemoteException {
			if (TextUtils.isEmpty(msgID)) {
				return -3;
			}
			// An empty id or an id with no stored group message returns -3.
			BAGroupMsg groupMsg = BADataHelper.getGMsgByID(BAMainService.this.context, msgID);
			if (groupMsg == null) {
				return -3;
			}
			BAIMClient.getInstance().getMsgManager().setGMsgRead(groupMsg);
			return 0;
		}

		@Override
		public int sendGroupMessage(String msgID) throws RemoteException {
			// Mirrors sendMessage for groups: the message must exist, be sent by the logged-in
			// user and belong to a locally known group; the recent row is typed by the group's
			// type, where 2 means discussion, and dated from the message before it is sent.
			BAGroupMsg msg = BADataHelper.getGMsgByID(BAMainService.this, msgID);
			if (msg == null) {
				return -3;
			}
			if (!BAIMClient.getInstance().getLoginManager().getLoginInfo().getUserID().equalsIgnoreCase(msg.getFromID())) {
				return -3;
			}

			BAGroup group = BADataHelper.getGroupByID(BAMainService.this.context, msg.getGroupID());
			if (group == null) {
				return -3;
			}

			BARecent recent = new BARecent();
			recent.setId(msg.getGroupID());
			recent.setDate(msg.getDate(true));
			if (group.getType() == 2) {
				recent.setType(BARecent.TYPE_DISCUSS_CHAT);
			} else {
				recent.setType(BARecent.TYPE_GROUP_CHAT);
			}
			BADataHelper.updateRecent(BAMainService.this.context, recent);
			BAIMClient.getInstance().getMsgManager().sendGroupMsg(msg);
			return 0;
		}

		@Override
		public int addFriendToGrouping(String groupingID, List<String> friendIDs) throws RemoteException {
			// A null grouping id is rejected but an empty string is not, whereas
			// createFriendGrouping and deleteFriendGrouping use isEmpty.
			if (groupingID == null || friendIDs == null || friendIDs.size() == 0) {
				return -3;
			}
			BAIMClient.getInstance().getFriendManager().addFriendToGrouping(groupingID, friendIDs);
			return 0;
		}

		@Override
		public int deleteFriendFromGrouping(String groupingID, List<String> friendIDs) throws RemoteException {
			if (groupingID == null || friendIDs == null || friendIDs.size() == 0) {
				return -3;
			}
			BAIMClient.getInstance().getFriendManager().deleteFriendFromGrouping(groupingID, friendIDs);
			return 0;
		}

		@Override
		public int createFriendGrouping(String groupingName) throws RemoteException {
			if (TextUtils.isEmpty(groupingName)) {
				return -3;
			}
			BAIMClient.getInstance().getFriendManager().createFriendGrouping(groupingName);
			return 0;
		}

		@Override
		public int deleteFriendGrouping(String groupingID) throws RemoteException {
			if (TextUtils.isEmpty(groupingID)) {
				return -3;
			} else {
				BAIMClient.getInstance().getFriendManager().deleteFriendGrouping(groupingID);
				return 0;
			}
		}

		@Override
		public int renameFriendGrouping(String oldName, String newName) throws RemoteException {
			if (TextUtils.isEmpty(oldName) || TextUtils.isEmpty(newName)) {
				return -3;
			}
			BAIMClient.getInstance().getFriendManager().renameFriendGrouping(oldName, newName);
			return 0;
		}

		@Override
		public int moveFiendToOtherGrouping(String oldGrouping, String newGrouping, List<String> friendIDs) throws RemoteException {
			if (oldGrouping == null || newGrouping == null || friendIDs == null || friendIDs.size() == 0) {
				return -3;
			}
			BAIMClient.getInstance().getFriendManager().moveFiendToOtherGrouping(oldGrouping, newGrouping, friendIDs);
			return 0;
		}

		@Override
		public int inviteFriend(String userID, String reason, String from, String sex, String userName) throws RemoteException {
			// Every argument must be non-null; the manager receives them in the order from,
			// userID, userName, sex, reason, not the order this method declares.
			if (userID == null || reason == null || from == null || sex == null || userName == null) {
				return -3;
			}
			BAIMClient.getInstance().getFriendManager().inviteFriend(from, userID, userName, sex, reason);
			return 0;
		}

		@Override
		public int deleteFriend(String userID, String groupName, String sex) throws RemoteException {
			if (userID == null || groupName == null || sex == null) {
				return -3;
			}
			BAIMClient.getInstance().getFriendManager().deleteFriend(userID, groupName, sex);
			return 0;
		}

		@Override
		public int allowOrRefuseInvite(BAFriendMsg pendingMsg) throws RemoteException {
			if (pendingMsg == null) {
				return -3;
			}
			BAIMClient.getInstance().getFriendManager().allowOrRefuseInvite(pendingMsg);
			return 0;
		}

		@Override
		public int sendAVRequest(BAAVCmd cmd) throws RemoteException {
			if (cmd == null) {
				return -3;
			}
			BAIMClient.getInstance().getMsgManager().sendAVRequest(cmd);
			return 0;
		}

		@Override
		public int sendAVResponse(BAAVCmd cmd) throws RemoteException {
			if (cmd == null) {
				return -3;
			}
			BAIMClient.getInstance().getMsgManager().sendAVResponse(cmd);
			return 0;
		}

		@Override
		public int sendAVMeetingRequest(BAAVCmd cmd) throws RemoteException {
			if (cmd == null) {
				return -3;
			}
			BAIMClient.getInstance().getMsgManager().sendAVMeetingRequest(cmd);
			return 0;
		}

		@Override
		public int createGroupAVCall(String createID, String groupID, String roomID, String roomName, String
				invitedIDs) throws RemoteException {
			// The group call methods from here on do no validation: each copies its arguments into
			// a parameter object, hands it to the message manager and returns 0.
			BAParamsGCC builder = new BAParamsGCC();
			builder.setCreateID(createID);
			builder.setGroupID(groupID);
			builder.setRoomID(roomID);
			builder.setRoomName(roomName);
			builder.setInvitedIDs(invitedIDs);
			BAIMClient.getInstance().getMsgManager().createGroupCallRequest(builder);
			return 0;
		}

		@Override
		public int inviteGroupCall(String createID, String groupID, String roomID, String roomName, String
				chatUserIDs, String invitedIDs) throws RemoteException {
			BAParamsGCI builder = new BAParamsGCI();
			builder.setCreateID(createID);
			builder.setGroupID(groupID);
			builder.setRoomID(roomID);
			builder.setRoomName(roomName);
			builder.setChatUserIDs(chatUserIDs);
			builder.setInvitedIDs(invitedIDs);
			BAIMClient.getInstance().getMsgManager().inviteGroupCallRequest(builder);
			return 0;
		}

		@Override
		public int joinGroupCall(String callID, String groupID, String roomID, String name) throws RemoteException {
			BAParamsGCJ builder = new BAParamsGCJ();
			builder.setJoinUserID(callID);
			builder.setGroupID(groupID);
			builder.setRoomID(roomID);
			builder.setRoomName(name);
			BAIMClient.getInstance().getMsgManager().joinGroupCallRequest(builder);
			return 0;
		}

		@Override
		public int exitGroupCall(String userID, String groupID, String roomID, String name, int roomClose) throws
				RemoteException {
			BAParamsGCQ builder = new BAParamsGCQ();
			builder.setLeaveUserID(userID);
			builder.setGroupID(groupID);
			builder.setRoomID(roomID);
			builder.setRoomClose(roomClose);
			builder.setRoomName(name);
			BAIMClient.getInstance().getMsgManager().exitGroupCallRequest(builder);
			return 0;
		}

		@Override
		public int getGroupCallRoomData(String groupID, String userID) throws RemoteException {
			BAParamsGCU builder = new BAParamsGCU();
			builder.setGroupID(groupID);
			builder.setUserID(userID);
			BAIMClient.getInstance().getMsgManager().getGroupCallRoomRequest(builder);
			return 0;
		}


		@Override
		public int revokeMsg(BARevokeMsg msg) throws RemoteException {
			// Null returns -3; anything else goes straight to the message manager.
			if (msg == null) return -3;
			BAIMClient.getInstance().getMsgManager().revokeMsg(msg);
			return 0;
		}

		@Override
		public void stopNoticAndRing() throws RemoteException {
			// Stops all playback on the current call-ring helper, the one last created by
			// onCreate, doVideoRing or doRing.
			videoSound.stopAll();
		}

		@Override
		public int collectMsg(BACollect collectMsg) throws RemoteException {
			if (collectMsg == null) return -3;
			BAIMClient.getInstance().getMsgManager().collectMsg(collectMsg);
			return 0;
		}

		@Override
		public int getCollectMsgList() throws RemoteException {
			BAIMClient.getInstance().getMsgManager().getCollectList();
			return 0;
		}

		@Override
		public int deleteCollectMsg(String collectID) throws RemoteException {
			// An empty collect id returns -3.
			if (TextUtils.isEmpty(collectID)) {
				return -3;
			}
			BAIMClient.getInstance().getMsgManager().deleteCollectMsg(collectID);
			return 0;
		}

		@Override
		public int getMessageCode(String messageID, String toUserID) throws RemoteException {
			// Both ids are required; the code itself is delivered by onGetMessageCodeOK's
			// broadcast, not by this return value.
			if (TextUtils.isEmpty(messageID) || TextUtils.isEmpty(toUserID))
				return -3;
			BAIMClient.getInstance().getMsgManager().getMessageCode(messageID, toUserID);
			return 0;
		}

		@Override
		public int setIsOfflinePush(boolean isOffline) throws RemoteException {
			// Forwards the flag without checks; the client's answer is broadcast by
			// onSetOfflinePush.
			BAIMClient.getInstance().getMsgManager().setIsOfflinePush(isOffline);
			return 0;
		}

		@Override
		public int getAppList() throws RemoteException {
			BAIMClient.getInstance().getOrgManager().getAppList();
			return 0;
		}

		@Override
		public int sendCustomCMD(int cmdID, List<String> params, String propsName, String content) throws
				RemoteException {
			// Parses propsName as semicolon-separated "key,value" pairs: "a,1;b,2" gives {a=1,
			// b=2}. A pair without a comma is skipped, fields after the value are ignored ("k,v,x"
			// gives k=v), and a repeated key keeps its last value. A null or empty string leaves
			// the map empty.
			Map<String, String> props = new HashMap<>();
			if (!TextUtils.isEmpty(propsName)) {
				String[] prop = propsName.split(";");
				for (String str : prop
						) {
					String[] p = str.split(",");
					if (p != null && p.length > 1) {
						props.put(p[0], p[1]);
					}
				}
			}
			// The command id is narrowed to short, so only its low 16 bits are sent; 70000 becomes
			// 4464.
			BAIMClient.getInstance().getLoginManager().sendCustomCMD((short) cmdID, params, props, content);
			return 0;
		}

		@Override
		public int autoLogin(String username, String password, String domainName) throws RemoteException {
			// No argument checks; the credentials go straight to the login manager, and
			// onAutoLoginOK broadcasts the result.
			BAIMClient.getInstance().getLoginManager().autoLogin(username, password, domainName);
			return 0;
		}

		@Override
		public int sendAV(String username, String password, String cmd, String name) throws RemoteException {
			BAIMClient.getInstance().getMsgManager().sendAV(username, password, cmd, name);
			return 0;
		}

		@Override
		public void sendAVOpenSound() throws RemoteException {
			// Starts the outgoing ringback after 1500 ms through doRing.
			doRing();
		}

		@Override
		public int setGroupManager(String groupID, List<String> userIdList, boolean flag) throws RemoteException {
			// Requires a group id and a non-empty user list; flag is passed through unchanged.
			if (TextUtils.isEmpty(groupID) || userIdList == null || userIdList.size() == 0) {
				return -3;
			}
			BAIMClient.getInstance().getGroupManager().setGroupManager(groupID, userIdList, flag);
			return 0;
		}

		@Override
		public int setGroupNickName(String groupID, String userID, String nickName) throws RemoteException {
			if (TextUtils.isEmpty(groupID) || TextUtils.isEmpty(userID) || TextUtils.isEmpty(nickName)) {
				return -3;
			}
			BAIMClient.getInstance().getGroupManager().setGroupNickName(groupID, userID, nickName);
			return 0;
		}

		@Override
		public int setGroupShield(String groupID, int isShield) throws RemoteException {
			// No checks: the group id and the integer flag go straight to the message manager.
			BAIMClient.getInstance().getMsgManager().setGMsgShield(groupID, isShield);
			return 0;
		}

		@Override
		public int getShieldList(String groupID) throws RemoteException {
			BAIMClient.getInstance().getGroupManager().getShield(groupID);
			return 0;
		}

		@Override
		public int setDontRemind(String id, boolean isNormalMsg) throws RemoteException {
			// Records the one conversation whose alerts are suppressed and, through isNormalMsg,
			// whether it is a person chat; each call replaces the previous setting. The person
			// handler suppresses only when the flag is true, the group handler only when it is
			// false.
			dontRemindID = id;
			BAMainService.this.isNormalMsg = isNormalMsg;
			return 0;
		}

		@Override
		public int muteGroupUser(String groupId, String userId, String nickName, String userPortrait, String
				groupName, int cmdPos, int day) throws RemoteException {
			// The acting user's id and session id come from this stub's getLoginInfo; the nickName
			// and userPortrait arguments are not forwarded.
			BAIMClient.getInstance().getGroupManager().muteGroupUser(getLoginInfo().getUserID(),
					getLoginInfo().getSSID(), groupId, groupName, userId, cmdPos, day);
			return 0;
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		// Every bind returns the same stub instance.
		return binder;
	}

	@Override
	public void onLostConnection() {
		BALogger.d("onLostConnection");
		// Clearing isBeingLogin lets a later login connect again; cached user statuses are cleared
		// so none from the lost session remain, and a debounced reconnect is scheduled.
		isBeingLogin = false;
		BAIMClient.getInstance().getStatusManager().clearMap();
		BALogger.d("入口");
		reconnectServer();
	}

	@Override
	public void onConnect(boolean iResult) {
		BAIMClient.getInstance().getLoginManager().isReconnecting();
		// A connect result ends the login-in-progress state; only a failed connect is broadcast
		// here, a successful one sends nothing from this method.
		isBeingLogin = false;
		if (!iResult) {
			sendBroadcast(new Intent("com.bellelin.imm.loginFailed"));
		}
	}

	@Override
	public void onLoginOK(BAResponseLGN rsp) {
		isBeingLogin = false;
		// A successful login during a reconnect series ends it: counter reset, pending attempt
		// cancelled, flag cleared, and the broadcast carries isReLogin so receivers can tell a
		// re-login from a first login. The SDK config is reloaded after the broadcast.
		boolean reconnect = BAIMClient.getInstance().getLoginManager().isReconnecting();
		BALogger.d("登录成功!!!");
		Intent logimIntent = new Intent("com.bellelin.imm.loginOK");
		if (reconnect) {
			reconnectCount = 0;
			handler.removeCallbacks(reconnectRunnable);
			BAIMClient.getInstance().getLoginManager().setReconnecting(false);
			logimIntent.putExtra("isReLogin", true);
		}
		sendBroadcast(logimIntent);
		BASDKConfig.getInstance().init(getApplicationContext());
	}

	/**
	 * 本地全部群聊群屏蔽
	 */
	public void getAllgroupShield() {
		// Joins the ids of all locally stored groups with "|": ids A, B and C give "A|B|C", with
		// no separator after the last. With no groups the string is empty and is still passed to
		// getShield.
		StringBuffer buffer = new StringBuffer();
		List<BAGroup> groupList = BADataHelper.getGroups(getApplicationContext());
		for (int i = 0; i < groupList.size(); i++) {
			if (i != groupList.size() - 1) {
				buffer.append(groupList.get(i).getID());
				buffer.append("|");
			} else {
				buffer.append(groupList.get(i).getID());
			}
		}
		//屏蔽
		BAIM.getInstance().getShield(buffer.toString());
	}

	/**
	 * Query template whose bracketed placeholders BAUtil.replaceTempParams fills; the delta
	 * computed in startRecordTemp is the value passed to it.
	 */
	public static final String URL_PARAM_FOR_TEMP = "authen=[authen]&app_id=[appid]&ssid=[ssid]" +
			"&uid=[uid]&uname=[uname]&update_nums=[update]&update_type=[type]";
	/**
	 * Endpoint template whose bracketed part BAUtil.replaceEmialUrlParams replaces before the
	 * first upload.
	 */
	public static final String URL_GET_TEMP_INFO = "[webserver]/api/Pedometer/update.html";

	/**
	 * Starts a one-thread scheduler that runs at once and then every minute, uploading the
	 * increase of a step count read from another preferences file. Each call creates a new
	 * scheduler, so two calls run two uploaders. The package context is needed only to read that
	 * file; a NameNotFoundException is logged and nothing is scheduled. The return value is 0 in
	 * every case.
	 */
	public int startRecordTemp() {
		try {
            final Context mcontext = this.createPackageContext(this.getPackageName(), CONTEXT_IGNORE_SECURITY);
			final SharedPreferences sp = this.getSharedPreferences(this.getPackageName(), MODE_PRIVATE);
			final String url = BAUtil.replaceEmialUrlParams(URL_GET_TEMP_INFO);
			ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
			service.scheduleAtFixedRate(new Runnable() {
				@Override
				public void run() {
					// Each run reads the current count, stores it as the new baseline, and uploads
					// nowtemp minus min(nowtemp, oldtemp): 120 now and 100 before gives 20; a
					// count that fell, say 30 against a baseline of 100, gives a minimum of 30 and
					// a delta of 0. The baseline is stored before the upload, so a failed upload
					// does not resend that delta.
					SharedPreferences shared = mcontext.getSharedPreferences("com.temp", MODE_MULTI_PROCESS);
					int nowtemp = shared.getInt("step", 0);
					int oldtemp = sp.getInt("todaytemp", 0);
					sp.edit().putInt("todaytemp", nowtemp).commit();
					int currentUpdateStep = nowtemp < oldtemp ? nowtemp : oldtemp;
					int temp = nowtemp - currentUpdateStep;
					String params = BAUtil.replaceTempParams(URL_PARAM_FOR_TEMP, String.valueOf(temp));
					// sendGet blocks this worker thread; its result is discarded and the uploaded
					// delta is saved under its own key afterwards.
					BAMainService.sendGet(url, params);
					sp.edit().putInt("sendtemp", temp).commit();
				}

			}, 0, 1, TimeUnit.MINUTES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return 0;
	}


	@Override
	public void onLoginFailed(int iErrorCode, String szUserName) {
		// Ends the login-in-progress state and broadcasts the error code, with the user name under
		// the "mobile" extra.
		isBeingLogin = false;
		Intent intent = new Intent("com.bellelin.imm.loginFailed");
		intent.putExtra("errorCode", iErrorCode);
		intent.putExtra("mobile", szUserName);
		sendBroadcast(intent);
	}

	@Override
	public void onLoginOut(boolean isForceOut) {
		// Listeners are sent the logout broadcast, carrying whether it was forced, before the
		// client is reset.
		isBeingLogin = false;
		Intent intent = new Intent("com.bellelin.imm.logout");
		intent.putExtra("isForceOut", isForceOut);
		sendBroadcast(intent);
		BAIMClient.getInstance().reset();
	}

	/**
	 * Counter zeroed by the receiver on a date change.
	 */
	private int tempCount;

	@Override
	public void onReceived(BAResponseRCM rsp) {
		// Handles an incoming person-level message; a sender missing from the local user table
		// triggers a fetch of all its infos. Types 0 and 5 are chat messages, 3 app or official
		// notices, 2 only the shake extension, 1 a mass message; any other type updates no recent
		// row and is broadcast with a null recent.
		Log.i(TAG, "msg onReceived: " + rsp.getMsg().getSubject());
		String userId = rsp.getMsg().getFromID();
		BAUser user = BADataHelper.getUserByID(context, userId);
		if (user == null) {
			//查出来的user为空，去读取用户信息
			BAIMClient.getInstance().getOrgManager().fetchUserInfos(userId, BAUser.TAG_ALL_INFOS);
		}
		BARecent recent = null;
		if (rsp.getMsg().getType() == 0 || rsp.getMsg().getType() == 5) {
			recent = new BARecent();
			recent.setName(rsp.getMsg().getBody());
			String loginUserID = BAIMClient.getInstance().getLoginInfo().getUserID();
			// The chat counts as with oneself only when both sender and receivers equal the
			// logged-in id; otherwise the peer is the sender for incoming messages and the
			// receivers string for outgoing ones.
			if (!rsp.getMsg().getFromID().equals(loginUserID) || !rsp.getMsg().getReceivers().equals(loginUserID)) {
				if (rsp.getMsg().getDirection() == BAMessage.MSG_DIRECTION_IN) {
					recent.setId(rsp.getMsg().getFromID());

				} else {
					recent.setId(rsp.getMsg().getReceivers());
				}
				recent.setDate(rsp.getMsg().getDate(true));
				recent.setType(BARecent.TYPE_PERSON_CHAT);
			} else {
				recent.setId(loginUserID);
				recent.setDate(rsp.getMsg().getDate(true));
				recent.setType(BARecent.TYPE_SELF_DEVICE);

			}
			// An outgoing type-5 message to several receivers, marked by a comma in the receivers
			// string, returns here with no recent row, no alert and no broadcast.
			if (rsp.getMsg().getType() == 5 && (rsp.getMsg().getDirection() == BAMessage.MSG_DIRECTION_OUT) && rsp.getMsg().getReceivers().contains(",")) {//多人消息
				return;
			}

			BADataHelper.updateRecent(context, recent);
			// Rings only for an incoming message whose status is neither receive- nor
			// send-acknowledged and whose sender is not the suppressed conversation; suppression
			// applies only when setDontRemind marked it as a person chat.
			if ((!isNormalMsg || !rsp.getMsg().getFromID().equals(dontRemindID)) && (rsp.getMsg().getDirection()
					!= BAMessage.MSG_DIRECTION_OUT) && (rsp.getMsg().getStatus() != BAMessage.MSG_STATUS_RECEIVEACKED) && (rsp.getMsg().getStatus() !=
					BAMessage.MSG_STATUS_SENDACKED)) {
				doVibrateAndRing();
			}
		} else if (rsp.getMsg().getType() == 3) {
			// An app code with no stored app is treated as an official account only when the part
			// before the first ":" equals the literal checked; other unknown codes give no recent
			// row and no alert. A stored app makes a notice row only when its show-in-chat-list
			// value is nonzero.
			BAApp app = BADataHelper.getAppByCode(context, rsp.getMsg().getAppCode());
			if (app == null) {
				//查不到的是服务号的话
				String[] arr = rsp.getMsg().getAppCode().split(":");
				if (arr != null && arr.length > 0 && "gzh".equals(arr[0])) {
					recent = new BARecent();
					recent.setId(rsp.getMsg().getAppCode());
					recent.setType(BARecent.TYPE_OFFICIAL);
					recent.setDate(rsp.getMsg().getDate(true));
					recent.setName(rsp.getMsg().getBody());
					BADataHelper.updateRecent(context, recent);
					doVibrateAndRing();
				}
			} else if (app.getShowInChatList() != 0) {
				recent = new BARecent();
				recent.setId(rsp.getMsg().getAppCode());
				recent.setType(BARecent.TYPE_NOTICE);
				recent.setDate(rsp.getMsg().getDate(true));
				recent.setName(rsp.getMsg().getBody());
				BADataHelper.updateRecent(context, recent);
				doVibrateAndRing();
			}
		} else if (rsp.getMsg().getType() == 2) {
			// Only the shake extension creates a recent row for type 2, and it never rings.
			if (rsp.getMsg().getMsgExtType().equals("::Shake")) {
				recent = new BARecent();
				recent.setId(rsp.getMsg().getFromID());
				recent.setType(BARecent.TYPE_PERSON_CHAT);
				recent.setDate(rsp.getMsg().getDate(true));
				recent.setName(rsp.getMsg().getBody());
				BADataHelper.updateRecent(context, recent);
			}
		} else if (rsp.getMsg().getType() == 1) {
			recent = new BARecent();
			// Every mass message maps to the same fixed recent id, so they share a single recent
			// row.
			recent.setId(BARecent.ID_FOR_MASS_MSG_RECENT);
			recent.setType(BARecent.TYPE_MULTI_SENT);
			recent.setDate(rsp.getMsg().getDate(true));
			recent.setName(rsp.getMsg().getBody());
			BADataHelper.updateRecent(context, recent);
			doVibrateAndRing();
		}
		Intent intent = new Intent("com.bellelin.imm.msgReceived");
		intent.putExtra("msg", rsp.getMsg());
		intent.putExtra("recent", recent);
		intent.putExtra("msgID", rsp.getMsg().getId());
		intent.putExtra("msgType", rsp.getMsg().getType());
		// setPackage limits delivery to receivers in this app's own package; message, recent row
		// (possibly null), id and type travel as extras.
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

	@Override
	public void onMsgRead(String msgID) {
		Intent intent = new Intent("com.bellelin.imm.onMsgRead");
		intent.putExtra("msgID", msgID);
		sendBroadcast(intent);
	}

	@Override
	public void onSendOK(BAResponseMSG rsp) {
		// A filter error of 4 is broadcast as a send failure with FilterDelete set and the stored
		// message left as it is; otherwise its stored date and status become send-OK, and a filter
		// error of 2 adds the server's content to the broadcast.
		if (rsp.getFiltererr() == 4) {//filtererr为4时按发送失败处理
			Intent intent = new Intent("com.bellelin.imm.onMessageSendFailed");
			intent.putExtra("msgID", rsp.getMsgID());
			intent.putExtra("FilterDelete", true);
			sendBroadcast(intent);
			return;
		}

		BADataHelper.updateMsgDate(this, rsp.getMsgID(), rsp.getMsgDate(), BAMessage.MSG_STATUS_SENDOK);
		Intent intent = new Intent("com.bellelin.imm.onMessageSendOK");
		intent.putExtra("msgID", rsp.getMsgID());
		intent.putExtra("msgDate", rsp.getMsgDate());
		if (rsp.getFiltererr() == 2) {
			intent.putExtra("msgContent", rsp.getContent());
		}
		sendBroadcast(intent);
	}

	@Override
	public void onSendFailed(String msgID) {
		Intent intent = new Intent("com.bellelin.imm.onMessageSendFailed");
		intent.putExtra("msgID", msgID);
		sendBroadcast(intent);
	}

	@Override
	public void onSendAcked(BAResponseNTE_OPM rsp) {
		Intent intent = new Intent("com.bellelin.imm.onMessageSendAcked");
		intent.putExtra("msgID", rsp.getMsgID());
		sendBroadcast(intent);
	}


	/**
	 * The receive-acknowledgement callbacks accept the event and do nothing.
	 */
	@Override
	public void onReceiveAcked(BAResponseGSR rsp) {

	}

	@Override
	public void onReceiveAckFailed(BARequestGSR rsp) {
	}

	@Override
	public void onReceiveAcked(BAResponseSMR rsp) {

	}

	@Override
	public void onReceiveAckFailed(BARequestSMR rsp) {

	}

	@Override
	public void onGetEntireOrg(BAResponseNTE_GAO response) {
		// All three org-download callbacks end the same way: the done broadcast, then a shield
		// query covering every locally stored group via getAllgroupShield.
		sendBroadcast(new Intent("com.bellelin.imm.getEntireOrgDone"));
		getAllgroupShield();
	}

	@Override
	public void onGetWebEntireOrg(BAResponseNTE_GAO_BEAN response) {
		sendBroadcast(new Intent("com.bellelin.imm.getEntireOrgDone"));
		getAllgroupShield();
	}

	@Override
	public void onGetWebEntireOrgOP(BAResponseNTE_GAO_OP_BEAN responseNTE_gaO_oP_bean) {
		sendBroadcast(new Intent("com.bellelin.imm.getEntireOrgDone"));
		getAllgroupShield();
	}

	@Override
	public void onGetOrgByID(BAResponseGOI rsp) {
	}

	@Override
	public void onGetChildren(BAResponseGOM rsp) {

	}

	@Override
	public void onGetAllFriends(BAResponseGUL rsp) {
		sendBroadcast(new Intent("com.bellelin.imm.getAllFriendDone"));
	}

	@Override
	public void onGetAllOrgUsers(BAResponseNTE_GOUI response) {
		// This callback sends the same groups-done action as onGetAllGroups.
		sendBroadcast(new Intent("com.bellelin.imm.getAllGroupsDone"));
	}

	@Override
	public void onGetAllGroups(BAResponseGLT rsp) {
		BALogger.d("onGetAllGroups.........");
		sendBroadcast(new Intent("com.bellelin.imm.getAllGroupsDone"));
	}

	@Override
	public void onReceived(BAResponseGRM rsp) {
		// Handles an incoming group message: an unknown sender is fetched, and a message for a
		// group not stored locally returns with no recent row, alert or broadcast.
		String userId = rsp.getMsg().getFromID();
		BAUser cacheUser = BADataHelper.getUserByID(context, userId);
		if (cacheUser == null) {
			BAIMClient.getInstance().getOrgManager().fetchUserInfos(userId, BAUser.TAG_ALL_INFOS);
		}
		BAGroup group = BADataHelper.getGroupByID(context, rsp.getMsg().getGroupID());
		if (group == null) {
			return;
		}
		BARecent recent = new BARecent();
		recent.setId(rsp.getMsg().getGroupID());
		recent.setDate(rsp.getMsg().getDate(true));
		recent.setName(rsp.getMsg().getBody());
		if (group.getType() == 2) {
			recent.setType(BARecent.TYPE_DISCUSS_CHAT);
		} else {
			recent.setType(BARecent.TYPE_GROUP_CHAT);
		}
		BADataHelper.updateRecent(context, recent);
		// Rings for an incoming, not receive-acknowledged message when the group is not the
		// suppressed one (suppression applies only when setDontRemind's flag was false) and the
		// group is unshielded, or the body contains "<at>", which rings even in a shielded group.
		// Unlike the person case, a send-acknowledged status does not block the alert.
		if ((isNormalMsg || !rsp.getMsg().getGroupID().equalsIgnoreCase(dontRemindID)) && (rsp.getMsg().getDirection
				() != BAMessage.MSG_DIRECTION_OUT) && (rsp.getMsg().getStatus() != BAMessage.MSG_STATUS_RECEIVEACKED) && (!BAUtil.isGroupShield(rsp
				.getMsg().getGroupID()) || rsp.getMsg().getBody().contains("<at>"))) {
			doVibrateAndRing();
		}
		Intent intent = new Intent("com.bellelin.imm.GMsgReceived");
		intent.putExtra("msg", rsp.getMsg());
		intent.putExtra("recent", recent);
		intent.putExtra("msgID", rsp.getMsg().getId());
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

	@Override
	public void onGMsgRead(String groupId, String msgID) {
		Intent intent = new Intent("com.bellelin.imm.onGMsgRead");
		intent.putExtra("msgID", msgID);
		sendBroadcast(intent);
	}

	@Override
	public void onGMsgSendOK(BAResponseGMSG rsp) {
		if (rsp.getFiltererr() == 4) {//filtererr为4时按发送失败处理
			Intent intent = new Intent("com.bellelin.imm.onGMsgSendFailed");
			intent.putExtra("msgID", rsp.getMsgID());
			intent.putExtra("FilterDelete", true);
			sendBroadcast(intent);
			return;
		}
		// Same filter-error handling as onSendOK; the stored group message's status is set to 1.
		BADataHelper.updateGroupMsgDate(this, rsp.getMsgID(), rsp.getMsgDate(), 1);
		Intent intent = new Intent("com.bellelin.imm.onGMsgSendOK");
		intent.putExtra("msgID", rsp.getMsgID());
		intent.putExtra("msgDate", rsp.getMsgDate());
		if (rsp.getFiltererr() == 2) {
			intent.putExtra("msgContent", rsp.getContent());
		}
		sendBroadcast(intent);
	}

	@Override
	public void onGMsgSendFailed(String msgID) {
		Intent intent = new Intent("com.bellelin.imm.onGMsgSendFailed");
		intent.putExtra("msgID", msgID);
		sendBroadcast(intent);
	}

	public void onGShardFileUpload(BAResponse_NTE_EXTS rsp) {
		// Builds and stores a local notice announcing an uploaded shared file, then follows the
		// same recent-row and broadcast path as the group onReceived. Its date is the current
		// milliseconds times 1000. The notice is inserted even when the group is unknown; only the
		// recent row, alert and broadcast are skipped then.
		String body = rsp.getFromUserName() + "上传了新的群共享文件";
		BAGroupMsg msg = new BAGroupMsg();
		msg.setId(BAUtil.newGuid());
		msg.setGroupID(rsp.getTargetId());
		msg.setSubject(body);
		msg.setDate(System.currentTimeMillis() * 1000);
		msg.setType(BAMessage.MSGTYPE_GROUP);
		msg.setFlag(0);
		msg.setDirection(BAMessage.MSG_DIRECTION_IN);
		msg.setFromID(rsp.getFromUserId());
		msg.setFromName(rsp.getFromUserName());
		msg.setContentType("Text/Btf");
		msg.setStatus(BAMessage.MSG_STATUS_RECEIVED);
		msg.setSsid(rsp.getSsid());
		msg.setMsgExtType(BAMessage.MSG_EXT_TYPE_NOTICE);
		BADataHelper.insertGMsg(context, msg);
		String userId = msg.getFromID();
		BAUser cacheUser = BADataHelper.getUserByID(context, userId);
		if (cacheUser == null) {
			BAIMClient.getInstance().getOrgManager().fetchUserInfos(userId, BAUser.TAG_ALL_INFOS);
		}
		BAGroup group = BADataHelper.getGroupByID(context, msg.getGroupID());
		if (group == null) {
			return;
		}
		BARecent recent = new BARecent();
		recent.setId(msg.getGroupID());
		recent.setDate(msg.getDate(true));
		recent.setName(msg.getBody());
		if (group.getType() == 2) {
			recent.setType(BARecent.TYPE_DISCUSS_CHAT);
		} else {
			recent.setType(BARecent.TYPE_GROUP_CHAT);
		}
		BADataHelper.updateRecent(context, recent);
		// The alert here checks only the group shield, not the suppressed conversation from
		// setDontRemind.
		if (!BAUtil.isGroupShield(msg.getGroupID())) {
			doVibrateAndRing();
		}
		Intent intent = new Intent("com.bellelin.imm.GMsgReceived");
		intent.putExtra("msg", msg);
		intent.putExtra("recent", recent);
		intent.putExtra("msgID", msg.getId());
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

	@Override
	public void onCreateGroup(BAResponseGCT rsp) {
		Intent intent = new Intent("com.bellelin.imm.OnCreateGroupOK");
		// The group result callbacks from here on broadcast only the group id as an extra.
		intent.putExtra("groupingID", rsp.getGroup().getID());
		sendBroadcast(intent);
	}

	@Override
	public void onGetGroupInfo(BAResponseGGI rsp) {
		Intent intent = new Intent("com.bellelin.imm.OnFetchGroupInfo");
		intent.putExtra("groupingID", rsp.getGroup().getID());
		sendBroadcast(intent);
	}

	@Override
	public void onExitGroup(BAResponseGET rsp) {
		Intent intent = new Intent("com.bellelin.imm.onExitGroup");
		intent.putExtra("groupID", rsp.getGroupID());
		sendBroadcast(intent);
	}

	@Override
	public void onRenameGroup(BAResponseGMF rsp) {
		Intent intent = new Intent("com.bellelin.imm.onRenameGroup");
		intent.putExtra("groupID", rsp.getGroupID());
		sendBroadcast(intent);
	}

	@Override
	public void onDeleteGroup(BAResponseGDT rsp) {
		Intent intent = new Intent("com.bellelin.imm.onDeleteGroup");
		intent.putExtra("groupID", rsp.getGroupID());
		sendBroadcast(intent);
	}

	@Override
	public void onChangeOwner(BAResponseGUO rsp) {
		Intent intent = new Intent("com.bellelin.imm.onChangeOwner");
		intent.putExtra("groupID", rsp.getGroupID());
		sendBroadcast(intent);
	}

	@Override
	public void onSetGroupNotice(BAResponseGSN rsp) {
		// isCorrect decides whether the OK or the failure action is sent, both carrying the group
		// id.
		if (rsp.isCorrect()) {
			Intent intent = new Intent("com.bellelin.imm.OnSetGroupNoticeOK");
			intent.putExtra("groupID", rsp.getGroupID());
			sendBroadcast(intent);
		} else {
			Intent intent = new Intent("com.bellelin.imm.OnSetGroupNoticeFail");
			intent.putExtra("groupID", rsp.getGroupID());
			sendBroadcast(intent);
		}
	}

	@Override
	public void onGetGroupNotice(BAResponseGGN rsp) {
		Intent intent = new Intent("com.bellelin.imm.onGetGroupNotice");
		intent.putExtra("groupID", rsp.getNotice().getGroupID());
		sendBroadcast(intent);
	}

	@Override
	public void onGetGroupMembers(BAResponseGLU rsp) {
		Intent intent = new Intent("com.bellelin.imm.onGetGroupMembers");
		intent.putExtra("groupID", rsp.getGroupID());
		sendBroadcast(intent);
	}

	@Override
	public void onAddUsersToGroup(BAResponseGIU rsp) {
		Intent intent = new Intent("com.bellelin.imm.onAddMembers");
		intent.putExtra("groupID", rsp.getGroupID());
		sendBroadcast(intent);
	}

	@Override
	public void onRemoveUsersFromGroup(BAResponseGRU rsp) {
		Intent intent = new Intent("com.bellelin.imm.onDeleteMembers");
		intent.putExtra("groupID", rsp.getGroupID());
		sendBroadcast(intent);
	}

	@Override
	public void onSetGroupManager(BAResponseGSM rsp) {
		Intent intent = new Intent("com.bellelin.imm.OnSetGroupManagerOK");
		intent.putExtra("groupID", rsp.getGroupID());
		// Carries the affected user ids and whether they were given the admin role.
		intent.putStringArrayListExtra("userIDList", rsp.getUserList());
		intent.putExtra("isManager", rsp.isAdmin());
		sendBroadcast(intent);
	}

	@Override
	public void onSetGroupNickname(BAResponseGSMN rsp) {
		Intent intent = new Intent("com.bellelin.imm.OnSetGroupNickName");
		intent.putExtra("groupID", rsp.getGroupID());
		intent.putExtra("childID", rsp.getUserID());
		intent.putExtra("nickName", rsp.getNickName());
		sendBroadcast(intent);
	}

	/**
	 * Overload for a second response type; it broadcasts the same action with the same extras, so
	 * receivers cannot tell the sources apart.
	 */
	@Override
	public void onSetGroupNickname(BAResponseGSMNI rsp) {
		Intent intent = new Intent("com.bellelin.imm.OnSetGroupNickName");
		intent.putExtra("groupID", rsp.getGroupId());
		intent.putExtra("childID", rsp.getUserId());
		intent.putExtra("nickName", rsp.getNickName());
		sendBroadcast(intent);
	}

	@Override
	public void onUserInfosChangedListener(String userID, Map<String, String> infos) {
		Intent intent = new Intent("com.bellelin.imm.onUserInfosChanged");
		intent.putExtra("childID", userID);
		sendBroadcast(intent);
	}

	@Override
	public void onFetchUserInfos(BAResponseGUI rsp) {
		Intent intent = new Intent("com.bellelin.imm.fetchUserInfos");
		intent.putExtra("childID", rsp.getUserID());
		sendBroadcast(intent);
	}

	@Override
	public void onGetAppList(BAResponseGetApp rsp) {
		// Parses the XML content into apps; the cast succeeds only when parseXml returns an
		// ArrayList.
		List<BAApp> appList = BAResponseGetApp.parseXml(rsp.getContent());
		Intent intent = new Intent("com.bellelin.imm.getAppList");
		intent.putParcelableArrayListExtra("appList", (ArrayList) appList);
		sendBroadcast(intent);
	}

	@Override
	public void onNoteChangedListener(String content) {
		Intent intent = new Intent("com.bellelin.imm.onNoteChanged");
		intent.putExtra("noteInfo", content);
		sendBroadcast(intent);
	}

	@Override
	public void onPasswordChangedListener(BAResponsePWD rsp) {
		Intent intent = new Intent();
		// A null response counts as success; only a non-null response with isCorrect false sends
		// the failure action.
		if (rsp != null && !rsp.isCorrect()) {
			intent.setAction("com.bellelin.imm.onPwdChangeFailed");
		} else {
			intent.setAction("com.bellelin.imm.onPwdChangeSuccess");
		}
		sendBroadcast(intent);
	}

	@Override
	public void onUpdatedGroupInfos(String groupId) {
		Intent intent = new Intent("com.bellelin.imm.onUpdateGroupInfos");
		intent.putExtra("groupID", groupId);
		sendBroadcast(intent);
	}

	@Override
	public void onUserStatusChanged(BAUserStatus status) {
		Intent intent = new Intent("com.bellelin.imm.onUserStatusChanged");
		intent.putExtra("childID", status.getUserID());
		sendBroadcast(intent);
	}

	@Override
	public void onAddMembers(String groupID, List<String> addList, List<String> nameList) {
		Intent intent = new Intent("com.bellelin.imm.onGroupAddMembers");
		// The raw casts succeed only when the lists passed in are ArrayList instances.
		intent.putStringArrayListExtra("userIDList", (ArrayList) addList);
		intent.putStringArrayListExtra("userNameList", (ArrayList) nameList);
		intent.putExtra("groupID", groupID);
		sendBroadcast(intent);
	}

	@Override
	public void onChangeManagers(String groupID, List<String> userList, boolean admin) {
		Intent intent = new Intent("com.bellelin.imm.onGroupChangeManagers");
		intent.putExtra("groupID", groupID);
		intent.putStringArrayListExtra("userIDList", (ArrayList) userList);
		intent.putExtra("isSetMgr", admin);
		sendBroadcast(intent);
	}

	@Override
	public void onChangeOwner(String groupID, String oldOwner, String newOwner) {
		// Only the old owner id is broadcast, under childID; the new owner is not included.
		Intent intent = new Intent("com.bellelin.imm.onGroupChangeOwner");
		intent.putExtra("groupID", groupID);
		intent.putExtra("childID", oldOwner);
		sendBroadcast(intent);
	}

	@Override
	public void onJoinGroup(BAGroup group) {
		Intent intent = new Intent("com.bellelin.imm.onJoinGroup");
		intent.putExtra("groupID", group.getID());
		sendBroadcast(intent);
	}

	@Override
	public void onExitGroup(String groupID) {
		Intent intent = new Intent("com.bellelin.imm.onExitedGroup");
		intent.putExtra("groupID", groupID);
		sendBroadcast(intent);
	}

	@Override
	public void onReceiveGroupNotice(BARelation relation) {
		Intent intent = new Intent("com.bellelin.imm.onReceiveGroupNotice");
		intent.putExtra("groupID", relation.getParentID());
		sendBroadcast(intent);
	}

	@Override
	public void updateGroupMuteUserStatus(BAMute mute) {
		Intent i = new Intent("com.bellelin.imm.onGroupMuteNotice");
		i.putExtra("muteData", mute);
		sendBroadcast(i);
	}

	@Override
	public void onRemoveMembers(String groupID, List<String> removeList) {
		Intent intent = new Intent("com.bellelin.imm.onGroupRemoveMembers");
		intent.putStringArrayListExtra("userIDList", (ArrayList) removeList);
		intent.putExtra("groupID", groupID);
		sendBroadcast(intent);
	}

	@Override
	public void onUpdateGroup(BAGroup group) {
		Intent intent = new Intent("com.bellelin.imm.onGroupInfoUpdated");
		intent.putExtra("groupID", group.getID());
		sendBroadcast(intent);
	}

	@Override
	public void onAddFriendToGrouping(BAResponseAUR rsp) {
		Intent intent = new Intent("com.bellelin.imm.OnAddFriendToGroupingOK");
		intent.putExtra("groupingID", rsp.getGroupID());
		sendBroadcast(intent);
	}

	@Override
	public void onDeleteFriendFromGrouping(BAResponseRMU rsp) {
		Intent intent = new Intent("com.bellelin.imm.OnDeleteFriendFromGroupingOK");
		intent.putExtra("groupingID", rsp.getGroupID());
		sendBroadcast(intent);
	}

	@Override
	public void onCreateFriendGrouping(BAResponseCGR rsp) {
		Intent intent = new Intent("com.bellelin.imm.OnFriendGroupingCreateOK");
		intent.putExtra("groupingID", rsp.getGrouping().getID());
		sendBroadcast(intent);
	}

	@Override
	public void onDeleteFriendGrouping(BAResponseDLG rsp) {
		Intent intent = new Intent("com.bellelin.imm.OnDeleteFriendGroupingOK");
		intent.putExtra("groupingID", rsp.getGroupID());
		sendBroadcast(intent);
	}

	@Override
	public void onDeleteFriendGroupingRIG(BAResponseNF_RIG rsp) {
		// Shares its action with onDeleteFriendGrouping, but reads the id through getGroupId.
		Intent intent = new Intent("com.bellelin.imm.OnDeleteFriendGroupingOK");
		intent.putExtra("groupingID", rsp.getGroupId());
		sendBroadcast(intent);
	}

	@Override
	public void onRenameFriendGrouping(BAResponseRNG rsp) {
		Intent intent = new Intent("com.bellelin.imm.OnRenameFriendGroupingOK");
		intent.putExtra("groupingID", rsp.getGroupID());
		sendBroadcast(intent);
	}

	@Override
	public void onMoveFriendToOtherGrouping(BAResponseMVU rsp) {
		Intent intent = new Intent("com.bellelin.imm.OnMoveFriendToOtherGroupingOK");
		intent.putExtra("groupingID", rsp.getNewGroupID());
		sendBroadcast(intent);
	}

	@Override
	public void onInviteFriend(BAResponseIF barif) {
		sendBroadcast(new Intent("com.bellelin.imm.inviteFriend"));
	}

	@Override
	public void onDeleteFriend(BAResponseDF df) {
		sendBroadcast(new Intent("com.bellelin.imm.deleteFriend"));
	}

	@Override
	public void onInviteFriendNotice(BAResponseNF_NIVU nf_niuv) {
		// A friend invitation rings with the message alert before its broadcast.
		doVibrateAndRing();
		sendBroadcast(new Intent("com.bellelin.imm.inviteFriendNotice"));

	}

	@Override
	public void onAllowOrRefuseInvite(BAResponseAORF aorf) {
		Intent intent = new Intent("com.bellelin.imm.allowOrRefuseInvite");
		String userId = aorf.getUserId();
		int replyStatus = aorf.getReplyStatus();
		intent.putExtra("userId", userId);
		intent.putExtra("replyStatus", replyStatus);
		sendBroadcast(intent);
	}

	@Override
	public void onInviteFriendMDNotice(BAResponseNF_PIVU rsp) {
		sendBroadcast(new Intent("com.bellelin.imm.inviteFriendMD"));
	}

	@Override
	public void onInviteFriendNIVR(BAResponseNF_NIVR rsp) {
		Intent intent = new Intent("com.bellelin.imm.inviteFriendNIVR");
		String userId = rsp.getInvitedUerId();
		int replyStatus = rsp.getReplyStatus();
		intent.putExtra("userId", userId);
		intent.putExtra("replyStatus", replyStatus);
		sendBroadcast(intent);
	}

	@Override
	public void onInViteFriendNREM(BAResponseNF_NREM rsp) {
		sendBroadcast(new Intent("com.bellelin.imm.inviteFriendNREM"));
	}

	@Override
	public void onInviteFriendREM(BAResponseNF_REM rsp) {
		// Both removal notices broadcast the same action.
		sendBroadcast(new Intent("com.bellelin.imm.inviteFriendNREM"));
	}

	@Override
	public void onInviteFriendPIVR(BAResponseNF_PIVR rsp) {
		sendBroadcast(new Intent("com.bellelin.imm.inviteFriendPIVR"));
	}

	@Override
	public void onNTFFriendGrouping(BAResponseNF_NEG neg) {
		sendBroadcast(new Intent("com.bellelin.imm.netCreateFriendGroping"));
	}

	@Override
	public void onNTFRenameFriendGrouping(BAResponseNF_REG reg) {
		sendBroadcast(new Intent("com.bellelin.imm.netRenameFriendGroping"));
	}

	@Override
	public void onAVCallReceived(BAResponseNTE_AV_SREQ audiosreq) {
		// The receiver registered in registBC listens for this action, so the ring for an incoming
		// call starts from this service's own broadcast, subject to the date and in-call checks
		// there.
		Intent intent = new Intent("com.bellelin.imm.OnAVCallReceived");
		intent.putExtra("AVCallCmd", audiosreq.getCmd());
		sendBroadcast(intent);
	}

	@Override
	public void onAVCallReplied(BAResponseNTE_AV_SRET audiosret) {
		Intent intent = new Intent("com.bellelin.imm.OnAVCallReplied");
		intent.putExtra("AVCallCmd", audiosret.getCmd());
		sendBroadcast(intent);
	}

	@Override
	public void onAVPlatformOper(BAResponseNTE_AV_PRET bnaP_PRET) {
		Intent intent = new Intent("com.bellelin.imm.OnAVCallReceveByOtherplatform");
		Log.i("kkkkkk", "onAVPlatformOper: " + bnaP_PRET.getCmd().getGuid());
		intent.putExtra("AVCallCmd", bnaP_PRET.getCmd());
		sendBroadcast(intent);
	}

	@Override
	public void onGroupAVCallReplied(BAResponseGCC rsp) {
		Intent intent = new Intent("com.bellelin.imm.onGroupAVCallCreateStatus");
		intent.putExtra("com.bellelin.imm.onGroupAVCallCreateStatus", rsp);
		sendBroadcast(intent);
	}

	@Override
	public void onGroupAVCallReceived(BAResponseGNC rsp) {
		// Also consumed by this service's receiver, which rings only for the first notice and
		// outside a call; the response travels under a key equal to the action name.
		Intent intent = new Intent("com.bellelin.imm.onGroupAVCallReceived");
		intent.putExtra("com.bellelin.imm.onGroupAVCallReceived", rsp);
		sendBroadcast(intent);
	}

	@Override
	public void onGroupAVCallBannerReceived(BAResponseGCU rsp) {
		// This action has a bare name, and the response travels under a key equal to it.
		Intent intent = new Intent("onGroupAvCallBannerReceived");
		intent.putExtra("onGroupAvCallBannerReceived", rsp);
		sendBroadcast(intent);
	}

	@Override
	public void onAVMeetingReceived(BAResponseNTE_AV_MEETING responseNT) {
		// A meeting notice uses the message alert, not the call ring.
		doVibrateAndRing();
		sendBroadcast(new Intent("com.bellelin.imm.OnAVMeetingReceived"));
	}

	@Override
	public void onCollectOK(String message, long createDate) {
		Intent intent = new Intent("com.bellelin.imm.onCollectOK");
		// The message argument is broadcast as the collect id, together with its creation date.
		intent.putExtra("collectID", message);
		intent.putExtra("collectCreatedate", createDate);
		sendBroadcast(intent);
	}

	@Override
	public void onCollectFailed(String errMsg) {
		Intent intent = new Intent("com.bellelin.imm.onCollectFailed");
		intent.putExtra("errorCode", errMsg);
		sendBroadcast(intent);
	}

	@Override
	public void onGetCollectOK(ArrayList<BACollect> collectList) {
		Intent intent = new Intent("com.bellelin.imm.onGetCollectOK");
		Bundle bundle = new Bundle();
		// The list is nested in a Bundle under its own key, and that Bundle is the intent's extra.
		bundle.putParcelableArrayList("collectBundle", collectList);
		intent.putExtra("collectList", bundle);
		sendBroadcast(intent);
	}

	@Override
	public void onGetCollectFailed() {
		Intent intent = new Intent("com.bellelin.imm.onGetCollectFailed");
		sendBroadcast(intent);
	}

	@Override
	public void onDeleteCollectOK(int errCode) {
		Intent intent = new Intent("com.bellelin.imm.deleteCollectOK");
		intent.putExtra("collectErrCode", errCode);
		sendBroadcast(intent);
	}

	@Override
	public void onGetMessageCodeOK(String messageID, String toUserID, String messageCode) {
		Intent intent = new Intent("com.bellelin.imm.getMessageCodeOK");
		// Only the code is broadcast; the message and receiver ids are not included.
		intent.putExtra("messageCode", messageCode);
		sendBroadcast(intent);
	}

	@Override
	public void onGetMessageCodeFailed() {
		Intent intent = new Intent("com.bellelin.imm.getMessageCodeFailed");
		sendBroadcast(intent);
	}

	@Override
	public void onSetOfflinePush(boolean offLinePush) {
		Intent intent = new Intent("com.bellelin.imm.offlinePushChange");
		intent.putExtra("isOfflinePush", offLinePush);
		sendBroadcast(intent);
	}

	@Override
	public void onGetExtsNte(BAResponse_NTE_EXTS rsp) {
		// A "group" target is handled as a shared-file upload in that group; any other target as
		// an app counter update keyed by target id.
		if ("group".equals(rsp.getTargetType())) {
			onGShardFileUpload(rsp);
		} else {
			onAppCountUpdate(rsp);
		}
	}

	private void onAppCountUpdate(BAResponse_NTE_EXTS rsp) {
		// Unknown app codes are ignored. A body containing "count" is read as a JSON object:
		// {"count":5,"x":1} gives 5, other fields skipped, and an object without that field stores
		// 0. Any other body is parsed as a whole integer, such as "7". If parsing throws, the
		// stored count is not changed, but the broadcast still goes out with the app's existing
		// count.
		BAApp app = BADataHelper.getAppByCode(this, rsp.getTargetId());
		if (app == null) {//查找应用，没有返回
			return;
		}
		int count = 0;
		String body = rsp.getBody();
		if (body.contains("count")) {//Json解析
			try {
				JsonReader reader = new JsonReader(new StringReader(rsp.getBody()));
				reader.beginObject();
				while (reader.hasNext()) {
					if ("count".equals(reader.nextName())) {
						count = reader.nextInt();
					} else {
						reader.skipValue();
					}
				}
				reader.endObject();
				reader.close();

				app.setCount(count);
				BADataHelper.updateAppCount(this, app.getCode(), app.getCount());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {//字符串解析
			try {
				app.setCount(Integer.parseInt(rsp.getBody()));
				BADataHelper.updateAppCount(this, app.getCode(), app.getCount());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Intent intent = new Intent("com.bellelin.imm.appCountUpdate");
		intent.putExtra("appId", app.getId());
		intent.putExtra("appCount", app.getCount());
		sendBroadcast(intent);
	}

	@Override
	public void onGetShield(BAResponseGGMF rsp) {
		// Forwards the response's shield list unchanged as a parcelable list.
		ArrayList<BAShield> shieldList = rsp.getShieldList();
		Intent intent = new Intent("com.bellelin.imm.getShield");
		intent.putParcelableArrayListExtra("shieldList", shieldList);
		sendBroadcast(intent);
	}

	@Override
	public void onRevokeMsg(BAResponseNTE_FUN rsp) {
		Intent intent = new Intent("com.bellelin.imm.OnRevokeNotice");
		Bundle bundle = new Bundle();
		// The revoke message is wrapped in a Bundle under "revoke", and that Bundle is the extra.
		bundle.putParcelable("revoke", rsp.getRevokeMsg());
		intent.putExtra("com.bellelin.imm.RevokeMsgId", bundle);
		sendBroadcast(intent);
	}

	@Override
	public void onRevokeMsgOk(BAResponseFUN rsp) {
		Intent intent = new Intent("com.bellelin.imm.OnRevoke");
		// Forwards the response's error code field and its status.
		intent.putExtra("RevokeErrCode", rsp.errCode);
		intent.putExtra("com.bellelin.imm.RevokeStatus", rsp.getStatus());
		sendBroadcast(intent);
	}

	/**
	 * Sends a blocking GET to url + "?" + param with a 5 s connect timeout and no read timeout
	 * set, printing each response header. Body lines are joined without line breaks, so "a" and
	 * "b" give "ab". Any exception is logged and returns whatever was read so far, "" if nothing,
	 * so an empty result looks the same for failure and for an empty body. The reader is closed in
	 * finally and stays null when the connection fails first.
	 */
	public static String sendGet(String url, String param) {
		String result = "";
		BufferedReader in = null;
		try {
			String urlNameString = url + "?" + param;
			URL realUrl = new URL(urlNameString);
			// 打开和URL之间的连接
			URLConnection connection = realUrl.openConnection();
			// 设置通用的请求属性
			connection.setRequestProperty("accept", "*/*");
			connection.setRequestProperty("connection", "Keep-Alive");
			connection.setRequestProperty("user-agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
			connection.setConnectTimeout(5000);
			// 建立实际的连接
			connection.connect();
			// 获取所有响应头字段
			Map<String, List<String>> map = connection.getHeaderFields();
			// 遍历所有的响应头字段
			for (String key : map.keySet()) {
				System.out.println(key + "--->" + map.get(key));
			}
			// 定义 BufferedReader输入流来读取URL的响应
			in = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
			String line;
			while ((line = in.readLine()) != null) {
				result += line;
			}
		} catch (Exception e) {
			Log.i("abcd", "发送GET请求出现异常！" + e);
			e.printStackTrace();
		}
		// 使用finally块来关闭输入流
		finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public void onSendCustomCMDOK(BAResponse rsp) {
		Intent intent = new Intent("com.bellelin.imm.customCMD");
		// A nonzero command status sends only the first response parameter as the error code. On
		// success the props map is put in a one-element list, that list in a raw ArrayList inside
		// a Bundle, and the params and body are added alongside.
		if (rsp.getHead().getCmdStatus() != 0) {
			intent.putExtra("com.bellelin.imm.customCMDErrCode", rsp.getParam(0));
		} else {
			List<String> cmdParams = rsp.getCmdParams();
			Map<String, String> props = rsp.getAllProps();
			String body = rsp.getContent();
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			list.add(props);
			Bundle propsBundle = new Bundle();
			ArrayList ServiceItems = new ArrayList();
			ServiceItems.add(list);
			propsBundle.putParcelableArrayList("com.bellelin.imm.customCMDpropsBundle", ServiceItems);

			intent.putStringArrayListExtra("com.bellelin.imm.customCMDParams", (ArrayList<String>) cmdParams);
			intent.putExtra("com.bellelin.imm.customCMDprops", propsBundle);
			intent.putExtra("com.bellelin.imm.customCMDBody", body);
		}
		sendBroadcast(intent);
	}

	@Override
	public void onActiveLoginOut() {
		// The reset is posted so it runs after this callback returns; the active-logout broadcast
		// goes out at once.
		handler.postDelayed(logoutRunnable, 0);
		sendBroadcast(new Intent("com.bellelin.imm.ActiveLogout"));
	}

	@Override
	public void onAutoLoginOK() {
		Intent intent = new Intent("com.bellelin.imm.autoLogin");
		sendBroadcast(intent);
	}

	@Override
	public void onForceOut(boolean e) {
		// Same order as onLoginOut: clear the login-in-progress flag, broadcast, then reset the
		// client.
		isBeingLogin = false;
		Intent intent = new Intent("com.bellelin.imm.forceout");
		intent.putExtra("isForceOut", e);
		sendBroadcast(intent);
		BAIMClient.getInstance().reset();
	}

	@Override
	public void onForceOutByManager() {
		// Manager-forced logout also clears the login flag, broadcasts, and resets the client.
		isBeingLogin = false;
		Intent intent = new Intent("com.bellelin.imm.forceoutByManager");
		sendBroadcast(intent);
		BAIMClient.getInstance().reset();
	}

	@Override
	public void onPcOnlineChange(BAResponseOLS rsp) {
		Intent intent = new Intent("com.bellelin.imm.OnlineChange");
		// Forwards the PC-online and offline-push flags; the message alert reads its own values of
		// these from BASDKConfig instead.
		intent.putExtra("isPcOnline", rsp.isPcIsOnline());
		intent.putExtra("isOfflinePush", rsp.isOfflinePush());
		sendBroadcast(intent);
	}

	/**
	 * While set to true, the receiver does not ring for incoming single or group call broadcasts.
	 */
	public static void setIsInCalling(boolean mIsInCalling) {
		isInCalling = mIsInCalling;
	}
}
