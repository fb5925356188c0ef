/*
 * Runs process-wide startup for apps built on this library. onCreate stores the singleton, sets
 * the application context and server parameters read for the subclass's package name, and
 * configures idle process killing. It then calls init to set up logging, JSON, image loading,
 * routing, pickers, file browsing and the local database. Push registration, analytics and
 * sharing, the X5 web core with crash reporting and maps, and the document engine each sit in a
 * public method that onCreate does not call, so the host app chooses when to run them. Subclasses
 * supply only getAppPackageName, which selects the parameter set and the sharing keys.
 */
package com.sp.baselibrary;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.sp.baselibrary.activity.BaseTXWebActivity;
import com.sp.baselibrary.activity.DBSourceListActivity;
import com.sp.baselibrary.activity.LoginActivity;
import com.sp.baselibrary.activity.ServerActivity;
import com.sp.baselibrary.db.OaDbManage;
import com.sp.baselibrary.db.table.UseractionStat;
import com.sp.baselibrary.field.MyImageLoader;
import com.sp.baselibrary.push.huawei.android.hms.agent.HuaweiPushActivity;
import com.sp.baselibrary.push.huawei.android.hms.agent.HuaweiPushV2Activity;
import com.sp.baselibrary.push.jPush.PushForwardActivity;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.XlogUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zp.z_file.common.ZFileManageHelp;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * BaseApplication 一般用来初始化一些全局参数。
 * <p>
 * 这里做成了抽象类，每个APP扩展一个Application并提供自己的包名，
 * 这样可以初始化每个APP独立的参数。
 */
public abstract class BaseApplication extends Application {

    /**
     * Credentials passed to the Xiaomi client when initPush takes the Xiaomi branch.
     */
    public static final String XM_PUSH_APP_ID = "XIAOMI_PUSH_APP_ID_PLACEHOLDER";
    public static final String XM_PUSH_APP_KEY = "XIAOMI_PUSH_APP_KEY_PLACEHOLDER";
    /**
     * Set as the first step of onCreate, so getInstance returns null before then; the push
     * callbacks below use it as their context.
     */
    static BaseApplication baseApplication;
    private boolean isTBSDKInit = false;

    private boolean isInCalling = false;
    private final static String TX_LICENSE_KEY="TBS_LICENSE_KEY_PLACEHOLDER";


    public static BaseApplication getInstance() {
        return baseApplication;
    }


    /**
     * Context and runtime parameters are set before super.onCreate, so getAppPackageName is called
     * while a subclass's onCreate is still in progress; init runs last, after baseApplication and
     * the context are in place.
     */
    @Override
    public void onCreate() {
        baseApplication = this;
        initContext();
        initRuntimeParams();
        // 初始化多进程框架
        initProcessKilledHandler(30);
        super.onCreate();
        init();
    }

