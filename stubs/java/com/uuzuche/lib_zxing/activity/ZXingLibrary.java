/**
 * Stand-in for lib_zxing (not served). The library measures the screen here for its camera
 * preview; this stand-in has no camera scanner, so there is nothing to set up.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
    }
}
