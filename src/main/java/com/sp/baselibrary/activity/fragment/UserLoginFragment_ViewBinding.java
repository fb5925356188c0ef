/*
 * Binds the login fragment's two text fields and two icons from the inflated view and routes
 * clicks on the icons to onClickClear and onClickHide. unbind undoes this by nulling the fields
 * and removing both listeners, and a second call throws.
 */
package com.sp.baselibrary.activity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class UserLoginFragment_ViewBinding implements Unbinder {
  private UserLoginFragment target;

  private View clearUserView;
  private View hideView;

  /**
   * Each lookup fails with the quoted description if the layout lacks that id.
   */
  public UserLoginFragment_ViewBinding(final UserLoginFragment target, View source) {
    this.target = target;

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    View ivClearUser = Utils.findRequiredView(source, R.id.ivClearUser, "field 'ivClearUser' and method 'onClickClear'");

    target.ivClearUser = Utils.castView(ivClearUser, R.id.ivClearUser, "field 'ivClearUser'", ImageView.class);
    clearUserView = ivClearUser;
    // Debouncing ignores clicks that come in rapid succession, so a double tap clears the field
    // only once.
    ivClearUser.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClear();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    View ivIsHide = Utils.findRequiredView(source, R.id.ivIsHide, "field 'ivIsHide' and method 'onClickHide'");

    target.ivIsHide = Utils.castView(ivIsHide, R.id.ivIsHide, "field 'ivIsHide'", ImageView.class);
    hideView = ivIsHide;
    ivIsHide.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHide();
      }
    });
  }

  /**
   * After this, the fragment's view fields are null, which is the case validAndLogin recovers from
   * with findViewById.
   */
  @Override
  public void unbind() {
    UserLoginFragment target = this.target;
    // Guards against a second unbind, which would otherwise act on views it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.ivClearUser = null;
    target.etPassword = null;
    target.ivIsHide = null;

    clearUserView.setOnClickListener(null);
    clearUserView = null;
    hideView.setOnClickListener(null);
    hideView = null;
  }
}
