/*
 * Binds the fragment's seven view fields to views found by id under the given root, and nulls them
 * again on unbind. Each lookup fails with an error naming the field when the id is missing or the
 * view has another type.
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

public class TopContactListFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set until unbind() runs and is null afterwards.
     */
    private TopContactListFragment target;

    public TopContactListFragment_ViewBinding(TopContactListFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
        target.letterShc = Utils.findRequiredViewAsType(source, R.id.letter_shc, "field 'letterShc'", StickyHeadContainer.class);
        target.indexbar = Utils.findRequiredViewAsType(source, R.id.indexbar, "field 'indexbar'", IndexBar.class);
        target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.et_contact_search, "field 'tvSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        TopContactListFragment target = this.target;
        // A second unbind() throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls every bound field so the fragment no longer holds the views.
        target.rvList = null;
        target.swipeLayout = null;
        target.tvLetter = null;
        target.letterShc = null;
        target.indexbar = null;
        target.tvToast = null;
        target.tvSearch = null;
    }
}
