/*
 * Lists report content entries as vertical rows through TopXAdapter. Tapping a row stores its
 * index in selectedIndex and opens the data list tagged with that row's attr1. Layout selection
 * and the hidden full-screen button work as in the table-grid report.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.TopXAdapter;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ReportEntity;

import java.util.List;

/**
 *
 * @ClassName: BaseCommonTopXRptFragment
 * @Description: TOPX 表格
 * 
 */
public class BaseCommonTopXRptFragment extends BaseCommonRptFragment {

  private RecyclerView recyclerview;
  private TopXAdapter adapter;

  public BaseCommonTopXRptFragment(ReportEntity reportEntity) {
    super(reportEntity);
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Unless the "layoutId" argument names another layout, the same table-grid layout is used,
    // since it also holds the recyclerview.
    return inflater.inflate(this.getArguments().getInt("layoutId", R.layout.report_tablegrid), container, false);
  }

  @Override
  protected void init() {
    initData();
    ibFullScreen.setVisibility(View.GONE);
  }

  @Override
  public void initDiagramData() {
    recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
    LinearLayoutManager manager = new LinearLayoutManager(acty, LinearLayoutManager.VERTICAL, false);
    recyclerview.setLayoutManager(manager);

    // The same list goes to the adapter and is captured by the click listener, so the index the
    // adapter reports lines up with this list.
    final List<ReportCommonEntity> lstData = reportEntity.getContent();

    adapter = new TopXAdapter(acty, lstData);
    adapter.setMyOnItemClickListener(new TopXAdapter.MyOnItemClickListener() {

      @Override
      public void onItemClick(int index) {
        selectedIndex = index;
        jump2DataList(lstData.get(index).getAttr1());
      }
    });
    recyclerview.setAdapter(adapter);
    recyclerview.setNestedScrollingEnabled(false);

  }
}
