/*
 * Connects the ibRight view of a TicketRecognitionListActivity to its myOnClick method, and
 * unbind() removes that link.
 */
package com.sp.baselibrary.activity.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class TicketRecognitionListActivity_ViewBinding implements Unbinder {
  private TicketRecognitionListActivity target;

  private View ibRightView;

  public TicketRecognitionListActivity_ViewBinding(TicketRecognitionListActivity target) {
    // With no explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TicketRecognitionListActivity_ViewBinding(final TicketRecognitionListActivity target,
      View source) {
    this.target = target;

    View view;
    // The view must exist, or the lookup fails with this description; the debouncing listener
    // drops taps that follow too closely on one just handled and passes the rest to myOnClick.
    view = Utils.findRequiredView(source, R.id.ibRight, "method 'myOnClick'");
    ibRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws; the first clears the listener and both references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ibRightView.setOnClickListener(null);
    ibRightView = null;
  }
}
