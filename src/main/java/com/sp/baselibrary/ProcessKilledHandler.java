/*
 * Detects, through Activity lifecycle callbacks, when the app comes back after its process was
 * recreated or after staying in the background longer than a timeout, and then sends the user to a
 * configured login Activity. init registers LifecycleCallbacks, which counts started Activities.
 * When the count drops to zero, the background time and the current pid are saved through
 * AppParamsOperator. When an Activity is created while the count is zero, starts from zero, or
 * resumes, shouldRedirect compares the saved values with the current pid and clock.
 * redirectToLogin posts the switch to the main thread, and static flags stop it firing twice at
 * once or more than once per process.
 */
package com.sp.baselibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 进程被杀后恢复的处理器
 * 用于检测进程是否被系统杀死，并跳转到登录页面
 */
public class ProcessKilledHandler {

    private static final String TAG = "--vj--";
    /**
     * Read by log on every call; volatile so a value set through enableLog on one thread is seen
     * on others.
     */
    private static volatile boolean sEnableLog = false;
    /**
     * Preference keys written by onActivityStopped and read by shouldRedirect; clearRecords resets
     * both to 0, which shouldRedirect treats as no record.
     */
    private static final String KEY_LAST_BACKGROUND_TIME = "last_background_time";
    private static final String KEY_LAST_PROCESS_ID = "last_process_id";

    // 默认超时时间30分钟
    private static long sExpireTime = 30 * 60 * 1000;

    /**
     * Target of the redirect Intent; redirectToLogin returns early while it is still null.
     */
    private static Class<?> sLoginActivityClass;
    /**
     * Set inside the lock before the arguments are checked, so any later init call returns at once
     * without registering a second callback.
     */
    private static volatile boolean sHasInitialized = false;

    // 防重复跳转
    private static final AtomicBoolean sIsRedirecting = new AtomicBoolean(false);
    /**
     * Bound to the main Looper; posting from a lifecycle callback defers the Activity switch until
     * that callback has returned.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    // 前台Activity计数
    private static final AtomicInteger sForegroundCount = new AtomicInteger(0);

    // 是否处于后台
    private static volatile boolean sIsInBackground = true;

    // 是否已经执行过跳转（防止同一进程多次跳转）
    private static volatile boolean sHasRedirectedInThisProcess = false;

    // 白名单Activity列表 - 进入这些页面不触发跳转
    private static List<Class<?>> sWhiteListActivities = new ArrayList<>();
    /**
     * 启用关闭日志
     */
    public static void enableLog(boolean enable) {
        sEnableLog = enable;
    }
    /**
     * 初始化
     * @param application Application实例
     * @param loginActivityClass 登录页Activity的Class
     */
    public static void init(Application application, Class<?> loginActivityClass) {
        // Delegates with the default timeout 30*60*1000 = 1,800,000 ms.
        init(application, loginActivityClass, 30 * 60 * 1000);
    }

    /**
     * 初始化
     * @param application Application实例
     * @param loginActivityClass 登录页Activity的Class
     * @param expireTimeMillis 后台超时时间（毫秒）
     */
    public static void init(Application application, Class<?> loginActivityClass, long expireTimeMillis) {
        // Fast path without locking; the synchronized block repeats the test so two racing callers
        // register only one callback.
        if (sHasInitialized) {
            return;
        }

        synchronized (ProcessKilledHandler.class) {
            if (sHasInitialized) {
                return;
            }
            sHasInitialized = true;
        }

        if (application == null || loginActivityClass == null) {
            throw new IllegalArgumentException("Application and loginActivityClass cannot be null");
        }

        sLoginActivityClass = loginActivityClass;
        // Used as given; shouldRedirect compares the elapsed background time against it with a
        // strict greater-than.
        sExpireTime = expireTimeMillis;

        // From here every Activity lifecycle event of this Application reaches LifecycleCallbacks,
        // which drives all detection.
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks());

