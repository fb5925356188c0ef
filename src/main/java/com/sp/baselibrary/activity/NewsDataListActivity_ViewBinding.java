/*
 * Butter Knife binder that finds the tab layout and the pager in the given view and assigns them
 * to the activity's fields. unbind nulls those fields and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.sp.baselibrary.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.baselibrary.R;

public class NewsDataListActivity_ViewBinding implements Unbinder {
  private NewsDataListActivity target;

  public NewsDataListActivity_ViewBinding(NewsDataListActivity target) {
    // The one-argument form searches the whole window, so it must run after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDataListActivity_ViewBinding(NewsDataListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewsDataListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
