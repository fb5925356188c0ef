/*
 * Binds the activity's six view fields to views found by id in a source view, and clears them
 * later. Each lookup through Utils.findRequiredViewAsType throws if the id is missing or the view
 * has another type. unbind sets every field and the stored target to null, so a second call throws
 * IllegalStateException.
 */
package com.sp.appplatform.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.sp.appplatform.R;

public class MonthlyCalendarActivity_ViewBinding implements Unbinder {
  private MonthlyCalendarActivity target;

  public MonthlyCalendarActivity_ViewBinding(MonthlyCalendarActivity target) {
    // Uses the window's decor view as the source, which contains the whole content layout, so
    // every id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MonthlyCalendarActivity_ViewBinding(MonthlyCalendarActivity target, View source) {
    this.target = target;

    target.incTop = Utils.findRequiredViewAsType(source, R.id.incTop, "field 'incTop'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_daka, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNoData'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthlyCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incTop = null;
    target.llTop = null;
    target.calendarView = null;
    target.rvList = null;
    target.tvNoData = null;
    target.tvStatus = null;
  }
}
