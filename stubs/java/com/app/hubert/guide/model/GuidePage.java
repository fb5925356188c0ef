/** Stand-in for NewbieGuide (not served): one guide page, a layout shown over the screen. */
package com.app.hubert.guide.model;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

public class GuidePage {
    private int layoutResId;
    private int[] clickToDismissIds = new int[0];
    private boolean everywhereCancelable = true;
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** A click on any of the ids goes to the next page (or ends the guide). */
    public GuidePage setLayoutRes(int resId, int... id) {
        this.layoutResId = resId;
        this.clickToDismissIds = id;
        return this;
    }

    /** true: a click anywhere goes to the next page. */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener onLayoutInflatedListener) {
        this.onLayoutInflatedListener = onLayoutInflatedListener;
        return this;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }
}
