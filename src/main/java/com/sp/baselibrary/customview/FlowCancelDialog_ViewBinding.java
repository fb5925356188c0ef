/*
 * ButterKnife binding for FlowCancelDialog, created by ButterKnife.bind in show(): it finds the
 * five clickable views in the inflated layout and routes each click to myOnClick. unbind() removes
 * those listeners again.
 */
package com.sp.baselibrary.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class FlowCancelDialog_ViewBinding implements Unbinder {
  private FlowCancelDialog target;

  private View viewBtnOk;
  private View viewBtnCancel;
  private View viewTvNextPerson;
  private View viewTvNoticePerson;
  private View viewBtnAdd;

  /**
   * findRequiredView throws if an id is absent from the layout, naming the bound method in its
   * message. DebouncingOnClickListener ignores further clicks on debounced views until the main
   * thread has handled the current one, so a quick double tap on OK sends once.
   */
  public FlowCancelDialog_ViewBinding(final FlowCancelDialog target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.btnOk, "method 'myOnClick'");
    viewBtnOk = view;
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
    view = Utils.findRequiredView(source, R.id.tvNextPerson, "method 'myOnClick'");
    viewTvNextPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoticePerson, "method 'myOnClick'");
    viewTvNoticePerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'myOnClick'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null; clearing the listeners and references
    // stops the views from holding the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewTvNextPerson.setOnClickListener(null);
    viewTvNextPerson = null;
    viewTvNoticePerson.setOnClickListener(null);
    viewTvNoticePerson = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
