/*
 * Routes clicks on btnOk, btnCancel and tvDelegatePerson, found in the given view, to
 * FlowDelegateDialog.myOnClick. That method tells them apart by view id. All three lookups are
 * required, so a layout lacking any of these ids fails at construction. Each listener is
 * debouncing, which drops rapid repeat clicks and guards against a double tap sending two delegate
 * requests. unbind removes all three listeners and clears the references; calling it again throws
 * IllegalStateException.
 */
package com.sp.baselibrary.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class FlowDelegateDialog_ViewBinding implements Unbinder {
    private FlowDelegateDialog target;

    private View btnOkView;
    private View btnCancelView;
    private View tvDelegatePersonView;

    public FlowDelegateDialog_ViewBinding(FlowDelegateDialog target, View source) {
        this.target = target;

        btnOkView = Utils.findRequiredView(source, R.id.btnOk, "method 'myOnClick'");
        btnOkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        btnCancelView = Utils.findRequiredView(source, R.id.btnCancel, "method 'myOnClick'");
        btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        // The delegate text view is clickable too; its click opens the user picker.
        tvDelegatePersonView = Utils.findRequiredView(source, R.id.tvDelegatePerson, "method 'myOnClick'");
        tvDelegatePersonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        tvDelegatePersonView.setOnClickListener(null);
        tvDelegatePersonView = null;
    }
}
