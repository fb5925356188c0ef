/*
 * Finds the spinner and five text views by id in the inflated layout and stores them in
 * AgreementAnalyseInfoFragment's fields; unbind sets them back to null.
 */
package com.sp.baselibrary.qzgt.fragment.report.general.agreement.analyse;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class AgreementAnalyseInfoFragment_ViewBinding implements Unbinder {
  private AgreementAnalyseInfoFragment target;


  public AgreementAnalyseInfoFragment_ViewBinding(AgreementAnalyseInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if a view is missing or has another
    // type.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tvNum3, "field 'tvNum3'", TextView.class);
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tvNum4, "field 'tvNum4'", TextView.class);
    target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tvNum5, "field 'tvNum5'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementAnalyseInfoFragment target = this.target;
    // A second unbind throws here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvNum4 = null;
    target.tvNum5 = null;

  }
}
