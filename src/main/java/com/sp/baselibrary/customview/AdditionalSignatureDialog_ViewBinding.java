/*
 * Wires the clicks of an inflated dialog layout to the dialog when constructed, and removes that
 * wiring in unbind. The constructor finds each view by id, keeps a reference to it and installs a
 * listener that forwards the clicked view. unbind then walks the same views to detach those
 * listeners. The target field is the marker that bindings are live: a second unbind throws. After
 * unbind the dialog no longer receives these clicks.
 */
package com.sp.baselibrary.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

/**
 * Routes clicks on btnOk, btnCancel, tvNextPerson, tvNoticePerson, tvAddSignPerson and tvNextStep to
 * AdditionalSignatureDialog.myOnClick.
 */
public class AdditionalSignatureDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. The listeners captured the constructor parameter
   * instead, so clearing this field alone would not release the dialog.
   */
  private AdditionalSignatureDialog target;

  /**
   * Each view reference is kept only so unbind can detach its listener.
   */
  private View btnOkView;
  private View btnCancelView;
  private View tvNextPersonView;
  private View tvNoticePersonView;
  private View tvAddSignPersonView;
  private View tvNextStepView;

  public AdditionalSignatureDialog_ViewBinding(final AdditionalSignatureDialog target, View source) {
    this.target = target;

    View view;
    // If source has no view with this id, the lookup throws. The text names the bound method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'myOnClick'");
    btnOkView = view;
    // ButterKnife's debouncing listener drops taps that come while an earlier click is still being
    // handled. The clicked view is passed on so myOnClick can tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'myOnClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNextPerson, "method 'myOnClick'");
    tvNextPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoticePerson, "method 'myOnClick'");
    tvNoticePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddSignPerson, "method 'myOnClick'");
    tvAddSignPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNextStep, "method 'myOnClick'");
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran. Calling it twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so the views stop
    // forwarding clicks to it.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvNextPersonView.setOnClickListener(null);
    tvNextPersonView = null;
    tvNoticePersonView.setOnClickListener(null);
    tvNoticePersonView = null;
    tvAddSignPersonView.setOnClickListener(null);
    tvAddSignPersonView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
