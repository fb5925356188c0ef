/*
 * Shows one project's formalities as a pie chart with a matching data list. init reads the project
 * number from the arguments, runs the parent setup, then attaches a chart listener. loadData
 * fetches the project report, where option attr1 gives the total for the chart centre, and content
 * rows give one slice each, labelled by attr1 with attr2 as the value. Selecting a slice
 * highlights its list row. Clearing the selection opens the procedure detail route for the last
 * highlighted row.
 */
package com.sp.baselibrary.qzgt.fragment.report.general.formalities;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.fragment.report.BasePieChartWithDataListFragment;
import com.sp.baselibrary.adapter.ListWithPieChartDataAdapter;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SingleFormalitiesFragment extends BasePieChartWithDataListFragment {
    private String prjNumber = "";   // 项目编号
    private ArrayList<PieEntry> lstEntries = new ArrayList<>();
    /**
     * Kept after loading because slice indexes from the chart are mapped back to these rows when a
     * selection is cleared.
     */
    private List<ReportCommonEntity> lstEntities;
    private int index = 2;
    /**
     * Stays empty until a reply carries attr1, so the centre text then starts directly with the
     * unit character.
     */
    private String prjCount = "";
    private Map mapOptions;

    @Override
    protected SpannableString generateCenterSpannableText() {
        // Only the text before the unit character is enlarged by 2.5. For example, prjCount "12"
        // gives start 2, so "12" is enlarged; an empty prjCount gives start 0 and nothing is
        // enlarged.
        String centerText = prjCount + "个\n" + "手续总数";

        int start = centerText.indexOf("个");
        SpannableString spannableString = new SpannableString(centerText);
        spannableString.setSpan(new RelativeSizeSpan(2.5f), 0, start, 0);
        return spannableString;
    }

    @Override
    protected void loadData() {
        // The project number read in init is sent with the request, so loadData depends on init
        // having set it.
        BaseHttpRequestUtilInApp.getprojectSingleReport(index, "", prjNumber, new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resEnv = (ResEnv) resObj;
                if (resEnv != null) {
                    mapOptions = resEnv.getOptions();
                    if (mapOptions != null && mapOptions.get("attr1") != null) {
                        prjCount = mapOptions.get("attr1").toString();
                    }
                    lstEntities = (List<ReportCommonEntity>) resEnv.getContent();
                    // A null or empty content list leaves the list and chart unchanged from any
                    // earlier load.
                    if (lstEntities != null && lstEntities.size() > 0) {
                        ListWithPieChartDataAdapter adapter = new ListWithPieChartDataAdapter(lstEntities, acty);
                        setListViewAdapter(adapter);
                        lstEntries.clear();
                        // Slices are added in the same order as the rows, so slice index i matches
                        // row i in lstEntities and in the list adapter.
                        for (ReportCommonEntity entity : lstEntities) {
                            // Each slice's size comes from attr2 converted to a float; for
                            // example, attr2 "3" gives a slice of value 3.
                            float value = CommonTools.string2Float(entity.getAttr2());
                            lstEntries.add(new PieEntry(value, entity.getAttr1()));
                        }
                        setPieChartData(lstEntries);
                    }
                }
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String err) {
                showSnackbarLong(err);
            }
        }, acty);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_formalities_single, viewGroup, false);
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            // The project number is read before the parent init, so any loading that init starts
            // already has it.
            prjNumber = getArguments().getString("prjNumber");
        }
        super.init();

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The highlight is kept so onNothingSelected can still find which row was chosen
                // after the chart clears its selection.
                selectedHighlight = h;
                ((ListWithPieChartDataAdapter) myListView.getAdapter()).setSelectedItemIndex((int) selectedHighlight.getX());
                ((ListWithPieChartDataAdapter) myListView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected() {
                // Clearing a selection after an earlier highlight opens the detail page for that
                // row. The row's attr1 is passed as the status, the project number is passed as
                // projectNum, and the list highlight is removed first.
                if(selectedHighlight != null) {
                    String procedureName = lstEntities.get((int) selectedHighlight.getX()).getAttr1();
                    ((ListWithPieChartDataAdapter) myListView.getAdapter()).setSelectedItemIndex(-1);
                    ((ListWithPieChartDataAdapter) myListView.getAdapter()).notifyDataSetChanged();
                    ARouter.getInstance()
                            .build("/spmobile_pm/procedure")
                            .withString("projectNum", prjNumber)
                            .withString("status",procedureName)
                            .withString("title","手续详情")
                            .navigation();
                }
                else {
                    // With no earlier highlight there is no row to open, so only a message is
                    // shown.
                    showSnackbarLong("数据来源于多张表单，暂不支持查看数据列表");
                }
            }
        });
    }

}
