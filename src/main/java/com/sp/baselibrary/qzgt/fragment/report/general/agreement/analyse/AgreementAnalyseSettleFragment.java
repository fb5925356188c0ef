/*
 * Shows a project's contract settlement figures as a pie chart with a linked list and two totals,
 * and reloads them when the spinner choice changes. loadData requests the report with a condition
 * built from the spinner number and the project number. handleData puts the returned totals in
 * tvNum1 and tvNum2, keeps attr1 as the pie's centre value, and turns each content row into a
 * slice in the same order as the list. Selecting a slice highlights the matching list row;
 * clearing that selection opens the data list for the row's table and condition.
 */
package com.sp.baselibrary.qzgt.fragment.report.general.agreement.analyse;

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
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.fragment.report.BasePieChartWithDataListFragment;
import com.sp.baselibrary.adapter.ListWithPieChartDataAdapter;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AgreementAnalyseSettleFragment extends BasePieChartWithDataListFragment {
    private boolean isInit = true;

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tvNum1)
    TextView tvNum1;
    @BindView(R.id.tvNum2)
    TextView tvNum2;

    private final ArrayList<PieEntry> lstEntries = new ArrayList<>();
    private List<ReportCommonEntity> lstEntities;
    /**
     * Spinner position plus one, as text: position 1 gives "2". It starts at "1" for the first
     * entry.
     */
    private String number = "1";
    private String condition = "";
    private String prjNumber = "";

    /**
     * The parsed attr1 total, shown in the pie centre by generateCenterSpannableText.
     */
    private float summary = 0;
    private int index = 5;

    @Override
    protected SpannableString generateCenterSpannableText() {
        String mCenterText = summary + "\n合同结算总额";
        // Only the part before the first "." is enlarged 2.5x; for example, a summary of 1500.0
        // splits at 4, so "1500" is enlarged.
        int defaultCenterTextSize = mCenterText.indexOf(".");
        SpannableString s = new SpannableString(mCenterText);
        s.setSpan(new RelativeSizeSpan(2.5f), 0, defaultCenterTextSize, 0);
        return s;
    }

    @Override
    protected void loadData() {
        // Rebuilt on every call: "1" alone when there is no project, or "1:P01" for project number
        // P01.
        condition = number;
        if (!TextUtils.isEmpty(prjNumber)) {
            condition += ":"+prjNumber;
        }

        BaseHttpRequestUtilInApp.projectHomeReport(index, "2", condition,
                new BaseHttpRequestUtilInApp.SuccessCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        handleData((ResEnv) object);
                    }

                }, new BaseHttpRequestUtilInApp.FailCallback() {
                    @Override
                    public void onFail(String errMsg) {
                        showSnackbarLong(errMsg);
                    }
                }, acty);
    }

    private void handleData(ResEnv<List<ReportCommonEntity>> resEnv) {
        if (resEnv!=null) {
            List<ReportCommonEntity> content = resEnv.getContent();

            Map<String, Object> options = resEnv.getOptions();
            if (options!=null) {
                summary = CommonTools.string2Float(options.get("attr1")+"");
                tvNum1.setText(getShowText(options, "attr1"));
                tvNum2.setText(getShowText(options, "attr2"));
            }

            // An empty or missing content list leaves the previous adapter, entities and slices in
            // place.
            if (content!=null && content.size()>0) {
                lstEntities = content;
                setListViewAdapter(new ListWithPieChartDataAdapter(lstEntities, acty));
                // Slices are rebuilt in the same order as lstEntities, so a slice's x index is the
                // index of its list row and entity.
                lstEntries.clear();
                for (ReportCommonEntity entity : lstEntities) {
                    float value = CommonTools.string2Float(entity.getAttr2());
                    lstEntries.add(new PieEntry(value, entity.getAttr1()));
                }

                setPieChartData(lstEntries);
            }
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_agreement_settle, container, false);
    }

    @Override
    protected void init() {
        if (getArguments()!=null) {
            prjNumber = getArguments().getString("prjNumber");
            // Both values are read before super.init(), so they are already set when the base
            // class's setup runs; index falls back to 5.
            index = getArguments().getInt("index", 5);
        }

        super.init();

        final String[] stringsAgreement = getResources().getStringArray(R.array.spinner_str_agreement_info);

        ArrayAdapter<String> baSpinner = new ArrayAdapter<>(acty, R.layout.item_spinner_condition_item, stringsAgreement);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 4.1才有此方法
            spinner.setDropDownVerticalOffset((int) acty.getResources().getDimension(R.dimen.spinner_normal_height));
        }

        spinner.setAdapter(baSpinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the first selection callback so the initial spinner entry does not trigger
                // a second load; later choices reload with the new number.
                if (isInit) {
                    isInit = false;
                } else {
                    number = position+1+"";
                    loadData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Remembered so onNothingSelected knows which slice was chosen before the
                // selection was cleared.
                selectedHighlight = h;

                ((ListWithPieChartDataAdapter) myListView.getAdapter()).setSelectedItemIndex((int)selectedHighlight.getX());
                ((ListWithPieChartDataAdapter) myListView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected() {
                // Acts only when a slice was selected before: it reads that row's tid and
                // condition, clears the highlight in the list, then opens the list for that table.
                if (selectedHighlight!=null) {
                    String tid = lstEntities.get((int) selectedHighlight.getX()).getTid();
                    String condition = lstEntities.get((int) selectedHighlight.getX()).getCondition();
                    selectedHighlight = null;

                    ((ListWithPieChartDataAdapter) myListView.getAdapter()).setSelectedItemIndex(-1);
                    ((ListWithPieChartDataAdapter) myListView.getAdapter()).notifyDataSetChanged();

                    // A row without a table id shows a message instead of opening a list.
                    if (!TextUtils.isEmpty(tid)) {
                        TableListEntity.Request request = new TableListEntity.Request();
                        request.setTableid(tid);
                        if (!TextUtils.isEmpty(condition)) {
                            request.setCondition(condition);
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
