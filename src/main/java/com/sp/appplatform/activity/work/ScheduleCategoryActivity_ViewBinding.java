/*
 * Fills ScheduleCategoryActivity's tabLayout and viewpager fields with views found by id, and
 * nulls them again on unbind.
 */
package com.sp.appplatform.activity.work;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.appplatform.R;

public class ScheduleCategoryActivity_ViewBinding implements Unbinder {
  private ScheduleCategoryActivity target;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set.
   */
  public ScheduleCategoryActivity_ViewBinding(ScheduleCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleCategoryActivity_ViewBinding(ScheduleCategoryActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ScheduleCategoryActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
