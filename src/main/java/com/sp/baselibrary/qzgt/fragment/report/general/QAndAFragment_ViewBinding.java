/*
 * Connects QAndAFragment to its layout by finding both radio buttons, storing them in the
 * fragment's fields and sending their clicks to myOnClick; unbind undoes all of this.
 */
package com.sp.baselibrary.qzgt.fragment.report.general;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class QAndAFragment_ViewBinding implements Unbinder {
  private QAndAFragment target;

  private View rbQualityView;
  private View rbSaftyView;

  public QAndAFragment_ViewBinding(final QAndAFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rbQuality, "field 'rbQuality' and method 'myOnClick'");
    target.rbQuality = Utils.castView(view, R.id.rbQuality, "field 'rbQuality'", RadioButton.class);
    rbQualityView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap triggers only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbSafty, "field 'rbSafty' and method 'myOnClick'");
    target.rbSafty = Utils.castView(view, R.id.rbSafty, "field 'rbSafty'", RadioButton.class);
    rbSaftyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QAndAFragment target = this.target;
    // Clearing target first means a second unbind fails at once instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbQuality = null;
    target.rbSafty = null;

    // Removing the listeners lets the buttons stop holding a reference to the fragment.
    rbQualityView.setOnClickListener(null);
    rbQualityView = null;
    rbSaftyView.setOnClickListener(null);
    rbSaftyView = null;
  }
}
