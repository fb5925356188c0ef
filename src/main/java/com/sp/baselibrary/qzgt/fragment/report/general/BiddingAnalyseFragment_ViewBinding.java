/*
 * Assigns the fragment's spinner, second list and second pie chart from the inflated view by id,
 * checking that each exists with the expected type. unbind clears the same three fields and can
 * run only once per binding.
 */
package com.sp.baselibrary.qzgt.fragment.report.general;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.MyListView;

public class BiddingAnalyseFragment_ViewBinding implements Unbinder {
  private BiddingAnalyseFragment target;

  public BiddingAnalyseFragment_ViewBinding(BiddingAnalyseFragment target, View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.myListview2 = Utils.findRequiredViewAsType(source, R.id.myListview2, "field 'myListview2'", MyListView.class);
    target.pieChart2 = Utils.findRequiredViewAsType(source, R.id.pieChart2, "field 'pieChart2'", PieChart.class);
  }

  @Override
  public void unbind() {
    BiddingAnalyseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the IllegalStateException above.
    this.target = null;

    target.spinner = null;
    target.myListview2 = null;
    target.pieChart2 = null;
  }
}
