/*
 * Reads the status bar and action bar heights in pixels once, when the manager is created. They
 * come from the framework's status_bar_height dimension and the theme's actionBarSize attribute.
 * SystemBarConfig holds them and computes the top inset that content needs.
 */
package com.sp.baselibrary.tools;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 状态栏着色管理：提供状态栏、ActionBar 的高度配置
 */
public class SystemBarTintManager {
    private final SystemBarConfig config;

    public SystemBarTintManager(Activity activity) {
        config = new SystemBarConfig(activity);
    }

    public SystemBarConfig getConfig() {
        return config;
    }

    /**
     * 系统栏的尺寸
     */
    public static class SystemBarConfig {
        private final int statusBarHeight;
        private final int actionBarHeight;

        private SystemBarConfig(Activity activity) {
            Resources res = activity.getResources();
            // The framework dimension is looked up by name; when it does not exist the id is 0 and
            // the height falls back to 0.
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
            TypedValue tv = new TypedValue();
            // The attribute is resolved against the activity's theme, so a theme without
            // actionBarSize gives 0; complexToDimensionPixelSize converts the value to pixels for
            // the current display.
            if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, res.getDisplayMetrics());
            } else {
                actionBarHeight = 0;
            }
        }

        /**
         * 内容顶部需要留出的高度：状态栏，withActionBar 时再加 ActionBar
         */
        public int getPixelInsetTop(boolean withActionBar) {
            // For example, a 72 px status bar and a 168 px action bar give 240 with the action bar
            // and 72 without it.
            return statusBarHeight + (withActionBar ? actionBarHeight : 0);
        }
    }
}
