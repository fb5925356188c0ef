/*
 * Binds ModifyTelNumberActivity's label, input field and OK button from its layout and sends OK
 * clicks to onViewClicked. unbind clears those fields and detaches the listener, and it may be
 * called only once.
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

public class ModifyTelNumberActivity_ViewBinding implements Unbinder {
  private ModifyTelNumberActivity target;

  /**
   * Held so unbind can detach the listener from this same button.
   */
  private View view1147;

  public ModifyTelNumberActivity_ViewBinding(ModifyTelNumberActivity target) {
    // Searches from the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyTelNumberActivity_ViewBinding(final ModifyTelNumberActivity target, View source) {
    this.target = target;

    View view;
    target.tvOldPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvOldPhoneNum, "field 'tvOldPhoneNum'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    view1147 = view;
    // Debounced so a quick second tap does not send the change request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyTelNumberActivity target = this.target;
    // Throws on a repeated unbind rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOldPhoneNum = null;
    target.etPhoneNumber = null;
    target.btnOk = null;

    view1147.setOnClickListener(null);
    view1147 = null;
  }
}
