/*
 * Wires the OK and Cancel views of a HandleAdditionalSignerNextDialog layout to its myOnClick
 * through debouncing click listeners. Construction fails if either id is missing from source.
 * unbind() removes both listeners and references, and throws if it is called a second time.
 */
package com.sp.baselibrary.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class HandleAdditionalSignerNextDialog_ViewBinding implements Unbinder {
  private HandleAdditionalSignerNextDialog target;

  private View btnOkView;
  private View btnCancelView;

  public HandleAdditionalSignerNextDialog_ViewBinding(final HandleAdditionalSignerNextDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'myOnClick'");
    btnOkView = view;
    // Both views share one handler; myOnClick tells them apart by view id.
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
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
