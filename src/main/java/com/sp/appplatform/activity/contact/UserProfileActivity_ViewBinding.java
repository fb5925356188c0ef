/*
 * Connects UserProfileActivity's fields to views in its layout. It routes taps on the name badge,
 * the office, cell, email and emergency labels, the moment row and the send button to the
 * activity's click methods. The constructor looks up each view by id, casts it and assigns it,
 * keeping a reference to each clickable view so that unbind can detach its listener. unbind nulls
 * every field and listener reference and can run only once.
 */
package com.sp.appplatform.activity.contact;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners; the other bound views
   * need no such reference.
   */
  private View tvNameAvatarClickView;
  private View officePhoneClickView;
  private View cellPhoneClickView;
  private View emailClickView;
  private View emergencyClickView;
  private View rlMomentClickView;
  private View btnSendClickView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once and then serves as both the field
    // value and the listener's host.
    View view;
    // findRequiredView throws with a message naming the field and method when the id is absent, so
    // a layout missing any of these ids stops binding at that point.
    view = Utils.findRequiredView(source, R.id.tvNameAvatar, "field 'tvNameAvatar' and method 'onClickAvator'");
    target.tvNameAvatar = Utils.castView(view, R.id.tvNameAvatar, "field 'tvNameAvatar'", TextView.class);
    tvNameAvatarClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvator();
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.username_title, "field 'tvUserName'", TextView.class);
    target.tvDeptname = Utils.findRequiredViewAsType(source, R.id.deptname, "field 'tvDeptname'", TextView.class);
    target.tvPostName = Utils.findRequiredViewAsType(source, R.id.postname, "field 'tvPostName'", TextView.class);
    // The remaining six clickable views all call onViewClicked with the clicked view, and that
    // method branches on the view's id.
    view = Utils.findRequiredView(source, R.id.officephone_num, "field 'tvOfficePhoneNum' and method 'onViewClicked'");
    target.tvOfficePhoneNum = Utils.castView(view, R.id.officephone_num, "field 'tvOfficePhoneNum'", TextView.class);
    officePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cellphone_num, "field 'tvCellPhoneNum' and method 'onViewClicked'");
    target.tvCellPhoneNum = Utils.castView(view, R.id.cellphone_num, "field 'tvCellPhoneNum'", TextView.class);
    cellPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_num, "field 'tvEmailNum' and method 'onViewClicked'");
    target.tvEmailNum = Utils.castView(view, R.id.email_num, "field 'tvEmailNum'", TextView.class);
    emailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emergency_num, "field 'tvEmergencyNum' and method 'onViewClicked'");
    target.tvEmergencyNum = Utils.castView(view, R.id.emergency_num, "field 'tvEmergencyNum'", TextView.class);
    emergencyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flCollect gets no listener here; the activity attaches one after the contact detail loads.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.flCollect = Utils.findRequiredViewAsType(source, R.id.fl_collect, "field 'flCollect'", FrameLayout.class);
    target.rltChat = Utils.findRequiredViewAsType(source, R.id.rltChat, "field 'rltChat'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlMoment, "field 'rlMoment' and method 'onViewClicked'");
    target.rlMoment = Utils.castView(view, R.id.rlMoment, "field 'rlMoment'", RelativeLayout.class);
    rlMomentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to the layout being
    // torn down.
    target.tvNameAvatar = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvDeptname = null;
    target.tvPostName = null;
    target.tvOfficePhoneNum = null;
    target.tvCellPhoneNum = null;
    target.tvEmailNum = null;
    target.tvEmergencyNum = null;
    target.ivCollect = null;
    target.flCollect = null;
    target.rltChat = null;
    target.rlMoment = null;
    target.btnSend = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;

    // Removing the listeners means the views no longer hold listener objects that capture the
    // activity.
    tvNameAvatarClickView.setOnClickListener(null);
    tvNameAvatarClickView = null;
    officePhoneClickView.setOnClickListener(null);
    officePhoneClickView = null;
    cellPhoneClickView.setOnClickListener(null);
    cellPhoneClickView = null;
    emailClickView.setOnClickListener(null);
    emailClickView = null;
    emergencyClickView.setOnClickListener(null);
    emergencyClickView = null;
    rlMomentClickView.setOnClickListener(null);
    rlMomentClickView = null;
    btnSendClickView.setOnClickListener(null);
    btnSendClickView = null;
  }
}
