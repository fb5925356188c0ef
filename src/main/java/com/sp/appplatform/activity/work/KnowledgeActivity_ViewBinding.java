/*
 * Sets KnowledgeActivity's tabLayout and viewpager fields from the view tree by id, and sets them
 * back to null in unbind.
 */
package com.sp.appplatform.activity.work;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.appplatform.R;

public class KnowledgeActivity_ViewBinding implements Unbinder {
  private KnowledgeActivity target;

  @UiThread
  public KnowledgeActivity_ViewBinding(KnowledgeActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeActivity_ViewBinding(KnowledgeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