    /**
     * 初始化多进程处理类
     *
     * @param minute 闲置后杀死进程的时间（分钟）
     */
    private void initProcessKilledHandler(int minute) {
        // The timeout is minute * 60 * 1000 milliseconds, so the 30 passed from onCreate gives
        // 1,800,000 ms. If the login activity class cannot be loaded by name, the exception skips
        // both the handler setup and the whole whitelist.
        try {
            ProcessKilledHandler.enableLog(false);
            Class<?> clz = Class.forName("com.sp.appplatform.activity.NewLoginActivity");
            ProcessKilledHandler.init(this, clz, minute * 60 * 1000);
            ProcessKilledHandler.addWhiteListActivity(BaseTXWebActivity.class);
            ProcessKilledHandler.addWhiteListActivity(clz);
            ProcessKilledHandler.addWhiteListActivity(LoginActivity.class);
            ProcessKilledHandler.addWhiteListActivity(ServerActivity.class);
            ProcessKilledHandler.addWhiteListActivity(DBSourceListActivity.class);
            ProcessKilledHandler.addWhiteListActivity(HuaweiPushActivity.class);
            ProcessKilledHandler.addWhiteListActivity(HuaweiPushV2Activity.class);
            ProcessKilledHandler.addWhiteListActivity(PushForwardActivity.class);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化
     */
    protected void init() {
        // Only pre-initializes analytics; the full init happens in initUMeng.
        UMConfigure.preInit(baseApplication, "UMENG_APP_KEY_PLACEHOLDER", "developer-default");
        initLog();
        initFastJson();
        initImageLoader();
        ZXingLibrary.initDisplayOpinion(this);
        initARouter();
        initDefaultPicker();
        CommonTools.setAppContext(getApplicationContext());
        ZFileManageHelp.getInstance().init(new MyImageLoader());
        initDb();
        ReceiveUseractionStat.getInstance().receiveUseractionStat();
        ReceiveUploadLog.getInstance().receiveUseractionStat(getApplicationContext());
        ReceiveTokenFailure.getInstance().receiveTokenFailure();
    }

    /**
     * 初始化推送
     */
    public void initPush() {
        // Branches are tried in order and only the first match runs: Honor devices accepted by
        // isHonorNewDevice use the Honor SDK, any other Huawei or Honor device uses HMS, and a
        // device matching none of the checks goes to initJPush. Branches that obtain a token save
        // it through RuntimeParams.setPushToken, either directly or from a callback.
        if (CommonTools.isHonorNewDevice(getApplicationContext())) {
            HonorPushClient.getInstance().init(getApplicationContext(), true);
            //获取 push token
            HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
                @Override
                public void onSuccess(String pushToken) {
                    RuntimeParams.setPushToken(pushToken);//保存pushToken
                    XlogUtils.i("PushID新荣耀", "get token： " + pushToken);
                }
                @Override
                public void onFailure(int errorCode, String errorString) {
                }
            });
        }else if (Build.MANUFACTURER.equals("HUAWEI") || Build.MANUFACTURER.equals("HONOR")) {
            // 华为push
            new Thread() {
                @Override
                public void run() {
                    // getToken blocks while it contacts HMS, so it runs on its own thread; the
                    // token reaches RuntimeParams later and only if it is non-empty, and an
                    // ApiException is only logged.
                    try {
                        // 读取appId
                        String appId = AGConnectServicesConfig.fromContext(baseApplication).getString("client/app_id");
                        // 输入token标识"HCM"
                        String tokenScope = "HCM";
                        String token = HmsInstanceId.getInstance(baseApplication).getToken(appId, tokenScope);
                        XlogUtils.i("PushID华为", "get token:" + token);
                        // 判断token是否为空
                        if (!TextUtils.isEmpty(token)) {
                            RuntimeParams.setPushToken(token);
                        }
                    } catch (ApiException e) {
                        XlogUtils.e("PushID华为", "get token failed, " + e);
                    }

                }
            }.start();
        } else if ("Xiaomi".equals(android.os.Build.MANUFACTURER)) {
            // The manufacturer string must be exactly "Xiaomi" here, while the vivo check below
            // ignores case. The reg id is read right after registerPush, so it holds whatever id
            // the client has at that moment.
            MiPushClient.registerPush(this, XM_PUSH_APP_ID, XM_PUSH_APP_KEY);
            RuntimeParams.setPushToken(MiPushClient.getRegId(this));
            XlogUtils.i("PushID小米", "get token： " + MiPushClient.getRegId(this));
        } else if (CommonTools.isOppoPhone()) {
            // The registration result arrives in mPushCallback, which saves the id only when the
            // code is 0.
            HeytapPushManager.init(this, true);
            // oppo push
            HeytapPushManager.register(getApplicationContext(), "OPPO_PUSH_APP_KEY_PLACEHOLDER", "OPPO_PUSH_APP_SECRET_PLACEHOLDER", mPushCallback);
        } else if ("vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
            // An initialization failure is only printed; turnOnPush is still called, and
            // vivoIPushActionListener fetches the reg id once the state reports 0.
            try {
                // 初始化push sdk
                PushClient.getInstance(getApplicationContext()).initialize(new PushConfig.Builder().agreePrivacyStatement(true).build());
            } catch (VivoPushException e) {
                e.printStackTrace();
            }
            PushClient.getInstance(getApplicationContext()).turnOnPush(vivoIPushActionListener);
        } else {
            initJPush();
        }
    }

    private void initJPush() {

    }

    /**
     * vivo推送初始化监听器
     */
    IPushActionListener vivoIPushActionListener = new IPushActionListener() {
        // State 0 is treated as success, and only then is the reg id queried and saved; other
        // states and query failures leave the stored token unchanged.
        @Override
        public void onStateChanged(int state) {
            if (state == 0) {
                PushClient.getInstance(baseApplication).getRegId(new IPushQueryActionListener() {
                    @Override
                    public void onSuccess(String regid) {
                        RuntimeParams.setPushToken(regid);
                        XlogUtils.i("PushID Vivo", "get token： " + regid);
                    }

                    @Override
                    public void onFail(Integer integer) {

                    }
                });
            }
        }
    };

    /**
     * OPPO推送监听器
     */
    ICallBackResultService mPushCallback = new ICallBackResultService() {
        @Override
        public void onRegister(final int code, final String s) {
            // Code 0 marks a successful registration, and s carries the id saved as the push
            // token; the other callbacks are not acted on.
            if (code == 0) {
                RuntimeParams.setPushToken(s);
            }
        }

        @Override
        public void onUnRegister(int code) {

        }

        @Override
        public void onGetPushStatus(final int code, int status) {

        }

        @Override
        public void onSetPushTime(final int code, final String s) {

        }

        @Override
        public void onError(int code, String message) {

        }

        @Override
        public void onGetNotificationStatus(final int code, final int status) {

        }
    };

