/*
 * Connects the schedule fragment's view fields to the views in an inflated layout and later clears
 * them. The constructor looks up each id in source and assigns the view to the matching field.
 * unbind sets all four fields to null, and a second unbind throws IllegalStateException because
 * target is already null.
 */
package com.sp.appplatform.activity.work.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class ScheduleListInScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleListInScheduleFragment target;

  public ScheduleListInScheduleFragment_ViewBinding(ScheduleListInScheduleFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or has another view type,
    // naming the field in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.llFinish, "field 'llFinish'", LinearLayout.class);
    target.rvListFinish = Utils.findRequiredViewAsType(source, R.id.rvListFinish, "field 'rvListFinish'", RecyclerView.class);
    target.vDivide = Utils.findRequiredView(source, R.id.vDivide, "field 'vDivide'");
  }

  @Override
  public void unbind() {
    ScheduleListInScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llFinish = null;
    target.rvListFinish = null;
    target.vDivide = null;
  }
}
