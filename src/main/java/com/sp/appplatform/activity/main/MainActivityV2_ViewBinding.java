/*
 * Looks up four views of MainActivityV2 by id and stores them in the activity's fields: a
 * no-scroll pager, a sliding tab strip, the title bar and its title text. unbind clears them
 * again. The one-argument constructor searches the window's decor view, so the content view must
 * already be set; the two-argument one searches any root it is given.
 */
package com.sp.appplatform.activity.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.appplatform.R;
import com.sp.baselibrary.customview.NoScrollViewPager;

public class MainActivityV2_ViewBinding implements Unbinder {
  private MainActivityV2 target;

  public MainActivityV2_ViewBinding(MainActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivityV2_ViewBinding(MainActivityV2 target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type, so the layout must hold all four ids.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.mainBar = Utils.findRequiredViewAsType(source, R.id.main_bar, "field 'mainBar'", RelativeLayout.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tvMainTitle, "field 'tvMainTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivityV2 target = this.target;
    // The target is copied and then nulled, so a second unbind on the same binding fails here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.slidingTabLayout = null;
    target.mainBar = null;
    target.tvMainTitle = null;
  }
}
