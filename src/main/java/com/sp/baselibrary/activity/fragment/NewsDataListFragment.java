/*
 * Shows a paged list of table records fetched with read-status marks, grouped under date headers,
 * with a pinned header view that shows the date of the group at the top. initView inflates the
 * layout and finds the sticky container and its time label. init wires the container callback and
 * reads the request and style arguments before calling super.init. initData loads one page and
 * turns its rows into header and record entities. The first successful response builds the
 * adapter; later responses append or replace data. lstHeadDates lives across pages so each date
 * gets one header, and onRefresh clears it.
 */
package com.sp.baselibrary.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.detail.NewsTableDetailActivity;
import com.sp.baselibrary.adapter.NewsDataListAdapter;
import com.sp.baselibrary.adapter.NewsWithPicDataListAdapter;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyHeadContainer;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyItemDecoration;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.List;

public class NewsDataListFragment extends BaseListFragment {

    /**
     * Raw rows of the first or latest replacing page; a later page is appended only while this is
     * non-null and the page is not 1.
     */
    protected List<List<TableListEntity.Field>> lstRecords;


    public static final String STATUS_READED = "1";
    public static final String STATUS_UNREADED = "0";
    /**
     * Argument key for the Parcelable request; initData calls setPage on it, so the request must
     * be present.
     */
    public static final String PARAM_REQUEST = "request";

    private TableListEntity.Request request;
    private boolean isWithPic;//是否使用带图片的列表样式

    /**
     * Dates that already have a header entry, kept across pages so a date that continues onto the
     * next page gets no second header.
     */
    private List<String> lstHeadDates = new ArrayList<>();


    StickyHeadContainer stickyHeadContainer;
    TextView tvTime;

