/*
 * Wraps a receiver registered at run time for the volume-change broadcast. registerVolumeReceiver
 * returns that receiver, which the caller must keep and later pass to unRegisterVolumeReceiver.
 */
package com.baidu.idl.face.platform.ui.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Tells a liveness screen when the volume changes, so that it can turn its spoken prompts on or off. */
public class VolumeUtils {

    public interface VolumeCallback {
        void volumeChanged();
    }

    public static BroadcastReceiver registerVolumeReceiver(Context context, final VolumeCallback callback) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The intent's extras are ignored, so the callback must query the new level itself
                // if it needs it.
                callback.volumeChanged();
            }
        };
        context.registerReceiver(receiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
        return receiver;
    }

    public static void unRegisterVolumeReceiver(Context context, BroadcastReceiver receiver) {
        // A null receiver is skipped, but unregistering the same receiver twice still throws
        // IllegalArgumentException.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }
}
