/*
 * Shows pages of flow messages in a recycler list, grouped under date headers that stay pinned at
 * the top while scrolling. Each response becomes a flat list of StickyHeadEntity rows: a type 2
 * header whenever a record's date string has not been seen, then the record itself as type 1. The
 * seen dates in lstHeadDates persist across pages, so a date that runs onto the next page gets no
 * second header, and onRefresh clears them before reloading. The first response builds the
 * FlowListAdapter and the sticky decoration; after that, page 1 replaces rows and later pages
 * append. Tapping a record opens its web page or one of two flow detail screens.
 */
package com.sp.baselibrary.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.adapter.FlowListAdapter;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyHeadContainer;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyItemDecoration;
import com.sp.baselibrary.entity.FlowListEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.enums.DataType;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class CommonFlowListFragment extends BaseListFragment {
    public static final String PARAM_REQUEST = "request";
    /**
     * Query parcel from the arguments; it is reused and re-paged for every load.
     */
    private FlowListEntity.Request request;
    /**
     * Read from the "isByChat" argument (false when absent) and handed to the adapter unchanged.
     */
    private boolean isByChat;


    /**
     * Container that draws the pinned header, with tvTime inside it showing that header's date.
     * Both are looked up in initView, which must run before init registers the callback on them.
     */
    StickyHeadContainer stickyHeadContainer;
    TextView tvTime;


    /**
     * Dates already given a header since the last refresh. contains() scans the list, so each
     * lookup grows with the number of dates seen.
     */
    private List<String> lstHeadDates = new ArrayList<>();

    @Override
    protected void init() {
        request = getArguments().getParcelable(PARAM_REQUEST);
        isByChat=getArguments().getBoolean("isByChat");
        // When the pinned position changes, the header text is read from that adapter row. The
        // size check skips positions past the end of the data, and the row must be a
        // StickyHeadEntity.
        stickyHeadContainer.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                if (adapter.getData().size() > pos)
                    tvTime.setText(((StickyHeadEntity) adapter.getData().get(pos)).getStickyHeadName());
            }
        });
        // Marks the list as flow data before the base init runs.
        dataType= DataType.Flow;
        super.init();
    }

    @Override
    protected void initData(final int pageNum) {
        // Unlike the table list, the page number is sent as is, starting at 1.
        request.setPage(pageNum);
        showLoadingDialog();
        BaseHttpRequsetUtisV3.webgetFlowListV2(request)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new ApiObserver<ResEnv<List<FlowListEntity>>>() {
            @Override
            public void onNext(ResEnv<List<FlowListEntity>> resEnv) {
                swipeLayout.setEnabled(true);
                page = pageNum;

                List<FlowListEntity> lstRecords = null;
                if (resEnv != null && resEnv.getContent() != null) {
                    lstRecords = resEnv.getContent();
                }

                // headers (type 2) are inserted before the first record of each new date
                List<StickyHeadEntity> data = new ArrayList<>();
                if (lstRecords != null && lstRecords.size() > 0) {
                    for (FlowListEntity item : lstRecords) {
                        // Records whose formatted times match share one header. For example,
                        // strings A, A, B produce: header A, record, record, header B, record.
                        String headDate = CommonTools.getTimeString(item.getMsgtime());
                        if (!lstHeadDates.contains(headDate)) {
                            data.add(new StickyHeadEntity(null, 2, headDate));
                            lstHeadDates.add(headDate);
                        }
                        // The entity is also tagged as a record row, matching the wrapper's type
                        // 1.
                        item.setItemType(1);
                        StickyHeadEntity stickHead = new StickyHeadEntity(item, 1, "");
                        data.add(stickHead);
                    }
                }

                if (adapter == null) {
                    // Built once from the first page's rows and kept for later pages.
                    adapter = new FlowListAdapter(acty, data, isByChat);
                    adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
                    adapter.setEnableLoadMore(true);
                    adapter.setOnLoadMoreListener(CommonFlowListFragment.this, rvList);
                    ((FlowListAdapter) adapter).setMyOnItemClickListener(new FlowListAdapter.MyOnItemClickListener() {
                        @Override
                        public void onItemClick(FlowListEntity record) {
                            String h5url = record.getH5url();
                            // A non-empty h5url takes precedence and opens as a web page through
                            // the host, so the host activity must be a BaseActivity.
                            if(!StringUtils.isEmpty(h5url)){
                                ((BaseActivity)acty).openWebPage(h5url);
                            }else {
                                // Flow id "9999" goes to the random-flow detail screen, started
                                // from the fragment so that the result returns to this fragment.
                                // Other ids start from the activity and carry the israndomflow
                                // flag. Both use request code 4486.
                                if(record.getFlowid().equals("9999")){
                                    Intent intent = FlowDetailManagement.getRandomFlowDetailActivity(acty);
                                    intent.putExtra("fid", record.getFlowid());
                                    intent.putExtra("rid", record.getRecordid());
                                    intent.putExtra("tid", record.getTableid());
                                    intent.putExtra("flowTitle", record.getMsgtitleshort());
                                    intent.putExtra("flowName", record.getFlowName());
                                    intent.putExtra("arg_flow_msgsender", record.getMsgsender());
                                    startActivityForResult(intent, 4486);
                                }else {
                                    Intent intent = FlowDetailManagement.getFlowDetailActivity(acty);
                                    intent.putExtra("fid", record.getFlowid());
                                    intent.putExtra("rid", record.getRecordid());
                                    intent.putExtra("tid", record.getTableid());
                                    intent.putExtra("israndomflow", record.isRandomFlow());
                                    intent.putExtra("flowTitle", record.getMsgtitleshort());
                                    intent.putExtra("flowName", record.getFlowName());
                                    intent.putExtra("arg_flow_msgsender", record.getMsgsender());
                                    acty.startActivityForResult(intent, 4486);
                                }
                            }
                        }
                    });
                    adapter.setEmptyView(vNoData);
                    rvList.setAdapter(adapter);
                    // The decoration tracks rows of type 2 and drives stickyHeadContainer. It is
                    // added only here, together with the adapter, so it is never added twice.
                    StickyItemDecoration itemDecoration = new StickyItemDecoration(stickyHeadContainer, 2);
                    rvList.addItemDecoration(itemDecoration);
                } else {
                    // Page 1 replaces all rows, matching the header dates that onRefresh cleared;
                    // other pages append below the existing rows.
                    if (pageNum == 1) {
                        adapter.setNewData(data);
                    } else {
                        adapter.addData(data);
                    }
                }
                // page equals pageNum here: page 1 stops the refresh spinner, and later pages
                // complete the load-more footer.
                if (page == 1) {
                    swipeLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                } else {
                    swipeLayout.setEnabled(true);
                    adapter.loadMoreComplete();
                }

                if (lstRecords != null) {
                    if (resEnv.getOptions().containsKey("countPerPage")) {
                        int countPerPage;
                        // countPerPage is read defensively. A non-Integer value is caught and
                        // treated as 0, so no page counts as short and only an empty page ends
                        // load-more. Example: countPerPage 10 with 7 records ends it.
                        try {
                            countPerPage = (Integer) resEnv.getOptions().get("countPerPage");
                        } catch (Exception e) {
                            e.printStackTrace();
                            countPerPage = 0;
                        }
                        if (lstRecords.size() < countPerPage) {
                            adapter.loadMoreEnd(false);
                        }
                    }
                }
                // An empty or missing page always ends load-more.
                if (lstRecords == null || lstRecords.size() == 0) {
                    adapter.loadMoreEnd(false);
                }

                if (resEnv != null && resEnv.getOptions() != null && pageNum == 1) {
                    // On page 1 the total is passed to the listener when one is set, then toasted
                    // as "total N records", even when it is 0. The (int) cast expects an Integer
                    // value.
                    if (resEnv.getOptions().containsKey("count")) {
                        if(null != onRefreshCountListener){
                            onRefreshCountListener.onRefreshCount((int)resEnv.getOptions().get("count"));
                        }
                        showToastShort(String.format("总共有 %s 条记录", resEnv.getOptions().get("count")));
                    }
                }
            }

            @Override
            protected boolean handleError(AppException bse) {
                // Failure does not advance page. Page 1 stops the refresh spinner and re-enables
                // load-more, and later pages mark load-more failed so it can be retried.
                showSnackbarLong(bse.getMsg() + "");
                if (pageNum == 1) {
                    swipeLayout.setRefreshing(false);
                    if (adapter != null)
                        adapter.setEnableLoadMore(true);
                } else {
                    swipeLayout.setEnabled(true);
                    if (adapter != null)
                        adapter.loadMoreFail();
                }
                return false;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Hides the dialog shown at the start of initData.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The seen dates must be cleared before the base refresh reloads page 1; otherwise the new
        // first page would get no headers for dates shown before.
        lstHeadDates.clear();
        super.onRefresh();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_list_with_sticky_header, container, false);
        // The sticky-header layout must contain the shc container holding tvTime; both are cached
        // for init.
        stickyHeadContainer = view.findViewById(R.id.shc);
        tvTime = stickyHeadContainer.findViewById(R.id.tvTime);
        return view;
    }

    public List<FlowListEntity> getCheckedRecords() {
        // Returns null until the first response has created the adapter, otherwise the records the
        // adapter reports as checked.
        if(null != adapter) {
            return ((FlowListAdapter) adapter).getLstCheckedRecords();
        }
        return null;
    }
}
