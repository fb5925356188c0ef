/*
 * Links WorkFragment's two lists, notice text and tv_more view to views under a root, and sends
 * taps on tv_more to onViewClicked. unbind nulls every field and removes the listener, and it
 * throws if called twice.
 */
package com.sp.appplatform.activity.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  private View viewTvMore;

  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    target.rvSelectedMenu = Utils.findRequiredViewAsType(source, R.id.rv_selected_menu, "field 'rvSelectedMenu'", RecyclerView.class);
    target.rvAllMenu = Utils.findRequiredViewAsType(source, R.id.rv_sys_menu, "field 'rvAllMenu'", RecyclerView.class);
    // The tv_more view is both stored as a field and given a click listener, so the lookup names
    // both uses in its failure message.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelectedMenu = null;
    target.rvAllMenu = null;
    target.tvMore = null;
    target.tvNotice = null;

    // The stored view reference lets unbind detach the listener, which holds the fragment, after
    // the field has already been cleared.
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
  }
}
