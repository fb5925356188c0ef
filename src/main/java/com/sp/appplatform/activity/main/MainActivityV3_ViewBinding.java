/*
 * Finds MainActivityV3's ViewPager2 and TabLayout by id in the window's decor view, or in a given
 * root, and stores them in the activity's fields. unbind nulls both fields and drops the target. A
 * second unbind throws, because the first call has already cleared the target.
 */
package com.sp.appplatform.activity.main;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sp.appplatform.R;

public class MainActivityV3_ViewBinding implements Unbinder {
  private MainActivityV3 target;

  public MainActivityV3_ViewBinding(MainActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivityV3_ViewBinding(MainActivityV3 target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
