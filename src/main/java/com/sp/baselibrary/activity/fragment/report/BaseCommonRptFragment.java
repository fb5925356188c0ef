/*
 * Base class for report chart fragments. initData binds the shared header views, reads the
 * report's identity and parent filters from the fragment arguments, builds the filter UI and then
 * calls the subclass's initDiagramData to draw reportEntity. Filter choices go into mapChild and
 * trigger reloadData, which fetches the report again, replaces reportEntity and redraws it through
 * initDiagramData. Subclasses set selectedIndex, and optionally a title and a data set index, from
 * chart taps, then call a jump2DataList overload. That overload opens a child report, a read-only
 * data list or a web page, depending on which fields of reportEntity are filled. initData must run
 * after rootView exists, because every view lookup goes through it.
 */
package com.sp.baselibrary.activity.fragment.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.report.BaseReportFragmentActivity;
import com.sp.baselibrary.adapter.FilterAdapter;
import com.sp.baselibrary.customview.FilterDialog;
import com.sp.baselibrary.entity.FilterEntity;
import com.sp.baselibrary.entity.ReportEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 所有图标的父类
 *
 */
public abstract class BaseCommonRptFragment extends BaseFragment {
    /**
     * Bundle and intent keys shared by the report screens. initData reads type, reportId, pageId,
     * blockIndex and argMap under these keys, and the jumps write type and reportId under the same
     * keys for the next screen.
     */
    public static final String ARGUMENT_REPORT_BLOCKINDEX = "blockIndex";
    public static final String ARGUMENT_REPORTENTITY = "ReportEntity";
    public static final String ARGUMENT_REPORT_TYPE = "type";
    public static final String ARGUMENT_REPORT_ID = "reportId";
    public static final String ARGUMENT_REPORT_PAGEID = "pageId";
    public static final String ARGUMENT_REPORT_ARGMAP = "argMap";
    public static final String ARGUMENT_REPORT_MODE = "mode";
    public static final String ARGUMENT_REPORT_CODELIST = "codeList";
    public static final String ARGUMENT_LAYOUT_ID = "layoutId";

    /**
     * Identifiers for the kinds of report chart.
     */
    public static final String REPORT_LINE = "line";
    public static final String REPORT_BAR = "bar";
    public static final String REPORT_SCATTER = "scatter";
    public static final String REPORT_TOPX = "topX";
    public static final String REPORT_PIE = "pie";
    public static final String REPORT_TABLE = "table";
    public static final String REPORT_MAP = "map";
    public static final String REPORT_CAROUSEL = "carousel";
    public static final String REPORT_TEXT = "text";
    public static final String REPORT_H5 = "h5";
    
    
    /**
     * Subtype identifiers that refine the line, bar and map kinds.
     */
    public static final String SUBTYPE_LINE_FILLED = "filled";
    public static final String SUBTYPE_BAR_HORIZONTAL = "horizontal";
    public static final String SUBTYPE_BAR_VERTICAL = "vertical";
    public static final String SUBTYPE_MAP_DISTRICT = "district";
    public static final String SUBTYPE_MAP_ALL = "all";
    /**
     * Duration for chart animations, in milliseconds as the chart library's animate calls take it.
     */
    public static final int REPORT_ANIMATION_DURATION = 1000;
    
    protected RecyclerView rvFilter;
    private FilterDialog filterDialog;
    protected ImageButton ibFullScreen;
    protected TextView tvTitle;
    
    protected ReportEntity reportEntity;
    /**
     * Index into reportEntity.getContent() that the jumps read. Subclasses set it from the chart
     * selection, and a negative value keeps the jumps from indexing the content.
     */
    protected int selectedIndex = 0;//用于接收选定的坐标
    
    /**
     * Report category read from the arguments, with a fixed category name as the default. It is
     * sent with every reload and passed on to child reports.
     */
    private String type;
    private int reportId = 0;
    private int pageId = 0;
    /**
     * Position of this block in the page's list of reports. A reload without a code picks the
     * block at this index from the response.
     */
    private int blockIndex = -1;
    protected ImageButton ibFilter;
    /**
     * Filter arguments inherited from the parent page under argMap. They are sent unchanged on
     * every reload.
     */
    private Map<String, String> mapParent = new HashMap<>();
    /**
     * Filters chosen in this block, from the inline chips or the filter dialog. Only the coded
     * reload sends them, and that reload empties the map once it succeeds.
     */
    private Map<String, String> mapChild;
    /**
     * Title for the data list screen. It defaults to the report title and is replaced by the label
     * that a chart tap supplies.
     */
    private String title;

    /**
     * The entity is kept so initData can draw it before any reload. The arguments still have to be
     * set on the fragment before initData runs.
     */
    public BaseCommonRptFragment(ReportEntity reportEntity) {
        super();
        this.reportEntity = reportEntity;
    }
    