    /**
     * 初始化U Meng
     */
    public void initUMeng() {
        // Enables the analytics log output and runs the full init with no push secret, then
        // chooses sharing credentials by package name. A package matching neither name gets no
        // sharing setup, but uncaught-exception capture is still enabled.
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Each package has its own app ids and file provider authority for the share targets.
        if ("com.sp.appplatform4sp".equals(getAppPackageName())) {
            //微信 appid appsecret
            PlatformConfig.setWeixin("WEIXIN_APP_ID_PLACEHOLDER_1", "WEIXIN_APP_SECRET_PLACEHOLDER_1");

            PlatformConfig.setDing("DING_APP_ID_PLACEHOLDER_1");

            PlatformConfig.setWXFileProvider("com.sp.appplatform4sp.fileProvider");

            // 钉钉
            PlatformConfig.setDingFileProvider("com.sp.appplatform4sp.fileProvider");

            // 企业微信，即工作微信
            PlatformConfig.setWXWork("WXWORK_CORP_ID_PLACEHOLDER", "WXWORK_SECRET_PLACEHOLDER", "WXWORK_AGENT_ID_PLACEHOLDER", "WXWORK_SCHEMA_PLACEHOLDER");
            PlatformConfig.setWXWorkFileProvider("com.sp.appplatform.fileProvider");

        } else if ("com.sp.appplatform".equals(getAppPackageName())) {
            //微信 appid appsecret
            PlatformConfig.setWeixin("WEIXIN_APP_ID_PLACEHOLDER_2", "WEIXIN_APP_SECRET_PLACEHOLDER_2");

            PlatformConfig.setDing("DING_APP_ID_PLACEHOLDER_2");

            PlatformConfig.setWXFileProvider("com.sp.appplatform.fileProvider");

            // 钉钉
            PlatformConfig.setDingFileProvider("com.sp.appplatform.fileProvider");

            // 企业微信，即工作微信
            PlatformConfig.setWXWork("WXWORK_CORP_ID_PLACEHOLDER", "WXWORK_SECRET_PLACEHOLDER", "WXWORK_AGENT_ID_PLACEHOLDER", "WXWORK_SCHEMA_PLACEHOLDER");
            PlatformConfig.setWXWorkFileProvider("com.sp.appplatform.fileProvider");

        }
        // 自动捕捉异常
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    /**
     * 初始化LOG
     */
    private void initLog() {
        // Every xUtils LogUtils level is turned off, and allowD also serves as the switch for
        // ARouter's debug mode in initARouter.
        LogUtils.customTagPrefix = "BaseApplication";
        LogUtils.allowD = false;
        LogUtils.allowE = false;
        LogUtils.allowW = false;
        LogUtils.allowI = false;
        LogUtils.allowV = false;
    }

    /**
     * 初始化ImageLoader
     */
    private void initImageLoader() {
        // The memory cache is an LRU of 2 * 1024 * 1024 = 2,097,152 bytes, and the disk cache is
        // capped at 50 * 1024 * 1024 = 52,428,800 bytes and 100 files, named by hash code. Three
        // loader threads run one step below normal priority (NORM_PRIORITY - 1 = 4) and take tasks
        // first in, first out. Decoded images in memory are capped at 480 by 800 pixels, and only
        // one size of each image is kept.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .memoryCacheExtraOptions(480, 800) // 内存缓存图片的最大宽高
                .threadPoolSize(3)//线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 1)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .discCacheSize(50 * 1024 * 1024)
                .discCacheFileCount(100)
                .discCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(this))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .build();//开始构建
        ImageLoader.getInstance().init(config);
    }

