/*
 * Binds the six views of FlowCenterActivity, three WaveProgress and three TextView fields, by id
 * from the given root view; a missing id makes binding fail. unbind sets all six back to null and
 * throws IllegalStateException if it is called a second time.
 */
package com.sp.appplatform.activity.work;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;
import com.sp.baselibrary.customview.WaveProgress;

public class FlowCenterActivity_ViewBinding implements Unbinder {
  private FlowCenterActivity target;

  public FlowCenterActivity_ViewBinding(FlowCenterActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FlowCenterActivity_ViewBinding(FlowCenterActivity target, View source) {
    this.target = target;

    target.waterView1 = Utils.findRequiredViewAsType(source, R.id.waterView1, "field 'waterView1'", WaveProgress.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tvNum3, "field 'tvNum3'", TextView.class);
    target.waterView2 = Utils.findRequiredViewAsType(source, R.id.waterView2, "field 'waterView2'", WaveProgress.class);
    target.waterView3 = Utils.findRequiredViewAsType(source, R.id.waterView3, "field 'waterView3'", WaveProgress.class);
  }

  @Override
  public void unbind() {
    FlowCenterActivity target = this.target;
    // target is cleared first so that a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waterView1 = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.waterView2 = null;
    target.waterView3 = null;
  }
}
