/*
 * Draws reportEntity as a scatter chart. Each content item becomes one x position labelled with
 * its x value, and each of its y values becomes a point at that position. When the report has a
 * baseline (its standard number), points split into a below-baseline class and an at-or-above
 * class with separate colors and legends, and a dashed limit line marks the baseline. Selecting a
 * point records its content index and class; clearing the selection then calls the data-set-aware
 * jump2DataList with the x label as title and the class as the data set index. The full-screen
 * button opens the same report in a single-report activity with a larger layout.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.report.BaseFragmentSingleReportActivity;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ReportEntity;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 散点图
 *
 */
public class BaseCommonScatterRptFragment extends BaseCommonRptFragment {
    /**
     * Sentinel meaning there is no baseline. It is also the fallback passed when the report's
     * standard number is parsed.
     */
    private static final float INVALIDSTANDARDNUM = -1234.4321f;

    private ScatterChart scatterChart;
    
    /**
     * getScatterTypeCount sets this on each draw, so it follows the latest reportEntity. The
     * selection listener also reads it to classify the picked point.
     */
    private float standardNum = INVALIDSTANDARDNUM;//基准线的值。默认为无效
    /**
     * Colors for class 1 and class 0, read from resources in init.
     */
    private int cType2;
    private int cType1;
    /**
     * Class (0 or 1) of the last highlighted point. It stays -1 until a point is picked, and
     * the jump does nothing while it is negative.
     */
    private int selectedDataSetIndex = -1;

