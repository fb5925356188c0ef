/*
 * Renders report content as an MPAndroidChart bar chart, grouped when each row carries several Y
 * values. Each content row gives an x label and a list of Y strings. initDiagramData turns column
 * j of those lists into data set j, colours each set from the theme palette (cycling when sets
 * outnumber colours), and styles the axes, legend, zoom and animation. Tapping a bar records its x
 * index and data set index, and the nothing-selected callback uses them to open a data list. The
 * full-screen button opens the report in a single-report activity with a shared-element transition
 * on the chart.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.github.mikephil.charting.charts.BarChart;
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
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ReportEntity;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.List;

public class BaseCommonBarRptFragment extends BaseCommonRptFragment {

    private BarChart barChart;
    float groupSpace = .1f;
    float barSpace = 0.05f;
    /**
     * This is the total bar width per x slot. In grouped mode it is split evenly among the sets,
     * so 3 sets get 0.7 / 3 ≈ 0.233 each.
     */
    float barWidth = 0.7f;

    public BaseCommonBarRptFragment(ReportEntity entity) {

        super(entity);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout comes from the layoutId argument, falling back to report_bar. Arguments must
        // be set, or this call throws.
        return inflater.
                inflate(getArguments().getInt("layoutId", R.layout.report_bar), container, false);
    }

    @Override
    protected void init() {


        barChart = rootView.findViewById(R.id.barChart);
        barChart.setNoDataText("暂无数据");

        // set listeners
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The bar's x equals its row index, because entries are built with x = i.
                selectedIndex = (int) h.getX();
                selectedDataSetIndex = h.getDataSetIndex();
            }

            @Override
            public void onNothingSelected() {
                // The stored index is turned back into its label through the x-axis formatter
                // before jumping.
                jump2DataList(barChart.getXAxis().getValueFormatter().getFormattedValue(selectedIndex, null), selectedDataSetIndex);
            }
        });
        initData();
    }

    /**
     * Stays -1 until a bar has been tapped.
     */
    private int selectedDataSetIndex = -1;


    @Override
    public void initDiagramData() {
        if (contentIsNotNull()) {
            ArrayList<String> labels = new ArrayList<>();
            List<ReportCommonEntity> dataSet = reportEntity.getContent();
            List<ArrayList<BarEntry>> valuesSet = new ArrayList<>();
            List<IBarDataSet> barDataSets = new ArrayList<>();

            // The group count comes from the first row only. Every row needs at least that many Y
            // values, or get(j) throws below.
            int barCounts = getBarCounts();

            //初始化valuesSet：组的个数
            for (int i = 0; i < barCounts; i++) {
                valuesSet.add(new ArrayList<BarEntry>());
            }

            int n = dataSet.size();
            for (int i = 0; i < n; i++) {
                ReportCommonEntity entity = dataSet.get(i);
                labels.add(entity.getX());
                for (int j = 0; j < barCounts; j++) {
                    // x is the row index, so it lines up with labels for the
                    // IndexAxisValueFormatter.
                    valuesSet.get(j).add(new BarEntry(i, CommonTools.string2Float(entity.getY().get(j))));
                }
            }

            //设置各组的颜色
            for (int i = 0; i < barCounts; i++) {
                BarDataSet set = new BarDataSet(valuesSet.get(i), getLegend(i));
                set.setColor(getBarColor(i));
                barDataSets.add(set);
            }

            BarData data = new BarData(barDataSets);

            data.setValueFormatter(new CNLargeValueFormatter());
            data.setValueTextColor(getResources().getColor(R.color.rtp_black));
            // With several sets, the bars shrink and groupBars lays them side by side starting at
            // x = 0, with group space 0.3 and no bar space. A single set keeps width 0.7 centred
            // on integer x.
            if (valuesSet.size() > 1) {
                data.setValueTextSize(6f);
                data.setBarWidth(barWidth / barDataSets.size());
                data.groupBars(0, 0.3f, 0);
            } else {
                //普通图表设置矩形的宽度
                data.setBarWidth(barWidth);
            }

            barChart.getXAxis().setTextColor(getResources().getColor(R.color.rtp_black));
            barChart.getAxisLeft().setTextColor(getResources().getColor(R.color.rtp_black));
            barChart.getLegend().setTextColor(getResources().getColor(R.color.rtp_black));

            barChart.getXAxis().setGranularity(1f);//整数刻度
            barChart.getAxisLeft().setDrawZeroLine(true);
            barChart.getAxisRight().setEnabled(false);
            barChart.getAxisRight().setAxisMinimum(0);
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

            barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
            barChart.setData(data);
            // The axis ends half a slot past the last label. For example, 5 labels give a maximum
            // of 5.5.
            barChart.getXAxis().setAxisMaximum(labels.size() + 0.5f);


            barChart.getXAxis().setDrawGridLines(false);
            barChart.getXAxis().setGranularity(1f);
            barChart.getAxisLeft().setDrawGridLines(false);
            barChart.getXAxis().setDrawAxisLine(false);


            barChart.setScaleEnabled(true);//执行x、y双向的放大缩小
            barChart.setScaleYEnabled(false);//禁止y轴缩放
            barChart.setScaleXEnabled(true);//启动


            //图例位置
            barChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            barChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            barChart.getLegend().setDrawInside(false);
            barChart.getLegend().setWordWrapEnabled(true);

            barChart.setDoubleTapToZoomEnabled(false);
            barChart.setPinchZoom(false);


            barChart.getDescription().setEnabled(false);

            //x轴数据最多在一屏显示的个数
            if (reportEntity.getxRange() > 0 && reportEntity.getxRange() < labels.size()) {
                // Zooming x by labels / xRange shows about xRange labels per screen. For example,
                // 20 labels with xRange 5 zoom 4 times, anchored at the origin with y left
                // unscaled.
                float scaleRatio = labels.size() / reportEntity.getxRange();
                barChart.zoom(0f, 1f, 0f, 0f);
                barChart.zoom(scaleRatio, 1f, 0f, 0f);
            }
            barChart.animateY(1000);

            if (reportEntity.getLabelRotationAngle() != 0) {
                //设置x轴刻度文字的角度
                barChart.getXAxis().setLabelRotationAngle(reportEntity.getLabelRotationAngle());
            }


            // Grouped charts start x at 0 and centre labels under each group, matching groupBars
            // starting from 0.
            if (barDataSets.size() > 1) {
                barChart.getXAxis().setAxisMinimum(0);
                barChart.getXAxis().setCenterAxisLabels(true);
            } else {
                barChart.getXAxis().setCenterAxisLabels(false);
            }

            barChart.invalidate();
        } else {
            // With no content, the chart is cleared so its no-data text is drawn.
            barChart.clear();
            barChart.invalidate();
        }
    }

    /**
     * 判断reportEntity的组数
     */
    private int getBarCounts() {
        // Reads the first row without a size check, so it relies on contentIsNotNull having
        // passed. A null Y list yields 0 groups, and then no data sets are built.
        ReportCommonEntity first = reportEntity.getContent().get(0);
        return first.getY() != null ? first.getY().size() : 0;
    }

    /**
     * 判断第index组的柱形颜色
     */
    private int getBarColor(int index) {
        // Indexes past the palette wrap around with modulo. For example, index 7 with 5 colours
        // uses colour 2.
        int colorIndex = index;
        List<Integer> colorIDs = RuntimeParams.getThemeEntity().getReportColors();

        if (index >= colorIDs.size()) {
            colorIndex = index % colorIDs.size();
        }
        return getResources().getColor(colorIDs.get(colorIndex));
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ibFullScreen) {
            Intent intent = new Intent(acty, BaseFragmentSingleReportActivity.class);
            // Passes the full-bar layout id and the report. The chart is paired with the name
            // barChart for the shared-element transition.
            intent.putExtra("layoutId", R.layout.fragment_full_bar);
            intent.putExtra("ReportEntity", reportEntity);

            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(acty, Pair.create(barChart, "barChart"));
            acty.startActivity(intent, options.toBundle());
        }
    }
}
