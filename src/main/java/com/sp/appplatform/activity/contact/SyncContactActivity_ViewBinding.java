/*
 * Binds SyncContactActivity's list, pull-to-refresh layout, letter label, sticky header container,
 * index bar and toast label to views found by id under a root view, and clears them again in
 * unbind. Binding must run after the activity's layout is set, because each lookup throws when its
 * id is absent or the view has another type.
 */
package com.sp.appplatform.activity.contact;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;
import com.sp.baselibrary.customview.IndexBar;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyHeadContainer;

public class SyncContactActivity_ViewBinding implements Unbinder {
  private SyncContactActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be
   * inflated.
   */
  public SyncContactActivity_ViewBinding(SyncContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SyncContactActivity_ViewBinding(SyncContactActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    target.letterShc = Utils.findRequiredViewAsType(source, R.id.letter_shc, "field 'letterShc'", StickyHeadContainer.class);
    target.indexbar = Utils.findRequiredViewAsType(source, R.id.indexbar, "field 'indexbar'", IndexBar.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
  }

  @Override
  public void unbind() {
    SyncContactActivity target = this.target;
    // A second call throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeLayout = null;
    target.tvLetter = null;
    target.letterShc = null;
    target.indexbar = null;
    target.tvToast = null;
  }
}
