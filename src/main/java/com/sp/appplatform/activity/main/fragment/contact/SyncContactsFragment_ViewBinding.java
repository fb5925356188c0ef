/*
 * Connects SyncContactsFragment's annotated view fields to the views in an inflated layout and
 * later clears them. The constructor looks up each id in the given root view and casts it to the
 * field's type. unbind nulls every field and can be called only once.
 */
package com.sp.appplatform.activity.main.fragment.contact;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;
import com.sp.baselibrary.customview.IndexBar;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyHeadContainer;

public class SyncContactsFragment_ViewBinding implements Unbinder {
    private SyncContactsFragment target;

    /**
     * Each lookup requires the view to exist with the named type; the quoted field name labels the
     * failure when it does not.
     */
    public SyncContactsFragment_ViewBinding(SyncContactsFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
        target.letterShc = Utils.findRequiredViewAsType(source, R.id.letter_shc, "field 'letterShc'", StickyHeadContainer.class);
        target.indexbar = Utils.findRequiredViewAsType(source, R.id.indexbar, "field 'indexbar'", IndexBar.class);
        target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
        target.tvSync = Utils.findRequiredViewAsType(source, R.id.tvSync, "field 'tvSync'", TextView.class);
    }

    @Override
    public void unbind() {
        SyncContactsFragment target = this.target;
        // The target is dropped before the fields are cleared, so a second unbind fails with this
        // exception instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.swipeLayout = null;
        target.tvLetter = null;
        target.letterShc = null;
        target.indexbar = null;
        target.tvToast = null;
        target.tvSync = null;
    }
}
