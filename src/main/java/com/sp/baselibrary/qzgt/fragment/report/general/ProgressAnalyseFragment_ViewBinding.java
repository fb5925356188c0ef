/*
 * Binds ProgressAnalyseFragment's three summary TextViews from the inflated layout and clears them
 * again on unbind. Unbind must be called only once; a second call throws because target is already
 * null.
 */
package com.sp.baselibrary.qzgt.fragment.report.general;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

/**
 * {@link ProgressAnalyseFragment}的ViewBinding
 */
public class ProgressAnalyseFragment_ViewBinding implements Unbinder {
  private ProgressAnalyseFragment target;

  public ProgressAnalyseFragment_ViewBinding(ProgressAnalyseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView.
    target.tvjinduloubaoNum = Utils.findRequiredViewAsType(source, R.id.tvjinduloubaoNum, "field 'tvjinduloubaoNum'", TextView.class);
    target.tvStopNum = Utils.findRequiredViewAsType(source, R.id.tvStopNum, "field 'tvStopNum'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressAnalyseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvjinduloubaoNum = null;
    target.tvStopNum = null;
    target.tvValue = null;
  }
}
