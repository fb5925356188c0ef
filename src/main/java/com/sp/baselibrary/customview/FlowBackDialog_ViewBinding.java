/*
 * Generated ButterKnife binding for FlowBackDialog. It finds five click targets in the inflated
 * source view and forwards each debounced click to the target's myOnClick. unbind() detaches those
 * listeners and drops every reference.
 */
package com.sp.baselibrary.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class FlowBackDialog_ViewBinding implements Unbinder {
  private FlowBackDialog target;

  private View viewBtnOk;
  private View viewBtnCancel;
  private View viewTvBackStep;
  private View viewTvBackPerson;
  private View viewTvBackStepType;

  public FlowBackDialog_ViewBinding(final FlowBackDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view, so the layout must contain
    // all five views.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'myOnClick'");
    viewBtnOk = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another handled
    // click, which keeps one tap on OK from sending the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'myOnClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackStep, "method 'myOnClick'");
    viewTvBackStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackPerson, "method 'myOnClick'");
    viewTvBackPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackStepType, "method 'myOnClick'");
    viewTvBackStepType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Bindings can be cleared only once; a second call fails here before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewTvBackStep.setOnClickListener(null);
    viewTvBackStep = null;
    viewTvBackPerson.setOnClickListener(null);
    viewTvBackPerson = null;
    viewTvBackStepType.setOnClickListener(null);
    viewTvBackStepType = null;
  }
}