    /**
     * 初始化X5及百度地图
     */
    public void initX5AndMap() {
        // Starts crash reporting, then the X5 web core, which setDownloadWithoutWifi lets fetch
        // its core over mobile data as well as Wi-Fi.
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID_PLACEHOLDER", true);
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {

            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
        QbSdk.setDownloadWithoutWifi(true);
        // Map privacy consent is set before initialize, which needs it; an exception from
        // initialize is swallowed so it does not reach the caller.
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        try {
            SDKInitializer.initialize(getApplicationContext());
        } catch (BaiduMapSDKException e) {
            // do nothing
        }
    }

    /**
     * 初始化上下文
     */
    private void initContext() {
        // Runs first in onCreate so RuntimeParams holds the application context before
        // initRuntimeParams and init run.
        RuntimeParams.setAppContext(getApplicationContext());
    }

    /**
     * 初始化FastJson
     */
    private void initFastJson() {
        // Sets FastJSON's global default date pattern: year-month-day, then 24-hour time to the
        // second.
        JSON.DEFFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * 初始化ARouter
     */
    private void initARouter() {
        // initLog has already set allowD to false before this runs, so in the startup shown
        // ARouter's log and debug mode stay off.
        if (LogUtils.allowD) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
        }
        registerRoutes();
        ARouter.init(this);
    }

    /**
     * 注册路由表：arouter-compiler 为本模块（-AAROUTER_MODULE_NAME=app）生成的类与 arouter-api 自带的类，
     * 即 arouter-register 插件注入 LogisticsCenter 的那些调用；不依赖扫描 dex。
     */
    private static void registerRoutes() {
        // Each suffix is appended to this prefix; for example Root$$app gives
        // com.alibaba.android.arouter.routes.ARouter$$Root$$app, the name of a route class
        // generated at build time.
        String prefix = "com.alibaba.android.arouter.routes.ARouter$$";
        try {
            // register is not public, so it is made accessible by reflection and invoked with a
            // null receiver as a static method. Class.forName only confirms the class exists, and
            // the name string is what register receives. A suffix whose class is absent is
            // skipped, but any other reflection failure aborts the loop and becomes an
            // IllegalStateException that stops startup.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : new String[]{"Root$$arouterapi", "Providers$$arouterapi",
                    "Root$$app", "Providers$$app", "Interceptors$$app"}) {
                try {
                    register.invoke(null, Class.forName(prefix + name).getName());
                } catch (ClassNotFoundException notGenerated) {
                    // 本模块没有该类注解（如没有 @Interceptor）
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 根据包名 初始化运行期参数。
     */
    private void initRuntimeParams() {
        // Loads the parameter set for the subclass's package name; the server protocol is replaced
        // only when one is configured, otherwise RuntimeParams keeps its own value.
        AppParamsOperator.init(getAppPackageName());
        AppParamsOperator operator = AppParamsOperator.getInstance();

        if(!TextUtils.isEmpty(operator.getServerProtocol()))RuntimeParams.setServerProtocol(operator.getServerProtocol());

        RuntimeParams.setServerIp(operator.getServerAddress());
        // An empty port falls back to 80, while for example "8080" parses to 8080; a non-numeric
        // port throws NumberFormatException out of onCreate.
        RuntimeParams.setServerPort(TextUtils.isEmpty(operator.getServerPort()) ? 80 : Integer.parseInt(operator.getServerPort()));
        RuntimeParams.setDataSourceId(operator.getDatasourceid());
        RuntimeParams.setDataSourceName(operator.getDatasourcename());
        // The default theme is applied last, writing the title bar and report colors into the
        // theme entity held by RuntimeParams.
        DefaultThemeConfigSetterImpl one = new DefaultThemeConfigSetterImpl();
        one.setThemeConfig();
    }

    /**
     * 设置默认颜色配置
     */
    private void initDefaultPicker() {
        // These are static fields, so the main green color applies to every PickerView and its
        // center lines across the app.
        PickerView.sCenterColor = getResources().getColor(R.color.main_green);
        DefaultCenterDecoration.sDefaultLineColor = getResources().getColor(R.color.main_green);

    }

    /**
     * 获取当前进程名
     *
     * @return 进程名
     */
    private String getCurrentProcessName() {
        // Matches this process's pid against the running processes and keeps the name of the
        // matching entry; if none matches, the empty string is returned.
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    /**
     * 初始化X5内核
     */
    private void initX5Core() {
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
    }

    /**
     * 是否在主进程之中
     *
     * @return 是否在主进程之中
     */
    public boolean isMainProcess() {
        // The main process carries the package name, so a secondary process such as
        // com.sp.appplatform:push compares unequal and gives false.
        return getApplicationContext().getPackageName().equals(getCurrentProcessName());
    }

    /**
     * 初始化数据库
     */
    private void initDb() {
        // Each table class in this list is handed to OaDbManage; only UseractionStat is listed,
        // and a new table is registered by adding its class here.
        List<Class> clazzList = new ArrayList<>();
        clazzList.add(UseractionStat.class);
        OaDbManage.init(clazzList);
    }

    /**
     * 初始化文件管理控件
     */
    public void initTbsFileSdk() {
        // Sets the license key, then starts the file engine with this application.
        TbsFileInterfaceImpl.setLicenseKey(TX_LICENSE_KEY);
        TbsFileInterfaceImpl.initEngine(this);
    }

    /**
     * 获得APP的包名
     *
     * @return APP的包名
     */
    public abstract String getAppPackageName();

}
