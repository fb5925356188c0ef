/*
 * Shows one report as a pie chart with a matching data list, and reloads it from the server when
 * the user picks a filter. init reads the fragment arguments, builds the filter controls and
 * configures the chart. Choosing a filter puts its parameters in mapChild and calls reloadData,
 * which swaps in a new reportEntity and calls loadData to rebuild the slices and the list adapter.
 * Selecting a slice highlights the matching list row. When the selection is cleared, the
 * remembered slice opens a data list or a web page.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.report.BaseFragmentSingleReportActivity;
import com.sp.baselibrary.adapter.FilterAdapter;
import com.sp.baselibrary.adapter.ListWithPieChartDataAdapter;
import com.sp.baselibrary.customview.FilterDialog;
import com.sp.baselibrary.entity.FilterEntity;
import com.sp.baselibrary.entity.ReportCommonEntity;
import com.sp.baselibrary.entity.ReportEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CommonTools;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaseCommonPieRptFragment extends BasePieChartWithDataListFragment {

    /**
     * Compared with reportEntity's subtype. Only this value turns on the centre text, while every
     * subtype other than SUBTYPE_SOLID, including null, still draws a hole.
     */
    public static final String SUBTYPE_HOLE = "hole";
    public static final String SUBTYPE_SOLID = "solid";

    /**
     * Reused on every load and cleared first, so slices from an earlier response never stay in the
     * chart.
     */
    private ArrayList<PieEntry> lstEntries=new ArrayList<>();

    protected ReportEntity reportEntity;

    private String type;
    /**
     * Request parameters passed in by the caller; reloadData sends them on every request.
     */
    private Map<String, String> mapParent;
    /**
     * Filter parameters chosen in this fragment; reloadData sends them only through the V2
     * request.
     */
    private Map<String, String> mapChild;
    private String mode;

    private int reportId=0;
    private int pageId =0;
    /**
     * Position of this report inside the block list that the request without a code returns.
     */
    private int blockIndex=-1;

    protected TextView tvTitle;
    protected RecyclerView rvFilter;
    protected ImageButton ibFullScreen;
    protected ImageButton ibFilter;
    private FilterDialog filterDialog;

    public BaseCommonPieRptFragment(){
    }

    /**
     * Android recreates fragments through the no-argument constructor, so an entity passed here
     * survives recreation only through the saved state that onCreate reads back.
     */
    public BaseCommonPieRptFragment(ReportEntity reportEntity){
        this.reportEntity=reportEntity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the entity only when neither constructor supplied one.
        if (reportEntity == null && savedInstanceState != null) {
            reportEntity = savedInstanceState.getParcelable("ReportEntity");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("ReportEntity", reportEntity);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A caller can supply a different layout, such as the full-screen one set in onClick;
        // otherwise report_pie is used.
        int layoutId = getArguments().getInt("layoutId", R.layout.report_pie);
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    protected void init() {
        Bundle args=getArguments();
        // Falls back to a fixed type string when the caller passes none.
        type = args.getString("type", "投融资");
        reportId = args.getInt("reportId",0);
        pageId = args.getInt("pageId",0);
        blockIndex = args.getInt("blockIndex",-1);
        mode = args.getString("mode");
        mapParent = (Map<String, String>) args.getSerializable("argMap");
        if(mapParent==null) mapParent =new HashMap<>(); //否则加载时该参数为null。
        mapChild=new HashMap<>();
        // The base init runs after the arguments are read and before the views are looked up, and
        // pieChart is used below, so both seem to depend on it.
        super.init();
        tvTitle= rootView.findViewById(R.id.tvTitle);
        ibFullScreen= rootView.findViewById(R.id.ibFullScreen);
        if(ibFullScreen !=null){
            ibFullScreen.setOnClickListener(this);
        }
        ibFilter= rootView.findViewById(R.id.ibFilter);
        rvFilter = rootView.findViewById(R.id.rvFilter);
        if(reportEntity.getFilter()!=null)
        {
            // A single filter of type "type" with a data list is shown inline as a four-column
            // grid of its keys instead of through the dialog button. Any other filter set uses
            // FilterDialog.
            if(reportEntity.getFilter().size() == 1 && reportEntity.getFilter().get(0).getType().equals("type") && reportEntity.getFilter().get(0).getDataList()!=null)
            {
                ibFilter.setVisibility(View.INVISIBLE);
                FilterEntity filterEntity = reportEntity.getFilter().get(0);
                LinkedHashMap<String, String> mapItems = filterEntity.getDataList();
                List<String> lstData = new ArrayList<>();
                if(mapItems != null && !mapItems.isEmpty())
                    lstData.addAll(mapItems.keySet());
                rvFilter.setVisibility(View.VISIBLE);
                FilterAdapter filterAdapter = new FilterAdapter(acty,lstData);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(acty,4);
                rvFilter.setLayoutManager(gridLayoutManager);
                rvFilter.setAdapter(filterAdapter);
                // The first key starts out highlighted, but mapChild stays empty until the user
                // taps an item.
                filterAdapter.setThisPosition(0);
                filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String selValue = (String)adapter.getData().get(position);
                        filterAdapter.setThisPosition(position);
                        filterAdapter.notifyDataSetChanged();
                        // The shown key maps to the value that is sent. Tapping "A" in a list
                        // {A→1, B→2} puts paramName→1 into mapChild before the reload.
                        mapChild.put(filterEntity.getParamName(), mapItems.get(selValue));
                        reloadData();
                    }
                });
            }
            else
            {
                if(ibFilter!=null) {
                    ibFilter.setOnClickListener(this);
                    ibFilter.setVisibility(View.VISIBLE);
                }
            }
        }
        if(tvTitle!=null){
            if(!TextUtils.isEmpty(reportEntity.getTitle())) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(reportEntity.getTitle());
            }else {
                tvTitle.setVisibility(View.GONE);
            }
        }
        // Subtype "solid" draws a full pie, and any other subtype draws a ring.
        if(SUBTYPE_SOLID.equals(reportEntity.getSubType())) {
            pieChart.setDrawHoleEnabled(false);
        }else{
            pieChart.setDrawHoleEnabled(true);
        }
        // Slices show percentages rather than raw values. The minimum angle keeps tiny values
        // visible as at least a 5-degree slice.
        pieChart.setUsePercentValues(true);
        pieChart.setMinAngleForSlices(5f);
        pieChart.needsHighlight(20);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setRotationAngle(45);

        //PieChart Selectlistener
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight highlight) {
                // The highlight is kept so that onNothingSelected can still tell which slice was
                // last chosen.
                selectedHighlight=highlight;
                ((ListWithPieChartDataAdapter)myListView.getAdapter()).setSelectedItemIndex((int)highlight.getX());
                ((ListWithPieChartDataAdapter)myListView.getAdapter()).notifyDataSetChanged();

            }
            @Override
            public void onNothingSelected() {
                // When the chart reports that nothing is selected, the last remembered slice is
                // opened. The row's own table id wins over the report's, and its condition filters
                // the list.
                if(selectedHighlight !=null) {
                    ((ListWithPieChartDataAdapter) myListView.getAdapter()).setSelectedItemIndex((int) selectedHighlight.getX());
                    if (!TextUtils.isEmpty(reportEntity.getTid())) {
                        TableListEntity.Request tableRequest = new TableListEntity.Request();
                        tableRequest.setTableid(TextUtils.isEmpty(reportEntity.getContent().get((int) selectedHighlight.getX()).getTid())?reportEntity.getTid():reportEntity.getContent().get((int) selectedHighlight.getX()).getTid());
                        //---跳转到CommonDataListActivity---
                        Intent intent = new Intent(acty, CommonDataListActivity.class);

                        if(!TextUtils.isEmpty(reportEntity.getContent().get((int) selectedHighlight.getX()).getCondition())){
                            tableRequest.setCondition(reportEntity.getContent().get((int) selectedHighlight.getX()).getCondition());
                            intent.putExtra("defaultCondition", reportEntity.getContent().get((int) selectedHighlight.getX()).getCondition());
                        }

                        intent.putExtra("request", tableRequest);
                        intent.putExtra("readonly", true);
                        intent.putExtra("title", reportEntity.getContent().get((int) selectedHighlight.getX()).getAttr1());
                        startActivity(intent);
                    //no TID
                    }else if(!TextUtils.isEmpty(reportEntity.getContent().get((int) selectedHighlight.getX()).getCondition())){
                        String url = reportEntity.getContent().get((int) selectedHighlight.getX()).getCondition();
                        openWebPage(url);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // Opens the same report full-screen with the fragment_full_pie layout. The chart and the
        // list are passed as shared elements so they animate into the new screen.
        if(viewId==R.id.ibFullScreen){
            Intent intent = new Intent(acty, BaseFragmentSingleReportActivity.class);
            intent.putExtra("layoutId", R.layout.fragment_full_pie);
            intent.putExtra("ReportEntity", reportEntity);
            ActivityOptionsCompat taskOptions
                    = ActivityOptionsCompat.makeSceneTransitionAnimation(acty,
                    Pair.create((View)pieChart, "pieChart"),Pair.create((View)myListView, "myListview"));
            acty.startActivity(intent, taskOptions.toBundle());
        }else if(viewId==R.id.ibFilter){
            // The dialog is built once and reused, so earlier choices inside it persist between
            // openings.
            if(filterDialog==null){
                filterDialog = new FilterDialog(acty, reportEntity.getFilter(), new FilterDialog.OnOkPressedListener() {
                    @Override
                    public void onOkPressed(Map<String, String> mapFilters) {
                        // Replaces the child filters with exactly the dialog's result, so the V2
                        // reload sends only those.
                        mapChild =mapFilters;
                        reloadData();
                    }
                });
            }
            filterDialog.show();

        }
    }

    @Override
    protected SpannableString generateCenterSpannableText() {
        // Centre text comes from the "attr1" option and is shown only for the hole subtype.
        // Escaped "\n" sequences become real line breaks, and the text before the first break is
        // enlarged 1.3 times. For example, "Total\n100" enlarges characters 0 to 5.
        if(SUBTYPE_HOLE.equals(reportEntity.getSubType()) &&reportEntity.getOptions().containsKey("attr1")) {
            String centralData = ("" + reportEntity.getOptions().get("attr1")).replace("\\n","\n");
            int tipLen = centralData.indexOf("\n");
            SpannableString s = new SpannableString(centralData);
            if(tipLen>=0) {
                s.setSpan(new RelativeSizeSpan(1.3f), 0, tipLen, 0);
            }
            return s;
        }
        // null means the chart gets no centre text.
        return null;
    }

    @Override
    protected void loadData(){
        // An empty or missing content list only logs, and the chart and list keep whatever they
        // showed before.
        if(!contentIsNotNull()){
            LogUtils.i("数据为空");
        }
        else { 
            lstEntries.clear();
            for(ReportCommonEntity reportCommonEntity:reportEntity.getContent()){
                // A value containing a dot is parsed as a float and anything else as an int.
                // "12.5" gives 12.5f and "7" gives 7.
                if((""+reportCommonEntity.getAttr2()).contains(".")) {
                    float value = CommonTools.string2Float(reportCommonEntity.getAttr2());
                    lstEntries.add(new PieEntry(value,reportCommonEntity.getAttr1()));
                }else{
                    int value=CommonTools.string2Int(reportCommonEntity.getAttr2());
                    lstEntries.add(new PieEntry(value,reportCommonEntity.getAttr1()));
                }
            }
           setPieChartData(lstEntries);
            // The list gets a new adapter over the same content, so row positions match slice
            // indices. onValueSelected relies on this when it passes the highlight's x as the row
            // index.
            setListViewAdapter(new ListWithPieChartDataAdapter(reportEntity.getContent(), acty));
        }
    }

    public void reloadData() {
        // Without a report code, the older request reloads the whole page and keeps the block at
        // blockIndex. With a code, the V2 request fetches this report alone, with the child
        // filters, and takes the first result.
        if(TextUtils.isEmpty(reportEntity.getCode()))
            BaseHttpRequestUtil.reportPageMainInterface(type, reportId,pageId,mode,mapParent, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object result) {
                    List<ReportEntity> listReportChunks = (List<ReportEntity>) ((ResEnv) result).getContent();
                    reportEntity = listReportChunks.get(blockIndex);
                    loadData();
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String errMsg) {
                    showSnackbarLong(errMsg);
                }
            },acty);
        else
            BaseHttpRequestUtil.reportPageMainInterfaceV2(type, reportId, pageId, mode, mapParent, mapChild, reportEntity.getCode(),"0", new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object result) {
                    // Child filters apply to one request only. The next reload sends none unless a
                    // filter is chosen again.
                    mapChild.clear();
                    List<ReportEntity> listReportChunks = (List<ReportEntity>) ((ResEnv) result).getContent();
                    reportEntity = listReportChunks.get(0);
                    loadData();
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String errMsg) {
                    showSnackbarLong(errMsg);
                }
            },acty);
    }


    /**
     * True only for a non-null entity with at least one content row. loadData checks this before
     * it builds slices.
     */
    protected boolean contentIsNotNull(){
        return reportEntity!=null&&reportEntity.getContent()!=null&&reportEntity.getContent().size()>0;
    }



}
