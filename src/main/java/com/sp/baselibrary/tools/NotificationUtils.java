/*
 * Builds a silent notification, under its own channel on Android O and later and through
 * NotificationCompat below that, and clears the app's active notifications. An instance wraps a
 * Context and caches the NotificationManager lazily. buildNotification registers the channel and
 * then builds against its id, so a caller using getAndroidChannelNotification directly must call
 * createChannels first. removeNotificationManager is static and works from any Context.
 */
package com.sp.baselibrary.tools;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.sp.baselibrary.R;

public class NotificationUtils extends ContextWrapper {

    /**
     * Shared by the channel, the O builder and the compat builder; the platform keys channels by
     * id, so a changed value creates a new channel instead of altering this one.
     */
    public static final String ANDROID_CHANNEL_ID = "location_channel";
    // 通知渠道的名字
    public static final String ANDROID_CHANNEL_NAME = "\u5916\u51fa\u7ba1\u7406";

    /**
     * Null until the first getManager call, then reused for the life of this wrapper.
     */
    private NotificationManager mManager;

    public NotificationUtils(Context base) {

        super(base);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void createChannels() {
        // 创建 android 渠道
        NotificationChannel mChannel = new NotificationChannel(ANDROID_CHANNEL_ID, ANDROID_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT);
        // The enableVibration(false) further down overrides this true, so the channel ends up with
        // vibration off.
        mChannel.enableLights(true);
        mChannel.enableVibration(true);
        // 灯光颜色
        mChannel.setLightColor(Color.GREEN);
        // 设置锁屏显示
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        // A null sound URI and null attributes give the channel no sound.
        mChannel.setSound(null, null);
        // 关闭震动
        mChannel.enableVibration(false);
        // 添加渠道
        getManager().createNotificationChannel(mChannel);
    }

    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    /**
     * @return Notification.Builder
     * @description: 创建通知
     */
    @TargetApi(Build.VERSION_CODES.O)
    public Notification.Builder getAndroidChannelNotification(String title, String body) {
        // Built on the application context rather than the wrapped base; on O and later the
        // channel's sound and vibration settings govern, not setDefaults.
        return new Notification.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
                .setSound(null)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.mipmap.icon_location_tracking)
                .setAutoCancel(true);

    }

    /**
     * @return Notification
     * @description: 创建通知
     */
    public Notification buildNotification(String title, String contentText) {
        // Registering on every call makes sure the channel exists before the builder refers to its
        // id; registering the same id again does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels();
            Notification.Builder notification = getAndroidChannelNotification(title, contentText);
            return notification.build();

        } else {
            // Below O the platform ignores the channel id, so silence comes from the null sound
            // and vibration plus low priority.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, ANDROID_CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(contentText)
                    //小图标一定要设置，否则通知无法显示
                    .setSmallIcon(R.mipmap.icon_location_tracking)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    // 点击后自动消失
                    .setAutoCancel(true)
                    .setSound(null)
                    .setVibrate(null);
            return mBuilder.build();
        }


    }

    public static void removeNotificationManager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getActiveNotifications needs API 23 (M), so the per-id cancel runs only there; cancelAll
        // below runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarNotification[] statusBarNotifications = manager.getActiveNotifications();
            for (StatusBarNotification statusBarNotification : statusBarNotifications) {
                manager.cancel(statusBarNotification.getId());
            }
        }
        manager.cancelAll();
    }
}
