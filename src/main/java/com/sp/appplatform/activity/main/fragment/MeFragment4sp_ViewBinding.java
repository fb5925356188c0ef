/*
 * Connects a `MeFragment4sp` to its inflated layout. Each view is looked up by id and stored in
 * the fragment's field, and six of them get click listeners that call the fragment's handlers. The
 * views that carry listeners are also kept here so `unbind` can detach them. `unbind` clears every
 * field and listener once; a second call throws because `target` is already null.
 */
package com.sp.appplatform.activity.main.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class MeFragment4sp_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`. A null value is how a repeated `unbind` is
   * detected.
   */
  private MeFragment4sp target;

  /**
   * These six views hold listeners. Keeping them here lets `unbind` remove the listeners after the
   * fragment's own fields are nulled.
   */
  private View usernameTitleView;
  private View postTitleView;
  private View tvNameAvatarView;
  private View imbSettingView;
  private View tvScanView;
  private View attachLayoutView;

  public MeFragment4sp_ViewBinding(final MeFragment4sp target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails with this description if the id is absent. The same view is then
    // cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.username_title, "field 'tvUserName' and method 'onClickUser'");
    target.tvUserName = Utils.castView(view, R.id.username_title, "field 'tvUserName'", TextView.class);
    usernameTitleView = view;
    // Butterknife's debouncing listener drops rapid repeat clicks, so a double tap does not start
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUser();
      }
    });
    // The post title routes to the same `onClickUser` handler as the user name.
    view = Utils.findRequiredView(source, R.id.post_title, "field 'tvUserDesc' and method 'onClickUser'");
    target.tvUserDesc = Utils.castView(view, R.id.post_title, "field 'tvUserDesc'", TextView.class);
    postTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUser();
      }
    });
    // The avatar image is bound without a listener; taps go to the name badge instead.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvNameAvatar, "field 'tvNameAvatar' and method 'onClickAvator'");
    target.tvNameAvatar = Utils.castView(view, R.id.tvNameAvatar, "field 'tvNameAvatar'", TextView.class);
    tvNameAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvator();
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_setting, "field 'imbSetting' and method 'onSysSettingLayoutClicked'");
    target.imbSetting = Utils.castView(view, R.id.imb_setting, "field 'imbSetting'", ImageButton.class);
    imbSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSysSettingLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onQRCodeLayoutClicked'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQRCodeLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.attach_layout, "field 'llAttach' and method 'onAttachLayoutClicked'");
    // The attachment row is cast to `RelativeLayout` here. `castView` fails if the layout declares
    // another type.
    target.llAttach = Utils.castView(view, R.id.attach_layout, "field 'llAttach'", RelativeLayout.class);
    attachLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachLayoutClicked();
      }
    });
    // The remaining views are required but have no listeners, so the layout must contain every one
    // of these ids.
    target.rlSalary = Utils.findRequiredViewAsType(source, R.id.rlSalary, "field 'rlSalary'", RelativeLayout.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tvSalary, "field 'tvSalary'", TextView.class);
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.ivDisplay, "field 'ivDisplay'", ImageView.class);
    target.rlCheckIn = Utils.findRequiredViewAsType(source, R.id.rlCheckIn, "field 'rlCheckIn'", RelativeLayout.class);
    target.rvWeekDay = Utils.findRequiredViewAsType(source, R.id.rvWeekDay, "field 'rvWeekDay'", RecyclerView.class);
    target.rlPerformance = Utils.findRequiredViewAsType(source, R.id.rlPerformance, "field 'rlPerformance'", RelativeLayout.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    target.tvCompare = Utils.findRequiredViewAsType(source, R.id.tvCompare, "field 'tvCompare'", TextView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.ivUp, "field 'ivUp'", ImageView.class);
    target.rvVacation = Utils.findRequiredViewAsType(source, R.id.rvVacation, "field 'rvVacation'", RecyclerView.class);
    target.rlVacation = Utils.findRequiredViewAsType(source, R.id.rlVacation, "field 'rlVacation'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable for nulling its fields after `this.target` is
    // cleared.
    MeFragment4sp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserDesc = null;
    target.ivAvatar = null;
    target.tvNameAvatar = null;
    target.imbSetting = null;
    target.tvScan = null;
    target.llAttach = null;
    target.rlSalary = null;
    target.tvSalary = null;
    target.ivDisplay = null;
    target.rlCheckIn = null;
    target.rvWeekDay = null;
    target.rlPerformance = null;
    target.tvPercent = null;
    target.tvCompare = null;
    target.ivUp = null;
    target.rvVacation = null;
    target.rlVacation = null;

    // Removing the listeners drops the anonymous handlers that reference the fragment, so the
    // views no longer hold onto it.
    usernameTitleView.setOnClickListener(null);
    usernameTitleView = null;
    postTitleView.setOnClickListener(null);
    postTitleView = null;
    tvNameAvatarView.setOnClickListener(null);
    tvNameAvatarView = null;
    imbSettingView.setOnClickListener(null);
    imbSettingView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    attachLayoutView.setOnClickListener(null);
    attachLayoutView = null;
  }
}
