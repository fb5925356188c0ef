package com.bellelin.basdk.utilites;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

/**
 * The SDK's sounds, from the device's defaults: a notification sound for a new message, and for a
 * call (type 0) the ringtone, which playRound repeats until it is stopped.
 */
public class BASoundHelper {

    private final Ringtone ringtone;

    public BASoundHelper(Context context) {
        this(context, RingtoneManager.TYPE_NOTIFICATION);
    }

    public BASoundHelper(Context context, int type) {
        ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(type == 0 ? RingtoneManager.TYPE_RINGTONE : type));
    }

    public void play() {
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public void playRound() {
        if (ringtone != null) {
            ringtone.setLooping(true);
            ringtone.play();
        }
    }

    public void stopRound() {
        stopAll();
    }

    public void stopAll() {
        if (ringtone != null) {
            ringtone.stop();
        }
    }
}
