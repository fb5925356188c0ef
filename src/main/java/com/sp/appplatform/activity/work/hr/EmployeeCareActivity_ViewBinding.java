/*
 * Binds the care activity's tab layout and pager fields to views in its layout and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view. unbind sets both
 * fields to null and throws IllegalStateException if it is called a second time.
 */
package com.sp.appplatform.activity.work.hr;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.appplatform.R;

public class EmployeeCareActivity_ViewBinding implements Unbinder {
  private EmployeeCareActivity target;

  public EmployeeCareActivity_ViewBinding(EmployeeCareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeCareActivity_ViewBinding(EmployeeCareActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or its view is not of the requested type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EmployeeCareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
