/*
 * Connects the four clickable views of the dialog layout to RandomFlowAssistDialog.myOnClick and
 * can later detach them. The constructor looks up btnOk, btnCancel, tvAct and tvNextPerson in the
 * inflated view, keeps each reference, and installs a debouncing listener that forwards the
 * clicked view. unbind() clears the target and all four listeners, and may run only once.
 */
package com.sp.baselibrary.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class RandomFlowAssistDialog_ViewBinding implements Unbinder {
  private RandomFlowAssistDialog target;

  private View viewBtnOk;
  private View viewBtnCancel;
  private View viewTvAct;
  private View viewTvNextPerson;

  public RandomFlowAssistDialog_ViewBinding(final RandomFlowAssistDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, so the layout must contain all four
    // views.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'myOnClick'");
    viewBtnOk = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which keeps a double tap on OK from
    // sending the request twice.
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
    view = Utils.findRequiredView(source, R.id.tvAct, "method 'myOnClick'");
    viewTvAct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNextPerson, "method 'myOnClick'");
    viewTvNextPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewTvAct.setOnClickListener(null);
    viewTvAct = null;
    viewTvNextPerson.setOnClickListener(null);
    viewTvNextPerson = null;
  }
}
