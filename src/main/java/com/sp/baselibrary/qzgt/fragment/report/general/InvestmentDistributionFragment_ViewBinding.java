/*
 * Binds the seven views the fragment declares by looking each one up in the inflated source view
 * and casting it; findRequiredViewAsType reports the named field when a view is missing or of the
 * wrong type. unbind clears those fields and the stored target, so it can run once.
 */
package com.sp.baselibrary.qzgt.fragment.report.general;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class InvestmentDistributionFragment_ViewBinding implements Unbinder {
  private InvestmentDistributionFragment target;

  public InvestmentDistributionFragment_ViewBinding(InvestmentDistributionFragment target,
      View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tvMoney1, "field 'tvMoney1'", TextView.class);
    target.tvProgress1 = Utils.findRequiredViewAsType(source, R.id.tvProgress1, "field 'tvProgress1'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tvMoney2, "field 'tvMoney2'", TextView.class);
    target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tvProgress2, "field 'tvProgress2'", TextView.class);
    target.pb1 = Utils.findRequiredViewAsType(source, R.id.pb1, "field 'pb1'", ProgressBar.class);
    target.pb2 = Utils.findRequiredViewAsType(source, R.id.pb2, "field 'pb2'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    InvestmentDistributionFragment target = this.target;
    // A null target marks an earlier unbind; a second call throws rather than touching a fragment
    // it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.tvMoney1 = null;
    target.tvProgress1 = null;
    target.tvMoney2 = null;
    target.tvProgress2 = null;
    target.pb1 = null;
    target.pb2 = null;
  }
}
