/*
 * Connects PhoneLoginFragment's annotated fields to views found in an inflated layout and routes
 * the clear icon's clicks to onClickClear. The constructor does every lookup and fails if a
 * required view is missing; unbind undoes the binding once and rejects a second call.
 */
package com.sp.baselibrary.activity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.CountDownTextView;

public class PhoneLoginFragment_ViewBinding implements Unbinder {
  private PhoneLoginFragment target;

  private View ivClearUserView;

  public PhoneLoginFragment_ViewBinding(final PhoneLoginFragment target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // A single lookup serves both the field and the click handler. The view is kept in
    // ivClearUserView so that unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.ivClearUser, "field 'ivClearUser' and method 'onClickClear'");
    target.ivClearUser = Utils.castView(view, R.id.ivClearUser, "field 'ivClearUser'", ImageView.class);
    ivClearUserView = view;
    // The debouncing listener drops rapid repeat clicks before it calls onClickClear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear();
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.mCountDownTextView = Utils.findRequiredViewAsType(source, R.id.ctGetCode, "field 'mCountDownTextView'", CountDownTextView.class);
  }

  @Override
  public void unbind() {
    PhoneLoginFragment target = this.target;
    // Clearing target first marks the binding as released, so a second unbind throws instead of
    // acting on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivClearUser = null;
    target.etCode = null;
    target.mCountDownTextView = null;

    ivClearUserView.setOnClickListener(null);
    ivClearUserView = null;
  }
}
