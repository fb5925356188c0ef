/*
 * Binds ProjectSummaryFragment's map, filter spinners and layout containers to its fields, and
 * sends clicks on the up, down and locate views to its myOnClick handler. The constructor does all
 * lookups and listener setup. Unbind nulls the fields, detaches the three listeners and throws if
 * it is called a second time.
 */
package com.sp.baselibrary.qzgt.fragment.report.general;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.DispatchTouchToChildRelativeLayout;

/**
 * {@link ProjectSummaryFragment}的ViewBinding
 */
public class ProjectSummaryFragment_ViewBinding implements Unbinder {
  private ProjectSummaryFragment target;

  /**
   * Views holding click listeners, kept so unbind can remove them. The locate view is held only
   * here because the fragment has no field for it.
   */
  private View tvUpClickView;
  private View tvDownClickView;
  private View ibLocateClickView;

  public ProjectSummaryFragment_ViewBinding(final ProjectSummaryFragment target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.tvUp, "field 'tvUp' and method 'myOnClick'");
    target.tvUp = Utils.castView(view, R.id.tvUp, "field 'tvUp'", TextView.class);
    tvUpClickView = view;
    // All three listeners pass on the clicked view, so one myOnClick serves up, down and locate.
    // Debouncing drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tvDown, "field 'tvDown' and method 'myOnClick'");
    target.tvDown = Utils.castView(view, R.id.tvDown, "field 'tvDown'", TextView.class);
    tvDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });

    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    // A typed lookup throws if the layout element is not of the declared class, here the custom
    // relative layout.
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", DispatchTouchToChildRelativeLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.spType = Utils.findRequiredViewAsType(source, R.id.spType, "field 'spType'", Spinner.class);
    target.spOrg = Utils.findRequiredViewAsType(source, R.id.spOrg, "field 'spOrg'", Spinner.class);
    target.spStatus = Utils.findRequiredViewAsType(source, R.id.spStatus, "field 'spStatus'", Spinner.class);

    // Only the click is bound for ibLocate; no fragment field receives the view.
    view = Utils.findRequiredView(source, R.id.ibLocate, "method 'myOnClick'");
    ibLocateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUp = null;
    target.tvDown = null;
    target.mapview = null;
    target.ll1 = null;
    target.rl2 = null;
    target.spinner = null;
    target.spType = null;
    target.spOrg = null;
    target.spStatus = null;

    // Detaching the listeners drops their references back to the fragment.
    tvUpClickView.setOnClickListener(null);
    tvUpClickView = null;
    tvDownClickView.setOnClickListener(null);
    tvDownClickView = null;
    ibLocateClickView.setOnClickListener(null);
    ibLocateClickView = null;
  }
}
