/*
 * Links WorkFragmentV2's fields to views found under a root view, and routes clicks on rlText to
 * myOnClick. unbind clears those fields and the listener, and it may run only once for each
 * binding. The stored target is what unbind and the click handler act on.
 */
package com.sp.appplatform.activity.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class WorkFragmentV2_ViewBinding implements Unbinder {
  private WorkFragmentV2 target;

  private View viewRlText;

  public WorkFragmentV2_ViewBinding(final WorkFragmentV2 target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.rvSelectedMenu = Utils.findRequiredViewAsType(source, R.id.rv_selected_menu, "field 'rvSelectedMenu'", RecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    target.ivTextBg = Utils.findRequiredViewAsType(source, R.id.ivTextBg, "field 'ivTextBg'", ImageView.class);
    target.nsvRoot = Utils.findRequiredViewAsType(source, R.id.nsvRoot, "field 'nsvRoot'", NestedScrollView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tvMainTitle, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlText, "method 'myOnClick'");
    viewRlText = view;
    // The debouncing listener ignores a click that follows another one before its re-enable post
    // has run, so a double tap opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    WorkFragmentV2 target = this.target;
    // A second call finds target null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelectedMenu = null;
    target.llContainer = null;
    target.ivTop = null;
    target.ivTextBg = null;
    target.nsvRoot = null;
    target.tvText = null;
    target.tvMainTitle = null;

    // Removing the listener drops the click handler's reference to the fragment before the view
    // reference is cleared.
    viewRlText.setOnClickListener(null);
    viewRlText = null;
  }
}
