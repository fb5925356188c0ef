/*
 * Connects AuthLoginActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each view by id and assigns it to the activity field. For the two buttons
 * it also installs listeners that call onClickConfirm and onClickCancel. unbind reverses all of
 * this, and it may be called only once per binding.
 */
package com.sp.baselibrary.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class AuthLoginActivity_ViewBinding implements Unbinder {
  private AuthLoginActivity target;

  /**
   * These keep the clicked views so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View confirmClickView;
  private View cancelClickView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public AuthLoginActivity_ViewBinding(AuthLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthLoginActivity_ViewBinding(final AuthLoginActivity target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvNameAvatar = Utils.findRequiredViewAsType(source, R.id.tvNameAvatar, "field 'tvNameAvatar'", TextView.class);
    // Throws if the id is absent from the layout; the message names both the field and the handler
    // that need it.
    View view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    confirmClickView = view;
    // The debouncing listener drops rapid repeated taps, so one burst of clicks starts only one
    // appAuthLogin request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    AuthLoginActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNameAvatar = null;
    target.btnConfirm = null;
    target.btnCancel = null;

    // Removing the listeners stops the buttons from holding the anonymous classes that reference
    // the activity.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
