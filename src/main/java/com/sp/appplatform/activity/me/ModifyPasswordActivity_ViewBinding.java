/*
 * Connects ModifyPasswordActivity's annotated fields to the views in its layout and routes
 * OK-button clicks to onViewClicked. unbind reverses this by clearing the fields and the listener,
 * so the views are no longer held.
 */
package com.sp.appplatform.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this button.
   */
  private View view1147;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is of another type; the quoted text names the field in that
    // error.
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    view1147 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.username_title, "field 'userName'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.btnOk = null;
    target.userName = null;

    view1147.setOnClickListener(null);
    view1147 = null;
  }
}
