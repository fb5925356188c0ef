/*
 * Keeps the open liveness screens in a static map keyed by name, in the order they were added, and
 * the last LivenessResult on the singleton. destroyActivity finishes every registered screen and
 * empties the map. setLivenessResult must run before a result page reads the result.
 */
package com.baidu.idl.face.platform.ui.utils;

import android.app.Activity;

import com.baidu.idl.facelive.api.entity.LivenessResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The liveness flow's open screens, by name (its end closes them all), and the last liveness result, which the
 * result pages hand on.
 */
public class IntentUtils {
    private static final IntentUtils INSTANCE = new IntentUtils();
    /**
     * Holds one screen per name: adding another under the same name replaces the first, which
     * destroyActivity then no longer finishes.
     */
    private static final Map<String, Activity> DESTROY_ACTIVITIES = new LinkedHashMap<>();
    private LivenessResult livenessResult;

    public static IntentUtils getInstance() {
        return INSTANCE;
    }

    public static void addDestroyActivity(Activity activity, String name) {
        DESTROY_ACTIVITIES.put(name, activity);
    }

    public static void removeDestroyActivity(String name) {
        DESTROY_ACTIVITIES.remove(name);
    }

    public static void destroyActivity() {
        // Loops over a copy of the values, so the map may change while screens are finishing
        // without breaking the loop.
        for (Activity activity : new ArrayList<>(DESTROY_ACTIVITIES.values())) {
            activity.finish();
        }
        DESTROY_ACTIVITIES.clear();
    }

    public void setLivenessResult(LivenessResult livenessResult) {
        this.livenessResult = livenessResult;
    }

    public LivenessResult getLivenessResult() {
        return livenessResult;
    }
}
