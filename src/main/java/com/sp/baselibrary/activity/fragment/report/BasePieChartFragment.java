/*
 * Base for report screens that draw one data set as a pie chart, with percentage labels outside
 * the slices. init configures the chart, then calls the subclass's loadData, which hands its
 * entries to setPieChartData. The subclass also supplies the center text. Slice colors come from
 * the current theme and are kept in a static list shared by all instances.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.graphics.Color;
import android.text.SpannableString;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.chart.formatter.FloatPercentFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePieChartFragment extends BaseFragment {

	private boolean isDrawHole=true;
	public static final String ARGUMENT_DRAW_HOLE="isDrawHole";
	/**
	 * Static, so every init clears and refills it for all instances.
	 */
	protected static final ArrayList<Integer> colors= new ArrayList<>();

	private List<String> lstLabels=new ArrayList<>();
	protected PieChart pieChart;
	protected PieDataSet dataSet;

	protected Highlight selectedHighlight;

	@Override
	protected void init() {
		initPieChart();

		loadData();
	}

	private void initPieChart(){
		if (getArguments()!=null){
			isDrawHole=getArguments().getBoolean(ARGUMENT_DRAW_HOLE,true);
		}

		colors.clear();
		// Theme colors are resource IDs, resolved here to color values.
		List<Integer> listIntColors=RuntimeParams.getThemeEntity().getReportColors();
		int len=listIntColors.size();
		for (int i=0;i<len;i++){
			colors.add(getResources().getColor(listIntColors.get(i)));
		}

		pieChart=(PieChart)rootView.findViewById(R.id.pieChart);
		// Slices show percentages of the total rather than raw values.
		pieChart.setUsePercentValues(true);
		pieChart.setDrawHoleEnabled(isDrawHole);
		pieChart.getDescription().setEnabled(false);
		pieChart.getLegend().setEnabled(false);
		pieChart.setNoDataText("暂无数据");
		// Both radii are percentages of the pie and only matter when the hole is drawn.
		pieChart.setHoleRadius(60f);
		pieChart.setTransparentCircleRadius(65f);
		pieChart.setExtraOffsets(20, 20, 20, 20);
		//关闭实体标签
		pieChart.setDrawEntryLabels(false);
		pieChart.setEntryLabelColor(getResources().getColor(R.color.rtp_black));
		pieChart.setEntryLabelTextSize(15f);
		pieChart.setCenterTextColor(Color.parseColor("#000000"));
	}

	protected abstract void loadData();

	protected void setPieChartData(final ArrayList<PieEntry> lstEntries){
		// Any earlier selection no longer matches the new entries.
		selectedHighlight=null;

		if (lstEntries!=null&&lstEntries.size()>0){
			//初始化图例标签
			for (PieEntry entry:lstEntries){
				lstLabels.add(entry.getLabel());
			}

			dataSet=new PieDataSet(lstEntries,"");
			dataSet.setSliceSpace(3f);
			dataSet.setSelectionShift(10f);
			dataSet.setColors(colors);
			//显示值
			dataSet.setDrawValues(true);
			//绘制线条
			dataSet.setValueLinePart1OffsetPercentage(50f);
			dataSet.setValueLinePart1Length(.5f);
			dataSet.setValueLinePart2Length(.5f);
			dataSet.setValueLineColor(getResources().getColor(R.color.rtp_black));
			dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

			PieData data=new PieData(dataSet);
			PercentFormatter percentFormatter=new PercentFormatter();
			// Formats the percentage labels with the chart's settings.
			data.setValueFormatter(new FloatPercentFormatter(pieChart));
			data.setValueTextSize(11f);
			data.setValueTextColor(getResources().getColor(R.color.rtp_black));
			pieChart.setData(data);

			SpannableString centerSS=generateCenterSpannableText();
			if (centerSS!=null){
				pieChart.setCenterText(centerSS);
			}

			// Clears any slice highlighted from the previous data.
			pieChart.highlightValues(null);

			pieChart.animateY(1000, Easing.EaseInOutQuad);
		}
		else{
			// Null or empty input clears the chart, so the no-data text set in initPieChart is
			// shown.
			pieChart.setData(null);
		}
		// Redraws in both cases.
		pieChart.invalidate();
	}

	protected abstract SpannableString generateCenterSpannableText();

	/**
	 * Replays the entry animation without changing the data.
	 */
	protected void drawAnimate(){
		pieChart.animateY(1000, Easing.EaseInOutQuad);
	}
}
