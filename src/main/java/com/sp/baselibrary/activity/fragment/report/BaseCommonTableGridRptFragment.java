/*
 * Shows a report's content entries as a grid of cells and opens a data list when a cell is tapped.
 * initView inflates the layout named by the "layoutId" argument. init calls the inherited initData
 * and hides the full-screen button. initDiagramData builds the grid with TableGridAdapter and
 * records the tapped index in the shared selectedIndex before jumping.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.TableGridAdapter;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ReportEntity;

import java.util.List;

/**
 *
 * @ClassName: BaseCommonTableGridRptFragment
 * @Description: 表格
 *
 */
public class BaseCommonTableGridRptFragment extends BaseCommonRptFragment {

  private RecyclerView recyclerview;
  private TableGridAdapter adapter;

  public BaseCommonTableGridRptFragment(ReportEntity reportEntity) {
    super(reportEntity);
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // getArguments() must be non-null here; a "layoutId" entry replaces the default table-grid
    // layout.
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
    // A column count of 0 means unset and falls back to 3, so getColumn()=0 gives 3 columns and
    // getColumn()=4 gives 4.
    int column = reportEntity.getColumn() == 0 ? 3 : reportEntity.getColumn();
    GridLayoutManager manager = new GridLayoutManager(acty, column);
    recyclerview.setLayoutManager(manager);
    final List<ReportCommonEntity> lstData = reportEntity.getContent();
    adapter = new TableGridAdapter(acty, lstData);
    adapter.setMyOnItemClickListener(new TableGridAdapter.MyOnItemClickListener() {

      @Override
      public void onItemClick(int index) {
        selectedIndex = index;
        // The jump tag is the first cell of the tapped row. A negative index, null content, a null
        // row or an empty cell list falls back to the untagged jump.
        if (index > -1 && reportEntity.getContent() != null
          && reportEntity.getContent().get(index) != null && reportEntity.getContent().get(index).getCell() != null && reportEntity.getContent().get(index).getCell().size() > 0) {

          String sTag = reportEntity.getContent().get(index).getCell().get(0);
          jump2DataList(sTag);
        } else {
          jump2DataList();
        }
      }
    });

    // With nested scrolling off, an enclosing scroll container moves the grid along with the rest
    // of the page.
    recyclerview.setNestedScrollingEnabled(false);
    recyclerview.setAdapter(adapter);

  }
}
