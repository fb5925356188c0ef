/*
 * Sets PositiveShareActivity's tvText and tvMe from the view tree by id and sets them back to null
 * in unbind; the activity's other views are not touched here.
 */
package com.sp.appplatform.activity.work;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.appplatform.R;

public class PositiveShareActivity_ViewBinding implements Unbinder {
  private PositiveShareActivity target;

  @UiThread
  public PositiveShareActivity_ViewBinding(PositiveShareActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositiveShareActivity_ViewBinding(PositiveShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a TextView.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tvMe, "field 'tvMe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositiveShareActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvMe = null;
  }
}
