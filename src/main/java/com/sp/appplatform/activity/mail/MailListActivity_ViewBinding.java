/*
 * Connects MailListActivity to its layout: the constructor finds the tab layout, pager and button
 * bar under a root view, stores them in the activity's fields, and sends clicks on four views to
 * myOnClick through a debouncing listener. unbind undoes this once, clearing both the fields and
 * the listeners.
 */
package com.sp.appplatform.activity.mail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sp.appplatform.R;

public class MailListActivity_ViewBinding implements Unbinder {
  private MailListActivity target;

  /**
   * The clickable views are held here so unbind can detach their listeners.
   */
  private View ibRightView;

  private View btnToReadedView;

  private View btnDeleteView;

  private View btnCancelView;

  public MailListActivity_ViewBinding(MailListActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MailListActivity_ViewBinding(final MailListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type; the quoted text names the
    // field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.llBtns, "field 'llBtns'", LinearLayout.class);
    View view;
    // All four click targets share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ibRight, "method 'myOnClick'");
    ibRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnToReaded, "method 'myOnClick'");
    btnToReadedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'myOnClick'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'myOnClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MailListActivity target = this.target;
    // The target is cleared first, so a second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.llBtns = null;

    // Removing the listeners drops their references to the activity held by views that may outlive
    // it.
    ibRightView.setOnClickListener(null);
    ibRightView = null;
    btnToReadedView.setOnClickListener(null);
    btnToReadedView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
