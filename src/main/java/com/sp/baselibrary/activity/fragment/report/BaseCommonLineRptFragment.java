/*
 * Renders a report as a line chart with one line per Y column, placing points at each content
 * row's index and labeling them with the row's X text. init binds the chart and the selection
 * listener, then calls the inherited initData. initDiagramData builds datasets when there are
 * rows, and in every case configures axes, legend, zoom window, marker and animation. A subType of
 * "filled" turns all lines into shaded, smoothed curves. Selection state kept here and in the
 * parent lets a cleared highlight open the data list for the chosen point, and the full-screen
 * button reopens the report in a larger layout.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.report.BaseFragmentSingleReportActivity;
import com.sp.baselibrary.chart.formatter.CNLargeValueFormatter;
import com.sp.baselibrary.customview.marker.LineChartMarkerView;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ReportEntity;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.List;

public class BaseCommonLineRptFragment extends BaseCommonRptFragment {

    public BaseCommonLineRptFragment(ReportEntity reportEntity) {
        super(reportEntity);
    }

    /**
     * Bound in init, and every other method assumes init has already run.
     */
    private LineChart lineChart;

    /**
     * Dataset of the last highlighted point, -1 before any selection; it is sent to jump2DataList
     * together with the label.
     */
    private int selectedDataSetIndex = -1;
    /**
     * Set from subType in initDiagramData and applied to every dataset built there.
     */
    private boolean isFilled = false;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle b = getArguments();
        // Arguments must be present. The layout id defaults to report_line, and any replacement
        // layout must contain R.id.lineChart.
        int layoutId = b.getInt("layoutId", R.layout.report_line);
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    protected void init() {
        lineChart = rootView.findViewById(R.id.lineChart);
        lineChart.setNoDataText("暂无数据");
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight highlight) {
                // Uses the highlight's x rather than the entry; it equals the row index because
                // entries are created with x = j.
                selectedIndex = (int) (highlight.getX());
                selectedDataSetIndex = highlight.getDataSetIndex();
            }

            @Override
            public void onNothingSelected() {
                // Runs when the highlight is cleared, for example by tapping the highlighted point
                // again, and turns the saved index back into its axis label.
                String label = lineChart.getXAxis().getValueFormatter().getFormattedValue(selectedIndex, lineChart.getXAxis());
                jump2DataList(label, selectedDataSetIndex);
            }
        });

        initData();
    }

    @Override
    public void initDiagramData() {
        if (contentIsNotNull()) {
            // subType is null-checked first because equals is called on it; any value other than
            // "filled" leaves the flag unchanged.
            if (null != reportEntity.getSubType() && reportEntity.getSubType().equals("filled")) {
                isFilled = true;
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            int Yzs = reportEntity.getContent().get(0).getY().size();
            for (int i = 0; i < Yzs; i++) {
                ArrayList<Entry> values = new ArrayList<>();
                for (int j = 0; j < reportEntity.getContent().size(); j++) {
                    ReportCommonEntity entity = reportEntity.getContent().get(j);
                    values.add(new Entry(j, CommonTools.string2Float(entity.getY().get(i))));
                }
                LineDataSet set1 = new LineDataSet(values, getLegend(i));

                List<Integer> reportColors = RuntimeParams.getThemeEntity().getReportColors();
                // The palette index wraps around, so with 4 colors the fifth line (i = 4) reuses
                // color 0. An empty palette would make i % 0 throw, and the stored values are
                // resource ids resolved through getResources().
                int idx = i >= reportColors.size() ? (i % reportColors.size()) : i;
                int color = getResources().getColor(RuntimeParams.getThemeEntity().getReportColors().get(idx));

                set1.setColor(color);
                set1.setFillColor(color);
                set1.setLineWidth(1f);
                set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                set1.setCircleRadius(3f);
                set1.setDrawCircleHole(true);
                set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                // Filled mode both shades below the line and draws horizontal Bezier curves;
                // otherwise the points are joined by straight segments with no fill.
                set1.setDrawFilled(isFilled);
                set1.setMode(isFilled ? LineDataSet.Mode.HORIZONTAL_BEZIER : LineDataSet.Mode.LINEAR);

                set1.setCircleColor(color);
                // Fill alpha is on a 0 to 255 scale, so 65 keeps the shaded area about a quarter
                // opaque.
                set1.setFillAlpha(65);
                set1.setDrawValues(false);
                set1.setHighLightColor(Color.rgb(244, 117, 117));

                dataSets.add(set1); // add the datasets
            }

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            data.setValueTextColor(getResources().getColor(R.color.rtp_black));
            data.setValueTextSize(9f);
            lineChart.setData(data);
            lineChart.invalidate();
            // Only the left axis is shown, which matches the LEFT dependency set on every dataset.
            lineChart.getAxisRight().setEnabled(false);


        }
        // This part runs even when there is no content. A null list gives zero labels, so the
        // styling below still applies to an empty chart.
        ArrayList<String> xAxisValues = new ArrayList<>();
        int ii = null == reportEntity.getContent() ? 0 : reportEntity.getContent().size();
        for (int i = 0; i < ii; i++) {
            ReportCommonEntity entity = reportEntity.getContent().get(i);
            xAxisValues.add(entity.getX());
        }
        lineChart.getXAxis().setTextColor(getResources().getColor(R.color.rtp_black));
        lineChart.getAxisLeft().setTextColor(getResources().getColor(R.color.rtp_black));
        lineChart.getLegend().setTextColor(getResources().getColor(R.color.rtp_black));
        // Forcing the label count to the number of rows spaces the labels evenly from the first
        // point to the last, one per row.
        lineChart.getXAxis().setLabelCount(xAxisValues.size(), true);
        lineChart.getAxisLeft().setValueFormatter(new CNLargeValueFormatter());
        lineChart.getAxisLeft().setDrawZeroLine(true);
        lineChart.getAxisLeft().setAxisMinimum(0f);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.getXAxis().setDrawAxisLine(false);
        // Granularity 1 stops zooming from producing fractional positions, which the index
        // formatter would round into repeated labels.
        lineChart.getXAxis().setGranularity(1f);


        lineChart.setScaleEnabled(true);

        lineChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        lineChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        lineChart.getLegend().setWordWrapEnabled(true);
        lineChart.getLegend().setDrawInside(false);


        // With pinch zoom off, each axis scales on its own, and double-tap zoom is disabled.
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawBorders(false);

        // A rotation of 0 keeps the axis default.
        if (0 != reportEntity.getLabelRotationAngle()) {
            lineChart.getXAxis().setLabelRotationAngle(reportEntity.getLabelRotationAngle());
        }

        // When xRange is positive and smaller than the row count, the chart opens zoomed so that
        // about xRange rows fit the width; 30 rows with xRange 10 give a factor of 3. The first
        // zoom factor of 0 is clamped to the minimum scale, which resets any earlier zoom so the
        // second call scales from 1.
        if (reportEntity.getxRange() > 0 && reportEntity.getxRange() < xAxisValues.size()) {
            float demension = xAxisValues.size() / reportEntity.getxRange();
            lineChart.zoom(0, 1, 0, 0);
            lineChart.zoom(demension, 1, 0, 0);
        }
        //设置自定义的标记视图
        LineChartMarkerView mv = new LineChartMarkerView(acty);
        //设置显示标记的图表
        mv.setChartView(lineChart);
        //为折线图设置标记
        lineChart.setMarker(mv);
        // The marker is rebuilt on every call after the data is set, and the lines are drawn in
        // from left to right over one second.
        lineChart.animateX(1000);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opens a single-report activity with the larger fragment_full_line layout and the same
        // report. The shared-element transition pairs this chart with the view named lineChart in
        // the new screen.
        if (v.getId() == R.id.ibFullScreen) {
            Intent intent = new Intent(acty, BaseFragmentSingleReportActivity.class);
            intent.putExtra("layoutId", R.layout.fragment_full_line);
            intent.putExtra("ReportEntity", reportEntity);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(acty, Pair.create(lineChart, "lineChart"));
            acty.startActivity(intent, options.toBundle());
        }
    }


}
