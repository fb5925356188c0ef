/*
 * Connects GuideActivity's pager, start image and skip button to views in its layout by ID. It
 * sends clicks on both the image and the button to onViewClicked, which gets no argument and so
 * can't tell which one was tapped. Both click views are kept so unbind can detach their listeners.
 * Calling unbind a second time throws.
 */
package com.sp.baselibrary.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View ivStartClickView;
  private View btSkipClickView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    // The same lookup fills the field and marks this view as a click source.
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onViewClicked'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    ivStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // This lookup also routes to onViewClicked, so skip and start trigger the same code path.
    view = Utils.findRequiredView(source, R.id.btSkip, "field 'btSkip' and method 'onViewClicked'");
    target.btSkip = Utils.castView(view, R.id.btSkip, "field 'btSkip'", Button.class);
    btSkipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // Nulling target makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.ivStart = null;
    target.btSkip = null;

    // Removing listeners stops these views from calling into the activity once it is unbound.
    ivStartClickView.setOnClickListener(null);
    ivStartClickView = null;
    btSkipClickView.setOnClickListener(null);
    btSkipClickView = null;
  }
}