    /**
     * Optional views are looked up with null checks because a layout may leave them out. rootView
     * and the arguments bundle are used without checks, so both must exist.
     */
    public void initData(){
        tvTitle = rootView.findViewById(R.id.tvTitle);
        ibFullScreen = rootView.findViewById(R.id.ibFullScreen);
        if (ibFullScreen != null) {
            ibFullScreen.setOnClickListener(this);
        }

        ibFilter = rootView.findViewById(R.id.ibFilter);
        rvFilter = rootView.findViewById(R.id.rvFilter);

        Bundle argument = getArguments();
        type = argument.getString(ARGUMENT_REPORT_TYPE, "投融资");
        reportId = argument.getInt(ARGUMENT_REPORT_ID, 0);
        pageId = argument.getInt(ARGUMENT_REPORT_PAGEID, 0);
        blockIndex = argument.getInt(ARGUMENT_REPORT_BLOCKINDEX, -1);
        // An absent argMap leaves mapParent null, so it is replaced by an empty map and reloads
        // never send null parent filters.
        mapParent = (Map) argument.getSerializable(ARGUMENT_REPORT_ARGMAP);
        if (mapParent == null) {
            mapParent = new HashMap<>();
        }
        // Starts empty, so a fresh initData drops any child filters chosen before.
        mapChild = new HashMap<>();
        if (reportEntity.getFilter() != null) {
            // A single filter of type "type" with a data list is shown inline as a grid of chips
            // instead of through the dialog, so the filter button is hidden. Any other filter set
            // uses the button and FilterDialog. With no filters at all, the button keeps its
            // layout visibility and gets no listener.
            if (reportEntity.getFilter().size() == 1 && reportEntity.getFilter().get(0).getType().equals("type") && reportEntity.getFilter().get(0).getDataList() != null) {
                if (ibFilter != null) {
                    ibFilter.setVisibility(View.INVISIBLE);
                }
                FilterEntity f = reportEntity.getFilter().get(0);
                LinkedHashMap<String, String> mapItems = f.getDataList();
                List<String> nameList = new ArrayList<>();
                if (mapItems != null && !mapItems.isEmpty()) {
                    // Chip labels are the data list's keys in insertion order, and each key maps
                    // to the value that is sent to the server.
                    nameList.addAll(mapItems.keySet());
                }
                if (rvFilter != null) {
                    rvFilter.setVisibility(View.VISIBLE);
                    FilterAdapter filterAdapter = new FilterAdapter(acty, nameList);
                    // Four chips per row.
                    final GridLayoutManager layoutManager = new GridLayoutManager(acty, 4);
                    rvFilter.setLayoutManager(layoutManager);
                    rvFilter.setAdapter(filterAdapter);
                    // The first chip is marked selected at the start, but mapChild stays empty
                    // until a chip is tapped.
                    filterAdapter.setThisPosition(0);
                    filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String item = (String) adapter.getData().get(position);
                            filterAdapter.setThisPosition(position);
                            filterAdapter.notifyDataSetChanged();
                            // Example: tapping the chip with key K puts mapItems.get(K) under the
                            // filter's parameter name and reloads. If the report has no code, that
                            // reload does not send mapChild.
                            mapChild.put(f.getParamName(), mapItems.get(item));
                            reloadData();
                        }
                    });
                }
            } else {
                if (ibFilter != null) {
                    ibFilter.setOnClickListener(this);
                    ibFilter.setVisibility(View.VISIBLE);
                }
            }
        }

        // A null or empty title becomes "", and the title view is then hidden.
        title = TextUtils.isEmpty(reportEntity.getTitle()) ? "" : reportEntity.getTitle();
        if (tvTitle != null) {
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        }

        // Drawing comes last, so the subclass finds the filters and the title already set up.
        initDiagramData();
    }

    /**
     * 判断 contents 是否为空（null或<=0）
     */
    protected boolean contentIsNotNull() {
        return reportEntity != null && reportEntity.getContent() != null && reportEntity.getContent().size() > 0;
    }

    //点击事件中由chart获取title并调用此方法
    protected void jump2DataList(final String title) {
        // The tapped label replaces the title field, so the data list screen is titled after the
        // tapped item. The field keeps this value for later jumps.
        this.title = title;
        jump2DataList();
    }

    /**
     * 获取 reportEntity.content 中对应的tableId 和 condition，前往列表页查看相关数据<br/>
     */
    protected void jump2DataList() {
        if (selectedIndex >= 0 && !TextUtils.isEmpty(reportEntity.getChildReportId())) {
            //reportEntity 的 childReportId 不为空时，跳转到子关联报表
            final Intent intent = new Intent(acty, BaseReportFragmentActivity.class);
            // The child screen is titled with the child report name, not the title field. It gets
            // the child id parsed to an int, with 0 as the fallback.
            final String title = reportEntity.getChildReportName();
            intent.putExtra("title", title);
            intent.putExtra(ARGUMENT_REPORT_TYPE, type);
            intent.putExtra(ARGUMENT_REPORT_ID, CommonTools.string2Int(reportEntity.getChildReportId(), 0));
            startActivity(intent);
            return;
        } else if (selectedIndex >= 0 && !TextUtils.isEmpty(reportEntity.getTid())) {
            TableListEntity.Request request = new TableListEntity.Request();
            // The item's own table id wins over the report's. For example, an empty item tid with
            // report tid "12" gives "12".
            request.setTableid(TextUtils.isEmpty(reportEntity.getContent().get(selectedIndex).getTid()) ? reportEntity.getTid() : reportEntity.getContent().get(selectedIndex).getTid());
            // The item's condition both filters the request and is passed on as defaultCondition.
            // It stays "" when the item has none.
            String conditionList = "";
            if (!TextUtils.isEmpty(reportEntity.getContent().get(selectedIndex).getCondition())) {
                conditionList = reportEntity.getContent().get(selectedIndex).getCondition();
                request.setCondition(reportEntity.getContent().get(selectedIndex).getCondition());
            }
            // View fields come from the item first, then from the report.
            if (!TextUtils.isEmpty(reportEntity.getContent().get(selectedIndex).getFieldNamesInList())) {
                request.setViewfield(reportEntity.getContent().get(selectedIndex).getFieldNamesInList());
            } else if (!TextUtils.isEmpty(reportEntity.getFieldNamesInList())) {
                request.setViewfield(reportEntity.getFieldNamesInList());
            }
            final Intent intent = new Intent(acty, CommonDataListActivity.class);
            intent.putExtra("request", request);
            intent.putExtra("title", title);
            intent.putExtra("readonly", true);
            intent.putExtra("defaultCondition", conditionList);
            startActivity(intent);
            return;
        } else if (selectedIndex >= 0 && !TextUtils.isEmpty(reportEntity.getContent().get(selectedIndex).getCondition())) {
            openWebPage(reportEntity.getContent().get(selectedIndex).getCondition());
            return;
        }
    }

    /**
     * Sets the title field from the chart label, then runs the jump that is aware of data sets.
     */
    protected void jump2DataList(final String title, int dataSetIndex){
        this.title = title;
        jump2DataList(dataSetIndex);
    }

    /**
     * 第二种跳转
     * @param dataSetIndex 当前数据属于第几个图标
     */
    protected void jump2DataList(int dataSetIndex) {
        // A negative data set index means no point was picked, so nothing opens.
        if (dataSetIndex < 0) {
            return;
        }
        // Follows the same order as jump2DataList(), so a child report wins. Unlike that overload,
        // the list branch runs without a report-level table id. The snackbar about data coming
        // from several tables shows only when selectedIndex is negative.
        if (selectedIndex >= 0 && !TextUtils.isEmpty(reportEntity.getChildReportId())) {
            //reportEntity 的 childReportId 不为空时，跳转到子关联报表
            final Intent intent = new Intent(acty, BaseReportFragmentActivity.class);
            final String title = reportEntity.getChildReportName();
            intent.putExtra("title", title);
            intent.putExtra(ARGUMENT_REPORT_TYPE, type);
            intent.putExtra(ARGUMENT_REPORT_ID, CommonTools.string2Int(reportEntity.getChildReportId(), 0));
            startActivity(intent);
            return;
        } else if (selectedIndex >= 0) {
            TableListEntity.Request request = new TableListEntity.Request();
            request.setTableid(TextUtils.isEmpty(reportEntity.getContent().get(selectedIndex).getTid()) ? reportEntity.getTid() : reportEntity.getContent().get(selectedIndex).getTid());
            String conditionList = "";
            // The condition comes from the item's conditions list at dataSetIndex, but only when
            // the list is long enough and the entry is non-empty. For example, with conditions
            // ["a", ""], index 1 gives no condition and index 2 is out of range, so both leave the
            // request unfiltered.
            if (reportEntity.getContent().get(selectedIndex).getConditions() != null && reportEntity.getContent().get(selectedIndex).getConditions().size() > dataSetIndex
                    && !TextUtils.isEmpty(reportEntity.getContent().get(selectedIndex).getConditions().get(dataSetIndex))) {//不为空则根据数据集条件进行查询
                conditionList = reportEntity.getContent().get(selectedIndex).getConditions().get(dataSetIndex);
                // Conditions starting with url, noTitleUrl or fullScrUrl are web targets, so they
                // open a page instead of the list.
                if (conditionList.startsWith("url") || conditionList.startsWith("noTitleUrl") || conditionList.startsWith("fullScrUrl")) {
                    openWebPage(conditionList);
                    return;
                } else {
                    request.setCondition(reportEntity.getContent().get(selectedIndex).getConditions().get(dataSetIndex));
                }
            }
            // View fields fall back from the per-data-set list, to the item's single value, to the
            // report's value.
            if (reportEntity.getContent().get(selectedIndex).getFieldNamesInLists() != null && reportEntity.getContent().get(selectedIndex).getFieldNamesInLists().size() > dataSetIndex
                    && !TextUtils.isEmpty(reportEntity.getContent().get(selectedIndex).getFieldNamesInLists().get(dataSetIndex))) {
                request.setViewfield(reportEntity.getContent().get(selectedIndex).getFieldNamesInLists().get(dataSetIndex));
            } else if (!TextUtils.isEmpty(reportEntity.getContent().get(selectedIndex).getFieldNamesInList())) {
                request.setViewfield(reportEntity.getContent().get(selectedIndex).getFieldNamesInList());
            } else if (!TextUtils.isEmpty(reportEntity.getFieldNamesInList())) {
                request.setViewfield(reportEntity.getFieldNamesInList());
            }
            // When neither the item nor the report gives a table id, nothing is launched.
            if (!TextUtils.isEmpty(request.getTableid())) {
                final Intent intent = new Intent(acty, CommonDataListActivity.class);
                intent.putExtra("request", request);
                // Only this overload sends the ACT extra with DETAIL.
                intent.putExtra("ACT", "DETAIL");
                intent.putExtra("title", title);
                intent.putExtra("readonly", true);
                intent.putExtra("defaultCondition", conditionList);
                startActivity(intent);
                return;
            }
        } else {
            showSnackbarShort("数据来源于多张表单，暂不支持查看数据列表");
        }
    }

    /**
     * 筛选查询
     */
    public void reloadData() {
        // Reports without a code reload the whole page with only the parent filters and take the
        // entry at blockIndex. Reports with a code use the second interface, which also sends
        // mapChild and the code, and take the first entry. Both replace reportEntity and redraw on
        // success, and show the server message on failure.
        if (TextUtils.isEmpty(reportEntity.getCode())) {
            BaseHttpRequestUtil.reportPageMainInterface(
                    type, reportId, pageId, "config", mapParent
                    , new BaseHttpRequestUtil.SuccessCallback() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void onSuccess(Object obj) {
                            final ResEnv<List<ReportEntity>> res = (ResEnv<List<ReportEntity>>) obj;
                            final List<ReportEntity> contents = res.getContent();
                            if (contents != null && contents.size() > blockIndex) {
                                reportEntity = contents.get(blockIndex);
                                initDiagramData();
                            } else {
                                showSnackbarShort("报表数据返回有误");
                            }
                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String errMsg) {
                            showSnackbarLong(errMsg);
                        }
                    },
                    acty
            );
        } else {
            BaseHttpRequestUtil.reportPageMainInterfaceV2(
                    type, reportId, pageId, "config", mapParent, mapChild, reportEntity.getCode(), "0"
                    , new BaseHttpRequestUtil.SuccessCallback() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void onSuccess(Object obj) {
                            // Child filters are cleared on every successful response, so the next
                            // reload starts without them unless a chip or the dialog sets them
                            // again.
                            mapChild.clear();
                            final ResEnv<List<ReportEntity>> res = (ResEnv<List<ReportEntity>>) obj;
                            final List<ReportEntity> contents = res.getContent();
                            if (contents != null && contents.size() > 0) {
                                reportEntity = contents.get(0);
                                initDiagramData();
                            } else {
                                showToastShort("数据为空");
                            }
                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String errMsg) {
                            showSnackbarLong(errMsg);
                        }
                    },
                    acty
            );
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibFilter) {
            if (filterDialog == null) {
                filterDialog = new FilterDialog(acty, reportEntity.getFilter(), new FilterDialog.OnOkPressedListener() {
                    @Override
                    public void onOkPressed(Map<String, String> mapFilters) {
                        mapChild = mapFilters;
                        reloadData();
                    }
                });
            }
            filterDialog.show();
            return;
        }
        super.onClick(v);
        //全屏根据子类的实现不同由子类实现
    }

    public abstract void initDiagramData();

    /**
     * Returns "" for a null entity, a missing legend list or an index past its end. For example,
     * legend ["A"] gives "A" for 0 and "" for 1.
     */
    protected String getLegend(int i) {
        return reportEntity != null && reportEntity.getLegend() != null
                && reportEntity.getLegend().size() > i ? reportEntity.getLegend().get(i) : "";
    }
}
