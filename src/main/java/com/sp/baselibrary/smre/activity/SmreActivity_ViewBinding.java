/*
 * Connects SmreActivity to its layout. It finds the tab layout, pager and selection label in a
 * source view, stores them in the activity's fields, and sends clicks on the label and the confirm
 * button to onClickTvSelectedNames and onClickConfirm. A single unbind call reverses this,
 * clearing the fields and the listeners.
 */
package com.sp.baselibrary.smre.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.NoScrollViewPager;

public class SmreActivity_ViewBinding implements Unbinder {
  private SmreActivity target;

  private View btnConfirmView;

  private View tvSelectedNamesView;

  public SmreActivity_ViewBinding(SmreActivity target) {
    // Uses the window's decor view as the root in which to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public SmreActivity_ViewBinding(final SmreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing view or a wrong type stops binding with the quoted
    // field name in the error.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvSelectedNames, "field 'tvSelectedNames' and method 'onClickTvSelectedNames'");
    target.tvSelectedNames = Utils.castView(view, R.id.tvSelectedNames, "field 'tvSelectedNames'", TextView.class);
    tvSelectedNamesView = view;
    // The debounced listener drops a click that follows another too quickly, so a fast double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvSelectedNames();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClickConfirm'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    SmreActivity target = this.target;
    // A second unbind call throws instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.tvSelectedNames = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    tvSelectedNamesView.setOnClickListener(null);
    tvSelectedNamesView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
