/*
 * Wires the views of a MeFragmentV2 layout into the fragment's fields and routes taps on four of
 * them to fragment methods. The constructor looks up each id under source, checks its type, stores
 * it on the target, and for each clickable view also keeps its own reference so unbind can later
 * remove the listener. unbind may run only once after construction; it nulls every field the
 * constructor set on the target and then detaches the listeners.
 */
package com.sp.appplatform.activity.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class MeFragmentV2_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected and rejected.
   */
  private MeFragmentV2 target;

  /**
   * Kept apart from target.tvUserName because unbind nulls the target fields before it detaches
   * listeners; the other three View fields below play the same role for their views.
   */
  private View usernameTitleView;

  private View postTitleView;

  private View tvNameAvatarView;

  private View attachLayoutView;

  public MeFragmentV2_ViewBinding(final MeFragmentV2 target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is fetched untyped first so the same object can get
    // both a typed field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.username_title, "field 'tvUserName' and method 'onClickUser'");
    target.tvUserName = Utils.castView(view, R.id.username_title, "field 'tvUserName'", TextView.class);
    usernameTitleView = view;
    // The anonymous listener captures target, so the view keeps a reference to the fragment until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUser();
      }
    });
    // The post line shares onClickUser with the user name, so a tap on either runs the same
    // handler.
    view = Utils.findRequiredView(source, R.id.post_title, "field 'tvUserDesc' and method 'onClickUser'");
    target.tvUserDesc = Utils.castView(view, R.id.post_title, "field 'tvUserDesc'", TextView.class);
    postTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUser();
      }
    });
    // Views with no click handler are fetched and type-checked in one call, and no local reference
    // is kept because unbind has no listener to remove from them.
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
    view = Utils.findRequiredView(source, R.id.attach_layout, "field 'llAttach' and method 'onAttachLayoutClicked'");
    target.llAttach = Utils.castView(view, R.id.attach_layout, "field 'llAttach'", RelativeLayout.class);
    attachLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachLayoutClicked();
      }
    });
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
    target.rvCommonApps = Utils.findRequiredViewAsType(source, R.id.rvCommonApps, "field 'rvCommonApps'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeFragmentV2 target = this.target;
    // Rejects a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserDesc = null;
    target.ivAvatar = null;
    target.tvNameAvatar = null;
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
    target.rvCommonApps = null;

    // Removing each listener drops the fragment reference that the listener captured, so the views
    // no longer reach the fragment.
    usernameTitleView.setOnClickListener(null);
    usernameTitleView = null;
    postTitleView.setOnClickListener(null);
    postTitleView = null;
    tvNameAvatarView.setOnClickListener(null);
    tvNameAvatarView = null;
    attachLayoutView.setOnClickListener(null);
    attachLayoutView = null;
  }
}
