/*
 * Keeps the schedule widget data fresh while the service runs. onCreate starts a Timer that calls
 * UpdataScheduleWidgetData.request at once and then every UPDATE_DURATION. Each onStartCommand
 * moves the service to the foreground on API 26+, registers a ScheduleWidget receiver for screen
 * on/off broadcasts once, and resets an AlarmHelper alarm using ALARM_DURATION. onDestroy
 * unregisters the receiver and cancels the timer and its task.
 */
package com.sp.baselibrary.widget.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.sp.baselibrary.widget.ScheduleWidget;
import com.sp.baselibrary.widget.builder.NotificationBuilder;
import com.sp.baselibrary.widget.updataData.UpdataScheduleWidgetData;
import com.sp.baselibrary.widget.widgetUtils.AlarmHelper;

import java.util.Timer;
import java.util.TimerTask;

public class ScheduleWidetService extends Service {
    //定时器
    private Timer timer;
    private TimerTask task;
    ScheduleWidget sOnBroadcastReciver = new ScheduleWidget();
    /**
     * Guards against registering the receiver again on later start commands; it is set only after
     * registerReceiver returns.
     */
    private boolean receiverRegistered;
    /**
     * 10 * 60 * 1000 = 600,000 ms, which is ten minutes between timer refreshes.
     */
    private static final int UPDATE_DURATION = 10 * 60 * 1000;//秒:分钟x60, 毫秒：秒x1000
    //后台service的执行频率,30分钟间隔
    private static final int ALARM_DURATION = 1 * 30 * 60 * 1000;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationBuilder();
        }
        receiveScheduleWidget();
        // The alarm is cancelled and then set again on every start, with ALARM_DURATION of 1 * 30
        // * 60 * 1000 = 1,800,000 ms, which is thirty minutes.
        AlarmHelper.cancelAlarm(getBaseContext());
        AlarmHelper.setAlarm(getBaseContext(), ALARM_DURATION);
        // If the system kills the service, it restarts it and redelivers the last intent.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    //适配安卓8.0以上，需要提供一个前台notification，让手机后台运行
    private void createNotificationBuilder() {
        Log.e("ssfsafssfssa", "createNotificationBuilder() 创建通知");
        // Running in the foreground with a visible notification lets the service keep running on
        // API 26+; the notification uses NotificationBuilder's fixed id.
        startForeground(NotificationBuilder.NOTIFICATION_ID
                , new NotificationBuilder(ScheduleWidetService.this).buildNotification());
    }

    @Override
    public void onCreate() {
        Log.e("ssfsafssfssa", "ScheduleWidetService onCreate() 服务已启动");

        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not the main thread.
                UpdataScheduleWidgetData.request(ScheduleWidetService.this);
            }
        };
        //立即开始，之后每10分钟刷新一次日程数据
        timer.schedule(task, 0, UPDATE_DURATION);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sOnBroadcastReciver != null) {
            unregisterReceiver(sOnBroadcastReciver);
        }
        sOnBroadcastReciver = null;
        // Cancelling stops all future runs of the refresh task before the references are cleared.
        timer.cancel();
        task.cancel();
        timer = null;
        task = null;
    }

    private void receiveScheduleWidget() {
        if (receiverRegistered) {
            return;
        }
        if (sOnBroadcastReciver == null) {
            sOnBroadcastReciver = new ScheduleWidget();
        }
        IntentFilter intentFilter = new IntentFilter();
        // Screen on and off broadcasts are delivered only to receivers registered at runtime like
        // this one, not to receivers declared in the manifest.
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(sOnBroadcastReciver, intentFilter);
        receiverRegistered = true;
    }
}
