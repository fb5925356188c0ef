/*
 * Builds the low-key notification that a foreground service shows, and creates its channel first
 * when needed. On API 26 and above, buildNotification checks whether the channel with
 * NOTIFICATION_CHANNEL_ID exists and creates it at low importance if it does not. It then builds a
 * notification on that channel with a fixed title and text, public lock-screen visibility and
 * alert-once behaviour. The static close method cancels every notification the app has posted.
 */
package com.sp.baselibrary.widget.builder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.sp.baselibrary.R;

public final class NotificationBuilder {
    public static final String NOTIFICATION_CHANNEL_ID =
            "com.sp.appplatform.CHANNEL_ID";
    /**
     * A fixed id, used by the service's startForeground call, so posting again with the same id
     * updates a single notification.
     */
    public static final int NOTIFICATION_ID = 54881;

    private final Context mContext;
    private final NotificationManager mNotificationManager;

    public NotificationBuilder(Context context) {
        mContext = context;
        mNotificationManager =
                (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public Notification buildNotification() {
        // Notification channels exist only from API 26. shouldCreateNowPlayingChannel checks the
        // version first, and its && short-circuits, so nowPlayingChannelExists is never called on
        // older releases.
        if (shouldCreateNowPlayingChannel()) {
            createNowPlayingChannel();
        }
        // The channel id is also passed on older releases, where the compat builder ignores it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("我的日程")
                .setContentText("我的日程服务")
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);


        return builder.build();
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private boolean nowPlayingChannelExists() {
        return mNotificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) != null;
    }

    private boolean shouldCreateNowPlayingChannel() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !nowPlayingChannelExists();
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void createNowPlayingChannel() {
        NotificationChannel notificationChannel =
                new NotificationChannel(
                        NOTIFICATION_CHANNEL_ID,
                        "我的日程",
                        NotificationManager.IMPORTANCE_LOW);

        notificationChannel.setDescription("我的日程服务");
        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * 关闭所有通知
     */
    public static void close(Context context) {
        NotificationManager manager =
                (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null, so cancelAll is only called when a manager was
        // obtained.
        if (manager != null) {
            Log.e("ssfsafssfssa", "close() 关闭通知");
            manager.cancelAll();
        }
    }
}
