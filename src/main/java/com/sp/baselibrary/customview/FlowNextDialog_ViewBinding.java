/*
 * Routes clicks on six views of the given layout, btnOk, btnCancel, tvNextStep, tvNextPerson,
 * tvNoticePerson and tvSelectUrgency, to FlowNextDialog.myOnClick(View), which receives the
 * clicked view. Every lookup is required, so a layout lacking any of the six ids fails when the
 * binding is built. Each listener is debouncing, so rapid repeat clicks are dropped. unbind
 * detaches all six listeners and clears every reference; a second call throws
 * IllegalStateException.
 */
package com.sp.baselibrary.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class FlowNextDialog_ViewBinding implements Unbinder {
    private FlowNextDialog target;

    private View btnOkView;
    private View btnCancelView;
    private View tvNextStepView;
    private View tvNextPersonView;
    private View tvNoticePersonView;
    private View tvSelectUrgencyView;

    /**
     * The target is held until unbind, so the clicked views keep the dialog reachable while bound.
     */
    public FlowNextDialog_ViewBinding(FlowNextDialog target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing; the string names the bound method for
        // that error message.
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
        // The three text views and the urgency selector are clickable as well, each forwarding to
        // the same handler.
        tvNextStepView = Utils.findRequiredView(source, R.id.tvNextStep, "method 'myOnClick'");
        tvNextStepView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        tvNextPersonView = Utils.findRequiredView(source, R.id.tvNextPerson, "method 'myOnClick'");
        tvNextPersonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        tvNoticePersonView = Utils.findRequiredView(source, R.id.tvNoticePerson, "method 'myOnClick'");
        tvNoticePersonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
        tvSelectUrgencyView = Utils.findRequiredView(source, R.id.tvSelectUrgency, "method 'myOnClick'");
        tvSelectUrgencyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the dialog.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        tvNextStepView.setOnClickListener(null);
        tvNextStepView = null;
        tvNextPersonView.setOnClickListener(null);
        tvNextPersonView = null;
        tvNoticePersonView.setOnClickListener(null);
        tvNoticePersonView = null;
        tvSelectUrgencyView.setOnClickListener(null);
        tvSelectUrgencyView = null;
    }
}
