/*
 * Shows a single-value report: label attr1 and animated number attr2, both taken from the first
 * content entry. Tapping the whole block opens the data list tagged with that label. init binds
 * the views and the click handler, then calls the inherited initData.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.NumberAnimTextView;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ReportEntity;

/**
 *
 * @ClassName: BaseCommonTextRptFragment
 * @Description: 文字类报表
 * 
 */
public class BaseCommonTextRptFragment extends BaseCommonRptFragment {

  private TextView tvAttr1;
  private NumberAnimTextView tvAttr2;
  private LinearLayout llTextRpt;

  public BaseCommonTextRptFragment(ReportEntity reportEntity) {
    super(reportEntity);
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.report_text, container, false);
  }

  @Override
  protected void init() {

    tvAttr1 = (TextView) rootView.findViewById(R.id.tvAttr1);
    tvAttr2 = (NumberAnimTextView) rootView.findViewById(R.id.tvAttr2);
    llTextRpt = (LinearLayout) rootView.findViewById(R.id.llTextRpt);
    // Only entry 0 is ever displayed, so the selected index is fixed at 0.
    selectedIndex = 0;

    llTextRpt.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // The base-class content check runs before entry 0 is read, both here and in
        // initDiagramData, so a missing entry makes the tap do nothing.
        if (contentIsNotNull()) {
          String sTag = reportEntity.getContent().get(0).getAttr1();
          jump2DataList(sTag);
        }
      }
    });
    initData();
  }

  @Override
  public void initDiagramData() {

    if (contentIsNotNull()) {
      tvAttr1.setText(reportEntity.getContent().get(0).getAttr1());

      // The 1000 ms animation length is set before the number string, which starts the count-up.
      tvAttr2.setDuration(1000L);
      tvAttr2.setNumberString(reportEntity.getContent().get(0).getAttr2());
    }
  }
}
