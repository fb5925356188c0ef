/*
 * Binds FlowChooseActivity's rvAllFlow field with ButterKnife. The constructors look up
 * rv_all_flow under the given root view (by default the window's decor view), fail if it is
 * missing, and assign it; unbind clears the field.
 */
package com.sp.baselibrary.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class FlowChooseActivity_ViewBinding implements Unbinder {
  private FlowChooseActivity target;

  public FlowChooseActivity_ViewBinding(FlowChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlowChooseActivity_ViewBinding(FlowChooseActivity target, View source) {
    this.target = target;

    target.rvAllFlow = Utils.findRequiredViewAsType(source, R.id.rv_all_flow, "field 'rvAllFlow'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FlowChooseActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllFlow = null;
  }
}
