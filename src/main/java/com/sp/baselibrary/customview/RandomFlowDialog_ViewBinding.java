/*
 * Connects the dialog's views to its single click handler. The constructor finds six views in the
 * inflated layout by id and gives each a debouncing listener that forwards the tapped view to
 * RandomFlowDialog.myOnClick, which then branches on the view id. unbind() removes those listeners
 * and drops every reference, and it may be called only once.
 */
package com.sp.baselibrary.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class RandomFlowDialog_ViewBinding implements Unbinder {
    private RandomFlowDialog target;

    private View viewBtnOk;
    private View viewBtnCancel;
    private View viewTvNextPerson;
    private View viewEtOpinion;
    private View viewTvNextStepType;
    private View viewTvSelectUrgency;

    /**
     * Each view in the inflated layout must carry its id, or findRequiredView throws. The string
     * names the target method for that error message.
     */
    public RandomFlowDialog_ViewBinding(final RandomFlowDialog target, View source) {
        this.target = target;

        viewBtnOk = Utils.findRequiredView(source, R.id.btnOk, "method 'myOnClick'");
        // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs, so a
        // double tap on OK does not submit twice in quick succession.
        viewBtnOk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });

        viewBtnCancel = Utils.findRequiredView(source, R.id.btnCancel, "method 'myOnClick'");
        viewBtnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });

        viewTvNextPerson = Utils.findRequiredView(source, R.id.tvNextPerson, "method 'myOnClick'");
        viewTvNextPerson.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });

        viewEtOpinion = Utils.findRequiredView(source, R.id.etOpinion, "method 'myOnClick'");
        viewEtOpinion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });

        viewTvNextStepType = Utils.findRequiredView(source, R.id.tvNextStepType, "method 'myOnClick'");
        viewTvNextStepType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });

        viewTvSelectUrgency = Utils.findRequiredView(source, R.id.tvSelectUrgency, "method 'myOnClick'");
        viewTvSelectUrgency.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target marks the binding as released, so a second unbind() throws instead of
        // touching views set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener stops the views from holding on to the dialog through the
        // forwarding callbacks.
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;

        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;

        viewTvNextPerson.setOnClickListener(null);
        viewTvNextPerson = null;

        viewEtOpinion.setOnClickListener(null);
        viewEtOpinion = null;

        viewTvNextStepType.setOnClickListener(null);
        viewTvNextStepType = null;

        viewTvSelectUrgency.setOnClickListener(null);
        viewTvSelectUrgency = null;
    }
}
