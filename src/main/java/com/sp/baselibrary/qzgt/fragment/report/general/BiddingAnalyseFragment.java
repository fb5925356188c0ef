/*
 * Loads one bidding report and shows it as two pie charts, each with a matching list. The main
 * chart and list come from the response content, and the second pair comes from the JSON in
 * options attr3; attr1 and attr2 give the totals drawn in each chart's center. init reads the
 * optional prjNumber argument and sets up the spinner, both chart listeners, and the second chart
 * and list. Each spinner selection sets type and calls loadData, which refills both charts.
 * Selecting a slice marks the matching list row, and clearing that selection opens a data list for
 * the row's table and condition.
 */
package com.sp.baselibrary.qzgt.fragment.report.general;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.fragment.report.BasePieChartWithDataListFragment;
import com.sp.baselibrary.adapter.BaseBaseAdapter;
import com.sp.baselibrary.adapter.ListWithPieChartDataAdapter;
import com.sp.baselibrary.customview.MyListView;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Relies on the base fragment for the first chart and list (pieChart, myListView,
 * selectedHighlight, colors) and adds a second, independently highlighted pair.
 */
public class BiddingAnalyseFragment extends BasePieChartWithDataListFragment {
    @BindView(R.id.spinner)
    Spinner spinner;

    // 标识当前的筛选条件
    private String condition = "", prjNumber = "";
    // 筛选类型，取下拉框位置加 1
    private int type = 1;
    // 标识中标总额
    private float summary;

    /**
     * Rows of the main chart from the response content; a slice's highlight x is its index in this
     * list.
     */
    private List<ReportCommonEntity> lstEntities;
    /**
     * Slice entries built from lstEntities in the same order, so entry index equals list row.
     */
    private final ArrayList<PieEntry> lstEntries = new ArrayList<>();

