/*
 * Connects the payment analysis fragment's spinner, ring views, text views and two clickable rows
 * to views found in a root view, and releases them in unbind. Each lookup fails when the id is
 * missing or the view has a different type. Both rows send debounced clicks to onViewClicked,
 * which tells them apart by view id. Calling unbind a second time throws, because the target has
 * already been cleared.
 */
package com.sp.baselibrary.qzgt.fragment.report.general.agreement.analyse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ldoublem.ringPregressLibrary.RingProgress;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.RoundProgressBar;

public class AgreementAnalysePayFragment_ViewBinding implements Unbinder {
  private AgreementAnalysePayFragment target;

  /**
   * Kept so unbind can clear this row's click listener; the same view is also stored in
   * llBaoLiang.
   */
  private View viewLlBaoLiang;

  private View viewLlPay;

  public AgreementAnalysePayFragment_ViewBinding(final AgreementAnalysePayFragment target,
      View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.rpbTotal = Utils.findRequiredViewAsType(source, R.id.rpbTotal, "field 'rpbTotal'", RoundProgressBar.class);
    target.tvMoneyLab = Utils.findRequiredViewAsType(source, R.id.tvMoneyLab, "field 'tvMoneyLab'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.ringp = Utils.findRequiredViewAsType(source, R.id.ringp, "field 'ringp'", RingProgress.class);
    target.tvPercent1 = Utils.findRequiredViewAsType(source, R.id.tvPercent1, "field 'tvPercent1'", TextView.class);
    target.tvPercent2 = Utils.findRequiredViewAsType(source, R.id.tvPercent2, "field 'tvPercent2'", TextView.class);
    target.tvRelaPercentage = Utils.findRequiredViewAsType(source, R.id.tvRelaPercentage, "field 'tvRelaPercentage'", TextView.class);
    // Looked up as a plain view first, so the same instance receives both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.llBaoLiang, "field 'llBaoLiang' and method 'onViewClicked'");
    target.llBaoLiang = Utils.castView(view, R.id.llBaoLiang, "field 'llBaoLiang'", LinearLayout.class);
    viewLlBaoLiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.llPay, "field 'llPay'", LinearLayout.class);
    viewLlPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementAnalysePayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every view field from the constructor to null, so the fragment holds no views after
    // unbind.
    target.spinner = null;
    target.rpbTotal = null;
    target.tvMoneyLab = null;
    target.tvMoney = null;
    target.ringp = null;
    target.tvPercent1 = null;
    target.tvPercent2 = null;
    target.tvRelaPercentage = null;
    target.llBaoLiang = null;
    target.llPay = null;

    // Listeners are removed so the rows no longer call into the fragment after it is released.
    viewLlBaoLiang.setOnClickListener(null);
    viewLlBaoLiang = null;
    viewLlPay.setOnClickListener(null);
    viewLlPay = null;
  }
}
