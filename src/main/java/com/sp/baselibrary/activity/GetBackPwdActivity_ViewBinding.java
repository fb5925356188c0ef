/*
 * Connects GetBackPwdActivity's fields to views in its layout and routes clicks on the captcha and
 * find buttons to myOnClick. Each view is found by ID under the source view and cast to the
 * field's type. Both click views are kept so unbind can detach their listeners. After unbind the
 * activity's view fields are null, and calling unbind a second time throws.
 */
package com.sp.baselibrary.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.CountDownTextView;

public class GetBackPwdActivity_ViewBinding implements Unbinder {
  private GetBackPwdActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View captchaButtonClickView;
  private View findButtonClickView;

  public GetBackPwdActivity_ViewBinding(GetBackPwdActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public GetBackPwdActivity_ViewBinding(final GetBackPwdActivity target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCaptcha = Utils.findRequiredViewAsType(source, R.id.ed_captcha, "field 'edCaptcha'", EditText.class);
    // One lookup serves both the field and the click method; the text names both for the error
    // raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_captcha, "field 'mCountDownTextView' and method 'myOnClick'");
    target.mCountDownTextView = Utils.castView(view, R.id.btn_captcha, "field 'mCountDownTextView'", CountDownTextView.class);
    captchaButtonClickView = view;
    // Butter Knife's debouncing listener suppresses rapid repeated clicks before they reach
    // myOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
    target.edRePass = Utils.findRequiredViewAsType(source, R.id.ed_repass, "field 'edRePass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_find, "field 'btnFind' and method 'myOnClick'");
    target.btnFind = Utils.castView(view, R.id.btn_find, "field 'btnFind'", Button.class);
    findButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetBackPwdActivity target = this.target;
    // Clearing target first is what makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edCaptcha = null;
    target.mCountDownTextView = null;
    target.edPass = null;
    target.edRePass = null;
    target.btnFind = null;

    // Detaching the listeners stops the views from calling back into the activity after unbinding.
    captchaButtonClickView.setOnClickListener(null);
    captchaButtonClickView = null;
    findButtonClickView.setOnClickListener(null);
    findButtonClickView = null;
  }
}