    // 第二个饼图
    protected PieDataSet dataSet2;
    @BindView(R.id.myListview2)
    MyListView myListview2;
    /**
     * Rows parsed from options attr3, indexed the same way as lstEntries2 and the second list.
     */
    private List<ReportCommonEntity> lstEntities2;
    @BindView(R.id.pieChart2)
    protected PieChart pieChart2;
    /**
     * Last highlight on the second chart; onNothingSelected reads its x to find the row to open,
     * and null means nothing is pending.
     */
    private Highlight selectedHighlight2;
    private final ArrayList<PieEntry> lstEntries2 = new ArrayList<>();
    // 招标数量
    private int summary2;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_bidding_analyse, container, false);
    }

    @Override
    protected SpannableString generateCenterSpannableText() {
        // The number text comes from Float.toString, so 1234.5f gives "1234.5\n中标价总额".
        String str = summary + "\n中标价总额";
        // In that example, 中 is at index 7, so the span 0..7 enlarges the number and the newline.
        int start = str.indexOf("中");
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new RelativeSizeSpan(2.5f), 0, start, 0);
        return spannableString;
    }

    @Override
    protected void loadData() {
        // A non-empty prjNumber overrides condition on every load; otherwise condition keeps its
        // value, which starts as "".
        if (!TextUtils.isEmpty(prjNumber))
            condition = prjNumber;

        // Requests report 4 with the current type as a string; the success callback rebuilds both
        // charts from one response.
        BaseHttpRequestUtilInApp.projectHomeReport(4, "" + type, condition, new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object obj) {
                ResEnv resEnv = (ResEnv) obj;
                if (resEnv != null) {
                    lstEntities = (List<ReportCommonEntity>) resEnv.getContent();
                    Map map = resEnv.getOptions();

                    // Cleared before refilling so the second chart does not keep slices from the
                    // previous load.
                    lstEntries2.clear();
                    if (map != null) {
                        // Both totals are set before either chart is drawn, so the center texts
                        // show this response's values.
                        summary = CommonTools.string2Float("" + map.get("attr1"));
                        summary2 = CommonTools.string2Int("" + map.get("attr2"));
                        if (map.containsKey("attr3") && map.get("attr3") != null) {
                            // attr3 holds a JSON array of report rows in the same entity form as
                            // the content list.
                            lstEntities2 = JSON.parseArray("" + map.get("attr3"), ReportCommonEntity.class);
                            if (lstEntities2 != null && lstEntities2.size() > 0) {
                                ListWithPieChartDataAdapter mAdapter2 = new ListWithPieChartDataAdapter(lstEntities2, acty);
                                myListview2.setAdapter(mAdapter2);
                                for (ReportCommonEntity item : lstEntities2) {
                                    // attr2 is the slice value and attr1 its label, added in list
                                    // order so positions match.
                                    float value = CommonTools.string2Float(item.getAttr2());
                                    lstEntries2.add(new PieEntry(value, item.getAttr1()));
                                }
                            } else if (myListview2.getAdapter() != null) {
                                ((BaseBaseAdapter) myListview2.getAdapter()).setEmptyData();
                            }
                        } else {
                            if (myListview2.getAdapter() != null)
                                ((BaseBaseAdapter) myListview2.getAdapter()).setEmptyData();
                        }
                    } else {
                        if (myListview2.getAdapter() != null)
                            ((BaseBaseAdapter) myListview2.getAdapter()).setEmptyData();
                    }
                    // An empty entry list makes localSetPieChartData set null data, so the chart
                    // shows its no-data text.
                    localSetPieChartData(lstEntries2);

                    // Same clear-then-refill rule for the main chart.
                    lstEntries.clear();
                    if (lstEntities != null && lstEntities.size() > 0) {
                        ListWithPieChartDataAdapter mAdapter = new ListWithPieChartDataAdapter(lstEntities, acty);
                        setListViewAdapter(mAdapter);

                        for (ReportCommonEntity item : lstEntities) {
                            float value = CommonTools.string2Float(item.getAttr2());
                            lstEntries.add(new PieEntry(value, item.getAttr1()));
                        }
                    } else {
                        setEmptyData();
                    }
                    setPieChartData(lstEntries);
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                // On failure both charts keep their previous data and only the message is shown.
                showSnackbarLong(msg);
            }
        }, acty);
    }

    @Override
    protected void init() {
        // Read before super.init so prjNumber is already set for anything the base init triggers.
        if (getArguments() != null)
            prjNumber = getArguments().getString("prjNumber");
        super.init();

        String[] arr = getResources().getStringArray(R.array.spinner_str_bidding_type);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(acty, R.layout.item_spinner_condition_item, arr);
        // setDropDownVerticalOffset needs API 16, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            spinner.setDropDownVerticalOffset((int) acty.getResources().getDimension(R.dimen.spinner_normal_height));
        }
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions are 0-based and type is 1-based: the first spinner item sends type
                // "1".
                type = position + 1;
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The highlight's x is the entry index, used directly as the list row to mark.
                selectedHighlight = h;
                ((ListWithPieChartDataAdapter) myListView.getAdapter()).setSelectedItemIndex((int) selectedHighlight.getX());
                ((ListWithPieChartDataAdapter) myListView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected() {
                // Fires when the chart's selection is cleared; acting only after a stored
                // highlight means a clear with nothing selected does nothing.
                if (selectedHighlight != null) {
                    String tableId = lstEntities.get((int) selectedHighlight.getX()).getTid();
                    String condition = lstEntities.get((int) selectedHighlight.getX()).getCondition();
                    // Reset before leaving so the list mark is removed and a later clear cannot
                    // reopen the same row.
                    selectedHighlight = null;
                    ((ListWithPieChartDataAdapter) myListView.getAdapter()).setSelectedItemIndex(-1);
                    ((ListWithPieChartDataAdapter) myListView.getAdapter()).notifyDataSetChanged();
                    // An empty table id has no single source table, so only a message is shown.
                    if (TextUtils.isEmpty(tableId)) {
                        showSnackbarLong("数据来源于多张表单，暂不支持查看数据列表");
                    } else {
                        // The row's table id and optional condition go to CommonDataListActivity
                        // as the "request" extra.
                        TableListEntity.Request request = new TableListEntity.Request();
                        request.setTableid(tableId);
                        if (!TextUtils.isEmpty(condition))
                            request.setCondition(condition);
                        Intent intent = new Intent(acty, CommonDataListActivity.class);
                        intent.putExtra("request", request);
                        intent.putExtra("title", "数据列表");
                        startActivity(intent);
                    }
                }
            }
        });
        // The second chart and list are configured here because the base init only handles the
        // first pair.
        localInitPieChart();
        localInitListView();
        // Same selection and open-on-clear flow as the main chart, using lstEntities2 and
        // myListview2.
        pieChart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                selectedHighlight2 = h;
                ((ListWithPieChartDataAdapter) myListview2.getAdapter()).setSelectedItemIndex((int) selectedHighlight2.getX());
                ((ListWithPieChartDataAdapter) myListview2.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected() {
                if (selectedHighlight2 != null) {
                    String tableId = lstEntities2.get((int) selectedHighlight2.getX()).getTid();
                    String condition = lstEntities2.get((int) selectedHighlight2.getX()).getCondition();
                    selectedHighlight2 = null;
                    ((ListWithPieChartDataAdapter) myListview2.getAdapter()).setSelectedItemIndex(-1);
                    ((ListWithPieChartDataAdapter) myListview2.getAdapter()).notifyDataSetChanged();
                    if (TextUtils.isEmpty(tableId)) {
                        showSnackbarLong("数据来源于多张表单，暂不支持查看数据列表");
                    } else {
                        TableListEntity.Request request = new TableListEntity.Request();
                        request.setTableid(tableId);
                        if (!TextUtils.isEmpty(condition))
                            request.setCondition(condition);
                        Intent intent = new Intent(acty, CommonDataListActivity.class);
                        intent.putExtra("request", request);
                        intent.putExtra("title", "数据列表");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 初始化list
     */
    private void localInitListView() {
        myListview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checks whether the tapped row is already highlighted by comparing each
                // highlight's x with the row position.
                boolean isSelected = false;
                Highlight[] mSelected = pieChart2.getHighlighted();
                if (mSelected != null) {
                    for (Highlight mHighlight : mSelected) {
                        if (mHighlight.getX() == position) {
                            isSelected = true;
                            break;
                        }
                    }
                }

                if (isSelected) {
                    // Clearing with callListener true fires onNothingSelected, so tapping a
                    // selected row opens its data list.
                    pieChart2.highlightValue(null, true);
                } else {
                    // Highlights entry x = position in data set 0; this fires onValueSelected,
                    // which marks the row.
                    pieChart2.highlightValue(position, 0);
                }
            }
        });
    }

    /**
     * 初始化pieChart
     */
    private void localInitPieChart() {

        // 使用百分比
        pieChart2.setUsePercentValues(true);
        // Description and legend are hidden because the list beside the chart already labels each
        // slice.
        pieChart2.getDescription().setEnabled(false);
        pieChart2.getLegend().setEnabled(false);
        pieChart2.setNoDataText("暂无数据");

        // Slice labels are not drawn on the chart; only the percentage values are.
        pieChart2.setDrawSliceText(false);
        // 是否显示说明文字
        pieChart2.setDrawEntryLabels(false);

        pieChart2.setDrawSlicesUnderHole(false);
    }

    /**
     * Builds the second chart's data from entries, or clears the chart when there are none.
     */
    private void localSetPieChartData(ArrayList<PieEntry> entries) {
        if (entries != null && entries.size() > 0) {
            dataSet2 = new PieDataSet(entries, "");

            dataSet2.setSliceSpace(3f);
            dataSet2.setSelectionShift(5f);

            // Uses the base fragment's colors, so rows at the same position in both charts share a
            // color.
            dataSet2.setColors(colors);
            dataSet2.setValueLinePart1OffsetPercentage(80.f);
            dataSet2.setValueLinePart1Length(0.3f);
            dataSet2.setValueLinePart2Length(0.3f);

            PieData data = new PieData(dataSet2);
            // With setUsePercentValues on, each value is shown as its share of the total, e.g. 30
            // of 120 shows as 25 %.
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.BLACK);
            pieChart2.setData(data);

            SpannableString s = localGenerateCenterSpannableText();
            if (s != null)
                pieChart2.setCenterText(s);

            // 清除选中项
            pieChart2.highlightValues(null);

            // 设置动画 然后开始动画
            pieChart2.animateY(1400, Easing.EaseInOutQuad);
        } else {
            pieChart2.setData(null);
        }
        // Invalidates in both branches so an emptied chart is redrawn as well.
        pieChart2.invalidate();
    }

    private SpannableString localGenerateCenterSpannableText() {

        // For summary2 = 12 the text is "12个\n招标总数"; start is 2, so only "12" is enlarged 2.5
        // times.
        String str = summary2 + "个\n招标总数";
        int start = str.indexOf("个");
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new RelativeSizeSpan(2.5f), 0, start, 0);
        return spannableString;
    }
}
