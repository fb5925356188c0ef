/*
 * Fills MultiFragment's five view fields by looking up each id in the given root view with Butter
 * Knife's required-view helper, which fails on a missing view or a view of another type. unbind
 * nulls the same fields so the fragment no longer holds the views.
 */
package com.sp.appplatform.activity.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.appplatform.R;

public class MultiFragment_ViewBinding implements Unbinder {
  private MultiFragment target;

  public MultiFragment_ViewBinding(MultiFragment target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.loutTabLayout = Utils.findRequiredViewAsType(source, R.id.loutTabLayout, "field 'loutTabLayout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the check above and throws.
    this.target = null;

    target.slidingTabLayout = null;
    target.loutTabLayout = null;
    target.viewPager = null;
    target.ivSearch = null;
    target.tvRemind = null;
  }
}