    public BaseCommonScatterRptFragment(ReportEntity reportEntity) {
        super(reportEntity);
    }
    
    
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id comes from the arguments, so the full-screen activity can reuse this class
        // with its larger layout. Without it, the normal scatter layout is used.
        View v = inflater.inflate(getArguments().getInt(ARGUMENT_LAYOUT_ID, R.layout.report_scatter), container, false);
        return v;
    }
    
    @Override
    protected void init() {
        
        //第一种颜色，第二种颜色
        final Resources res = getResources();
        cType1 = res.getColor(R.color.rtp_main_green);
        cType2 = res.getColor(R.color.rtp_red);
       
        scatterChart = rootView.findViewById(R.id.scatterChart);
        scatterChart.setNoDataText("暂无数据");
        scatterChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // The highlight's x is the content index, because points are placed at x equal to
                // the item index. For example, points of the third item have x 2, so selectedIndex
                // becomes 2.
                selectedIndex = (int) highlight.getX();
                // Uses the same rule as drawing. With baseline 50, y 70 gives 1 and y 30 gives 0;
                // without a baseline the class is 0. jump2DataList(int) uses this value to pick
                // conditions and view fields per class.
                selectedDataSetIndex = (standardNum != INVALIDSTANDARDNUM && entry.getY() >= standardNum) ? 1 : 0;
            }

            // Clearing the selection opens the data for the last selected point, titled with that
            // point's x label from the axis formatter.
            @Override
            public void onNothingSelected() {
                //查询时需要从点 获取 tittle
                jump2DataList(scatterChart.getXAxis().getValueFormatter().getFormattedValue(selectedIndex, null), selectedDataSetIndex);
            }
        });
        
        initData();
    }
    
    @Override
    public void initDiagramData() {
        if (contentIsNotNull()) {
            final ArrayList<String> xAxisValues = new ArrayList<>();
            final List<ReportCommonEntity> contents = reportEntity.getContent();
            // One entry list per class. With a baseline there are two lists, even if one of them
            // ends up empty.
            List<List<Entry>> yClassify = new ArrayList<>();
            List<IScatterDataSet> dataSets = new ArrayList<>();
            //用于分类查看实际数据有几类
            final int scatterTypeCount = getScatterTypeCount();
            //确定有几类数据就初始化几个
            for (int i = 0; i < scatterTypeCount; i++)
                yClassify.add(new ArrayList<Entry>());

            int size = contents.size();
            for (int i = 0; i < size; i++) {
                final ReportCommonEntity item = contents.get(i);
                xAxisValues.add(item.getX());
                final int listSize = item.getY().size();
                for (int j = 0; j < listSize; j++) {
                    // Each y string of the item becomes one point at x = i, so an item with three
                    // y values gives three points stacked at the same x.
                    final float yValue = CommonTools.string2Float(item.getY().get(j));

                    // Points below the baseline go to class 0 and the rest go to class 1. For
                    // example, with baseline 50, a y of exactly 50 lands in class 1.
                    if (standardNum != INVALIDSTANDARDNUM) {
                        //如果有基准线的值就判断散点的分类
                        final LimitLine ll = new LimitLine(standardNum, "基准线:" + standardNum);
                        ll.setLineColor(getResources().getColor(R.color.wrong_color_red));
                        ll.enableDashedLine(10f, 10f, 0f);
                        scatterChart.getAxisLeft().addLimitLine(ll);
                        if (yValue < standardNum) {
                            yClassify.get(0).add(new Entry(i, yValue));
                        } else {
                            yClassify.get(1).add(new Entry(i, yValue));
                        }
                    } else {
                        yClassify.get(0).add(new Entry(i, yValue));
                    }
                }
            }

            for (int i = 0; i < scatterTypeCount; i++) {
                // Empty classes get no data set. With a baseline and no points below it, the class
                // 1 set keeps legend 1 and the second color, and becomes data set 0 of the chart.
                if (yClassify.get(i).size() > 0) {
                    final ScatterDataSet dataSet = new ScatterDataSet(yClassify.get(i), getLegend(i));
                    dataSet.setColor(getScatterColor(i));
                    dataSets.add(dataSet);
                }
            }
            final ScatterData data = new ScatterData(dataSets);
            data.setValueTextColor(getResources().getColor(R.color.rtp_black));
            data.setValueTextSize(9f);
            scatterChart.getXAxis().setGranularity(1f);
            
            // 设置y轴
            scatterChart.getAxisLeft().setDrawZeroLine(true);
            scatterChart.getAxisRight().setEnabled(false);
            // Both y axes start at 0, and the right axis is disabled so only the left one shows.
            scatterChart.getAxisLeft().setAxisMinimum(0);
            scatterChart.getAxisRight().setAxisMinimum(0);

            scatterChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            // The index formatter maps x position i to the i-th item's x label. The same formatter
            // gives the jump its title.
            scatterChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
            scatterChart.setData(data);
            scatterChart.getXAxis().setAvoidFirstLastClipping(true);
            scatterChart.getXAxis().setAxisMinimum(0);
            // The x range runs from 0 to the item count, one past the last point's x. With 3
            // items, points sit at 0, 1 and 2 on an axis that ends at 3.
            scatterChart.getXAxis().setAxisMaximum(xAxisValues.size());
            scatterChart.getXAxis().setDrawGridLines(true);
            scatterChart.getXAxis().setGranularity(1f);
            scatterChart.getXAxis().setDrawAxisLine(true);
            scatterChart.setScaleEnabled(true);

            scatterChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP); // 图例显示在右上方
            scatterChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);

            // With pinch zoom off and scaling on, the two axes scale separately. Double-tap zoom
            // is also off.
            scatterChart.setPinchZoom(false);
            scatterChart.setDoubleTapToZoomEnabled(false);
            
            scatterChart.getDescription().setEnabled(false);
            scatterChart.animateXY(REPORT_ANIMATION_DURATION, REPORT_ANIMATION_DURATION);
            scatterChart.invalidate();
        }
    }

    /**
     * 确定图标的类型..
     * @return 类型的数量
     */
    private int getScatterTypeCount() {
        // Parses the baseline into standardNum as a side effect, so it must run before points are
        // classified. A value that doesn't parse leaves the sentinel and gives one class.
        standardNum = CommonTools.string2Float(reportEntity.getStandardNum(), INVALIDSTANDARDNUM);
        if (standardNum == INVALIDSTANDARDNUM) {
            return 1;
        }
        
        return 2;
    }

    /**
     * 根据第几个类型或者索引获取颜色
     *
     */
    private int getScatterColor(int i) {
        // Only 0 and 1 reach this method; any other index would get the first color.
        switch (i) {
            case 0:
                return cType1;
            case 1:
                return cType2;
            default:
                return cType1;
        }

    }

    @Override
    public void onClick(View v) {
        // The base class handles the filter button first, and the full-screen check then applies
        // to the same click.
        super.onClick(v);
        if (v.getId() == R.id.ibFullScreen) {
            Intent intent = new Intent(acty, BaseFragmentSingleReportActivity.class);
            intent.putExtra(ARGUMENT_LAYOUT_ID, R.layout.fragment_full_scatter);
            intent.putExtra(ARGUMENT_REPORTENTITY, reportEntity);
            // The chart moves into the new screen as a shared element named "scatterChart".
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    acty,
                    Pair.create(scatterChart, "scatterChart")
            );
            acty.startActivity(intent, options.toBundle());
        }
    }

}
