package com.baidu.idl.face.platform.ui.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/** The screen's brightness (0 to 255): the liveness screens light the face with it. */
public class BrightnessUtils {

    public static int getScreenBrightness(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /** Sets this window's brightness only; the system setting stays. */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(attributes);
    }
}
