/*
 * Connects the activity's annotated fields and click handler to real views. It looks up each view
 * by id in a source view, which is the window's decor view when only the activity is given. It
 * routes clicks on the detail text, the favourite text and the favourite icon to onViewClicked. It
 * keeps the clicked views so that unbind can detach their listeners and null every field.
 */
package com.sp.baselibrary.qzgt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.baselibrary.R;

public class SingleProjectReportMainActivity_ViewBinding implements Unbinder {
  private SingleProjectReportMainActivity target;

  /**
   * These references exist only so unbind can remove the listeners it installed.
   */
  private View tvDetailClickView;
  private View tvFavoriteClickView;
  private View ivFavoriteClickView;

  public SingleProjectReportMainActivity_ViewBinding(SingleProjectReportMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleProjectReportMainActivity_ViewBinding(final SingleProjectReportMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.llRightMenus = Utils.findRequiredViewAsType(source, R.id.llRightMenus, "field 'llRightMenus'", LinearLayout.class);
    // Lookup and cast are separate steps so the same View can be cast into the field and also kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // which guards against double toggles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favorite, "field 'tvFavorite' and method 'onViewClicked'");
    target.tvFavorite = Utils.castView(view, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    tvFavoriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'ivFavorite' and method 'onViewClicked'");
    target.ivFavorite = Utils.castView(view, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
    ivFavoriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleProjectReportMainActivity target = this.target;
    // A second unbind call fails fast because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.slidingTabLayout = null;
    target.llRightMenus = null;
    target.tvDetail = null;
    target.tvFavorite = null;
    target.ivFavorite = null;

    tvDetailClickView.setOnClickListener(null);
    tvDetailClickView = null;
    tvFavoriteClickView.setOnClickListener(null);
    tvFavoriteClickView = null;
    ivFavoriteClickView.setOnClickListener(null);
    ivFavoriteClickView = null;
  }
}
