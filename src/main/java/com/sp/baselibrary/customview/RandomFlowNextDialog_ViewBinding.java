/*
 * Connects the dialog's click handler to its view tree. The constructor looks up the OK, cancel,
 * notice-person and opinion views in the given source and gives each a debouncing listener that
 * forwards the clicked view to myOnClick. unbind() removes those listeners and drops every
 * reference, and it can run only once.
 */
package com.sp.baselibrary.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class RandomFlowNextDialog_ViewBinding implements Unbinder {
  private RandomFlowNextDialog target;

  private View viewBtnOk;
  private View viewBtnCancel;
  private View viewTvNoticePerson;
  private View viewEtOpinion;

  public RandomFlowNextDialog_ViewBinding(final RandomFlowNextDialog target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from source; the text names the bound method
    // for that error message.
    viewBtnOk = Utils.findRequiredView(source, R.id.btnOk, "method 'myOnClick'");
    // DebouncingOnClickListener ignores repeat clicks until the main thread enables it again, so a
    // double tap on OK sends once.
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
    viewTvNoticePerson = Utils.findRequiredView(source, R.id.tvNoticePerson, "method 'myOnClick'");
    viewTvNoticePerson.setOnClickListener(new DebouncingOnClickListener() {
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
  }

  @Override
  public void unbind() {
    // A second unbind fails fast, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewTvNoticePerson.setOnClickListener(null);
    viewTvNoticePerson = null;
    viewEtOpinion.setOnClickListener(null);
    viewEtOpinion = null;
  }
}
