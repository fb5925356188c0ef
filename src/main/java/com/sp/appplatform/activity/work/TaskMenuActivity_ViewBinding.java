/*
 * Fills TaskMenuActivity's viewpager field with the view found by id, and nulls it on unbind.
 */
package com.sp.appplatform.activity.work;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;
import com.sp.baselibrary.customview.NoScrollViewPager;

public class TaskMenuActivity_ViewBinding implements Unbinder {
  private TaskMenuActivity target;

  public TaskMenuActivity_ViewBinding(TaskMenuActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskMenuActivity_ViewBinding(TaskMenuActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    TaskMenuActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
