package com.bellelin.basdk.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bellelin.basdk.broadcast.BAServiceWakeReceiver;

/**
 * Started by BAMainService beside its own foreground start: takes the same notification id in the
 * foreground and leaves at once, so the main service stays in the foreground without a notice.
 */
public class BAWakeMainInnerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(BAServiceWakeReceiver.WAKE_SERVICE_ID, new Notification());
        stopForeground(true);
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
