/*
 * Connects an analysis fragment's view pager and three radio buttons to views found in a given
 * root view, and detaches them again. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. Clicks on every radio button pass through a debouncing listener
 * to the fragment's myOnClick, which can tell them apart by the view it receives. unbind may run
 * only once; it clears the fragment fields and the listeners.
 */
package com.sp.baselibrary.qzgt.fragment.report.general.agreement.analyse;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.baselibrary.R;

public class AgreementAnalyseMainFragment_ViewBinding implements Unbinder {
  private AgreementAnalyseMainFragment target;

  /**
   * Kept so unbind can remove this view's click listener after the fragment field has been set to
   * null.
   */
  private View viewRbInfo;

  private View viewRbSettle;

  private View viewRbPay;

  public AgreementAnalyseMainFragment_ViewBinding(final AgreementAnalyseMainFragment target,
      View source) {
    this.target = target;

    View view;
    target.viewpageragreement = Utils.findRequiredViewAsType(source, R.id.viewpageragreement, "field 'viewpageragreement'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rbInfo, "field 'rbInfo' and method 'myOnClick'");
    target.rbInfo = Utils.castView(view, R.id.rbInfo, "field 'rbInfo'", RadioButton.class);
    viewRbInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbSettle, "field 'rbSettle' and method 'myOnClick'");
    target.rbSettle = Utils.castView(view, R.id.rbSettle, "field 'rbSettle'", RadioButton.class);
    viewRbSettle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbPay, "field 'rbPay' and method 'myOnClick'");
    target.rbPay = Utils.castView(view, R.id.rbPay, "field 'rbPay'", RadioButton.class);
    viewRbPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementAnalyseMainFragment target = this.target;
    // A second unbind call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpageragreement = null;
    target.rbInfo = null;
    target.rbSettle = null;
    target.rbPay = null;

    viewRbInfo.setOnClickListener(null);
    viewRbInfo = null;
    viewRbSettle.setOnClickListener(null);
    viewRbSettle = null;
    viewRbPay.setOnClickListener(null);
    viewRbPay = null;
  }
}
