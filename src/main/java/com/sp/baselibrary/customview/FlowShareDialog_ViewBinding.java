/*
 * Connects a FlowShareDialog to its inflated view. The constructor finds the OK, Cancel and
 * receiver views in source and sends each click to target.myOnClick, and unbind() detaches them
 * again. Each lookup fails if its id is missing from the layout, and the debouncing listeners
 * ignore a click that comes too soon after another.
 */
package com.sp.baselibrary.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class FlowShareDialog_ViewBinding implements Unbinder {
  private FlowShareDialog target;

  private View btnOkView;
  private View btnCancelView;
  private View tvBackPersonView;

  public FlowShareDialog_ViewBinding(final FlowShareDialog target, View source) {
    this.target = target;

    View view;
    // The string names the method this view is bound to, for use in the error raised when the id
    // cannot be found.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'myOnClick'");
    btnOkView = view;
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
    view = Utils.findRequiredView(source, R.id.tvBackPerson, "method 'myOnClick'");
    tvBackPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind() may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners and dropping the references means the views no longer call into the
    // dialog object.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvBackPersonView.setOnClickListener(null);
    tvBackPersonView = null;
  }
}
