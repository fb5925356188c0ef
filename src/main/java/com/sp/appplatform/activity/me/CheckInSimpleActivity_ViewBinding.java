/*
 * Connects each view field of CheckInSimpleActivity to its view by id, and later releases them.
 * Binding searches from either the window's decor view or a given root view and assigns every
 * field in one pass. If a view is missing or has the wrong type, binding stops with an error that
 * names the field. unbind nulls all those fields so the views can be released, and it can succeed
 * only once per binding.
 */
package com.sp.appplatform.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class CheckInSimpleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private CheckInSimpleActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set when this runs.
   */
  public CheckInSimpleActivity_ViewBinding(CheckInSimpleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckInSimpleActivity_ViewBinding(CheckInSimpleActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id under source and of the given type; otherwise the
    // quoted text names the field in the error.
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'rightLayout'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNameAvatar = Utils.findRequiredViewAsType(source, R.id.tv_name_avatar, "field 'tvNameAvatar'", TextView.class);
    target.tvPostname = Utils.findRequiredViewAsType(source, R.id.tv_postname, "field 'tvPostname'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llDaka = Utils.findRequiredViewAsType(source, R.id.ll_daka, "field 'llDaka'", LinearLayout.class);
    target.tvDaka = Utils.findRequiredViewAsType(source, R.id.tv_daka, "field 'tvDaka'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", LinearLayout.class);
    target.llBsClDaka = Utils.findRequiredViewAsType(source, R.id.ll_bs_cl_daka, "field 'llBsClDaka'", LinearLayout.class);
    target.llClDaka = Utils.findRequiredViewAsType(source, R.id.ll_cl_daka, "field 'llClDaka'", LinearLayout.class);
    target.tvClTime = Utils.findRequiredViewAsType(source, R.id.tv_cl_time, "field 'tvClTime'", TextView.class);
    target.tvClPosition = Utils.findRequiredViewAsType(source, R.id.tv_cl_position, "field 'tvClPosition'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.tvOfficeHours = Utils.findRequiredViewAsType(source, R.id.tv_office_hours, "field 'tvOfficeHours'", TextView.class);
    target.tvOfficeType = Utils.findRequiredViewAsType(source, R.id.tv_office_type, "field 'tvOfficeType'", TextView.class);
    target.tvOffWorkHours = Utils.findRequiredViewAsType(source, R.id.tv_off_work_hours, "field 'tvOffWorkHours'", TextView.class);
    target.tvOffWorkType = Utils.findRequiredViewAsType(source, R.id.tv_off_work_type, "field 'tvOffWorkType'", TextView.class);
    target.tvReLocate = Utils.findRequiredViewAsType(source, R.id.tv_re_locate, "field 'tvReLocate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckInSimpleActivity target = this.target;
    // A second unbind fails with an exception rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding no longer references the activity.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added to one list also
    // needs adding to the other.
    target.rightLayout = null;
    target.ivAvatar = null;
    target.tvNameAvatar = null;
    target.tvPostname = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.llDaka = null;
    target.tvDaka = null;
    target.rvList = null;
    target.rootview = null;
    target.llBsClDaka = null;
    target.llClDaka = null;
    target.tvClTime = null;
    target.tvClPosition = null;
    target.topLayout = null;
    target.tvOfficeHours = null;
    target.tvOfficeType = null;
    target.tvOffWorkHours = null;
    target.tvOffWorkType = null;
    target.tvReLocate = null;
    target.tvTime = null;
    target.tvPosition = null;
  }
}
