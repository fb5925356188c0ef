/*
 * Shows the basic contract figures as five text values, plus a pie chart and a matching list
 * broken down by the spinner's chosen category. loadData builds a condition from the spinner
 * number and an optional project number, then requests report `index`. handleData fills the text
 * views and the centre total from the response options and builds pie entries in list order. As a
 * result, a slice index and its list row point to the same entity. When a highlight is cleared,
 * the chart listener uses that index to open a data list for the chosen row.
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
import java.util.Locale;
import java.util.Map;

/**
 * Description:合同分析--基本信息
 */
public class AgreementAnalyseInfoFragment extends BasePieChartWithDataListFragment {


    @BindView(R2.id.spinner)
    Spinner spinner;

    @BindView(R2.id.tvNum1)
    TextView tvNum1;
    @BindView(R2.id.tvNum2)
    TextView tvNum2;
    @BindView(R2.id.tvNum3)
    TextView tvNum3;
    @BindView(R2.id.tvNum4)
    TextView tvNum4;
    @BindView(R2.id.tvNum5)
    TextView tvNum5;

    private List<ReportCommonEntity> lstEntities;
    /**
     * Set to false by the first spinner callback, so that callback alone does not trigger
     * loadData.
     */
    private boolean isInit = true;
    private final ArrayList<PieEntry> lstEntries = new ArrayList<>();

    private String number = "1";  //下拉框选中项的序号（从1开始）
    private String condition = "";  // number:prjNumber
    private String prjNumber = "";   //工程编号
    /**
     * Parsed as a float from option "attr1" and shown with two decimals in the chart centre.
     */
    private float summary = 0;  // 接口返回的统计数
    /**
     * Report number passed to projectHomeReport; it stays 5 unless the arguments carry another
     * "index".
     */
    private int index = 5;//请求报表时使用的序号


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_agreement_info, container, false);
    }

    @Override
    protected SpannableString generateCenterSpannableText() {

        // Locale.US forces "." as the decimal mark, so the indexOf below finds it. Example: 1234.5
        // gives "1234.50\n合同总额", end is 4, and "1234" is enlarged.
        String strSummary = String.format(Locale.US, "%.2f\n合同总额", summary);
        int end = strSummary.indexOf(".");

        SpannableString s = new SpannableString(strSummary);
        s.setSpan(new RelativeSizeSpan(1.3f), 0, end, 0);
        return s;

    }

    @Override
    protected void loadData() {
        // Example: with the third spinner item chosen and a project number set, the condition
        // becomes "3:" followed by the project number; without a project number it is just "3".
        condition = number;
        if (!TextUtils.isEmpty(prjNumber)) {
            condition = number + ":" + prjNumber;
        }
        BaseHttpRequestUtilInApp.projectHomeReport(index, "1", condition, new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                handleData((ResEnv<List<ReportCommonEntity>>) resObj);
            }
        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                showSnackbarLong(msg);
            }
        }, acty);


    }

    /**
     * Only a non-null envelope is used. Options update the total and the text views, and non-empty
     * content rebuilds the list and chart. Empty content leaves the existing list and chart as
     * they were.
     */
    private void handleData(ResEnv<List<ReportCommonEntity>> resObj) {
        if (resObj != null) {
            lstEntities = resObj.getContent();
            Map options = resObj.getOptions();
            if (options != null) {
                summary = CommonTools.string2Float(options.get("attr1") + "");

                tvNum1.setText(getShowText(options, "attr1"));
                tvNum2.setText(getShowText(options, "attr2"));
                tvNum3.setText(getShowText(options, "attr3"));
                tvNum4.setText(getShowText(options, "attr4"));
                // The fifth view shows attr5 and attr6 joined by a slash.
                tvNum5.setText(getShowText(options, "attr5") + "/" + getShowText(options, "attr6"));

                // The arrow on tvNum3 follows the sign of attr2, with "0.0" used as the default
                // text: zero or above gets the green up arrow and below zero gets the red down
                // arrow.
                if (Float.parseFloat(getShowText(options, "attr2", "0.0")) >= 0) {
                    tvNum3.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_green_up), null);
                } else {
                    tvNum3.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_red_down), null);
                }
            }
            if (lstEntities != null && lstEntities.size() > 0) {
                setListViewAdapter(new ListWithPieChartDataAdapter(lstEntities, acty));

                lstEntries.clear();

                for (ReportCommonEntity entity : lstEntities) {
                    // Values are parsed as floats here because contract amounts can have decimals,
                    // unlike the integer counts used in the quality and safety report.
                    float value = CommonTools.string2Float(entity.getAttr2());
                    lstEntries.add(new PieEntry(value, entity.getAttr1()));
                }

                setPieChartData(lstEntries);
            }
        }
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            prjNumber = getArguments().getString("prjNumber");
            // Without arguments both prjNumber and index keep their field defaults.
            index = getArguments().getInt("index", 5);
        }

        super.init();

        //初始化spinner下拉框
        String[] strs = getResources().getStringArray(R.array.spinner_str_agreement_info);
        ArrayAdapter adapter = new ArrayAdapter<>(acty, R.layout.item_spinner_condition_item, strs);
        // The drop-down offset is set only on API levels where the method exists, pushing the list
        // down by one spinner height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int height = (int) acty.getResources().getDimension(R.dimen.spinner_normal_height);
            spinner.setDropDownVerticalOffset(height);
        }
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner reports its initial selection once after the adapter is set; that first
                // call is swallowed, and later calls store the 1-based position and reload.
                if (!isInit) {
                    number = (position + 1) + "";
                    loadData();
                } else {
                    isInit = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // This listener works the same way as in the quality and safety report: selecting a slice
        // marks its row, and clearing the highlight opens a data list for the last selected row.
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                selectedHighlight = h;
                ((ListWithPieChartDataAdapter) myListView.getAdapter()).setSelectedItemIndex((int) selectedHighlight.getX());
                ((ListWithPieChartDataAdapter) myListView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected() {
                if (selectedHighlight != null) {
                    // Reads the row at the remembered highlight's index, which matches the list
                    // because entries were built in list order.
                    String tid = lstEntities.get((int) selectedHighlight.getX()).getTid();
                    String condition = lstEntities.get((int) selectedHighlight.getX()).getCondition();
                    ((ListWithPieChartDataAdapter) myListView.getAdapter()).setSelectedItemIndex(-1);
                    ((ListWithPieChartDataAdapter) myListView.getAdapter()).notifyDataSetChanged();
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
