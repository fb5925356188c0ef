/*
 * Binds the llBtns and layoutFragments containers of RandomFlowDetailActivityV2 into its fields
 * and nulls them on unbind.
 */
package com.sp.baselibrary.activity.detail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class RandomFlowDetailActivityV2_ViewBinding implements Unbinder {
  private RandomFlowDetailActivityV2 target;

  public RandomFlowDetailActivityV2_ViewBinding(RandomFlowDetailActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public RandomFlowDetailActivityV2_ViewBinding(RandomFlowDetailActivityV2 target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is missing or the view is not a
    // LinearLayout.
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.llBtns, "field 'llBtns'", LinearLayout.class);
    target.layoutFragments = Utils.findRequiredViewAsType(source, R.id.layoutFragments, "field 'layoutFragments'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RandomFlowDetailActivityV2 target = this.target;
    // unbind may run once; afterwards target is null and another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBtns = null;
    target.layoutFragments = null;
  }
}
