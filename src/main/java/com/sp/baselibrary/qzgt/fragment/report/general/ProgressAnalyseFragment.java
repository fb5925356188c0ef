/*
 * Shows a home-page bar chart of project progress, with one bar per progress band, and opens a
 * filtered data list when a bar is tapped. loadData requests report type 6. On success it rebuilds
 * the parallel lists of labels and bar entries from the returned content, hands the entries to the
 * base chart, installs a selection listener and fills three summary text views from the response
 * options. The tap handler turns the tapped band into a table id and a filter condition, taken
 * either from the report row itself or by parsing the band label, and passes them to
 * CommonDataListActivity.
 */
package com.sp.baselibrary.qzgt.fragment.report.general;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.fragment.report.BaseBarChartFragment;
import com.sp.baselibrary.chart.formatter.IntegerWithSuffixFormatter;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页图表-进度分析
 */
public class ProgressAnalyseFragment extends BaseBarChartFragment {

    /**
     * Summary counters filled from the response options. The view fields are injected by the
     * binding class.
     */
    @BindView(R2.id.tvjinduloubaoNum)
    TextView tvjinduloubaoNum;
    @BindView(R2.id.tvStopNum)
    TextView tvStopNum;
    @BindView(R2.id.tvValue)
    TextView tvValue;

    /**
     * Rows of the latest response. The tap handler reads it by bar index, so it must stay in the
     * same order as lstEntries and lstTypes.
     */
    private List<ReportCommonEntity> lstReportEntity;

    /**
     * Both lists are reused across loads and cleared at the start of each successful response, so
     * index i in both always refers to the same report row.
     */
    private final List<BarEntry> lstEntries = new ArrayList<>();
    private final List<String> lstTypes = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_progress_analyse, container, false);
    }

    @Override
    protected void initBarchart() {
        // The base setup runs first so the settings below override it.
        super.initBarchart();

        barchart.getAxisRight().setEnabled(false);
        barchart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barchart.setDoubleTapToZoomEnabled(false);
        // No padding below the lowest value, so bars start right at the axis minimum.
        barchart.getAxisLeft().setSpaceBottom(0);
        barchart.setPinchZoom(false);
        // Touch must stay on for the value-selected listener set in loadData to fire.
        barchart.setTouchEnabled(true);
    }

    @Override
    protected void loadData() {
        BaseHttpRequestUtilInApp.projectHomeReport(6, "", "", new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                // Cleared before the null check, so even an empty response leaves no stale bars in
                // the lists.
                lstEntries.clear();
                lstTypes.clear();
                ResEnv entity = (ResEnv) resObj;
                if (entity == null) {
                    showSnackbarLong("数据为空");
                    return;
                }
                if (entity.getContent() != null) {
                    lstReportEntity = (List<ReportCommonEntity>) entity.getContent();
                    // One label per band on both axes; for example, five rows give five X labels.
                    barchart.getXAxis().setLabelCount(lstReportEntity.size());
                    barchart.getAxisLeft().setLabelCount(lstReportEntity.size());

                    for (int i = 0, j = lstReportEntity.size(); i < j; i++) {
                        ReportCommonEntity reportEntity = lstReportEntity.get(i);
                        lstTypes.add(reportEntity.getAttr1());
                        // x is the row index, which the formatter maps back to the label and the
                        // tap handler maps back to the row. attr2 is parsed to an int bar height.
                        BarEntry barEntry = new BarEntry(i, CommonTools.string2Int(reportEntity.getAttr2()));
                        lstEntries.add(barEntry);
                    }
                    barchart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(lstTypes));
                }
                // Runs even when content is null, in which case the list is empty.
                setChartData(lstEntries);

                // Bar values are formatted by IntegerWithSuffixFormatter given the suffix "个".
                IntegerWithSuffixFormatter formatter = new IntegerWithSuffixFormatter("个");
                dataSet.setValueFormatter(formatter);

                // The listener is replaced on every load, so the handler always reads the current
                // lists.
                barchart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        // Entries were created with x equal to their row index, so this is the
                        // position in lstReportEntity and lstTypes.
                        int index = (int) e.getX();

                        TableListEntity.Request req = new TableListEntity.Request();

                        // Rows without their own table id are mapped to table 981, with a
                        // completion-ratio range built from the label text.
                        if (TextUtils.isEmpty(lstReportEntity.get(index).getTid())) {
                            String gtThan;
                            String ltThan;
                            // For example, "30%以下" gives ltThan "30" and gtThan "0", so the
                            // condition becomes ">= 0 and <30".
                            if (lstTypes.get(index).contains("以下")) {
                                ltThan = lstTypes.get(index).replace("%以下", "");
                                gtThan = "0";
                            } else if (lstTypes.get(index).contains("~")) {
                                String[] ary = lstTypes.get(index).split("~");

                                gtThan = ary[0].replace("%", "");
                                ltThan = ary[1].replace("%", "");
                            } else {
                                // A single value such as "100%" gives equal bounds of "100", which
                                // the check below turns into an open-ended lower bound.
                                ltThan = lstTypes.get(index).replace("%", "");
                                gtThan = ltThan;
                            }
                            req.setTableid("981");
                            req.setCondition("PProjectXompletionRatio >= " + gtThan + " and PProjectXompletionRatio <" + ltThan);
                            // Equal bounds would make ">= 100 and <100" an empty range, so only
                            // the lower bound is kept.
                            if (gtThan.equals(ltThan)) {
                                req.setCondition("PProjectXompletionRatio >= " + gtThan);
                            }
                        } else {
                            // Rows that carry their own table id supply the condition as well, and
                            // the label is not parsed.
                            req.setTableid(lstReportEntity.get(index).getTid());
                            req.setCondition(lstReportEntity.get(index).getCondition());
                        }
                        Intent intent = new Intent(acty, CommonDataListActivity.class);
                        intent.putExtra("request", req);
                        intent.putExtra("title", "进度分析");
                        startActivity(intent);
                    }

                    @Override
                    public void onNothingSelected() {

                    }
                });

                barchart.invalidate();

                // Without options, the three counters show a dash in place of a number.
                if (entity.getOptions() != null) {
                    tvjinduloubaoNum.setText(String.format("%s次", getShowText(entity.getOptions(), "attr1")));
                    tvStopNum.setText(String.format("%s个", getShowText(entity.getOptions(), "attr2")));
                    tvValue.setText(String.format("%s万元", getShowText(entity.getOptions(), "attr3")));
                } else {
                    tvjinduloubaoNum.setText("-个");
                    tvStopNum.setText("-个");
                    tvValue.setText("-万元");
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String resObj) {
                // On failure the returned message string is shown, and the chart keeps whatever it
                // displayed before.
                showSnackbarLong(resObj);
            }
        }, acty);
    }

}
