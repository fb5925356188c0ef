/*
 * Connects the news fragment's fields and clicks to its layout. The constructor looks up each
 * view, stores two of them in the fragment's fields and attaches debouncing listeners that forward
 * clicks on the other two views to myOnClick. unbind reverses this, and calling it a second time
 * throws.
 */
package com.sp.appplatform.activity.work.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class BlockNewsFragment_ViewBinding implements Unbinder {
  private BlockNewsFragment target;

  private View rlRootView;

  private View tvMoreView;

  public BlockNewsFragment_ViewBinding(final BlockNewsFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if a view is missing or has the wrong type, instead
    // of later in the fragment.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlRoot, "method 'myOnClick'");
    // Kept so unbind can detach this listener.
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'myOnClick'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlockNewsFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.ivMain = null;

    rlRootView.setOnClickListener(null);
    rlRootView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
