/*
 * Wires three views inside a TableShareDialog's root view to the dialog's single click handler and
 * later detaches them. The constructor finds each required view, keeps it, and sets a debouncing
 * listener that passes the clicked view to myOnClick, which must tell the three apart by id.
 * unbind must run only once; it clears the target and every listener.
 */
package com.sp.baselibrary.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class TableShareDialog_ViewBinding implements Unbinder {
  private TableShareDialog target;

  private View btnOkView;
  private View btnCancelView;
  private View tvBackPersonView;

  public TableShareDialog_ViewBinding(final TableShareDialog target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks this id; the string only names the method in that error message.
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
    // A second call throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvBackPersonView.setOnClickListener(null);
    tvBackPersonView = null;
  }
}
