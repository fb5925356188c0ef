/*
 * Binds KnowLedgeDetailActivity's tabLayout and viewpager fields to their views by resource id,
 * and unbind clears them again so the activity's fields no longer hold the views.
 */
package com.sp.appplatform.activity.work;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.appplatform.R;

public class KnowLedgeDetailActivity_ViewBinding implements Unbinder {
  private KnowLedgeDetailActivity target;

  public KnowLedgeDetailActivity_ViewBinding(KnowLedgeDetailActivity target) {
    // Without an explicit root view, the search runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public KnowLedgeDetailActivity_ViewBinding(KnowLedgeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if a view is missing or has
    // the wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    KnowLedgeDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
