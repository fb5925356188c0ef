/*
 * Sets the launcher icon badge count and can post a notification in the same call. Negative counts
 * become 0. On Huawei or Honor devices the count goes to the Huawei launcher's content provider;
 * elsewhere it is sent as a BADGE_COUNT_UPDATE broadcast. Both routes name the app's launch
 * activity. Badge errors are logged and do not stop the notification, and resetBadgeCount reuses
 * this path with no notification and a count of 0.
 */
package com.sp.baselibrary.tools.badger;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.sp.baselibrary.tools.XlogUtils;

/**
 * 桌面图标角标：华为/荣耀走桌面的 change_badge 接口，其他桌面发 BADGE_COUNT_UPDATE 广播；
 * 给了通知时同时发出该通知
 */
public class BadgeUtil {
    private static final String TAG = "BadgeUtil";

    /**
     * @param notification     要发出的通知，可为null
     * @param notifyId         通知id
     * @param thisNotifyCount  本条通知的数量（小米桌面按通知计数）
     * @param count            角标总数
     */
    public static void sendBadgeNotification(Notification notification, int notifyId, Context context, int thisNotifyCount, int count) {
        if (count < 0) {
            count = 0;
        }
        try {
            // Build.MANUFACTURER is compared ignoring case, so "Huawei" and "HONOR" both take the
            // provider route.
            if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER)) {
                setHuaweiBadge(context, count);
            } else {
                ComponentName launcher = getLauncherComponent(context);
                // Without a launch activity there is no component to name, so no broadcast is
                // sent.
                if (launcher != null) {
                    Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                    intent.putExtra("badge_count", count);
                    intent.putExtra("badge_count_package_name", launcher.getPackageName());
                    intent.putExtra("badge_count_class_name", launcher.getClassName());
                    context.sendBroadcast(intent);
                }
            }
        } catch (Exception e) {
            // Any exception from either route is logged and swallowed, so the notification below
            // is still posted.
            XlogUtils.logW(TAG, "设置角标失败", e);
        }
        if (notification != null) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.notify(notifyId, notification);
            }
        }
    }

    public static void resetBadgeCount(Context context) {
        // The id 0 has no effect here because the notification is null and nothing is posted.
        sendBadgeNotification(null, 0, context, 0, 0);
    }

    private static void setHuaweiBadge(Context context, int count) {
        ComponentName launcher = getLauncherComponent(context);
        if (launcher == null) {
            return;
        }
        Bundle extra = new Bundle();
        extra.putString("package", launcher.getPackageName());
        extra.putString("class", launcher.getClassName());
        extra.putInt("badgenumber", count);
        // ContentResolver.call invokes the provider's change_badge method with the package, class
        // and count in the extras bundle; the returned bundle is not used.
        context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge", null, extra);
    }

    private static ComponentName getLauncherComponent(Context context) {
        // The launch intent's component is the activity the launcher shows the icon for; an app
        // without a launcher activity gets null.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent == null ? null : intent.getComponent();
    }
}