        log("初始化完成，超时时间: " + (expireTimeMillis / 1000) + "秒");
    }

    /**
     * 添加白名单Activity - 进入这些页面不触发跳转到登录页
     * @param activityClass Activity的Class
     */
    public static void addWhiteListActivity(Class<?> activityClass) {
        // contains makes repeated additions no-ops, and null is ignored.
        if (activityClass != null && !sWhiteListActivities.contains(activityClass)) {
            sWhiteListActivities.add(activityClass);
            log("添加白名单Activity: " + activityClass.getSimpleName());
        }
    }

    /**
     * 批量添加白名单Activity
     * @param activityClasses Activity的Class列表
     */
    public static void addWhiteListActivities(Class<?>... activityClasses) {
        if (activityClasses != null) {
            for (Class<?> activityClass : activityClasses) {
                addWhiteListActivity(activityClass);
            }
        }
    }

    /**
     * 检查Activity是否在白名单中
     */
    private static boolean isInWhiteList(Activity activity) {
        // isInstance also matches subclasses, so whitelisting a base Activity class covers every
        // Activity derived from it.
        for (Class<?> whiteClass : sWhiteListActivities) {
            if (whiteClass.isInstance(activity)) {
                log("Activity [" + activity.getClass().getSimpleName() + "] 在白名单中，跳过跳转");
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否应该跳转到登录页
     */
    private static boolean shouldRedirect(Activity activity) {
        // 该进程已经跳转过了，不再跳转
        if (sHasRedirectedInThisProcess) {
            return false;
        }

        // 如果进入的是白名单页面，不触发跳转
        if (isInWhiteList(activity)) {
            // 清理记录，避免影响后续判断
            clearRecords();
            return false;
        }

        // A process that only went to the background keeps the stored pid, while a recreated
        // process gets a new one. Example: stored 4120, current 5388, so redirect regardless of
        // elapsed time.
        int currentPid = Process.myPid();
        int lastPid = AppParamsOperator.getInstance().getSharedPreferencesInt(KEY_LAST_PROCESS_ID);

        // 如果上次记录的pid和当前pid不同，说明进程被杀后重新创建了
        if (lastPid > 0 && lastPid != currentPid) {
           log( "检测到进程重启 (pid: " + lastPid + " -> " + currentPid + ")，需要跳转登录页");
            return true;
        }

        // 检查后台时长
        long lastBackgroundTime = AppParamsOperator.getInstance().getSharedPreferencesLong(KEY_LAST_BACKGROUND_TIME);
        // Example with the default: background at 10:00:00, now 10:31:00, so 1,860,000 ms >
        // 1,800,000 and redirect; exactly 30 minutes is not enough.
        if (lastBackgroundTime > 0) {
            long timeInBackground = System.currentTimeMillis() - lastBackgroundTime;
            log("后台时长: " + (timeInBackground / 1000) + "秒, 阈值: " + (sExpireTime / 1000) + "秒");
            if (timeInBackground > sExpireTime) {
                log("检测到后台超时，需要跳转登录页");
                return true;
            }
        }

        return false;
    }

    /**
     * 清理记录
     */
    private static void clearRecords() {
        // Zeros make both the pid test and the time test fail until the next move to the
        // background stores fresh values.
        AppParamsOperator.getInstance().setSharedPreferencesLong(KEY_LAST_BACKGROUND_TIME, 0L);
        AppParamsOperator.getInstance().setSharedPreferencesInt(KEY_LAST_PROCESS_ID, 0);
    }

    /**
     * 跳转到登录页
     */
    private static void redirectToLogin(Activity activity) {
        // A finishing Activity is not used to start the login page, so nothing is posted and the
        // process flag stays unset.
        if (sLoginActivityClass == null || activity == null || activity.isFinishing()) {
            return;
        }

        // 防止重复跳转
        if (!sIsRedirecting.compareAndSet(false, true)) {
            // Only one redirect may be pending; the finally block clears this flag once the posted
            // task has run.
            return;
        }

        // 标记该进程已经跳转过
        sHasRedirectedInThisProcess = true;

        // The process flag is set before posting so the created, started and resumed callbacks of
        // the same launch don't each queue a redirect; it is cleared again only if starting the
        // login page throws.
        sMainHandler.post(() -> {
            try {
                log("执行跳转到登录页");
                Intent intent = new Intent(activity, sLoginActivityClass);
                // NEW_TASK together with CLEAR_TASK drops the existing task, so the login page
                // becomes the only Activity and Back can't return to the page that triggered it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                // Records are cleared only after a successful start, so a failed attempt leaves
                // them for the next check.
                activity.finish();
                // 清理记录
                clearRecords();
            } catch (Exception e) {
                log("跳转登录页失败" +e.getMessage());
                // 跳转失败，重置标记
                sHasRedirectedInThisProcess = false;
            } finally {
                sIsRedirecting.set(false);
            }
        });
    }

    /**
     * 输出日志（仅在启用日志时）
     */
    private static void log(String mgs) {
        if (sEnableLog) {
            Log.d(TAG, "ProcessKilledHandler:" + mgs);
        }
    }

    /**
     * Activity生命周期回调
     */
    private static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        /**
         * Runs before onActivityStarted, so a count of 0 here means no Activity is started yet: a
         * cold start, or the first Activity after the app went to the background.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            log("onActivityCreated: " + activity.getClass().getSimpleName() + ", count=" + sForegroundCount.get());

            // 只有冷启动或从后台恢复时才检测
            if (sForegroundCount.get() == 0) {
                if (shouldRedirect(activity)) {
                    redirectToLogin(activity);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Each start adds one and each stop subtracts one. Moving between two pages keeps the
            // count above zero, because the new page starts before the old one stops.
            int oldCount = sForegroundCount.get();
            int newCount = sForegroundCount.incrementAndGet();

            log("onActivityStarted: " + activity.getClass().getSimpleName() +
                  ", count: " + oldCount + " -> " + newCount);

            // These reads only feed the log line below.
            long bgTime = AppParamsOperator.getInstance().getSharedPreferencesLong(KEY_LAST_BACKGROUND_TIME);
            int pid = AppParamsOperator.getInstance().getSharedPreferencesInt(KEY_LAST_PROCESS_ID);
            long currentTime = System.currentTimeMillis();
            log("bgTime="+bgTime+", pid="+pid+", now="+currentTime+", diff="+(currentTime-bgTime)/1000+"秒");

            // 从0变成1，说明应用从后台回到前台（或冷启动）
            if (oldCount == 0 && newCount == 1) {
                log("应用从后台回到前台");
                sIsInBackground = false;

                // 检测是否需要跳转
                if (shouldRedirect(activity)) {
                    // When no redirect is needed the saved values are zeroed, so the resume check
                    // that follows and any later check in this foreground period find no record.
                    redirectToLogin(activity);
                } else {
                    // 不需要跳转，清理记录
                    clearRecords();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            log("onActivityResumed: " + activity.getClass().getSimpleName());

            // 在resume时也检测一次，确保被杀后能检测到
            if (!sHasRedirectedInThisProcess && shouldRedirect(activity)) {
                // Checked on every resume; once onActivityStarted has zeroed the records this
                // returns false until new values are saved.
                redirectToLogin(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // 不记录时间
        }

        @Override
        public void onActivityStopped(Activity activity) {
            int oldCount = sForegroundCount.get();
            int newCount = sForegroundCount.decrementAndGet();

            log("onActivityStopped: " + activity.getClass().getSimpleName()+
                    ", count: " + oldCount + " -> " + newCount);

            // 从1变成0，说明应用进入后台
            if (oldCount == 1 && newCount == 0) {
                log("应用进入后台");
                sIsInBackground = true;
                // 记录进入后台的时间和当前进程pid
                long currentTime = System.currentTimeMillis();
                // Saved only on the 1 to 0 transition, when the last started Activity stops; if
                // the process is killed later, the next launch compares against these values.
                AppParamsOperator.getInstance().setSharedPreferencesLong(KEY_LAST_BACKGROUND_TIME, currentTime);
                AppParamsOperator.getInstance().setSharedPreferencesInt(KEY_LAST_PROCESS_ID, Process.myPid());
                log("记录后台时间: " + currentTime + ", PID: " + Process.myPid());
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // 不处理
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // 不处理
        }
    }
}
