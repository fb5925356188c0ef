/*
 * Binds each view field of SelfInfoActivity to the view with the matching id, and clears those
 * fields again on unbind. Utils.findRequiredViewAsType looks up each id and checks the view's
 * type, so the layout must contain every listed view. The activity-only constructor searches from
 * the window's decor view, so it works only once the content view has been set.
 */
package com.sp.appplatform.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class SelfInfoActivity_ViewBinding implements Unbinder {
  private SelfInfoActivity target;

  public SelfInfoActivity_ViewBinding(SelfInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfInfoActivity_ViewBinding(SelfInfoActivity target, View source) {
    this.target = target;

    // Lookups run in this order, and the first missing or mistyped view throws, which stops
    // binding at that field.
    target.rlProfile = Utils.findRequiredViewAsType(source, R.id.rlProfile, "field 'rlProfile'", RelativeLayout.class);
    target.tvNameAvatar = Utils.findRequiredViewAsType(source, R.id.tvNameAvatar, "field 'tvNameAvatar'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvEnum = Utils.findRequiredViewAsType(source, R.id.tvEnum, "field 'tvEnum'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tvPost, "field 'tvPost'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tvDept, "field 'tvDept'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.rlSalary = Utils.findRequiredViewAsType(source, R.id.rlSalary, "field 'rlSalary'", RelativeLayout.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tvSalary, "field 'tvSalary'", TextView.class);
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.ivDisplay, "field 'ivDisplay'", ImageView.class);
    target.rlCheckIn = Utils.findRequiredViewAsType(source, R.id.rlCheckIn, "field 'rlCheckIn'", RelativeLayout.class);
    target.rvWeekDay = Utils.findRequiredViewAsType(source, R.id.rvWeekDay, "field 'rvWeekDay'", RecyclerView.class);
    target.rlPerformance = Utils.findRequiredViewAsType(source, R.id.rlPerformance, "field 'rlPerformance'", RelativeLayout.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    target.tvCompare = Utils.findRequiredViewAsType(source, R.id.tvCompare, "field 'tvCompare'", TextView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.ivUp, "field 'ivUp'", ImageView.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once: the target is read and nulled first, so a second call fails the
    // null check and throws IllegalStateException. After that, every bound field is set to null so
    // the activity no longer holds the views.
    SelfInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProfile = null;
    target.tvNameAvatar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvEnum = null;
    target.tvPost = null;
    target.tvDept = null;
    target.tvCompany = null;
    target.rlSalary = null;
    target.tvSalary = null;
    target.ivDisplay = null;
    target.rlCheckIn = null;
    target.rvWeekDay = null;
    target.rlPerformance = null;
    target.tvPercent = null;
    target.tvCompare = null;
    target.ivUp = null;
  }
}
