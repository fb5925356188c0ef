/** Stand-in for NewbieGuide (not served): told when a guide page's layout has been inflated. */
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
