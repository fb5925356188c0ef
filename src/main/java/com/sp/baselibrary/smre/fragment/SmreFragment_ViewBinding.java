/*
 * Binds four required views from the inflated layout onto the fragment's fields by resource id and
 * casts each one to its declared type. The constructor does all of the lookups at once. unbind()
 * clears the fields and the stored target, and it can run only once.
 */
package com.sp.baselibrary.smre.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.baselibrary.R;

public class SmreFragment_ViewBinding implements Unbinder {
  private SmreFragment target;

  public SmreFragment_ViewBinding(SmreFragment target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    SmreFragment target = this.target;
    // Because the stored target is nulled on the first call, a second unbind() finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.searchView = null;
    target.imgSearch = null;
  }
}
