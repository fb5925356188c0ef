/*
 * Sets up an MPAndroidChart bar chart inside a fragment and feeds it a single data set of bar
 * entries. init runs initBarchart before the subclass's loadData. That order means the chart view
 * and the colour list already exist when loadData calls setChartData. The colour list is static,
 * so all instances of every subclass share it, and each initBarchart rebuilds it from the theme.
 */
package com.sp.baselibrary.activity.fragment.report;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBarChartFragment extends BaseFragment {
    protected BarChart barchart;
    protected BarDataSet dataSet;
    /**
     * Static, so it is shared across instances. Each initBarchart clears it and refills it from
     * the theme's report colour ids, keeping their order.
     */
    protected static final ArrayList<Integer> colors = new ArrayList<>();

    protected abstract void loadData();

    @Override
    protected void init() {
        initBarchart();
        loadData();
    }

    protected void initBarchart() {
        colors.clear();
        List<Integer> colorIDs = RuntimeParams.getThemeEntity().getReportColors();
        int n = colorIDs.size();
        for (int i = 0; i < n; i++) {
            colors.add(getResources().getColor(colorIDs.get(i)));
        }


        barchart = rootView.findViewById(R.id.barchart);
        barchart.getDescription().setEnabled(false);
        barchart.getLegend().setEnabled(false);
        barchart.setDrawGridBackground(false);
        barchart.setDrawBarShadow(false);
        barchart.setDrawValueAboveBar(true);
        barchart.setNoDataText("暂无数据");
    }

    /**
     * 更新图表数据
     */
    protected void setChartData(List<BarEntry> lstEntries) {

        // When the chart already holds data, the first data set is reused: its values and colours
        // are swapped, then both the data and the chart are notified so bounds are recomputed.
        // Otherwise a new one-set BarData is built with value text size 10 and bar width 0.3.
        if (barchart.getData() != null &&
                barchart.getData().getDataSetCount() > 0) {
            dataSet = (BarDataSet) barchart.getData().getDataSetByIndex(0);
            dataSet.setValues(lstEntries);
            dataSet.setColors(colors);
            barchart.getData().notifyDataChanged();
            barchart.notifyDataSetChanged();
        } else {
            dataSet = new BarDataSet(lstEntries, "");
            dataSet.setColors(colors);
            dataSet.setDrawIcons(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);

            BarData data1 = new BarData(dataSets);
            data1.setValueTextSize(10f);
            data1.setBarWidth(0.3f);
            barchart.setData(data1);
        }
    }
}
