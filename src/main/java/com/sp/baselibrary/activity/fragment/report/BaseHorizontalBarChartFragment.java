/*
 * Deprecated abstract base for a horizontal bar chart screen. init configures the chart (no
 * description, legend, grid background or bar shadow; values drawn above bars) and then calls the
 * subclass's loadData. Bar colours come from the theme's report colour resources and are resolved
 * into the static colors list. setChartData either swaps new entries into the chart's existing
 * first data set or builds a single data set when the chart has none.
 */
package com.sp.baselibrary.activity.fragment.report;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: BaseHorizontalBarChartFragment
 * @Description: 框架类基础界面，横向柱状图，与topX对立
 */
@Deprecated

public abstract class BaseHorizontalBarChartFragment extends BaseFragment {

	/**
	 * Static, so all instances share one list; each initBarchart clears and refills it, and the
	 * most recently initialised fragment's theme colours apply everywhere.
	 */
	protected final static ArrayList<Integer> colors = new ArrayList<>();// 颜色对应数据集

	protected HorizontalBarChart barchart;
	protected BarDataSet dataSet;


	@Override
	protected void init() {
		initBarchart();
		loadData();
	}

	protected void initBarchart() {

		// Clearing first stops repeated inits from appending duplicate colours.
		colors.clear();
		List<Integer> lst = RuntimeParams.getThemeEntity().getReportColors();

		int iCount = lst.size();
		for (int ii = 0; ii < iCount; ii++) {
			// The theme list holds colour resource ids, which are converted to colour ints here.
			colors.add(getResources().getColor(lst.get(ii)));
		}
		barchart = (HorizontalBarChart) rootView.findViewById(R.id.barchart);
		barchart.getDescription().setEnabled(false);
		barchart.getLegend().setEnabled(false);

		barchart.setDrawGridBackground(false);
		barchart.setDrawBarShadow(false);
		barchart.setDrawValueAboveBar(true);
		barchart.setNoDataText("暂无数据");// 如果不设置，默认显示“No chart data available”

	}

	protected abstract void loadData();

	protected void setChartData(List<BarEntry> lstEntries) {

		// Update path: replace the values in data set 0, then notify the data and then the chart
		// so both recompute before redraw.
		if (barchart.getData() != null && barchart.getData().getDataSetCount() > 0) {

			dataSet = (BarDataSet) barchart.getData().getDataSetByIndex(0);

			dataSet.setValues(lstEntries);
			dataSet.setColors(colors);
			barchart.getData().notifyDataChanged();
			barchart.notifyDataSetChanged();
		} else {
			dataSet = new BarDataSet(lstEntries, "");
			//一个DataSet就是一个直方图中的所有数据（集合）

			dataSet.setColors(colors);
			dataSet.setDrawIcons(false);

			List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
			dataSets.add(dataSet);

			BarData data = new BarData(dataSets);
			data.setValueTextSize(10);
			// A width of 0.3 x-units leaves gaps between neighbouring bars.
			data.setBarWidth(0.3f);
			barchart.setData(data);
		}
	}
}
