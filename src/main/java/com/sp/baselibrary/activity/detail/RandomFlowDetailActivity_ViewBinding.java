/*
 * Binds only the llBtns container of RandomFlowDetailActivity and clears it on unbind.
 */
package com.sp.baselibrary.activity.detail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class RandomFlowDetailActivity_ViewBinding implements Unbinder {
  private RandomFlowDetailActivity target;

  public RandomFlowDetailActivity_ViewBinding(RandomFlowDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RandomFlowDetailActivity_ViewBinding(RandomFlowDetailActivity target, View source) {
    this.target = target;

    target.llBtns = Utils.findRequiredViewAsType(source, R.id.llBtns, "field 'llBtns'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RandomFlowDetailActivity target = this.target;
    // The target is nulled on the first unbind; repeating it throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBtns = null;
  }
}