    @Override
    protected void init() {
        // Cleared before super.init; this class adds its own divider right after super.init.
        isNeedItemDecoration = false;

        stickyHeadContainer.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                // The reported position can be past the adapter data, so it is checked before
                // indexing; every item is a StickyHeadEntity because only listSticky is given to
                // the adapter.
                if (pos < adapter.getData().size()){
                    tvTime.setText(((StickyHeadEntity)adapter.getData().get(pos)).getStickyHeadName());
                }
            }
        });
        request = getArguments().getParcelable(PARAM_REQUEST);
        isWithPic = getArguments().getBoolean("isWithPic", false);
        super.init();
        rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.color.translate, (int) this.getResources().getDimension(R.dimen.height_item_divider)));
    }

    @Override
    protected void initData(final int pageNum) {
        // The request takes a zero-based page while pageNum starts at 1, so page 1 sends "0".
        request.setPage(pageNum - 1 + "");
        BaseHttpRequestUtil.getReadStatusMarkedData(request, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv env = (ResEnv) resObj;
                swipeLayout.setEnabled(true);
                // The page field changes only on success, so a failed load keeps the previous page
                // number.
                NewsDataListFragment.this.page = pageNum;


                List<List<TableListEntity.Field>> lstRecords = null;
                TableListEntity content;
                // If the envelope or its content is missing, lstRecords stays null, which later
                // ends load-more.
                if (env != null && env.getContent() != null && (content = (TableListEntity) env.getContent()) != null) {
                    lstRecords = content.getLstRecords();
                }

                List<StickyHeadEntity> listSticky = new ArrayList<>();

                if (lstRecords != null && lstRecords.size() > 0) {
                    for (List<TableListEntity.Field> tableListRowRecord : lstRecords) {
                        // The header key is the time string of each row's first field; rows
                        // without one share the fallback label. Rows dated A, A, B give header A,
                        // row, row, header B, row, and if the next page starts with B it adds no
                        // header.
                        String headName = CommonTools.getTimeString(tableListRowRecord.get(0).getVal());
                        if (TextUtils.isEmpty(headName)){
                            headName = "未配置时间字段";
                        }
                        // a header entry (type 2) is inserted before the first record of each date
                        if (!lstHeadDates.contains(headName)){
                            listSticky.add(new StickyHeadEntity(null, 2, headName));
                            lstHeadDates.add(headName);
                        }
                        listSticky.add(new StickyHeadEntity(tableListRowRecord, 1, ""));
                    }
                }

                // The adapter is null only on the first successful response; isWithPic picks the
                // picture or plain row style.
                if (adapter == null) {
                    NewsDataListFragment.this.lstRecords = lstRecords;
                    if (!isWithPic) {
                        adapter = new NewsDataListAdapter(acty, request.getTableid(), listSticky);
                    } else {
                        adapter = new NewsWithPicDataListAdapter(acty, request.getTableid(), listSticky);
                    }
                    adapter.openLoadAnimation(4);
                    adapter.setEnableLoadMore(true);
                    adapter.setOnLoadMoreListener(NewsDataListFragment.this, rvList);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            // Header entries carry null data, so clicks on them do nothing; a
                            // record row needs at least two fields, since the last one gives the
                            // record id and the second one gives the title.
                            List<TableListEntity.Field> data = (List<TableListEntity.Field>) ((StickyHeadEntity) baseQuickAdapter.getData().get(i)).getData();
                            if (data == null) {
                                return;
                            }
                            Intent intent = new Intent(acty, NewsTableDetailActivity.class);
                            intent.putExtra("tid", request.getTableid());
                            intent.putExtra("rid", data.get(data.size() - 1).getVal());
                            intent.putExtra("ACT", "DETAIL");
                            intent.putExtra("newsAttrs", getArguments().getString("newsAttrs"));
                            intent.putExtra("title", data.get(1).getVal());
                            acty.startActivity(intent);
                        }
                    });
                    rvList.setAdapter(adapter);
                    adapter.setEmptyView(vNoData);

                    // Type 2 matches the type given to header entries above.
                    rvList.addItemDecoration(new StickyItemDecoration(stickyHeadContainer, 2));
                } else {
                    // A later page with no rows appends nothing; page 1 or a missing earlier page
                    // replaces the whole list.
                    if (NewsDataListFragment.this.lstRecords != null && pageNum != 1) {
                        if (lstRecords != null) {
                            adapter.addData(listSticky);
                        }
                    } else {
                        NewsDataListFragment.this.lstRecords = lstRecords;
                        adapter.setNewData(listSticky);
                    }
                }

                // page now equals pageNum, set at the start of this callback.
                if (page == 1) {
                    swipeLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                } else {
                    swipeLayout.setEnabled(true);
                    adapter.loadMoreComplete();
                }

                // A page shorter than countPerPage is the last one: with countPerPage 20 and 13
                // rows, load-more ends.
                if (lstRecords != null && env.getOptions().containsKey("countPerPage") && lstRecords.size() < (Integer) env.getOptions().get("countPerPage")) {
                    adapter.loadMoreEnd(false);
                }

                if (lstRecords == null || lstRecords.size() == 0) {
                    adapter.loadMoreEnd(false);
                }
                // The total is shown only for page 1 and only when count is not "0".
                if (env != null && env.getOptions() != null && pageNum == 1 && env.getOptions().containsKey("count") && !("" + env.getOptions().get("count")).equals("0")) {
                    showToastShort(String.format("总共有 %s 条记录", env.getOptions().get("count")));

                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                showSnackbarLong(msg);
                // A failed page 1 stops the refresh spinner; a failed later page marks load-more
                // failed on the adapter.
                if (pageNum == 1) {
                    swipeLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.setEnableLoadMore(true);
                    }
                } else {
                    swipeLayout.setEnabled(true);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                }
            }
        }, acty);
    }

    @Override
    public void onRefresh() {
        // Cleared before the reload so the new first page gets its date headers again.
        lstHeadDates.clear();
        super.onRefresh();
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must hold R.id.shc with R.id.tvTime inside it, since init and the header
        // callback use both views.
        View view = inflater.inflate(R.layout.fragment_base_list_with_sticky_header, container, false);
        stickyHeadContainer = view.findViewById(R.id.shc);
        tvTime = stickyHeadContainer.findViewById(R.id.tvTime);
        return view;
    }

}
