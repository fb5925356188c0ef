/*
 * Connects SelfProfileActivity to its layout. The constructor looks up each annotated view by id
 * in the given root, stores it in the activity's field, and attaches a debouncing click listener
 * to the mobile, password and avatar rows that forwards to onViewClicked. The one-argument
 * constructor uses the window's decor view as root, so the layout must already be set. unbind
 * reverses this once by clearing the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.sp.appplatform.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class SelfProfileActivity_ViewBinding implements Unbinder {
  private SelfProfileActivity target;

  /**
   * Row views are kept here so unbind can remove their listeners after the target's fields are
   * nulled.
   */
  private View rlMobileView;
  private View rlPasswordView;
  private View rlAvatarView;

  public SelfProfileActivity_ViewBinding(SelfProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfProfileActivity_ViewBinding(final SelfProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or has the wrong type and names the field
    // in its message, so a mismatched layout shows up at bind time.
    target.tvNameAvatar = Utils.findRequiredViewAsType(source, R.id.tvNameAvatar, "field 'tvNameAvatar'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvEnum = Utils.findRequiredViewAsType(source, R.id.eNum, "field 'tvEnum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.eName, "field 'tvName'", TextView.class);
    target.tvPostName = Utils.findRequiredViewAsType(source, R.id.post_name, "field 'tvPostName'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'tvGroupName'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.dept_name, "field 'tvDeptName'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'tvOrgName'", TextView.class);
    target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.role_name, "field 'tvRoleName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tvMobile'", TextView.class);
    // Each row is looked up once and reused both for the field, via castView, and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_mobile, "field 'rlMobile' and method 'onViewClicked'");
    target.rlMobile = Utils.castView(view, R.id.rl_mobile, "field 'rlMobile'", RelativeLayout.class);
    rlMobileView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an earlier one, so rapid taps
    // do not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_password, "field 'rlPassword' and method 'onViewClicked'");
    target.rlPassword = Utils.castView(view, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    rlPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onViewClicked'");
    target.rlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    rlAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfProfileActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameAvatar = null;
    target.ivAvatar = null;
    target.tvEnum = null;
    target.tvName = null;
    target.tvPostName = null;
    target.tvGroupName = null;
    target.tvDeptName = null;
    target.tvOrgName = null;
    target.tvRoleName = null;
    target.tvMobile = null;
    target.rlMobile = null;
    target.rlPassword = null;
    target.rlAvatar = null;

    // The listeners are cleared because the anonymous listeners hold the activity and would
    // otherwise stay attached to the views.
    rlMobileView.setOnClickListener(null);
    rlMobileView = null;
    rlPasswordView.setOnClickListener(null);
    rlPasswordView = null;
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
  }
}
