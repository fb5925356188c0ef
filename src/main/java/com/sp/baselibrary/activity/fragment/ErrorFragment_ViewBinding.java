/*
 * Connects the tvShow field of an ErrorFragment to the view with that id in its root layout,
 * failing if it is missing or not a TextView, and clears the field again on unbind.
 */
package com.sp.baselibrary.activity.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class ErrorFragment_ViewBinding implements Unbinder {
  private ErrorFragment target;

  public ErrorFragment_ViewBinding(ErrorFragment target, View source) {
    this.target = target;

    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tvShow, "field 'tvShow'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShow = null;
  }
}
