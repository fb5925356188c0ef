/*
 * Binds MonthStatisticsActivity's date label, list and both arrow images. Each arrow is hooked to
 * onViewClicked with the tapped view, so the activity can tell the arrows apart by id. unbind
 * clears those four fields and removes both listeners, and it throws if run twice.
 */
package com.sp.appplatform.activity.me;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class MonthStatisticsActivity_ViewBinding implements Unbinder {
  private MonthStatisticsActivity target;

  /**
   * The left arrow view, kept so unbind can detach its listener.
   */
  private View view13a9;

  /**
   * The right arrow view, kept for the same reason.
   */
  private View view13ad;

  public MonthStatisticsActivity_ViewBinding(MonthStatisticsActivity target) {
    // Uses the window's decor view as the search root for the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public MonthStatisticsActivity_ViewBinding(final MonthStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    // A missing or wrongly typed view throws here, and the quoted text names the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view13a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, because onViewClicked branches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view13ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonthStatisticsActivity target = this.target;
    // A repeated unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.expandableListView = null;
    target.ivLeft = null;
    target.ivRight = null;

    // Listeners are removed before the references are dropped, since nothing points to the views
    // afterward.
    view13a9.setOnClickListener(null);
    view13a9 = null;
    view13ad.setOnClickListener(null);
    view13ad = null;
  }
}
