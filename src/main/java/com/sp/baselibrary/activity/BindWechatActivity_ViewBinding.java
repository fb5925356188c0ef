/*
 * Looks up each view of BindWechatActivity by id inside a root view, stores it in the matching
 * field, and routes taps on btnBind to onViewClicked; unbind reverses all of this. It must be
 * built after the layout is inflated, because the required-view lookups fail on a missing id.
 * unbind may run only once.
 */
package com.sp.baselibrary.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class BindWechatActivity_ViewBinding implements Unbinder {
  private BindWechatActivity target;

  private View btnBindView;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public BindWechatActivity_ViewBinding(BindWechatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindWechatActivity_ViewBinding(final BindWechatActivity target, View source) {
    this.target = target;

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btnBind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btnBind, "field 'btnBind'", Button.class);
    // Kept so that unbind can detach the listener after the target's field has been cleared.
    btnBindView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.userTitleText = Utils.findRequiredViewAsType(source, R.id.user_title_text, "field 'userTitleText'", TextView.class);
    target.passwordTitleText = Utils.findRequiredViewAsType(source, R.id.password_title_text, "field 'passwordTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    BindWechatActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.btnBind = null;
    target.tvDesc = null;
    target.userTitleText = null;
    target.passwordTitleText = null;

    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
