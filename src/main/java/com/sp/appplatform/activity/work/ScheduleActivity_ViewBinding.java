/*
 * Looks up tvBactToToday and tvMonth by id in the given view, or in the activity window's decor
 * view, and writes them into the activity's fields. unbind sets them back to null and throws if
 * run a second time.
 */
package com.sp.appplatform.activity.work;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
    this.target = target;

    target.tvBactToToday = Utils.findRequiredViewAsType(source, R.id.tvBactToToday,
        "field 'tvBactToToday'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBactToToday = null;
    target.tvMonth = null;
  }
}
