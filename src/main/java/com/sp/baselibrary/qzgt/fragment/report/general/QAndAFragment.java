/*
 * Shows a pie chart and a matching list of quality or safety check records for one report, with a
 * toggle between the two kinds. loadData asks the server for report 7 using the current type and
 * project condition. On success it rebuilds the list adapter and the pie entries in the same
 * order, so a slice's highlight index is also its row index. The chart listener relies on that
 * order to mark the selected row and, when the highlight is cleared, to open a data list for the
 * last selected row. Clicking either radio button goes through setChecked, which sets type and
 * reloads.
 */
package com.sp.baselibrary.qzgt.fragment.report.general;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QAndAFragment extends BasePieChartWithDataListFragment {

    @BindView(R2.id.rbQuality)
    RadioButton rbQuality;
    @BindView(R2.id.rbSafty)
    RadioButton rbSafty;


    private List<ReportCommonEntity> lstEntities;
    private final ArrayList<PieEntry> lstEntries = new ArrayList<>();

    /**
     * Sent to the server as text ("1" or "2") in loadData, and also picks the label shown in the
     * chart centre.
     */
    private int type = 1;  // 1---质量  2---安全

    /**
     * Taken from the response options under "attr1"; if a response has no options the count from
     * the previous load is kept.
     */
    private int summary = 0;  // 接口返回的统计数

    /**
     * Stays empty unless a project number was passed in arguments, in which case loadData copies
     * the project number here before each request.
     */
    private String condition = "";
    private String prjNumber = "";


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_q_and_a, container, false);
    }

    @Override
    protected SpannableString generateCenterSpannableText() {

        String strSummary;
        if (type == 1) {
            strSummary = summary + "条\n质量检查记录";
        } else {
            strSummary = summary + "条\n安全检查记录";
        }

        // Example: summary 12 gives "12条\n质量检查记录", where "条" sits at index 2, so only "12" is
        // drawn 2.5 times larger.
        int end = strSummary.indexOf("条");

        SpannableString s = new SpannableString(strSummary);
        s.setSpan(new RelativeSizeSpan(2.5f), 0, end, 0);
        return s;

    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            // getString may return null when the key is absent; loadData checks the value with
            // TextUtils.isEmpty, which treats null and "" alike.
            prjNumber = getArguments().getString("prjNumber");
        }

        super.init();

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // For a pie chart the highlight x is the entry index, and entries are added in
                // lstEntities order, so it is also the list row to mark.
                selectedHighlight = h;
                ((ListWithPieChartDataAdapter) myListView.getAdapter()).setSelectedItemIndex((int) selectedHighlight.getX());
                ((ListWithPieChartDataAdapter) myListView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected() {
                // Uses the highlight remembered in onValueSelected; if no slice was ever selected,
                // clearing the highlight does nothing.
                if (selectedHighlight != null) {
                    String tid = lstEntities.get((int) selectedHighlight.getX()).getTid();
                    // This local variable hides the field of the same name and holds the row's own
                    // filter, not the project condition.
                    String condition = lstEntities.get((int) selectedHighlight.getX()).getCondition();
                    ((ListWithPieChartDataAdapter) myListView.getAdapter()).setSelectedItemIndex(-1);
                    ((ListWithPieChartDataAdapter) myListView.getAdapter()).notifyDataSetChanged();
                    // A row with no table id has no single source table, so a message is shown
                    // instead of opening a list.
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


    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(prjNumber)) {
            condition = prjNumber;
        }
        // The second argument is the type as text, so "1" requests quality records and "2"
        // requests safety records.
        BaseHttpRequestUtilInApp.projectHomeReport(7, type + "", condition, new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv<List<ReportCommonEntity>> env = (ResEnv<List<ReportCommonEntity>>) resObj;
                if (env != null) {
                    lstEntities = env.getContent();
                    // The old highlight index could point past the end of the new list, so it is
                    // dropped before the rows are replaced.
                    selectedHighlight = null;
                    pieChart.highlightValues(null);
                    Map options = env.getOptions();
                    if (options != null) {
                        summary = CommonTools.string2Int(options.get("attr1") + "");
                    }
                    // The adapter and chart are rebuilt when rows come back, and emptied otherwise.
                    if (lstEntities != null && lstEntities.size() > 0) {
                        ListWithPieChartDataAdapter adapter = new ListWithPieChartDataAdapter(lstEntities, acty);
                        setListViewAdapter(adapter);
                        lstEntries.clear();

                        for (ReportCommonEntity entity : lstEntities) {
                            // attr2 is parsed as the slice size and attr1 is used as the slice
                            // label.
                            int value = CommonTools.string2Int(entity.getAttr2());
                            lstEntries.add(new PieEntry(value, entity.getAttr1()));
                        }

                        setPieChartData(lstEntries);
                    } else {
                        lstEntries.clear();
                        // An empty adapter makes the list show no rows instead of the previous
                        // result.
                        setListViewAdapter(new ListWithPieChartDataAdapter(new ArrayList<ReportCommonEntity>(), acty));
                        pieChart.clear();
                    }
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                showSnackbarLong(msg);
            }
        }, acty);

    }


    @OnClick({R2.id.rbQuality, R2.id.rbSafty})
    void myOnClick(View v) {
        int id = v.getId();
        // Clicks on either button both end in setChecked, which keeps the two buttons exclusive
        // and reloads.
        if (id == R.id.rbQuality) {
            setChecked(0);
        } else if (id == R.id.rbSafty) {
            setChecked(1);
        }
    }

    /**
     * Index 0 selects quality (type 1) and index 1 selects safety (type 2); any other index leaves
     * type unchanged but still reloads.
     */
    private void setChecked(int index) {
        switch (index) {
            case 0:
                rbQuality.setChecked(true);
                rbSafty.setChecked(false);
                type = 1;
                break;
            case 1:
                rbQuality.setChecked(false);
                rbSafty.setChecked(true);
                type = 2;
                break;
        }

        // The reload runs on every click, even when the already-checked button is tapped again.
        loadData();
    }
}
