/*
 * Renders a report as a horizontal bar chart, with one bar series per Y column and one category
 * per content row. init binds the chart, attaches the marker and the selection listener, and then
 * calls the inherited initData. initDiagramData builds the datasets from reportEntity, or clears
 * the chart when there are no rows. A tapped bar's row index and dataset index are remembered, and
 * clearing the highlight uses them to open the data list for that row's label. The full-screen
 * button reopens the same report in a larger layout.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.report.BaseFragmentSingleReportActivity;
import com.sp.baselibrary.chart.formatter.CNLargeValueFormatter;
import com.sp.baselibrary.customview.MyMarkerView;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ReportEntity;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.List;

public class BaseCommonHorizontalBarRptFragment extends BaseCommonRptFragment {
    public BaseCommonHorizontalBarRptFragment(ReportEntity reportEntity) {
        super(reportEntity);
    }

    /**
     * Looked up in init and null until then, so initDiagramData and onClick both rely on init
     * having run first.
     */
    private HorizontalBarChart horizontalBarChart;//柱状图

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null here. The layout id lets a caller swap in another
        // layout, falling back to report_horizontal_bar, and any replacement must still contain
        // R.id.horizontalBarChart for init.
        Bundle b = getArguments();
        int layoutId = b.getInt("layoutId", R.layout.report_horizontal_bar);
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    protected void init() {
        horizontalBarChart = rootView.findViewById(R.id.horizontalBarChart);
        // This is the text the chart draws while it holds no data, which is what the cleared chart
        // in initDiagramData shows.
        horizontalBarChart.setNoDataText("暂无数据");
        //设置自定义的标记布局
        MyMarkerView mv = new MyMarkerView(acty, R.layout.view_custom_marker);
        //设置显示标记的图表
        mv.setChartView(horizontalBarChart);
        //为柱状图设置标记
        horizontalBarChart.setMarker(mv);

        horizontalBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight highlight) {
                // A null entry is ignored, so the previous selection stays as it was.
                if (null == e) {
                    return;
                }
                // Entries are created with x equal to the row index, so the cast gives back the
                // position in reportEntity's content and its matching axis label.
                selectedIndex = (int) e.getX();
                selectedDataSetIndex = highlight.getDataSetIndex();
            }

            @Override
            public void onNothingSelected() {
                // Runs when the highlight is cleared, for example by tapping the highlighted bar
                // again. The remembered index is turned back into its category label through the
                // axis formatter; if no bar was ever selected, selectedDataSetIndex is still -1.
                String label = horizontalBarChart.getXAxis().getValueFormatter().getFormattedValue(selectedIndex, horizontalBarChart.getXAxis());
                jump2DataList(label, selectedDataSetIndex);
            }
        });

        // Pads the x range by half a bar width on each side, so the first and last bars are not
        // cut in half.
        horizontalBarChart.setFitBars(true);
        initData();
    }

    @Override
    public void initDiagramData() {
        // With no rows, the else branch clears and redraws the chart, which brings back the
        // no-data text.
        if (contentIsNotNull()) {
            ArrayList<String> xAxisValues = new ArrayList<>();
            List<ReportCommonEntity> content = reportEntity.getContent();
            List<List<BarEntry>> entryList = new ArrayList<>();
            List<IBarDataSet> barDataSetList = new ArrayList<>();
            // The first row fixes the series count. Every later row needs at least that many Y
            // values or get(j) throws IndexOutOfBoundsException, and any extra values are ignored.
            int Yzs = content.get(0).getY().size();
            for (int i = 0; i < Yzs; i++) {
                List<BarEntry> entryListItem = new ArrayList<>();
                entryList.add(entryListItem);
            }

            int ii = content.size();
            // Transposes rows into series. Rows A: 1, 2 and B: 3, 4 give series 0 the entries (0,
            // 1), (1, 3) and series 1 the entries (0, 2), (1, 4), with labels A, B, so label index
            // and entry x stay aligned.
            for (int i = 0; i < ii; i++) {
                ReportCommonEntity entity = content.get(i);
                xAxisValues.add(entity.getX());
                for (int j = 0; j < Yzs; j++) {
                    List<BarEntry> entryListItem = entryList.get(j);
                    entryListItem.add(new BarEntry(i * 1f, CommonTools.string2Float(entity.getY().get(j))));
                }
            }

            for (int i = 0; i < Yzs; i++) {
                List<BarEntry> listItem = entryList.get(i);
                // getLegend(i) names the series in the legend, and getBarColor(i) picks its color
                // from the theme palette.
                BarDataSet set1 = new BarDataSet(listItem, getLegend(i));
                set1.setDrawValues(false);
                set1.setColor(getBarColor(i));
                barDataSetList.add(set1);
            }

            BarData barData = new BarData(barDataSetList);
            barData.setValueTextColor(getResources().getColor(R.color.rtp_black));
            barData.setValueTextSize(9f);
            horizontalBarChart.getXAxis().setTextColor(getResources().getColor(R.color.rtp_black));
            horizontalBarChart.getAxisLeft().setTextColor(getResources().getColor(R.color.rtp_black));
            horizontalBarChart.getLegend().setTextColor(getResources().getColor(R.color.rtp_black));
            horizontalBarChart.getAxisRight().setEnabled(true);
            // Both value axes start at zero so bar lengths compare from a common base; the right
            // axis is enabled and formatted the same way as the left.
            horizontalBarChart.getAxisLeft().setAxisMinimum(0f);
            horizontalBarChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            horizontalBarChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            horizontalBarChart.getLegend().setDrawInside(false);
            horizontalBarChart.getLegend().setWordWrapEnabled(true);
            horizontalBarChart.getAxisRight().setAxisMinimum(0f);

            horizontalBarChart.getAxisLeft().setValueFormatter(new CNLargeValueFormatter());
            horizontalBarChart.getAxisRight().setValueFormatter(new CNLargeValueFormatter());

            // Granularity 1 keeps labels on whole indexes, so the index formatter never gets
            // fractional positions that it would round into repeated labels.
            horizontalBarChart.getXAxis().setGranularity(1f);
            horizontalBarChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP_INSIDE);
            horizontalBarChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
            horizontalBarChart.setData(barData);
            horizontalBarChart.getXAxis().setDrawGridLines(false);
            horizontalBarChart.getXAxis().setDrawAxisLine(false);

            horizontalBarChart.setScaleEnabled(true);
            // Scaling stays on while pinch zoom is off, so each axis scales on its own, and
            // double-tap zoom is disabled.
            horizontalBarChart.setPinchZoom(false);
            horizontalBarChart.setDoubleTapToZoomEnabled(false);
            horizontalBarChart.getDescription().setEnabled(false);

            // Grows the bars along the value axis over one second.
            horizontalBarChart.animateY(1000);
        } else {
            horizontalBarChart.clear();
            horizontalBarChart.invalidate();
        }
    }


    /**
     * Maps a series index to a theme color resource, wrapping around: with 3 palette colors, i = 4
     * gives index 1. The palette must not be empty, because i % 0 throws ArithmeticException. The
     * stored values are resource ids, resolved through getResources().
     */
    private int getBarColor(int i) {
        List<Integer> reportColors = RuntimeParams.getThemeEntity().getReportColors();
        int idx = i >= reportColors.size() ? (i % reportColors.size()) : i;
        int color = reportColors.get(idx);
        return getResources().getColor(color);
    }

    /**
     * Dataset of the last tapped bar, -1 until a bar is selected; it is passed to jump2DataList
     * together with the label.
     */
    private int selectedDataSetIndex = -1;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opens a single-report activity with the larger fragment_full_horizontal_bar layout and
        // the same report. The shared-element transition pairs this chart with the view named
        // horizontalBarChart in the new screen.
        if (v.getId() == R.id.ibFullScreen) {
            Intent intent = new Intent(acty, BaseFragmentSingleReportActivity.class);
            intent.putExtra("layoutId", R.layout.fragment_full_horizontal_bar);
            intent.putExtra("ReportEntity", reportEntity);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(acty, Pair.create(horizontalBarChart, "horizontalBarChart"));
            acty.startActivity(intent, options.toBundle());
        }
    }
}
