/*
 * Shows a paged list of work-log records for the logged-in user, grouped under month headers that
 * stay pinned at the top while scrolling. initView inflates the layout and finds the sticky
 * container and its time label. init reads the isAll argument and wires the container's callback
 * before calling the base init. initData requests one page and flattens each record into header
 * entries (type 2) and data entries (type 1). lstHeadDates is shared across pages so that each
 * month header is added once, and onRefresh clears it before reloading.
 */
package com.sp.appplatform.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.WorkLogListAdapter;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.tools.DateTools;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyHeadContainer;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyItemDecoration;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WorkLogListFragment extends BaseListFragment {
    /**
     * init unboxes the value stored under this key, so the fragment must be created with arguments
     * that hold a Boolean here.
     */
    public static final String ARG_IS_ALL = "isCommented";
    /**
     * Raw records of the most recent page, each one a list of fields; this is replaced on every
     * successful response.
     */
    private List<List<TableListEntity.Field>> lstData;
    StickyHeadContainer stickyHeadContainer;
    //侧面时间view
    TextView tvTime;
    //记录头部日期，用于判断日期头部是否已经显示
    private List<String> lstHeadDates=new ArrayList();
    /**
     * Sent to the server as "Y" when true and "N" when false.
     */
    boolean isAll = true;
    @Override
    protected void init() {
        isNeedItemDecoration=false;
        isAll = (boolean) getArguments().getSerializable(ARG_IS_ALL);

        // When the pinned header moves to position pos, the label shows that entry's header name.
        // The size check skips positions past the current data, for example after a refresh has
        // shortened the list.
        stickyHeadContainer.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                if(adapter.getData().size()>pos)
                    tvTime.setText(((StickyHeadEntity)adapter.getData().get(pos)).getStickyHeadName());
            }
        });

        super.init();
        //添加分隔线
        rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.color.translate, (int) getResources().getDimension(R.dimen.height_item_divider)));

    }

    //获取数据并设置至界面上
    @Override
    protected void initData(final int pageNum) {
        // The request takes pageNum - 1, so page 1 goes out as index 0. It also passes the user's
        // employee number and the current month formatted as yyyy-MM.
        BaseHttpRequestUtilInApp.worklogListWithSub(RuntimeParams.getLoginInfoEntity().geteNum(), DateTools.format(Calendar.getInstance().getTime(), "yyyy-MM"), "", "", pageNum - 1, isAll ? "Y" : "N", new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                swipeLayout.setEnabled(true);
                page = pageNum;

                ResEnv env = (ResEnv) resObj;

                lstData = (List) env.getContent();

                List<StickyHeadEntity> stickyHeadEntities = new ArrayList<>();

                // Inside a record, the creation-time field produces a header keyed by the first
                // seven characters of its value; a value shaped like yyyy-MM-dd hh:mm gives
                // yyyy-MM. The header is added only if that month has not been seen in any page so
                // far. Because the header is added before its record, it sits directly above the
                // first record of that month.
                if (lstData != null && lstData.size() > 0) {
                    String date = "";
                    //遍历当前页面数据
                    for (List<TableListEntity.Field> item : lstData) {
                        //遍历单条数据
                        for (TableListEntity.Field field : item) {
                            if (field.getCnf().equals("创建时间")) {
                                String d = field.getVal();
                                if (!TextUtils.isEmpty(d))
                                    date = d.substring(0, 7);
                                else
                                    date = "";

                                if (!TextUtils.isEmpty(date) && !lstHeadDates.contains(date)) {
                                    // 日期头部条目，类型为 2
                                    stickyHeadEntities.add(new StickyHeadEntity(null, 2, date));
                                    // 头部存在，则不再显示;不判重的话，会出现日期区分头部界面上重复显示
                                    lstHeadDates.add(date);
                                }
                            }

                        }
                        //添加数据，类型为 1
                        StickyHeadEntity headEntity = new StickyHeadEntity(item, 1, "");
                        stickyHeadEntities.add(headEntity);
                    }
                }

                // The adapter and the sticky decoration are created once, on the first successful
                // load. Later loads replace the data when pageNum is 1 and append otherwise.
                if (adapter == null) {
                    adapter = new WorkLogListAdapter(acty, (List) stickyHeadEntities);
                    adapter.setOnLoadMoreListener(WorkLogListFragment.this, rvList);
                    adapter.disableLoadMoreIfNotFullPage();//自动判断数据是否加载完毕
                    adapter.setEmptyView(vNoData);
                    adapter.setEnableLoadMore(true);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            StickyHeadEntity itemEntity = (StickyHeadEntity) adapter.getData().get(position);
                            List<TableListEntity.Field> lstField = (List) itemEntity.getData();
                            if (lstField == null)
                                return;

                            String rid = "";
                            for (TableListEntity.Field field : lstField) {
                                //查找id字段的真实值
                                if (field.getEnf().equals("id")) {
                                    rid = field.getVal();
                                    break;
                                }
                            }
                            //从table 解析出跳转到的页面 detail
                            Intent i = FlowDetailManagement.getTableDetailActivity(acty);
                            i.putExtra("tid","任务日志表");
                            i.putExtra("rid",rid);
                            i.putExtra("ACT", "DETAIL");
                            i.putExtra("title", "详细信息");
                            acty.startActivity(i);
                        }
                    });
                    rvList.setAdapter(adapter);

                    // The value 2 matches the header entry type, so only month headers get pinned.
                    rvList.addItemDecoration(new StickyItemDecoration(stickyHeadContainer, 2));
                } else {
                    if (pageNum == 1)
                        adapter.setNewData(stickyHeadEntities);
                    else
                        adapter.addData(stickyHeadEntities);
                }

                // On the first page this stops the pull-to-refresh spinner; on later pages it
                // finishes the load-more footer.
                if (page == 1) {
                    swipeLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                } else {
                    swipeLayout.setEnabled(true);
                    adapter.loadMoreComplete();
                }

                // A page shorter than the server's countPerPage option is treated as the last
                // page. For example, with countPerPage 20 and 12 records returned, loadMoreEnd
                // stops further requests.
                if (lstData != null) {
                    if (env.getOptions().containsKey("countPerPage") && lstData.size() < (int) env.getOptions().get("countPerPage")) {
                        adapter.loadMoreEnd(false);
                    }
                }

                // Missing or empty content also ends paging.
                if (lstData == null || lstData.size() == 0) {
                    adapter.loadMoreEnd(false);
                }

                if (env != null && env.getOptions() != null) {
                    if (pageNum == 1) {
                        // The total-count toast appears only on the first page and only when count
                        // is present and is not "0".
                        if (env.getOptions().containsKey("count")  && !(""+env.getOptions().get("count")).equals("0")) {
                            showToastShort(String.format("总共有 %s 条记录", env.getOptions().get("count")));
                        }
                    }
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                showSnackbarLong(msg);
                // The adapter can still be null here if the very first load failed. On later
                // pages, loadMoreFail lets the user retry that page.
                if (pageNum == 1) {
                    swipeLayout.setRefreshing(false);
                    if (adapter != null)
                        adapter.setEnableLoadMore(true);
                } else {
                    swipeLayout.setEnabled(true);
                    if (adapter != null)
                        adapter.loadMoreFail();
                }
            }
        }, acty);
    }

    @Override
    public void onRefresh() {
        // Forgets the months already seen, so headers are rebuilt when page 1 reloads. Without
        // this, the refreshed list would lack headers for every month shown before.
        lstHeadDates.clear();
        super.onRefresh();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_base_list_with_sticky_header, container, false);
        v.setBackgroundColor(getResources().getColor(R.color.bg_data_list));

        // Both views must be found here, because init registers its callback on
        // stickyHeadContainer and that callback writes to tvTime.
        stickyHeadContainer = v.findViewById(R.id.shc);
        tvTime = stickyHeadContainer.findViewById(R.id.tvTime);

        return v;
    }
}
