/**
 * Stand-in for xUtils 2 ViewUtils (not served): injects views into fields marked with xUtils view
 * annotations. No class of the app uses those annotations, so there is nothing to inject.
 */
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

public class ViewUtils {

    public static void inject(Activity activity) {
    }

    public static void inject(Object handler, View view) {
    }
}
