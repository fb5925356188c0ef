/*
 * Shows an investment-distribution pie chart beside a list, plus two money and percentage rows
 * with progress bars, for the report category picked in a spinner. loadData sends report 2 with
 * the 1-based spinner position as its type. The response's options fill summary, the two texts and
 * the bars, and its content fills both the list adapter and the pie entries in the same order.
 * That shared order lets the pie's highlight index pick the matching list row, and, when the
 * highlight is cleared, it picks the table id to open in CommonDataListActivity.
 */
package com.sp.baselibrary.qzgt.fragment.report.general;

import android.content.Intent;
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
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.fragment.report.BasePieChartWithDataListFragment;
import com.sp.baselibrary.adapter.ListWithPieChartDataAdapter;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.tools.CommonTools;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 投资分布统计饼图 —— 一般报表
 */

public class InvestmentDistributionFragment extends BasePieChartWithDataListFragment {
    @BindView(R2.id.spinner)
    Spinner spinner;
    @BindView(R2.id.tvMoney1)
    TextView tvMoney1;
    @BindView(R2.id.tvProgress1)
    TextView tvProgress1;
    @BindView(R2.id.tvMoney2)
    TextView tvMoney2;
    @BindView(R2.id.tvProgress2)
    TextView tvProgress2;
    @BindView(R2.id.pb1)
    ProgressBar pb1;
    @BindView(R2.id.pb2)
    ProgressBar pb2;


    // When the data is loaded for the first time, OnItemSelectedListener will be triggered, which needs to be filtered out
    private boolean isInit = true;

    /**
     * Rows from the latest non-empty response; index i is both list row i and pie entry i, which
     * the chart listeners rely on when they read a row by the highlight's x.
     */
    private List<ReportCommonEntity> lstEntities;
    /**
     * Reused across loads: cleared and refilled in the same order as lstEntities before being
     * handed to the chart.
     */
    private final ArrayList<PieEntry> lstEntries = new ArrayList<>();

    // Query parameter: selected spinner position, starting at 1
    private int type = 1;
    private final String condition = "";
    /**
     * Total from the response's attr1 option, drawn in the chart center; stays 0 until a response
     * with options arrives.
     */
    private float summary = 0;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_investment_distribution, container, false);
    }

    @Override
    protected SpannableString generateCenterSpannableText() {
        // Two decimals under the default locale, then the digits before the decimal separator are
        // drawn 1.8 times larger; e.g. 1234.5 gives "1234.50" over the label line, with only
        // "1234" enlarged.
        String text = String.format(Locale.getDefault(), "%.2f\n投资总额", summary);
        // The separator comes from the same locale String.format used, so a comma locale finds ','
        // in "1234,50".
        int i = text.indexOf(DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator());
        SpannableString string = new SpannableString(text);
        string.setSpan(new RelativeSizeSpan(1.8f), 0, i, 0);
        return string;
    }

    @Override
    protected void loadData() {
        BaseHttpRequestUtilInApp.projectHomeReport(2, type + "", "", new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object responseObject) {
                ResEnv resEnv = (ResEnv) responseObject;
                if (resEnv != null) {
                    List<ReportCommonEntity> content = (List<ReportCommonEntity>) resEnv.getContent();
                    Map options = resEnv.getOptions();
                    if (options != null) {

                        // summary is updated before setPieChartData so that center text built
                        // afterwards shows the new total.
                        summary = CommonTools.string2Float(options.get("attr1") + "");
                        // Percent options are stripped of '%' and truncated to ints for the bars:
                        // "45.8%" parses to 45.8 and sets progress 45.
                        float money1 = CommonTools.string2Float((options.get("attr3") + "").replace("%", ""));
                        float money2 = CommonTools.string2Float((options.get("attr5") + "").replace("%", ""));
                        pb1.setProgress((int) (money1));
                        pb2.setProgress((int) (money2));
                        tvMoney1.setText(getShowText(options, "attr2"));
                        tvMoney2.setText(getShowText(options, "attr4"));
                        tvProgress1.setText(getShowText(options, "attr3"));
                        tvProgress2.setText(getShowText(options, "attr5"));

                    }
                    // A null or empty content list leaves the previous list, entries and
                    // lstEntities in place.
                    if (content != null && content.size() > 0) {
                        lstEntities = content;
                        ListWithPieChartDataAdapter adapter = new ListWithPieChartDataAdapter(lstEntities, acty);
                        setListViewAdapter(adapter);
                        lstEntries.clear();

                        for (ReportCommonEntity reportCommonEntity : lstEntities) {
                            float attr2 = CommonTools.string2Float(reportCommonEntity.getAttr2());

                            // Each slice's value is the row's attr2 parsed as a float, and its
                            // label is attr1.
                            lstEntries.add(new PieEntry(attr2, reportCommonEntity.getAttr1()));
                        }
                        setPieChartData(lstEntries);
                    }
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String errorCode) {
                showSnackbarLong(errorCode);
            }
        }, acty);
    }

    @Override
    protected void init() {
        super.init();

        String[] stringArray = getResources().getStringArray(R.array.spinner_str_investment_distribution);
        ArrayAdapter<String> strArr = new ArrayAdapter<>(acty
                , R.layout.item_spinner_condition_item, stringArray);


        // setDropDownVerticalOffset needs API 16; an offset of one spinner height opens the
        // dropdown below the spinner rather than over it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            spinner.setDropDownVerticalOffset((int) (acty.getResources().getDimension(R.dimen.spinner_normal_height)));
        }

        spinner.setAdapter(strArr);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's automatic first selection is skipped; later picks map position 0
                // to type 1, 1 to 2 and so on, then reload.
                if (!isInit) {
                    type = position + 1;
                    loadData();
                } else {
                    isInit = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The highlight is kept so onNothingSelected knows which slice was active; its x
                // is the entry index, which also indexes the list adapter.
                selectedHighlight = h;
                ((ListWithPieChartDataAdapter) myListView.getAdapter()).setSelectedItemIndex((int) selectedHighlight.getX());
                ((ListWithPieChartDataAdapter) myListView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected() {
                // Only a previous selection leads anywhere: the list row is unmarked with index
                // -1, then that row decides the navigation.
                if (selectedHighlight != null) {
                    String tid = lstEntities.get((int) selectedHighlight.getX()).getTid();
                    String conditionText = lstEntities.get((int) selectedHighlight.getX()).getCondition();
                    ((ListWithPieChartDataAdapter) myListView.getAdapter()).setSelectedItemIndex(-1);
                    ((ListWithPieChartDataAdapter) myListView.getAdapter()).notifyDataSetChanged();
                    // A row with a table id opens the data list for that table, filtered by the
                    // row's condition when it has one; a row without one shows a message instead.
                    if (!TextUtils.isEmpty(tid)) {
                        TableListEntity.Request request = new TableListEntity.Request();
                        request.setTableid(tid);
                        if (!TextUtils.isEmpty(conditionText)) {
                            request.setCondition(conditionText);
                        }
                        Intent intent = new Intent(acty, CommonDataListActivity.class);
                        intent.putExtra("request", request);
                        intent.putExtra("title", "数据列表");
                        startActivity(intent);
                    } else {
                        showSnackbarLong("数据来源于多张表单，暂不支持查看数据列表");
                    }
                }
            }
        });
    }
}
